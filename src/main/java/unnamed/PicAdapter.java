/*
 * Backs the evaluation picture grid with a list of picture entries. It keeps the list passed in
 * rather than a copy, so the evaluation view and this adapter share it. Entries of type 3 render
 * as an add cell that opens the picker. Other entries get a recycled cell whose image loads only
 * for type 1. While progress is under 100 the cell shows a progress mask and a percentage, and it
 * shows an action icon when state is non-zero. Upload tasks change progress and state on the
 * entries and call notifyDataSetChanged, which re-runs getView to show the change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter {
	final WeShopEvaluationView owner;
	private ArrayList<PicItem> items = new ArrayList<PicItem>();
	private LayoutInflater inflater;

	public final Object getItem(int paramInt) {
		return getEntry(paramInt);
	}

	public PicAdapter(WeShopEvaluationView owner, ArrayList<PicItem> paramArrayList) {
		this.owner = owner;
		this.items = paramArrayList;
		this.inflater = LayoutInflater.from(WeShopEvaluationView
				.getActivity(owner));
	}

	public final int getCount() {
		return items.size();
	}

	public final ArrayList<PicItem> getItems() {
		return items;
	}

	public final PicItem getEntry(int paramInt) {
		return items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		PicItem entry = items.get(paramInt);
		// A null entry returns whatever recycled view was passed in.
		if (entry == null)
			return paramView;
		 else if (entry.type == 3) {
			// the "add picture" entry
			paramView = this.inflater
					.inflate(R.layout.evaluation_add_cell, null);
			ImageView localImageView2 = (ImageView) paramView
					.findViewById(R.id.add_pic_image);
			localImageView2.setImageResource(R.drawable.add_picture);
			localImageView2.setOnClickListener(new AddPicClickListener(
					this));
			return paramView;
		}
		PicViewHolder holder;
		// A recycled view is reused only when it carries a PicViewHolder tag; anything else is
		// replaced by a new inflate.
		if ((paramView != null) && (paramView.getTag() != null)
				&& ((paramView.getTag() instanceof PicViewHolder))) {
			holder = (PicViewHolder) paramView.getTag();
		} else {
			holder = new PicViewHolder(this);

			paramView = this.inflater.inflate(R.layout.evaluation_pic_cell, null);
			holder.image = ((ImageView) paramView.findViewById(R.id.cell_image));
			holder.progressText = ((TextView) paramView.findViewById(R.id.pic_progress_text));
			holder.progressMask = paramView.findViewById(R.id.pic_progress_mask);
			holder.actionIcon = ((ImageView) paramView.findViewById(R.id.pic_action_icon));
			paramView.setTag(holder);
		}
		// Only type 1 entries load an image here, using the entry id turned into a string as the
		// image key.
		if (entry.type == 1) {
			WeShopEvaluationView.getActivity(owner).imageLoader.loadImage(
					WeShopEvaluationView.getActivity(owner), "" + entry.id, holder.image, null, 0, 0, null, 5);
		}
		if (entry.progress != 100) {
			holder.progressText.setVisibility(View.VISIBLE);
			holder.progressMask.setVisibility(View.VISIBLE);
			holder.progressText.setText(entry.progress + "%");
			// With an image 200 high at 30 percent, the mask is 200 * 70 / 100 = 140 high,
			// shrinking to 0 as progress reaches 100.
			try {
				// the mask covers the part of the picture not yet uploaded
				holder.progressMask.getLayoutParams().height = (holder.image
						.getLayoutParams().height * (100 - entry.progress) / 100);
			} catch (Exception e) {
				// A failure while resizing is only logged, and the mask keeps its last height.
				e.printStackTrace();
			}
		} else {
			holder.progressText.setVisibility(View.GONE);
			holder.progressMask.setVisibility(View.GONE);
		}
		if (entry.state != 0) {
			holder.actionIcon.setVisibility(View.VISIBLE);
			// A new listener is set on every bind with the current position, so a recycled cell
			// never acts on an old index.
			holder.actionIcon.setOnClickListener(new PicActionClickListener(this, paramInt));
		} else {
			holder.actionIcon.setVisibility(View.GONE);
		}
		return paramView;
	}
}
