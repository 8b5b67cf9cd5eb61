/*
 * Inflates the map card layout and registers its image, title, subtitle, description, phone and
 * dial views with the activity through static setters. It then asks the activity to load the card.
 * The setters run first so the views are in place when MapCardRunnable reads them to show the
 * card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setHeadImage(activity,(ImageView) findViewById(R.id.map_card_image));
		MapCardActivity.setTitleView(activity,(TextView) findViewById(R.id.title));
		MapCardActivity.setSubtitleView(activity,(TextView) findViewById(R.id.map_card_subtitle));
		MapCardActivity.setDescriptionView(activity,(TextView) findViewById(R.id.map_card_description));
		MapCardActivity.setPhoneView(activity,(TextView) findViewById(R.id.map_card_phone));
		MapCardActivity.setDialButton(activity,(RelativeLayout) findViewById(R.id.map_card_dial));
		MapCardActivity.loadCard(activity);
	}
}
