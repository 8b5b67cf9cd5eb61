package unnamed;

import android.view.View;

/** A tap on a commodity cell of the image grid runs the commodity's first action. */
final class ImageItemClickListener implements View.OnClickListener {
	private final ImageGridAdapter adapter;
	private final CommodityItem item;

	ImageItemClickListener(ImageGridAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.actions.size() > 0) {
			DialogUtil.handleAction(adapter.activity, (ActionItem) item.actions.get(0), null);
		}
	}
}
