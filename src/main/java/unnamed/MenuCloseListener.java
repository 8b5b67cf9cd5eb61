/*
 * Menu item handler that closes the hosting activity's options menu; it returns false, so the
 * click is not consumed and normal menu item handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2672211.view.ContentShowView;

public final class MenuCloseListener implements MenuItem.OnMenuItemClickListener {

    //控件宿主
    private ContentShowView contentView;

    /**
     * 构造函数
     * 
     * @param contentView 控件宿主
     */
    public MenuCloseListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    /**
     * 菜单项单击响应
     * 
     * @param item 被点击的菜单项
     * 
     * @return 是否消费该事件
     */
    public final boolean onMenuItemClick(MenuItem item) {
        contentView.context.closeOptionsMenu();
        return false;
    }

}
