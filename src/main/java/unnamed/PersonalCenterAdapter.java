/*
 * Shows a list of ResultItem objects as personal-centre rows. Each new row is inflated from
 * personal_center_row, and its three views are kept in a PersonalCenterItemHolder stored as the
 * row's tag. The goods' title and price then go into the texts, and the activity's image loader
 * fetches the picture.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopPersonalCenterView;

/** A goods list of the personal centre: picture, title and price of each ResultItem. */
public final class PersonalCenterAdapter extends BaseAdapter {
	private WeShopPersonalCenterView view;
	private BaseActivity activity;
	/**
	 * getCount and getView read this list directly on every call.
	 */
	public ArrayList data;

	public PersonalCenterAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList data) {
		this.view = view;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalCenterItemHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its holder
		// attached; otherwise the tag's holder is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.personal_center_row, parent, false);
			holder = new PersonalCenterItemHolder(view);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.pc_row_picture);
			holder.nameText = (TextView) convertView.findViewById(R.id.pc_row_title);
			holder.tagText = (TextView) convertView.findViewById(R.id.pc_row_price);
			convertView.setTag(holder);
		} else {
			holder = (PersonalCenterItemHolder) convertView.getTag();
		}
		// A ResultItem without goods shows empty texts and hands the loader a null picture along
		// with the activity's default image.
		ResultItem.Goods goods = ((ResultItem) data.get(position)).goods;
		holder.nameText.setText(goods == null ? null : goods.title);
		holder.tagText.setText(goods == null ? null : goods.price);
		activity.imageLoader.loadImage(activity, goods == null ? null : goods.picture, holder.avatarView, activity.defaultImage, 0, 0, null, 0);
		return convertView;
	}
}
