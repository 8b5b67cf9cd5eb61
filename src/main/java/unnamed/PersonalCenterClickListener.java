/*
 * Handles a click on one personal center entry: it runs the entry's action through
 * DialogUtil.handleAction with the adapter's context, then flags the personal center view to
 * reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

final class PersonalCenterClickListener implements View.OnClickListener
{
	 private PersonalCenterGridAdapter owner;
	private PersonalCenterEntry item;
	PersonalCenterClickListener(PersonalCenterGridAdapter adapter, PersonalCenterEntry dd)
	{
		this.owner = adapter;
		this.item = dd;
	}

	@Override
	public final void onClick(View v)
	{
		DialogUtil.handleAction(this.owner.context, this.item.action, null);
		WeShopPersonalCenterView.setNeedsReload(this.owner.personalCenterView,true);
	}
}
