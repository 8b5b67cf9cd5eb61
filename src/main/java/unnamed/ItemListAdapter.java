/*
 * List adapter that renders ActionItem rows from the action_row layout, caching the title and icon
 * views in an ItemViewHolder stored as the row's tag. The row at the grid view's selected index
 * gets the selected text colour. Tapping a title selects that action and reloads the grid items
 * through ItemListClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.CListGridView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
	/**
	 * Package-visible so ItemListClickListener can reach the grid.
	 */
	final CListGridView gridView;
	private LayoutInflater inflater;
	private ArrayList items;

	public ItemListAdapter(CListGridView gridView, ArrayList items) {
		this.gridView = gridView;
		this.items = items;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(gridView)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		// A null item returns the given view unchanged, which is null when no view is offered for
		// reuse.
		if (item == null) {
			return convertView;
		}
		ItemViewHolder viewHolder;
		// A recycled view without a holder tag is treated like no view and inflated anew.
		if ((convertView == null) || (convertView.getTag() == null)) {
			viewHolder = new ItemViewHolder(this);
			convertView = this.inflater.inflate(R.layout.action_row, null);
			viewHolder.titleView = ((TextView) convertView.findViewById(R.id.item_title));
			viewHolder.iconView = ((ImageView) convertView.findViewById(R.id.item_icon));

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}
		// The colour is set in both branches because a recycled row may still carry the other
		// colour.
		if (CListGridView.getSelectedIndex(gridView) == position)
			viewHolder.titleView.setTextColor(gridView
					.getResources().getColor(R.color.action_text_selected));
		else
			viewHolder.titleView.setTextColor(gridView.getResources().getColor(
					R.color.action_text_normal));

		// Only icon types 10 and 11 set an image; for any other type the icon view is left as it
		// is.
		if (item.iconType == 10)
			viewHolder.iconView.setImageResource(R.drawable.row_icon_type10);
		else if (item.iconType == 11) {
			viewHolder.iconView.setImageResource(R.drawable.row_icon_type11);
		}
		viewHolder.titleView.setText(item.title);
		// The listener sits on the title view only, not on the whole row.
		viewHolder.titleView.setOnClickListener(new ItemListClickListener(this, item));
		return convertView;
	}
}
