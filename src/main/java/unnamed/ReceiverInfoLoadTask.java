/*
 * Fetches the receiver address list in the background while a loading dialog is shown, then acts
 * on it on the UI thread. A non-negative mode builds a BaseActivity intent carrying the list and
 * the action item's details. A negative mode adds an address management view to the given
 * container. A failed or null response shows an error dialog, and the loading dialog is then
 * dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

public final class ReceiverInfoLoadTask extends AsyncTask {
    private Intent intent;
    /**
     * Set by the background call and read again in onPostExecute, so the result passed there and
     * this field are the same object.
     */
    private ReceiverListResponse receiverInfo;
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Shown by the constructor, so the dialog appears as soon as the task is created, even before
     * execute.
     */
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return loadReceiverInfo();
    }

    @Override
    protected final void onPostExecute(Object objResult) {
        // Null when the background call threw or returned null; in the first case the exception is
        // only printed.
        ReceiverListResponse receiverResponse = (ReceiverListResponse) objResult;
        if (receiverResponse != null) {
            if (receiverResponse.result.success) {
                // Mode 0 starts the activity, and mode 1 starts it for a result with request code
                // 60234. Any mode of 2 or more builds the intent but does not start it.
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ReceiverInfo", this.receiverInfo);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // When the action does not keep history, FLAG_ACTIVITY_NO_HISTORY keeps the
                    // opened screen off the back stack.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // In negative mode, the view is built in place with the given layout params,
                    // so context must be a BaseActivity and the container non-null.
                    WeShopReceiverAddressMgtView weShopReceiverAddressMgtView = new WeShopReceiverAddressMgtView(this.context);
                    weShopReceiverAddressMgtView.setLayoutParams(this.layoutParams);
                    weShopReceiverAddressMgtView.setup((BaseActivity) this.context, this.receiverInfo);
                    this.container.addView(weShopReceiverAddressMgtView);
                }
            }
            else {
                // Both error paths cast context to Activity, so the task must be created with an
                // Activity.
                DialogUtil.showError((Activity) this.context, receiverResponse.result.message, receiverResponse.result);
            }
        } else {
            DialogUtil.showError((Activity) this.context, this.context.getString(R.string.global_result_parse_error), null);
        }
        // Runs after every branch above, so the dialog shown in the constructor is closed once the
        // response is handled.
        this.progressDialog.dismiss();
        super.onPostExecute(receiverResponse);
    }

    /**
     * The loading dialog is shown here, so the task must be constructed on a thread that can show
     * dialogs.
     */
    public ReceiverInfoLoadTask(Context ctx, ActionItem info, int openMode, InnerItem item, LayoutRelative rl, RelativeLayout.LayoutParams params) {
        this.context = ctx;
        this.actionItem = info;
        this.mode = openMode;
        this.innerItem = item;
        this.container = rl;
        this.layoutParams = params;
        this.progressDialog = LoadingDialog.create(ctx);
        this.progressDialog.show();
    }

    private ReceiverListResponse loadReceiverInfo() {
        try {
            // Writes the field directly so onPostExecute can put the same object into the extras
            // or the view.
            this.receiverInfo = ApiClient.loadReceiverInfo(this.context);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return this.receiverInfo;
    }
}
