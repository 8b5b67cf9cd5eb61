/*
 * Feeds a list of image strings to a list on the detail page, showing one full-width card image
 * per row. A new row is inflated once and sized to the screen width at a 1000:739 ratio. Its
 * ImageView is kept as the row's tag, so recycled rows skip inflation and the view lookup. Each
 * call then asks the activity's image loader for the image at that same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2672211.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter {
	private WeShopDetailPageView owner;
	private List<String> items;
	private LayoutInflater inflater;

	public DetailImageAdapter(WeShopDetailPageView owner, List<String> paramList) {
		this.owner = owner;
		this.items = paramList;
		// The inflater comes from the owner's activity, so the owner must already hold its
		// activity when the adapter is built.
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(owner));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ImageView localImageView = null;
		View localView = null;
		if (paramView == null) {
			// Inflating with a null parent drops the root's XML layout params; only the
			// ImageView's own params are changed below.
			localView = this.inflater.inflate(R.layout.module_card, null);
			localImageView = (ImageView) localView.findViewById(R.id.card_image);
			
			// images fill the screen width with a 1000:739 aspect ratio
			ViewGroup.LayoutParams localLayoutParams= localImageView.getLayoutParams();
			localLayoutParams.width = WeShopDetailPageView.getActivity(owner).screenWidth;
			// On a 1080-wide screen this is 1080 * 739 / 1000 = 798, since integer division drops
			// the fraction.
			localLayoutParams.height= (WeShopDetailPageView.getActivity(owner).screenWidth * 739 / 1000);
			
			localImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
			localView.setTag(localImageView);
		} else {
			// A recycled row must be one built above, because its tag is cast straight to
			// ImageView.
			localImageView = (ImageView)paramView.getTag();
			localView = paramView;
		}
		// The same width and height go into both the image URL and the loader call, so the
		// requested image matches the view size.
		WeShopDetailPageView.getActivity(owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(owner), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(owner),
				this.items.get(paramInt), WeShopDetailPageView.getActivity(owner).screenWidth,
				WeShopDetailPageView.getActivity(owner).screenWidth * 739 / 1000), localImageView,
				WeShopDetailPageView.getActivity(owner).defaultImage, WeShopDetailPageView.getActivity(owner).screenWidth, WeShopDetailPageView.getActivity(owner).screenWidth
						* 739 / 1000, null, 0);

		return localView;
	}
}
