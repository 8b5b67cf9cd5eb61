/*
 * Handles a click on a category group in the shop home panel. A group with no children acts as a
 * leaf: the search box is cleared, the panel list is hidden, and a search runs with the group name
 * as keywords. In every case the group's arrow image is swapped according to the expanded state.
 * Returning false lets the list view expand or collapse the group itself.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.util.ArrayList;

final class ShopGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	private ShopHomeCategoryPanel controller;
	private ArrayList groups;

	ShopGroupClickListener(ShopHomeCategoryPanel controller, ArrayList groups) {
		this.controller = controller;
		this.groups = groups;
	}

	// 点击扩展列表分组事件监听
	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// 根据被点击的位置 获得对应的 分组实体对象
		CategoryGroup localCategoryGroup = (CategoryGroup) groups
				.get(groupPosition);
		// 如果 该分组下没有子节点
		if (localCategoryGroup.children.size() == 0) {
			// 获取搜索文本框 并 初始化
			WeShopShopHomeView.getSearchEdit(controller.owner).setText("");
			controller.hideList(); // 隐藏父容器
			// 取 分组的名称 放入关键字
			WeShopShopHomeView.setKeywords(controller.owner, localCategoryGroup.name);
			// 加载对应的 子节点商品列表
			controller.owner.search(WeShopShopHomeView.getCategoryId(controller.owner), "",
					WeShopShopHomeView.getKeywords(controller.owner));
		}
		// 判断该 分组是否已经 展开
		if (this.controller.listView.isGroupExpanded(groupPosition)) {
			// 取该 分组下的小图标控件 更换图片
			((ImageView) v.findViewById(R.id.column_cate_group_img))
					.setImageResource(R.drawable.category_title);
		} else {
			// 取该 分组下的小图标控件 更换图片
			((ImageView) v.findViewById(R.id.column_cate_group_img))
					.setImageResource(R.drawable.category_title_off);
		}
		return false;
	}
}
