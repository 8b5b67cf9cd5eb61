/*
 * Binds the receiver list held by a WeShopReceiverAddressMgtView to rows that show name, full
 * address and a default badge. It reads the list from the view on every call and keeps no copy of
 * its own, so a new list set on the view shows once the list view redraws. Each row gets two
 * position-bound listeners: tapping the row area hands that address back as the activity result,
 * and the edit button opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
    /**
     * The row listeners use this activity to start screens and to set the result.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity baseActivity) {
      super();
      this.view = view;
      this.activity = baseActivity;
      this.inflater = LayoutInflater.from(baseActivity);
    }

    @Override
    public final int getCount() {
      return WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.size();
    }

    @Override
    public final Object getItem(int position) {
      return WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.get(position);
    }

    @Override
    public final long getItemId(int position) {
      return position;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
      View localView;
      ReceiverViewHolder localReceiverViewHolder;
      // Any recycled view is assumed to come from this adapter, so its tag is cast to
      // ReceiverViewHolder without a check.
      if (paramView == null)
      {
        localView = this.inflater.inflate(cn.zhui.client2672211.R.layout.shop_receiver_address_view_item, null);
        localReceiverViewHolder = new ReceiverViewHolder(this.view);
        localReceiverViewHolder.selectArea = ((TextView)localView.findViewById(cn.zhui.client2672211.R.id.receiver_list_item_area));
        localReceiverViewHolder.editButton = ((TextView)localView.findViewById(cn.zhui.client2672211.R.id.receiver_list_item_edit_button));
        localReceiverViewHolder.regionView = ((TextView)localView.findViewById(cn.zhui.client2672211.R.id.receiver_list_item_region));
        localReceiverViewHolder.nameView = ((TextView)localView.findViewById(cn.zhui.client2672211.R.id.receiver_list_item_name));
        localReceiverViewHolder.defaultBadge = ((TextView)localView.findViewById(cn.zhui.client2672211.R.id.receiver_list_item_default_badge));
        localView.setTag(localReceiverViewHolder);
      }
      else
      {
        localReceiverViewHolder = (ReceiverViewHolder)paramView.getTag();
        localView = paramView;
      }

      ReceiverInfo localReceiverInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.get(position);

      // Both branches are needed because a recycled row may still show the badge from the address
      // it held before.
      if (localReceiverInfo.isDefault)
      {
        localReceiverViewHolder.defaultBadge.setVisibility(View.VISIBLE);
      }
      else
      {
        localReceiverViewHolder.defaultBadge.setVisibility(View.GONE);
      }

      localReceiverViewHolder.regionView.setText(localReceiverInfo.fullAddress);
      localReceiverViewHolder.nameView.setText(localReceiverInfo.receiverName);

      // Listeners are set again on every bind, so a recycled row acts on its current position.
      localReceiverViewHolder.selectArea.setOnClickListener(new ReceiverMgtSelectClickListener(this, position));

      localReceiverViewHolder.editButton.setOnClickListener(new ReceiverMgtEditClickListener(this, position));


      return localView;
    }
}
