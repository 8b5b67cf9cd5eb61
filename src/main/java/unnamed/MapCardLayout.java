package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity a_, Context c) {
		super(c);
		inflate(c, R.layout.map_card, this);
		MapCardActivity.setHeadImage(a_,(ImageView) findViewById(R.id.map_card_image));
		MapCardActivity.setTitleView(a_,(TextView) findViewById(R.id.title));
		MapCardActivity.setSubtitleView(a_,(TextView) findViewById(R.id.map_card_subtitle));
		MapCardActivity.setDescriptionView(a_,(TextView) findViewById(R.id.map_card_description));
		MapCardActivity.setPhoneView(a_,(TextView) findViewById(R.id.map_card_phone));
		MapCardActivity.setDialButton(a_,(RelativeLayout) findViewById(R.id.map_card_dial));
		MapCardActivity.loadCard(a_);
	}
}
