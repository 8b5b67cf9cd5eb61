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
		inflate(c, 2130903104, this);
		MapCardActivity.setHeadImage(a_,(ImageView) findViewById(2131296534));
		MapCardActivity.setTitleView(a_,(TextView) findViewById(2131296464));
		MapCardActivity.setSubtitleView(a_,(TextView) findViewById(2131296539));
		MapCardActivity.setDescriptionView(a_,(TextView) findViewById(2131296537));
		MapCardActivity.setPhoneView(a_,(TextView) findViewById(2131296543));
		MapCardActivity.setDialButton(a_,(RelativeLayout) findViewById(2131296541));
		MapCardActivity.loadCard(a_);
	}
}
