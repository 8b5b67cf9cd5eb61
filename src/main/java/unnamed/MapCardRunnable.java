/*
 * Fills the map card screen from the activity's current card. It starts loading the head image at
 * the activity's image width and height, and sets the title, subtitle, description and phone
 * texts. It also attaches a DialClickListener to the dial button and uses the card title as the
 * header. It touches views, so it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client2672211.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	
	final MapCardActivity activity;
	
	public MapCardRunnable(MapCardActivity a) {
		activity = a;
	}
	
	@Override
	public final void run() {
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, 
			MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getHeadImage(activity), 
			activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getSubtitleView(activity).setText(MapCardActivity.getCard(activity).subtitle);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getDialButton(activity).setOnClickListener(new DialClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCard(activity).title, null);
	}
}
