/*
 * Adapts a list of cart items to rows of two kinds. Items with a product get the full cart row;
 * items without one get the not-shelved row, which has only a check box and status text. Each
 * row's listeners carry the adapter and the position, so taps reach the cart view's shared state:
 * the editing position, the original count and the number dialog. The constructor resets the cart
 * view's checked-state map for the list it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter
{
	/**
	 * Owner that the row listeners reach through this field for the editing position, the number
	 * dialog and the handler.
	 */
	final WeShopCartView cartView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Replaced by the constructor's list, so the adapter and its caller hold the same list object
	 * and changes to it change what the adapter reports.
	 */
	ArrayList<CartItem> items = new ArrayList<CartItem>();

	public CartAdapter(WeShopCartView paramWeShopCartView, BaseActivity paramBaseActivity, ArrayList<CartItem> paramArrayList)
	{
		this.cartView = paramWeShopCartView;
		this.activity = paramBaseActivity;
		this.items = paramArrayList;
		// The inflater comes from the activity, so rows are inflated with the activity's theme.
		this.inflater = LayoutInflater.from(this.activity);
		
		// Replaces checkedStates with every position set to false, so a new adapter clears earlier
		// selection. Keys are the positions at construction time.
		paramWeShopCartView.checkedStates = new HashMap();
		for (int i = 0; i < paramArrayList.size(); i++)
		{
			paramWeShopCartView.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(false));
		}
	}

	@Override
	public final int getCount(){
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt){
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt){
		// The id is simply the position, so an id does not stay with an item when the list
		// changes.
		return paramInt;
	}

	/**
	 * position = 每一个商品包括商品的信息
	 **/
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CartViewHolder cartViewHolder = null;
		// With no recycled view, the layout is chosen by whether the item has a product: full row
		// for a product, not-shelved row otherwise.
		if (convertView == null){
			cartViewHolder = new CartViewHolder(this.cartView);

			if (this.items.get(position).product != null){
				convertView = this.inflater.inflate(R.layout.weshop_cart_row, null);//加载列表项。

				cartViewHolder.stockView = ((TextView) convertView.findViewById(R.id.weshop_cart_stock));
				cartViewHolder.checkBox = ((ImageView) convertView.findViewById(R.id.weshop_cart_check_box));
				cartViewHolder.container = ((LinearLayout) convertView.findViewById(R.id.weshop_cart_check_box_container));
				cartViewHolder.row = ((LinearLayout) convertView.findViewById(R.id.row));
				cartViewHolder.thumbnail = ((ImageView) convertView.findViewById(R.id.weshop_cart_avatar));
				cartViewHolder.nameView = ((TextView) convertView.findViewById(R.id.title));
				cartViewHolder.priceView = ((TextView) convertView.findViewById(R.id.weshop_cart_price));
				cartViewHolder.countView = ((TextView) convertView.findViewById(R.id.weshop_cart_count));
				cartViewHolder.subtotalView = ((TextView) convertView.findViewById(R.id.weshop_cart_subtotal));
				cartViewHolder.countView = ((TextView) convertView.findViewById(R.id.weshop_cart_count));
				cartViewHolder.specView = ((TextView) convertView.findViewById(R.id.summary));
            }else{
            	convertView = this.inflater.inflate(R.layout.weshop_cart_not_shelve_item, null);
            	cartViewHolder.checkBox = (ImageView) convertView.findViewById(R.id.weshop_not_shelve_check_box);
            	cartViewHolder.statusView = (TextView) convertView.findViewById(R.id.weshop_not_shelve_status);
            }

        	convertView.setTag(cartViewHolder);//将职绑定到view。
         } else {
            // The adapter does not override the view type count, so a recycled view may be of the
            // other kind. The holder tells which kind it is: only full rows set specView, and only
            // not-shelved rows set statusView.
            cartViewHolder = (CartViewHolder)convertView.getTag();
            // A product item that received a not-shelved view, whose specView is null, gets a
            // newly inflated full row.
            if ((this.items.get(position).product != null) && (cartViewHolder.specView == null)){
               cartViewHolder = new CartViewHolder(this.cartView);
               convertView = this.inflater.inflate(R.layout.weshop_cart_row, null);
               
               cartViewHolder.stockView = ((TextView) convertView.findViewById(R.id.weshop_cart_stock));
               cartViewHolder.checkBox = ((ImageView) convertView.findViewById(R.id.weshop_cart_check_box));
               cartViewHolder.container = ((LinearLayout) convertView.findViewById(R.id.weshop_cart_check_box_container));
               cartViewHolder.row = ((LinearLayout) convertView.findViewById(R.id.row));
               cartViewHolder.thumbnail = ((ImageView) convertView.findViewById(R.id.weshop_cart_avatar));
               cartViewHolder.nameView = ((TextView) convertView.findViewById(R.id.title));
               cartViewHolder.priceView = ((TextView) convertView.findViewById(R.id.weshop_cart_price));
               cartViewHolder.countView = ((TextView) convertView.findViewById(R.id.weshop_cart_count));
               cartViewHolder.subtotalView = ((TextView) convertView.findViewById(R.id.weshop_cart_subtotal));
               cartViewHolder.countView = ((TextView) convertView.findViewById(R.id.weshop_cart_count));
               cartViewHolder.specView = ((TextView) convertView.findViewById(R.id.summary));

              convertView.setTag(cartViewHolder);
            }else{
               // A product item on a full row, or a non-product item on a not-shelved row, keeps
               // the recycled holder; the empty branch is that case.
               if ((this.items.get(position).product != null) || (cartViewHolder.statusView != null)){
               }else{
                  // Only a non-product item landing on a full row gets here. Example: position 3
                  // has no product and receives a view from a product row; specView is set and
                  // statusView is null, so both tests fail and a not-shelved row is inflated.
                  cartViewHolder = new CartViewHolder(this.cartView);
                  convertView = this.inflater.inflate(R.layout.weshop_cart_not_shelve_item, null);
                  cartViewHolder.checkBox = ((ImageView) convertView.findViewById(R.id.weshop_not_shelve_check_box));
                  cartViewHolder.statusView = ((TextView) convertView.findViewById(R.id.weshop_not_shelve_status));
                 
                  convertView.setTag(cartViewHolder);
               }
            }
         }
		
		// Every view set below is rewritten on each bind, because a recycled holder still shows
		// its last item's values.
		CartItem cartItem = this.items.get(position);
		// The checkbox image follows cartItem.checked, not checkedStates.
		if (this.items.get(position).product == null)//非上架商品。
		{
			if (cartItem.checked){
				cartViewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_select));//非上架商品被选中
            }else{
            	cartViewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_not_select));//非上架商品没被选中
            }
			
			cartViewHolder.statusView.setText(cartItem.statusText);//设置非上架商品的状态描述。
			//非上架商品的选中和取消。
			cartViewHolder.checkBox.setOnClickListener(new CartCascadeSelectListener(this, position));
		}else{
			if (cartItem.checked){
				cartViewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_select));
			} else{
				cartViewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_not_select));
			}
			
			// The stock view shows the item's quantity in the cart, not its stock; its listeners
			// open the number dialog for this position.
			cartViewHolder.stockView.setText(cartItem.count + "");
			
			cartViewHolder.nameView.setText(cartItem.title);
			// A null or empty price hides the price view rather than leaving a recycled row's
			// price visible.
			if ((cartItem.priceText != null) && (!"".equals(cartItem.priceText))){
				cartViewHolder.priceView.setVisibility(View.VISIBLE);
				cartViewHolder.priceView.setText(cartItem.priceText);
			}else{
				cartViewHolder.priceView.setVisibility(View.GONE);
            }
            
			// The count view shows the product summary text, not a number.
			cartViewHolder.countView.setText(cartItem.product.getSummary());
            
			// 96 dp is converted to pixels once for the image URL and again for each target
			// dimension, so the requested image matches the thumbnail size.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, cartItem.imageUrl, DensityUtil.dipToPx(this.activity,96.0F)),
					cartViewHolder.thumbnail,
            DensityUtil.dipToPx(this.activity, 96.0F), 
            DensityUtil.dipToPx(this.activity, 96.0F),
            null, 
            0);
			
			// The subtotal view is hidden for every product row in this adapter.
			cartViewHolder.subtotalView.setVisibility(View.GONE);
			
			// The touch listener returns false and fires before the click, so when
			// CartNumberDialogListener reads the editing position and original count, they already
			// hold this row's values.
			cartViewHolder.stockView.setOnTouchListener(new CartItemTouchListener(this, position));
			cartViewHolder.stockView.setOnClickListener(new CartNumberDialogListener(this));
            
			cartViewHolder.stockView.clearFocus();
			// -1 means no row is being edited; after a rebind, focus returns only to the row whose
			// position matches the stored editing position.
			if ((WeShopCartView.getEditingPosition(this.cartView) != -1) && (WeShopCartView.getEditingPosition(this.cartView) == position)){
				cartViewHolder.stockView.requestFocus();
            }
			// The check area toggles selection, the spec text deletes the line, and the row opens
			// the item.
			cartViewHolder.container.setOnClickListener(new CartItemCheckListener(this, cartItem, position));
			cartViewHolder.specView.setOnClickListener(new CartDeleteClickListener(this, cartItem, position));
			cartViewHolder.row.setOnClickListener(new CartRowClickListener(this, cartItem));
		}

		return convertView;
	}
}
