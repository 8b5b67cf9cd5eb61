/*
 * Shows the order-finished screen from its layout; once setup runs, it wires its three buttons and
 * installs two result callbacks on the host activity. The listeners reach the activity given at
 * setup through getHostActivity, which returns null before setup.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.FinishIndexResultListener;
import unnamed.FinishRequestResultListener;
import unnamed.FollowClickListener;
import unnamed.HomeButtonClickListener;
import unnamed.MyOrdersClickListener;

/** The order is placed: buttons to my orders, to follow the seller (when known) and home. */
public final class WeShopFinishView extends RelativeLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_finish, this);
	}

	/**
	 * Assigning the activity's callback fields replaces any callbacks an earlier screen installed.
	 * The follow button gets a listener only for a positive seller id; zero or a negative id hides
	 * it with GONE, so it takes no layout space.
	 */
	public void setup(BaseActivity activity, long sellerId) {
		this.activity = activity;
		activity.indexCallback = new FinishIndexResultListener(this);
		activity.finishCallback = new FinishRequestResultListener(this);
		findViewById(R.id.finish_my_orders).setOnClickListener(new MyOrdersClickListener(this));
		findViewById(R.id.finish_home).setOnClickListener(new HomeButtonClickListener(this));
		View follow = findViewById(R.id.finish_follow);
		if (sellerId > 0) {
			follow.setOnClickListener(new FollowClickListener(this, sellerId));
		} else {
			follow.setVisibility(View.GONE);
		}
	}

	public static BaseActivity getHostActivity(WeShopFinishView v) {
		return v.activity;
	}
}
