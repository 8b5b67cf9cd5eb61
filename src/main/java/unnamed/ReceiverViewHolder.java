/*
 * Holds the row widgets found once at inflation, so ReceiverAddressAdapter can rebind a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
    TextView defaultBadge;
    TextView editButton;
    TextView nameView;
    TextView regionView;
    TextView selectArea;

    ReceiverViewHolder(WeShopReceiverAddressMgtView view) {}
}
