/*
 * Turns the order view's list of OrderGroup objects into rows of the weshop_order_row layout. Each
 * row shows the order's title, time, status and goods count, plus the image and name of its first
 * goods item. Up to two action buttons are wired to FirstActionClickListener and
 * SecondActionClickListener, and a row click is wired to OrderItemClickListener. Rows are recycled
 * through an OrderItemViewHolder kept as the view tag. The items list is shared with the order
 * view: OrderListUpdateTask appends to it, then assigns it back here before calling
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseItemAdapter
{
    ArrayList items = new ArrayList();
    /**
     * The action listeners read this activity through the adapter, for example
     * ConfirmItemDialogListener when it runs an action.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * ConfirmItemDialogListener takes its result listener from this order view.
     */
    final WeShopMyOrderView orderView;
    
    public OrderListAdapter(final WeShopMyOrderView orderView, final BaseActivity activity, final AdapterCallback adapterCallback, final ArrayList items) {
        super(activity, adapterCallback, items);
        this.orderView = orderView;
        this.activity = activity;
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }
    
    public final int getCount() {
        return this.items.size();
    }
    
    public final Object getItem(final int position) {
        return this.items.get(position);
    }
    
    public final long getItemId(final int position) {
        // The position doubles as the id, so ids change whenever rows move in the list.
        return position;
    }
    
    @Override
    public final View createItemView(final int position, final View item, final ViewGroup viewGroup) {
        final OrderGroup orderGroup = (OrderGroup)this.items.get(position);
        View inflate = item;
        // A null entry returns the view passed in unchanged, which can itself be null, and so does
        // an order without a positive id or without goods.
        if (orderGroup != null) {
            // Only orders that contain goods get a row
            if (orderGroup.id <= 0 || orderGroup.goods == null || orderGroup.goods.size() <= 0) {
                inflate = item;
            }
            else {
                OrderItemViewHolder tag;
                // A fresh view is inflated when the recycled one is null or carries no holder tag.
                if (item == null || item.getTag() == null) {
                    tag = new OrderItemViewHolder(this.orderView);
                    inflate = this.inflater.inflate(R.layout.weshop_order_row, null);
                    tag.titleView = (TextView)inflate.findViewById(R.id.order_title);
                    tag.imageView = (ImageView)inflate.findViewById(R.id.order_image);
                    tag.timeView = (TextView)inflate.findViewById(R.id.order_time);
                    tag.shopNameView = (TextView)inflate.findViewById(R.id.order_goods_name);
                    tag.statusView = (TextView)inflate.findViewById(R.id.order_status);
                    tag.countView = (TextView)inflate.findViewById(R.id.order_count);
                    tag.firstActionView = (TextView)inflate.findViewById(R.id.order_first_action);
                    tag.secondActionView = (TextView)inflate.findViewById(R.id.order_second_action);
                    inflate.setTag(tag);
                }
                else {
                    tag = (OrderItemViewHolder)item.getTag();
                    inflate = item;
                }
                tag.titleView.setText(orderGroup.title);
                // Only the first goods item's image and name are shown, however many goods the
                // order holds.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderGoodsItem)orderGroup.goods.get(0)).imageUrl, 0, 0), tag.imageView, 0, 0, null, 0);
                tag.timeView.setText(orderGroup.time);
                tag.shopNameView.setText(((OrderGoodsItem)orderGroup.goods.get(0)).name);
                tag.statusView.setText(orderGroup.status.getName());
                // The "#" in the string resource is replaced by the number of goods items, so a
                // template "x#" with three goods becomes "x3".
                tag.countView.setText(this.activity.getString(R.string.order_goods_count).replace("#", String.valueOf(orderGroup.goods.size())));
                if (orderGroup.actions != null && orderGroup.actions.size() > 0) {
                    // Both branches set visibility because a
                    // recycled row keeps the previous row's state.
                    tag.firstActionView.setVisibility(View.VISIBLE);
                    tag.firstActionView.setText(((ActionItem)orderGroup.actions.get(0)).title);
                    // A new listener is created on every bind, so a recycled row always acts on
                    // the order it now shows.
                    tag.firstActionView.setOnClickListener(new FirstActionClickListener(this, orderGroup));
                }
                else {
                    tag.firstActionView.setVisibility(View.GONE);
                }
                // The second action appears only when there are at least two actions, and it opens
                // a confirm dialog.
                if (orderGroup.actions != null && orderGroup.actions.size() >= 2) {
                    tag.secondActionView.setVisibility(View.VISIBLE);
                    tag.secondActionView.setText(((ActionItem)orderGroup.actions.get(1)).title);
                    tag.secondActionView.setOnClickListener(new SecondActionClickListener(this, orderGroup));
                }
                else {
                    tag.secondActionView.setVisibility(View.GONE);
                }
                // The row click also gets a fresh listener, bound to this position's order.
                inflate.setOnClickListener(new OrderItemClickListener(this, orderGroup));
            }
        }
        return inflate;
    }
}
