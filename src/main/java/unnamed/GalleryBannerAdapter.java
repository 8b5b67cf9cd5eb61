/*
 * Turns the gallery view's shared item list into row views for a list widget. The constructor
 * takes the list straight from CListGalleryView.getItems, so the adapter and the gallery hold the
 * same list; loaders later reassign the items field and call notifyDataSetChanged. getView casts
 * each entry to CommodityItem and picks one of two inflated layouts. Items whose layout type is 1
 * get the banner layout with image, title, price and struck-through original price; every other
 * item gets the plain layout with image, title and subtitle. Each layout stores its own holder
 * class in the view tag, so a recycled view is reused only for the matching kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryBannerAdapter extends BaseAdapter {
    /**
     * Package-private so loaders can swap in the current list before notifying. Every entry must
     * be a CommodityItem, since getView casts it.
     */
    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    private CListGalleryView gallery;
    
    /**
     * The activity supplies the system inflater service here, and getView later reads its screen
     * width, image loader and default image.
     */
    public GalleryBannerAdapter(CListGalleryView gallery2, BaseActivity activity2) {
    	this.gallery = gallery2;
        this.items = CListGalleryView.getItems(gallery2);
        this.activity = activity2;
        this.inflater = (LayoutInflater) activity2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id changes whenever entries are inserted or removed
        // before it.
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	// Stays false unless the item's layout type is 1; while false, control goes to the
    	// plain-layout branch below.
    	boolean isBanner = false;
    	ListItemHolder holder;
    	BannerItemHolder holder_b;
    	View view = convertView;
    	//大广告图
        CommodityItem item = (CommodityItem) this.items.get(position);
        
        // A null layout or type 0 skips the switch. Any type other than 1 reaches the default
        // case. Both cases end up in the plain layout.
        if ((item.layout != null) && (item.layout.type != 0)) {
            switch (item.layout.type) {
                case 1:
                	isBanner = true;
                	// A recycled view is reused only when its tag is a BannerItemHolder. A view
                	// tagged with a ListItemHolder from the other branch is replaced by a newly
                	// inflated banner view.
                	if (view != null && view.getTag() != null && view.getTag() instanceof BannerItemHolder) {
                		holder_b = (BannerItemHolder) view.getTag();
                	} else {
                    	holder_b = new BannerItemHolder();
                    	view = this.inflater.inflate(R.layout.cl_list_gallery_item_1, null);
                    	holder_b.image = (ImageView) view.findViewById(R.id.image);
                    	holder_b.title = (TextView) view.findViewById(R.id.title);
                    	holder_b.price = (TextView) view.findViewById(R.id.price);
                    	holder_b.originalPrice = (TextView) view.findViewById(R.id.original_price);
                    	// The title width is three fifths of the screen width, e.g. 720 * 3 / 5 =
                    	// 432 px.
                    	holder_b.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                    	view.setTag(holder_b);
                	}
                	
                	// Each empty field hides its view, so a recycled row shows no stale image or
                	// text. equals is called on every detail string, so none may be null.
                	if (!item.layout.detail.imageUrl.equals("")) {
                		holder_b.image.setVisibility(View.VISIBLE);
                        // The image is square, with both sides set to the gallery's item width.
                        // That width is also passed to the URL builder and the loader, with 0 as
                        // the height.
                        holder_b.image.getLayoutParams().width = CListGalleryView.getItemWidth(this.gallery);
                        holder_b.image.getLayoutParams().height = CListGalleryView.getItemWidth(this.gallery);

                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.layout.detail.imageUrl, CListGalleryView.getItemWidth(this.gallery), 0), holder_b.image, this.activity.defaultImage, CListGalleryView.getItemWidth(this.gallery), 0, null, 0);
                    } else {
                    	holder_b.image.setVisibility(View.GONE);
                    }
                	
                	if (!item.layout.detail.title.equals("")) {
                		holder_b.title.setVisibility(View.VISIBLE);
                		holder_b.title.setText(Html.fromHtml(item.layout.detail.title));
                	} else {
                		holder_b.title.setVisibility(View.GONE);
                	}
                	
                	if (!item.layout.detail.price.equals("")) {
                		holder_b.price.setVisibility(View.VISIBLE);
                		// The sell_price_type string resource picks the price format. "0" puts the
                		// price label before the raw price. "2" formats the price with DensityUtil
                		// and appends a fixed suffix. Any other value formats the price and puts
                		// the label before it.
                		if(activity.getString(R.string.sell_price_type).equals("0")){
                			holder_b.price.setText(activity.getString(R.string.price)+item.layout.detail.price);
            			}else if(activity.getString(R.string.sell_price_type).equals("2"))
            			{
            				String price= DensityUtil.formatPrice(item.layout.detail.price);
                			holder_b.price.setText(price+"\u5186");
            			}else{
            				String price=DensityUtil.formatPrice(item.layout.detail.price);
            				holder_b.price.setText(activity.getString(R.string.price)+price);
            			}
                	} else {
                		holder_b.price.setVisibility(View.GONE);
                	}
                	
                	// An original price of "0" counts as absent, the same as an empty one.
                	if (item.layout.detail.originalPrice.equals("0") || item.layout.detail.originalPrice.equals("")) {
                		holder_b.originalPrice.setVisibility(View.GONE);
                	} else {
                		holder_b.originalPrice.setVisibility(View.VISIBLE);
                		holder_b.originalPrice.setText(activity.getString(R.string.price)+item.layout.detail.originalPrice);
                		// Draws the original price with a strike-through.
                		holder_b.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                	}
                	break;
                default:
                	break;
                
            }
        }
        
        // Non-banner items, including unknown layout types, use the plain layout.
        if(isBanner == false){
        	//动态类型
        	ApiClient.log("大图轮播列表 view new");
        	// The same reuse rule applies here: only views tagged with a ListItemHolder are
        	// recycled.
        	if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof ListItemHolder)) {
        		holder = (ListItemHolder) view.getTag();
        	} else {
        		holder = new ListItemHolder();
        		view = this.inflater.inflate(R.layout.cl_list_gallery_item, null);
        		holder.image = (ImageView) view.findViewById(R.id.image);
        		// Minimum height and width both use the item width, so the image slot is at least
        		// square.
        		holder.image.setMinimumHeight(CListGalleryView.getItemWidth(gallery));
        		holder.image.setMinimumWidth(CListGalleryView.getItemWidth(gallery));
        		holder.title = (TextView) view.findViewById(R.id.banner_title);
        		holder.subtitle = (TextView) view.findViewById(R.id.banner_subtitle);
        		view.setTag(holder);
        	}
        	
        	// Unlike the banner branch, this branch always requests the image, sized by both the
        	// item width and the item height.
        	this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery)), holder.image, this.activity.defaultImage, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery), null, 0);
        	// Title and subtitle are rendered as HTML and hidden when empty.
        	if (item.title.equals("")) {
        		holder.title.setVisibility(View.GONE);
        	} else {
        		holder.title.setVisibility(View.VISIBLE);
        		holder.title.setText(Html.fromHtml(item.title));
        	}
        	
        	if (item.subtitle.equals("")) {
        		holder.subtitle.setVisibility(View.GONE);
        	} else {
        		holder.subtitle.setVisibility(View.VISIBLE);
        		holder.subtitle.setText(Html.fromHtml(item.subtitle));
        	}
        }
        return view;
    }
}
