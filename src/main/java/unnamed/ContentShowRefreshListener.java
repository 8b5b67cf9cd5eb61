/*
 * Click handler that reloads a ContentShowView by delegating to its refresh method; it keeps no
 * state beyond the view it was built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowRefreshListener implements View.OnClickListener {

    //控件宿主
    private ContentShowView contentView;

    /**
     * 构造函数
     * 
     * @param contentView 控件宿主
     */
    public ContentShowRefreshListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public final void onClick(View v) {
        contentView.refresh();
    }

}
