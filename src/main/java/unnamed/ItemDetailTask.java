/*
 * Fetches a shop item's details in the background and then shows them. The constructor already
 * shows a loading dialog. doInBackground requests the item by the action's source id.
 * onPostExecute either opens BaseActivity with the item and action data or adds a detail page view
 * to the given container, then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {

	private int openMode;
	private LoadingDialog loadingDialog;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams containerParams;
	private Intent intent;
	private Context context;
	private ItemDetail itemDetail;
	private ActionItem actionItem;
	private LayoutRelative container;
	
	/**
	 * The loading dialog is shown as soon as the task is built, before execute, and onPostExecute
	 * dismisses it on every path.
	 */
	public ItemDetailTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams containerParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.containerParams = containerParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	/**
	 * Returns the parsed detail, or null if anything throws, since the catch only logs and
	 * itemDetail keeps its initial null.
	 */
	private ItemDetail fetchItemDetail() {
		try {
			Context context = this.context;
			// sourceId must parse as a long; otherwise the exception is caught and onPostExecute
			// shows the unknown-error message.
			long itemId = Long.parseLong(actionItem.sourceId);
			String url = UrlConfig.getServerUrl(context, "") + "/weshop/item/WsItemDetails." + UrlConfig.extension
					+ "?itemId=" + itemId + UrlConfig.getCommonParams(context);
			itemDetail = new ItemDetail(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return itemDetail;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchItemDetail();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// Reads the field instead of the result argument; both refer to the same object because
		// doInBackground returns the field.
		if (itemDetail != null) {
			if (itemDetail.result.success) {
				// A non-negative openMode opens a new screen, and a negative one embeds the page
				// in the container.
				if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", itemDetail);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened screen is not kept in the back stack.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // Mode 0 starts the screen, and mode 1 starts it for a result with request
                    // code 60234, which needs an Activity context; other positive modes build the
                    // intent but start nothing.
                    if (openMode == 0) {
                        context.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The context must be a BaseActivity here because of the cast.
                    WeShopDetailPageView detailPageView = new WeShopDetailPageView(context);
                    detailPageView.setLayoutParams(containerParams);
                    detailPageView.setData(((BaseActivity) context), actionItem, itemDetail);
                    container.addView(detailPageView);
                }
            } else {
                DialogUtil.showError(((Activity) context), itemDetail.result.message,
                        itemDetail.result);
            }
        } else {
            // A null detail means the request or its parsing threw, so there is no server message
            // to show.
            DialogUtil.showError((Activity) context,
                    context.getString(R.string.unknown_error), null);
        }

        loadingDialog.dismiss();

        super.onPostExecute(result);
	}
}
