package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGridView;

/**
 * Switches the grid to the tapped gallery image's category.
 */
final class GridItemClickListener implements View.OnClickListener {
	private GalleryImage image;
	private GalleryGridAdapter adapter;

	GridItemClickListener(GalleryGridAdapter adapter,
			GalleryImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final void onClick(View v) {
		// Paging restarts at 1 and the category is set before the thread starts, so the load task
		// reads the new request.
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getRequest(adapter.gridView).targetId = image.id;
		CListGridView.setLoading(adapter.gridView, true);
		CListGridView.getProgressDialog(adapter.gridView).show();
		new Thread(CListGridView.getLoader(adapter.gridView)).start();
	}
}
