/*
 * Supplies rows for a list of ActionItem entries shown by a CListGridImgTxtView. Each row is one
 * inflated action_row layout, reused through a ChoiceViewHolder stored as the view's tag. On every
 * bind the title colour comes from comparing the row position with the view's selected index, the
 * icon comes from the item's iconType, and a ChoiceClickListener is bound to that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ChoiceListAdapter extends BaseAdapter {
	final CListGridImgTxtView view;
	private ArrayList items;
	private LayoutInflater inflater;

	public ChoiceListAdapter(CListGridImgTxtView view,
			ArrayList items) {
		this.view = view;
		this.items = items;
		// The inflater is taken from the view's activity, so that activity must be reachable when
		// the adapter is built.
		this.inflater = ((LayoutInflater) CListGridImgTxtView
				.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup parent) {
		View itemView = convertView;
		// Entries are cast to ActionItem, so a list holding any other type throws a
		// ClassCastException here.
		ActionItem actionItem = (ActionItem) this.items.get(i);

		// A null entry returns convertView unchanged, and that is null when no row is being
		// recycled.
		if (actionItem == null)
			return itemView;
		ChoiceViewHolder holder;
		// A recycled view with no tag is treated like no view at all, so a row is reused only when
		// it carries a holder.
		if ((itemView == null) || (itemView.getTag() == null)) {
			holder = new ChoiceViewHolder(this);
			itemView = this.inflater.inflate(R.layout.action_row, null);
			holder.text = ((TextView) itemView
					.findViewById(R.id.item_title));
			holder.icon = ((ImageView) itemView
					.findViewById(R.id.item_icon));
			itemView.setTag(holder);
		} else {
			holder = (ChoiceViewHolder) itemView.getTag();
		}
		// Selection is checked again on every bind, so a recycled row that was selected before
		// gets the normal colour back.
		if (CListGridImgTxtView.getSelectedIndex(this.view) == i) {
			holder.text
					.setTextColor(this.view.getResources().getColor(
							R.color.action_text_selected));
		} else {
			holder.text
					.setTextColor(this.view.getResources().getColor(
							R.color.action_text_normal));
		}
		// Only icon types 10 and 11 set an icon. Other types show none.
		if (actionItem.iconType == 10) {
			holder.icon
					.setImageResource(R.drawable.row_icon_type10);
		} else if (actionItem.iconType == 11) {
			holder.icon
					.setImageResource(R.drawable.row_icon_type11);
		} else {
			holder.icon.setImageDrawable(null);
		}
		holder.text.setText(actionItem.title);
		// A new listener is made on each bind, so a recycled row's click goes to the item it now
		// shows.
		holder.text.setOnClickListener(new ChoiceClickListener(this,
				actionItem));
		return itemView;
	}
}
