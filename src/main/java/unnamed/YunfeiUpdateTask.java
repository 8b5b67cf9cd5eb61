/*
 * Applies a yunfei result on the cart view's handler. On success it writes a title and detail text
 * onto the first row of each cart group whose group id matches a result item, then refreshes the
 * cart adapter. It then recomputes the total as the goods total plus the fee value of each item
 * with a positive state, and shows it with two decimals after the total label. On a failed status
 * it only shows the status message.
 */
package unnamed;

import java.util.ArrayList;

import cn.zhui.client2672211.view.WeShopOrderCartView;

final class YunfeiUpdateTask implements Runnable
{
    private YunfeiCalculateTask parent;
    private YunfeiResult result;
    
    YunfeiUpdateTask(final YunfeiCalculateTask parent, final YunfeiResult result) {
        this.parent = parent;
        this.result = result;
    }
    
    @Override
    public final void run() {
        if (this.result.status.success) {
            // Attach each freight result to the first row of its cart group
            for (int i = 0; i < this.parent.listener.view.cartGroups.size(); ++i) {
                // Only the first row of each group receives the text, so every group list must
                // hold at least one row.
                final CartRow cartRow = (CartRow)((ArrayList)this.parent.listener.view.cartGroups.get(i)).get(0);
                for (int j = 0; j < this.result.items.size(); ++j) {
                    // When several result items share a group id, the last matching item sets the
                    // text.
                    if (cartRow.groupId == ((YunfeiItem)this.result.items.get(j)).groupId) {
                        // States 0 and -1 show a fixed title with the message as detail. State 1
                        // shows the message as title and the fee text, if any, as detail. Other
                        // states leave the row as it was.
                        switch (((YunfeiItem)this.result.items.get(j)).info.state) {
                            case 0:
                            case -1: {
                                cartRow.yunfeiTitle = WeShopOrderCartView.getActivity(this.parent.listener.view).getResources().getString(R.string.freight_title);
                                cartRow.yunfeiDetail = ((YunfeiItem)this.result.items.get(j)).info.message;
                                break;
                            }
                            case 1: {
                                cartRow.yunfeiTitle = ((YunfeiItem)this.result.items.get(j)).info.message;
                                cartRow.yunfeiDetail = ((YunfeiItem)this.result.items.get(j)).info.fee == null ? "" : ((YunfeiItem)this.result.items.get(j)).info.fee.getText();
                                break;
                            }
                        }
                    }
                }
            }
            this.parent.listener.adapter.notifyDataSetChanged();
            // The total is reset to the goods total before fees are added, so a repeated
            // calculation does not count the fees twice.
            WeShopOrderCartView.setTotal(this.parent.listener.view, WeShopOrderCartView.getGoodsTotal(this.parent.listener.view));
            for (int k = 0; k < this.result.items.size(); ++k) {
                final YunfeiInfo info = ((YunfeiItem)this.result.items.get(k)).info;
                // Every state above 0 adds its fee, including states above 1 that leave the row
                // text unchanged. The value must parse as a double: a goods total of 100 with fees
                // "8" and "12.5" in state 1 shows 120.50.
                if (info.state > 0 && info.fee != null && info.fee.value != null && !info.fee.value.equals("")) {
                    WeShopOrderCartView.addToTotal(this.parent.listener.view, Double.parseDouble(info.fee.value));
                }
            }
            WeShopOrderCartView.getTotalView(this.parent.listener.view).setText(WeShopOrderCartView.getTotalLabel(this.parent.listener.view) + String.format("%.2f", WeShopOrderCartView.getTotal(this.parent.listener.view)));
        }
        else {
            WeShopOrderCartView.showMessage(this.parent.listener.view, WeShopOrderCartView.getActivity(this.parent.listener.view), this.result.status.message);
        }
    }
}
