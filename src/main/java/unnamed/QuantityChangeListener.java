/*
 * Recomputes the shown total when the quantity changes. It multiplies the picker's own value, not
 * the callback argument, by the unit price and formats the result to two decimals after the
 * currency symbol; 3 times 12.5 gives 37.50.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class QuantityChangeListener implements OnValueChangedListener {
	private WeShopDetailPageView pageView;

	public QuantityChangeListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onValueChanged(int n) {
		WeShopDetailPageView.getPriceText(this.pageView).setText(WeShopDetailPageView.getDetail(this.pageView).item.currency.symbol + String.format("%.2f", WeShopDetailPageView.getQuantityPicker(this.pageView).getValue() * WeShopDetailPageView.getUnitPrice(this.pageView)));
	}
}
