/*
 * Builds its rows from WeShopPersonalCenterView.getGridRows, not from the data field. getCount and
 * getItem read the view's current rows, and getView lays out one equal-width TextView cell per
 * entry, each wired to a PersonalCenterClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopPersonalCenterView;

/** The personal centre's grid: one list row per row of the view's current entries, a tap on a cell runs its entry. */
public final class PersonalCenterGridAdapter extends BaseAdapter {
	Context context;
	WeShopPersonalCenterView personalCenterView;
	public ArrayList data;

	public PersonalCenterGridAdapter(WeShopPersonalCenterView personalCenterView, BaseActivity activity, ArrayList rows) {
		this.personalCenterView = personalCenterView;
		this.context = activity;
		this.data = rows;
	}

	@Override
	public int getCount() {
		return WeShopPersonalCenterView.getGridRows(personalCenterView).size();
	}

	@Override
	public Object getItem(int position) {
		return WeShopPersonalCenterView.getGridRows(personalCenterView).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row and new cells are built on every call.
		LinearLayout row = new LinearLayout(context);
		int height = DensityUtil.dipToPx(context, 72);
		for (Object o : (ArrayList) getItem(position)) {
			PersonalCenterEntry entry = (PersonalCenterEntry) o;
			TextView cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setText(entry.title);
			cell.setOnClickListener(new PersonalCenterClickListener(this, entry));
			// Width 0 with weight 1, against a weight sum of 4, gives each cell a quarter of the
			// row: a row of three entries leaves the last quarter empty.
			row.addView(cell, new LinearLayout.LayoutParams(0, height, 1));
		}
		row.setWeightSum(4);
		return row;
	}
}
