/*
 * Holds the views of one order row, so OrderListAdapter looks them up once at inflation and gets
 * them back from the row's tag when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class OrderItemViewHolder
{
    TextView countView;
    TextView firstActionView;
    ImageView imageView;
    TextView secondActionView;
    TextView shopNameView;
    TextView statusView;
    TextView timeView;
    TextView titleView;
    
    OrderItemViewHolder(final WeShopMyOrderView weShopMyOrderView) {
    }
}
