/*
 * Loads the first page of a list for an ActionItem in the background, then presents it. The
 * constructor creates and shows a loading dialog, and doInBackground requests page 1 through
 * ApiClient.loadListPage. onPostExecute runs on the UI thread. It either starts an activity
 * carrying the result or builds a view for the item's listType and adds it to the given layout. It
 * then dismisses the loading dialog. A failed status, an empty result or a load exception shows an
 * error dialog instead, so the context must be an Activity.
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
import cn.zhui.client2672211.view.CListFullView;
import cn.zhui.client2672211.view.CListGMapView;
import cn.zhui.client2672211.view.CListGalleryView;
import cn.zhui.client2672211.view.CListGridImgTxtView;
import cn.zhui.client2672211.view.CListGridView;
import cn.zhui.client2672211.view.CListMapView;
import cn.zhui.client2672211.view.CListView;
import cn.zhui.client2672211.view.CShakeView;

public final class ListLoadTask extends AsyncTask {
    private ActionItem item;
    private String param;
    /**
     * A negative mode embeds a view in layout. Mode 0 starts an activity and mode 1 starts one for
     * a result. Any other non-negative mode builds the intent but starts nothing.
     */
    private int mode;
    private InnerItem innerItem;
    private Context context;
    private Intent intent;
    private LoadingDialog dialog;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;
    /**
     * Written by load on the background thread and read in onPostExecute. It stays null when the
     * request throws.
     */
    private ListResult listInfo;
    
    @Override
    protected final Object doInBackground(Object[] arrayobject) {
        return load();
    }
    
    @Override
    protected final void onPostExecute(Object obj) {
        ListResult listInfo2 = (ListResult) obj;
        // This reads the listInfo field, which holds the same value doInBackground returned.
        if (listInfo != null) {
            // Success alone is not enough: a result with neither commodities nor images also goes
            // to the error dialog, with its status message.
            if (listInfo.status.success && ((listInfo.commodities.size() > 0) || (listInfo.images.size() > 0))) {
                if (mode >= 0) {
                    // A map list (listType 10) opens CListGMapView only when has_switching is "1"
                    // and sell_price_type is "2". Every other case opens BaseActivity.
                    if ((context.getString(R.string.has_switching).equals("1")) && (item.listType == 10)&&(context.getString(R.string.sell_price_type).equals("2"))) {
                        intent = new Intent(context, CListGMapView.class);
                    } else{
                        intent = new Intent(context, BaseActivity.class);
                    }
                	// The started activity receives the result, the action item, its identifiers
                	// and the inner item as extras.
                	intent.putExtra("ListInfo", listInfo);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Unless the action asks to keep history, the new activity is not kept in the
                    // back stack once the user leaves it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                	// Embedded mode picks a view class by listType and gives it the stored layout
                	// params before adding it to layout. Unknown types fall back to CListView.
                	switch(item.listType){
                	case 1://图片列表式
                		CListGridView list_view = new CListGridView(context);
                		list_view.setLayoutParams(this.params);
                		
                		list_view.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view);
                		break;
                	case 2://大广告轮播列表式
                		CListGalleryView list_view_g = new CListGalleryView(context);
                		list_view_g.setLayoutParams(this.params);
                		
                		list_view_g.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view_g);
                		break;
                	case 3://图片跟文字列表式
                		CListGridImgTxtView list_view_gi = new CListGridImgTxtView(context);
                		list_view_gi.setLayoutParams(this.params);
                		
                		list_view_gi.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view_gi);
                		break;
                	case 4://大图简单列表式
                		CListFullView list_view_f = new CListFullView(context);
                		list_view_f.setLayoutParams(this.params);
                		
                		list_view_f.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view_f);
                		break;
                	case 5://单纯文字列表式
                		CListView list_view_s = new CListView(context);
                		list_view_s.setLayoutParams(this.params);
                		
                		list_view_s.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view_s);
                		break;
                	case 6://单纯文字列表式
                		CListView list_view_i = new CListView(context);
                		list_view_i.setLayoutParams(this.params);
                		
                		list_view_i.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view_i);
                		break;
                	case 10://地图列表
                		//如果有开关  开关地图是百度地图
                		if(context.getString(R.string.has_switching).equals("1")){
                			if(context.getString(R.string.sell_price_type).equals("2")){
                				// This start sets no history flag, unlike the mode-based path
                				// above.
                				Intent intent_ = new Intent(context, CListGMapView.class);
                				intent_.putExtra("ListInfo", listInfo);
                				intent_.putExtra("ActionItem", item);
                				intent_.putExtra("ZID", item.zid);
                				intent_.putExtra("ActionID", item.actionId);
                				intent_.putExtra("SourceID", item.sourceId);
                				intent_.putExtra("ActionParam", item.actionParam);
                				intent_.putExtra("InnerItem", innerItem);
                			    context.startActivity(intent_);	
                			}else{
                				CListMapView list_view_m = new CListMapView(context);
                				list_view_m.setLayoutParams(this.params);
                				
                				list_view_m.setup((BaseActivity) context, listInfo);
                				layout.addView(list_view_m);	
                			}
                			
                		}else{
                			CListView list_view_n = new CListView(context);
                    		list_view_n.setLayoutParams(this.params);
                    		
                    		list_view_n.setup((BaseActivity) context, item, listInfo);
                            layout.addView(list_view_n);
                		}
                		break;
                	// These four types share CShakeView, which is set up from the action item
                	// alone, without the list result.
                	case 11:
                	case 12:
                	case 18:
                	case 19:
                		CShakeView list_microtalk = new CShakeView(context);
                		list_microtalk.setLayoutParams(this.params);
                		
                		list_microtalk.setup((BaseActivity) context, item);
                        layout.addView(list_microtalk);
                		break;
                	default:
                		CListView list_view_d = new CListView(context);
                		list_view_d.setLayoutParams(this.params);
                		
                		list_view_d.setup((BaseActivity) context, item, listInfo);
                        layout.addView(list_view_d);
                		break;
                	}
                }
            } else {
                DialogUtil.showError((Activity) context, listInfo.status.message, listInfo.status);
            }
        } else {
            DialogUtil.showError((Activity) context, context.getString(R.string.error_unknown), null);
        }
        // The loading dialog is dismissed on every outcome, after the view or error dialog has
        // been handled.
        dialog.dismiss();
        super.onPostExecute(listInfo2);
    }
    
    /**
     * Shows the loading dialog right away on the calling thread, so the task must be created on
     * the UI thread before execute is called.
     */
    public ListLoadTask(Context context, ActionItem item, String param, int mode, InnerItem innerItem, LayoutRelative layout, android.widget.RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.params = params;
        this.param = param;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }
    
    /**
     * Always requests page 1 with the given param. An exception is printed and leaves listInfo
     * unchanged: null for a fresh task, which onPostExecute reports as an unknown error.
     */
    private ListResult load() {
        try {
            listInfo = ApiClient.loadListPage(context, item, param, 1, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return listInfo;
    }
}
