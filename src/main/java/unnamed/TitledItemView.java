package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;

public final class TitledItemView extends LinearLayout
{
	public View divider;
	public TextView titleView;
	public TitledItemView(BaseActivity a, Context c)
	{
		super(c);
		inflate(c, 2130903201, this);
		divider = findViewById(2131296944);
		titleView = (TextView) findViewById(2131296943);
	}
}
