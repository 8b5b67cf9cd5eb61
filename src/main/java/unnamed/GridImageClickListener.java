/*
 * On a grid image tap, resets the list to page 1 and makes the tapped image's id the request
 * target. It then sets the refreshing flag that GridListRefresher checks, shows the progress
 * dialog and runs the view's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGridImgTxtView;

final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private GalleryImage item;

	GridImageClickListener(GridImageAdapter adapter, GalleryImage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		CListGridImgTxtView.setPage(this.adapter.view, 1);
		CListGridImgTxtView.getRequest(this.adapter.view).targetId = this.item.id;
		CListGridImgTxtView.setRefreshing(this.adapter.view, true);
		CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
		new Thread(CListGridImgTxtView.getLoader(this.adapter.view)).start();
	}
}
