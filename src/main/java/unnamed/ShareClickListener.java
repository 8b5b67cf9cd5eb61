/*
 * Click handler that opens ShareActivity for a page, passing the ActionItem and the page title as
 * the ActionItem and Title extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.ShareActivity;
import cn.zhui.client2672211.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {

    //控件宿主
    private ContentShowView contentView;

    private ActionItem actionItem;

    /**
     * The PageInfo given at construction; its title is read only when the click happens.
     */
    private PageInfo pageInfo;

    /**
     * 构造函数
     * 
     * @param contentView 控件宿主
     */
    public ShareClickListener(ContentShowView contentView, ActionItem actionItem, PageInfo pageInfo) {
        this.contentView = contentView;
        this.actionItem = actionItem;
        this.pageInfo = pageInfo;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(contentView.context, ShareActivity.class);
        intent.putExtra("ActionItem", actionItem);
        intent.putExtra("Title", pageInfo.title);
        contentView.context.startActivity(intent);
    }

}
