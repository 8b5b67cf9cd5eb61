/*
 * Item view that inflates its layout and exposes the divider and title views as public fields for
 * callers to fill; the activity argument is unused.
 */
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
	public TitledItemView(BaseActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.titled_item_view, this);
		divider = findViewById(R.id.titled_item_divider);
		titleView = (TextView) findViewById(R.id.titled_item_title);
	}
}
