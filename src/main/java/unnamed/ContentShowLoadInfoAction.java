/*
 * Action callback that asks the hosting activity to show the info of the last loaded page, held in
 * contentshowInfo.
 */
package unnamed;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowLoadInfoAction implements
ActionCallback {
	
	private ContentShowView contentView;
	public ContentShowLoadInfoAction(ContentShowView pageView){
		contentView = pageView;
	}
	
	@Override
	public final void onAction() {
		contentView.context.showContentInfo(contentView.contentshowInfo);
	}
}
