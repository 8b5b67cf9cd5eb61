/*
 * Shows the CategoryGroup list as a two-level expandable list: the top categories are groups and
 * their sub-categories are children. Rows are built in code the first time and then reused through
 * convertView, so only their icon, text and tag change on reuse. Each child row carries its
 * CategoryGroup as its tag. The adapter itself is the one click handler for every child row, so it
 * reads the tag to know which sub-category was tapped and starts a search on the panel's owner
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.util.ArrayList;

/** The category tree of the shop home's drop-down list; a tapped sub-category shows its goods. */
public final class CategoryAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
	private final ShopHomeCategoryPanel panel;
	private final BaseActivity activity;
	private final ArrayList groups;

	public CategoryAdapter(ShopHomeCategoryPanel panel, BaseActivity activity, ArrayList groups) {
		this.panel = panel;
		this.activity = activity;
		this.groups = groups;
	}

	public final int getGroupCount() {
		return groups.size();
	}

	public final int getChildrenCount(int group) {
		return ((CategoryGroup) groups.get(group)).children.size();
	}

	public final Object getGroup(int group) {
		return groups.get(group);
	}

	public final Object getChild(int group, int child) {
		return ((CategoryGroup) groups.get(group)).children.get(child);
	}

	/**
	 * hasStableIds returns true, which depends on these category ids being unique and unchanging
	 * while the list is shown.
	 */
	public final long getGroupId(int group) {
		return ((CategoryGroup) groups.get(group)).id;
	}

	/**
	 * A child's id is its own sub-category's id, not a position.
	 */
	public final long getChildId(int group, int child) {
		return ((CategoryGroup) getChild(group, child)).id;
	}

	public final boolean hasStableIds() {
		return true;
	}

	public final boolean isChildSelectable(int group, int child) {
		return true;
	}

	public final View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		// A recycled convertView is always a row that this method built, so the cast holds.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(activity);
			row.setPadding(20, 15, 5, 15);
			// The icon is added first and the name second, because the update below reads them by
			// child index 0 and 1.
			ImageView icon = new ImageView(activity);
			icon.setId(R.id.column_cate_group_img);
			row.addView(icon);
			TextView name = new TextView(activity);
			name.setTextSize(18);
			name.setPadding(10, 0, 0, 0);
			row.addView(name);
		}
		((ImageView) row.getChildAt(0)).setImageResource(expanded ? R.drawable.category_title : R.drawable.category_title_off);
		((TextView) row.getChildAt(1)).setText(((CategoryGroup) groups.get(group)).name);
		return row;
	}

	public final View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(activity);
			row.setTextSize(16);
			row.setPadding(60, 12, 5, 12);
			// The listener is set only once, at creation. The tag is refreshed on every bind, so a
			// recycled row still reports the category it currently shows.
			row.setOnClickListener(this);
		}
		CategoryGroup category = (CategoryGroup) getChild(group, child);
		row.setText(category.name);
		// onClick reads this tag to find the tapped sub-category.
		row.setTag(category);
		return row;
	}

	/** A sub-category: closes the list and searches the shop for its name. */
	public final void onClick(View v) {
		// The search box is cleared, so the search runs on the tapped sub-category's name and not
		// on any typed text.
		WeShopShopHomeView.getSearchEdit(panel.owner).setText("");
		panel.hideList();
		WeShopShopHomeView.setKeywords(panel.owner, ((CategoryGroup) v.getTag()).name);
		// The search uses the view's current category id and the keywords just stored.
		panel.owner.search(WeShopShopHomeView.getCategoryId(panel.owner), "", WeShopShopHomeView.getKeywords(panel.owner));
	}
}
