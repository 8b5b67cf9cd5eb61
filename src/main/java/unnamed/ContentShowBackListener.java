/*
 * Handles the back button by stepping back through the view's own history stack, or finishing the
 * hosting activity when no earlier entry exists.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowBackListener implements View.OnClickListener {

	private ContentShowView contentView;
	
	public ContentShowBackListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final void onClick(View paramView) {
		// One entry is the page now shown, so only more than one leaves a page to return to.
		if(contentView.historyback.size() > 1){
			contentView.back();
		}else{
			contentView.context.finish();
		}
	}
}
