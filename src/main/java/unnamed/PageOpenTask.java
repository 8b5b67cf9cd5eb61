/*
 * Loads a page description in the background and then shows it, either in a new BaseActivity or as
 * a view added to a given container. The constructor shows a loading dialog, fetchPage calls
 * ApiClient.loadPage on a worker thread with arguments chosen by actionItem.innerType, and
 * onPostExecute, back on the UI thread, routes the resulting PageInfo by openMode and dismisses
 * the dialog. Several paths cast the context to Activity, and container mode casts it to
 * BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.CommodityDetailPageView;
import cn.zhui.client2672211.view.ContentShowView;
import cn.zhui.client2672211.view.PersonDetailPageView;
import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class PageOpenTask extends AsyncTask {
    private Context context;

    private ActionItem actionItem;

    /**
     * Non-negative values open a BaseActivity (0 plainly, 1 for a result); negative values add a
     * view to container.
     */
    private int openMode;

    private InnerItem innerItem;

    private PageInfo pageInfo;

    private LoadingDialog progressDialog;

    private LayoutRelative container;

    private Intent intent;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Appended to actionItem.actionParam to form the parameter sent with the request.
     */
    private String actionParam;

    /**
     * 构造方法
     * 
     * @param context 上下文容器
     * @param actionItem 要打开的功能信息
     */
    public PageOpenTask(Context context, ActionItem actionItem, String actionParam, int openMode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.actionParam = actionParam;
        // Created and shown here, so the task must be constructed on the UI thread; onPostExecute
        // dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchPage();
    }

    /**
     * Any exception is printed and swallowed, leaving pageInfo as it was (null for a fresh task),
     * which onPostExecute reports as an unknown error.
     */
    private PageInfo fetchPage() {
        int imageWidth;
        try {
            switch (actionItem.innerType) {
                //商品		
                case 2:
                    // Type 2 requests the page with an empty source id, 0 in place of the
                    // NoOptimize setting, a fixed width of 200 and true as the last argument.
                    pageInfo = ApiClient.loadPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0,
                            "", "", 200, actionItem, true);
                    break;
                // Types 3 and 301 send exactly the same request as type 2; only onPostExecute
                // tells them apart.
                case 3:
                case 301:
                    pageInfo = ApiClient.loadPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0,
                            "", "", 200, actionItem, true);
                    break;
                default:
                    //默认使用页面固定宽度	
                    DisplayMetrics dm2 = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm2);
                    // Image width is the screen width less 40 pixels, e.g. 720 gives 680; a screen
                    // exactly 40 pixels wide gives 0, which falls back to 280.
                    imageWidth = dm2.widthPixels - 40;
                    if (imageWidth == 0) {
                        imageWidth = 280;
                    }
                    // NoOptimize is read from the private htmlshow preferences and is 0 when never
                    // set.
                    int noOptimize2 = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);

                    pageInfo = ApiClient.loadPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam + actionParam,
                            1, noOptimize2, "", "", imageWidth, actionItem, false);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return pageInfo;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The value returned by fetchPage, possibly null.
        pageInfo = (PageInfo) result;

        if (pageInfo != null) {
            if (pageInfo.status.success) {

                //如果界面在window中打开
                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", pageInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out of the back stack
                    // once the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the activity without expecting a result; mode 1 starts it for
                    // a result under request code 60234.
                    if (openMode == 0) {
                        context.startActivity(intent);
                    }
                    else if (openMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }

                //否则在容器中打开
                else {
                    // Type 3 gets a WeiboDetailPageView, 2 a CommodityDetailPageView, 301 a
                    // PersonDetailPageView, and 0 or any other value a ContentShowView; each is
                    // sized by layoutParams, initialised with the page and added to container.
                    switch (actionItem.innerType) {
                        case 0:
                            ContentShowView contentShowView = new ContentShowView(context);
                            contentShowView.setLayoutParams(layoutParams);
                            contentShowView.init((BaseActivity) context, actionItem, pageInfo);
                            container.addView(contentShowView);
                            break;
                        case 3:
                            WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(context);
                            weiboDetailPageView.setLayoutParams(layoutParams);
                            weiboDetailPageView.init((BaseActivity) context, actionItem, pageInfo);
                            container.addView(weiboDetailPageView);
                            break;
                        //商品	
                        case 2:
                            CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(context);
                            commodityDetailPageView.setLayoutParams(layoutParams);
                            commodityDetailPageView.init((BaseActivity) context, actionItem, pageInfo);
                            container.addView(commodityDetailPageView);
                            break;
                        case 301:
                            PersonDetailPageView personDetailPageView = new PersonDetailPageView(context);
                            personDetailPageView.setLayoutParams(layoutParams);
                            personDetailPageView.init((BaseActivity) context, actionItem, pageInfo);
                            container.addView(personDetailPageView);
                            break;
                        default:
                            ContentShowView contentShowView11 = new ContentShowView(context);
                            contentShowView11.setLayoutParams(layoutParams);
                            contentShowView11.init((BaseActivity) context, actionItem, pageInfo);
                            container.addView(contentShowView11);
                    }
                }
            }

            else {
                // A reply that reports failure shows its own message and status; a null reply gets
                // the generic unknown-error message instead.
                DialogUtil.showError((Activity) context, pageInfo.status.message, pageInfo.status);
            }
        }

        else {
            DialogUtil.showError((Activity) context, context.getString(R.string.unknown_error), null);
        }
        // Reached after the success, failure and null branches alike, so the loading dialog closes
        // on each outcome.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
