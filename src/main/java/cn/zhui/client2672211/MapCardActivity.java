/*
 * Adds a MapCardLayout to the content area of BaseActivity. The place comes from the intent, or
 * loadCard fetches it for the activity's ActionItem on a worker thread. MapCardRunnable then fills
 * the views, which live here and are reached through static getters and setters.
 */
package cn.zhui.client2672211;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.CommodityItem;
import unnamed.DialogUtil;
import unnamed.ListResult;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;

/**
 * The card of a place (action type 16): head image, title, subtitle, description and phone with a
 * dial button. The place is the "mapitem" extra, else it is fetched for the "ActionItem" extra.
 */
public final class MapCardActivity extends BaseActivity {
	private CommodityItem.MapItem card;
	private ImageView headImage;
	private TextView titleView;
	private TextView subtitleView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout dialButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the extra is missing, and loadCard then fetches the place instead.
		card = (CommodityItem.MapItem) getIntent().getSerializableExtra("mapitem");
		MapCardLayout layout = new MapCardLayout(this, this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		content.addView(layout);
	}

	/** Fills the card: at once when the place is known, else after fetching it. */
	public static void loadCard(final MapCardActivity a) {
		// A known place is filled right away: MapCardRunnable runs on the calling thread, not
		// posted.
		if (a.card != null) {
			new MapCardRunnable(a).run();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on the new thread, because the request blocks.
					final ListResult result = ApiClient.loadMapCard(a, a.actionItem);
					// A failed status and an empty list are both shown as the server's error, and
					// the card stays empty.
					if (!result.status.success || result.commodities.isEmpty()) {
						DialogUtil.showError(a, result.status.message, result.status);
						return;
					}
					// The card is assigned on the UI thread just before the runnable runs, so
					// getCard already returns the fetched place there.
					a.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Only the first result is used; with three places, index 0 wins.
							a.card = ((CommodityItem) result.commodities.get(0)).detail.mapItem;
							new MapCardRunnable(a).run();
						}
					});
				} catch (Exception e) {
					// Any exception ends here with the generic message and no status object.
					DialogUtil.showError(a, a.getString(R.string.error_unknown), null);
				}
			}
		}).start();
	}

	public static CommodityItem.MapItem getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	/**
	 * Half the width, with integer division: 720 gives 360, and 1081 gives 540.
	 */
	public static int getImageHeight(MapCardActivity a) {
		return a.screenWidth / 2;
	}

	public static ImageView getHeadImage(MapCardActivity a) {
		return a.headImage;
	}

	public static void setHeadImage(MapCardActivity a, ImageView view) {
		a.headImage = view;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static TextView getSubtitleView(MapCardActivity a) {
		return a.subtitleView;
	}

	public static void setSubtitleView(MapCardActivity a, TextView view) {
		a.subtitleView = view;
	}

	public static TextView getDescriptionView(MapCardActivity a) {
		return a.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity a, TextView view) {
		a.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static RelativeLayout getDialButton(MapCardActivity a) {
		return a.dialButton;
	}

	public static void setDialButton(MapCardActivity a, RelativeLayout view) {
		a.dialButton = view;
	}
}
