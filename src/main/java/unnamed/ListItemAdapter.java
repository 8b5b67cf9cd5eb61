/*
 * Binds the commodity items of a CListGridImgTxtView to grid cells in one of two forms. Items
 * whose layout type is 1 get an inflated grid_commodity_cell, held in a CommodityViewHolder, with
 * image, HTML title, a tab background picked by tabStyle, prices and a coloured label. All other
 * items get a MyGridImageTextItem, held in a GridTextViewHolder, with image, title and
 * description. Both forms share one recycle pool, so each branch checks the holder type of the tag
 * before reusing a view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.MyGridImageTextItem;
import cn.zhui.client2672211.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
	private CListGridImgTxtView view;
	/**
	 * Package-visible so GridListRefresher can assign the view's current commodity list before
	 * calling notifyDataSetChanged.
	 */
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	
	ListItemAdapter(CListGridImgTxtView view,
			BaseActivity activity) {
		this.view = view;
		this.items = CListGridImgTxtView.getCommodityItems(view);
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup parent) {
		// Content width is the column width minus the pixel value dipToPx returns for 20. For
		// example, if that returns 40, a 300 column leaves 260.
		int width = CListGridImgTxtView.getColumnWidth(this.view) - DensityUtil.dipToPx(this.activity, 20.0F);
		CommodityItem item = (CommodityItem) this.items.get(i);
		// A null entry yields no view, even when a recycled view was passed in.
		if (item == null) {
			return null;
		}

		// set to 1 once the item got the styled commodity layout
		int handled = 0;
		if ((item.layout == null)
				|| (item.layout.type == 0)) {
			handled = 0;
		} else {

			// Only case 1 is handled. Any other non-zero layout type leaves handled at 0 and falls
			// through to the plain cell below.
			switch (item.layout.type) {
			case 1:
				CommodityViewHolder holder = null;
				// A view whose tag is a GridTextViewHolder from the plain form is not reused here;
				// a fresh cell is inflated instead.
				if ((convertView == null)
						|| (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof CommodityViewHolder))) {
					ApiClient.log("CListGridImageTxtActivity new holder");
					holder = new CommodityViewHolder(this);
					convertView = this.inflater.inflate(R.layout.grid_commodity_cell,
							null);
					holder.image = ((ImageView) convertView
							.findViewById(R.id.image));
					holder.title = ((TextView) convertView
							.findViewById(R.id.title));
					holder.tabLayout = ((RelativeLayout) convertView
							.findViewById(R.id.tab_layout));
					holder.label = ((TextView) convertView
							.findViewById(R.id.tab_label));
					holder.price = ((TextView) convertView
							.findViewById(R.id.price));
					holder.originalPrice = ((TextView) convertView
							.findViewById(R.id.original_price));
					// Sizes are applied only when the cell is created, so a recycled cell keeps
					// the width it was built with.
					holder.image.getLayoutParams().width = width;
					holder.image.getLayoutParams().height = width;
					holder.tabLayout.getLayoutParams().width = width;
					// For a width of 260 the tab strip is 260 wide and 75 tall, since 260 / 4 = 65
					// plus 10.
					holder.tabLayout.getLayoutParams().height = (width / 4 + 10);
					convertView.setTag(holder);
				} else {
					holder = (CommodityViewHolder) convertView.getTag();
				}
				// The detail fields are compared with equals, so they must not be null; an empty
				// imageUrl hides the image.
				if (!item.layout.detail.imageUrl.equals("")) {
					holder.image
							.setVisibility(View.VISIBLE);
					this.activity.imageLoader
							.loadImage(this.activity,
									ApiClient
											.getImageUrl(this.activity,
													item.layout.detail.imageUrl, width, width),
									holder.image,
									this.activity.defaultImage, width, width, null, 0);
				} else {
					holder.image
							.setVisibility(View.GONE);
				}
				if (!item.layout.detail.title
						.equals("")) {
					holder.title
							.setVisibility(View.VISIBLE);
					holder.title
							.setText(Html.fromHtml(item.layout.detail.title));
				} else {
					holder.title
							.setVisibility(View.GONE);
				}
				if (item.layout.detail.tabStyle != 0) {
					// The drawable is looked up by the name "tab_" plus the style number, so style
					// 3 looks for "tab_3". When the lookup returns 0, TabBackgroundTask is run
					// with that same name and the tab layout.
					int drawableId = DensityUtil.getDrawableId(
							this.activity,
							new StringBuilder()
									.append("tab_")
									.append(item.layout.detail.tabStyle)
									.toString());
					if (drawableId == 0) {
						new TabBackgroundTask(this.activity,
								holder.tabLayout,
								"tab_"
										+ item.layout.detail.tabStyle)
								.execute();
					} else {
						holder.tabLayout
								.setBackgroundResource(drawableId);
					}
				} else {
					// Style 0 sets the default background explicitly, so a recycled cell does not
					// keep a previous item's tab background.
					holder.tabLayout
							.setBackgroundResource(R.drawable.tab_default_bg);
				}

				// A price of "0" hides the price. The sell_price_type string picks the format: "0"
				// prepends the price string to the raw price, "2" appends 円 to the formatted
				// price, and anything else prepends the price string to the formatted price.
				if (!item.layout.detail.price
						.equals("0")) {
					holder.price
							.setVisibility(View.VISIBLE);
					if (this.activity.getString(R.string.sell_price_type).equals(
							"0")) {
						holder.price
								.setText(this.activity.getString(R.string.price)
										+ item.layout.detail.price);
					} else if (this.activity.getString(R.string.sell_price_type)
							.equals("2")) {
						String str = DensityUtil
								.formatPrice(item.layout.detail.price);
						holder.price
								.setText(new StringBuilder().append(str)
										.append("円").toString());
					} else {
						String str = DensityUtil
								.formatPrice(item.layout.detail.price);
						holder.price
								.setText(new StringBuilder()

										.append(this.activity
												.getString(R.string.price))
										.append(str).toString());
					}
				} else {
					holder.price
							.setVisibility(View.GONE);
				}
				// The original price is shown only when it is neither "0" nor empty, and it is
				// prefixed with the price string with no formatting.
				if ((!item.layout.detail.originalPrice
						.equals("0"))
						&& (!item.layout.detail.originalPrice
								.equals(""))) {
					holder.originalPrice
							.setVisibility(View.VISIBLE);
					holder.originalPrice
							.setText(this.activity.getString(R.string.price)
									+ item.layout.detail.originalPrice);
					// strike-through
					holder.originalPrice
							.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice
							.setVisibility(View.GONE);
				}
				// Unknown styles share style 3's colour. Style 0 has no colour.
				if (item.layout.detail.tabStyle != 0) {
					switch (item.layout.detail.tabStyle) {
					case 1:
						holder.labelColor = -7500403;
						break;
					case 2:
						holder.labelColor = -11499221;
						break;
					case 3:
						holder.labelColor = -48636;
						break;
					case 4:
						holder.labelColor = -15424599;
						break;
					default:
						holder.labelColor = -48636;
					}
				} else {
					// A zero colour here is what the label background gets for style 0.
					holder.labelColor = 0;
				}
				if (!item.layout.detail.label
						.equals("")) {
					holder.label
							.setVisibility(View.VISIBLE);
					// Uses the labelColor just computed from tabStyle, so this must come after the
					// colour switch.
					holder.label
							.setBackgroundColor(holder.labelColor);
					holder.label.setText(item.layout.detail.label);
				} else {
					holder.label
							.setVisibility(View.GONE);
				}
				// Touch and click listeners are reset on every bind, so a recycled cell acts on
				// the item it now shows.
				convertView.setOnTouchListener(new ItemTouchListener(this));
				convertView.setBackgroundColor(this.activity
						.getResources().getColor(R.color.list_row_background));
				convertView
						.setOnClickListener(new CommodityClickListener(this, item));
				handled = 1;
			}

		}
		if (handled == 0) {
			GridTextViewHolder holder = null;
			// Reused only when the tag is a GridTextViewHolder, so a styled case 1 cell is never
			// rebound as a plain cell.
			if ((convertView != null) && (convertView.getTag() != null)
					&& ((convertView.getTag() instanceof GridTextViewHolder))) {
				holder = (GridTextViewHolder) convertView.getTag();
			} else {
				holder = new GridTextViewHolder(this);
				// The MyGridImageTextItem is built with the content width, while its layout params
				// below use the full column width.
				convertView = new MyGridImageTextItem(
						this.activity, width, true);
				holder.image = ((MyGridImageTextItem) convertView).imageView;
				holder.title = ((MyGridImageTextItem) convertView).titleView;
				holder.description = ((MyGridImageTextItem) convertView).descriptionView;
				convertView.setTag(holder);
			}
			// Reset on every bind: full column width and wrap-content height.
			convertView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridImgTxtView.getColumnWidth(this.view),
							AbsListView.LayoutParams.WRAP_CONTENT));
			convertView.setClickable(true);
			holder.image.setAdjustViewBounds(false);
			holder.image.setScaleType(ImageView.ScaleType.CENTER);
			holder.title
					.setText(Html.fromHtml(item.title));
			holder.description
					.setText(Html.fromHtml(item.description));
			// The image is requested at 90% of the content width, truncated: a width of 260 gives
			// 234.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity,
					item.imageUrl,
					(int) (width * 0.9D)),
					holder.image, this.activity.defaultImage,
					(int) (width * 0.9D), 0, null, 0);
			// In this form only the image gets a click listener; the cell itself is only marked
			// clickable.
			holder.image
					.setOnClickListener(new CommodityClickListener(this, item));
			return convertView;
		} else {
			return convertView;
		}

	}
}
