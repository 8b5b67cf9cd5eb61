package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {
	final ShareItemClickListener parent;

	 ShareRequestTask(ShareItemClickListener shareitemclicklistener, int position) {
		parent = shareitemclicklistener;
		this.position = position;
	}

	private int position;

	public final void run() {
		try {
			if (!ShareActivity.c(parent.activity)) {
				ShareActivity.a(parent.activity, true);

				ShareActivity shareActivity = parent.activity;
				Context baseContext = parent.activity.getBaseContext();
				String actionItem = ShareActivity.d(parent.activity).toJson();
				String title = ShareActivity.e(parent.activity);
				int shareType = ((ShareItem) ShareActivity.a(parent.activity)
						.get(position)).shareType;
				String imgurl = ShareActivity.f(parent.activity);
				String description = ShareActivity.g(parent.activity);

				String url = UrlConfig.getServerUrl(baseContext, "") + "/content/share2aiidnew."
						+ UrlConfig.extension + "?ActionItem=" + URLEncoder.encode(actionItem)
						+ "&title=" + URLEncoder.encode(title) + "&sharetype="+shareType+"&imgurl="+imgurl+"&description="
						+ URLEncoder.encode(description) + UrlConfig.getCommonParams(baseContext);

				ShareActivity.a(shareActivity, new ActionResponse(HttpClient.request(
						baseContext, url, 0, true, false)));
				if (ShareActivity.h(parent.activity).status.success) {
					Intent intent = new Intent(
							parent.activity.getBaseContext(),
							BaseActivity.class);
					ActionItem actionitem = new ActionItem();
					actionitem.type = 3;
					intent.putExtra("ActionItem", actionitem);
					intent.putExtra("ApiFormShowList",
							ShareActivity.h(parent.activity));
					intent.putExtra("ShareType",
							((ShareItem) ShareActivity
									.a(parent.activity).get(position)).shareType);

					parent.activity.startActivity(intent);
					ShareActivity.b(parent.activity).dismiss();
					parent.activity.finish();
				} else {
					ShareActivity.b(parent.activity).dismiss();
					ShareActivity.a(parent.activity, false);
					ShareActivity.i(parent.activity).post(new ShareSuccessCallback(this));
				}
			}
		} catch (Exception e) {
			ShareActivity.b(parent.activity).dismiss();
			ShareActivity.a(parent.activity, false);
			ShareActivity.i(parent.activity).post(new ShareErrorCallback(this, e));
			e.printStackTrace();
		}
	}
}
