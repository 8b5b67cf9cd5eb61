/*
 * Inflates the user centre and fills it in from a LoadResult: the nickname, the avatar through
 * UserAvatarLoader and a progress animation when there is progress to show. Every shortcut row
 * gets its own listener class built with this view. Those listeners reach the activity, the
 * progress bar and the hidden-account flag through the static accessors.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.RoundImageView;
import unnamed.HideAccountClickListener;
import unnamed.LoadResult;
import unnamed.ProgressAnimationTask;
import unnamed.RefundOrdersClickListener;
import unnamed.ShippedOrdersClickListener;
import unnamed.UnpaidOrdersClickListener;
import unnamed.UnratedOrdersClickListener;
import unnamed.UnshippedOrdersClickListener;
import unnamed.UserActionClickListener;
import unnamed.UserAvatarLoader;
import unnamed.UserMessageClickListener;

/** The user centre: avatar, name and animated progress, the order shortcuts, the user's action and home page. */
public final class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private LoadResult result;
	private ProgressBar progress;
	private int pendingAction;

	public WeShopUserInfoView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_user_info, this);
		// Looked up once here; addProgress moves this bar on step by step.
		progress = (ProgressBar) findViewById(R.id.user_info_progress);
	}

	/**
	 * result.user.info must not be null, since its nickname is read straight away.
	 */
	public void init(BaseActivity activity, LoadResult result, String plusParams) {
		this.activity = activity;
		this.result = result;
		((TextView) findViewById(R.id.user_info_name)).setText(result.user.info.nickname);
		// run() is called directly, so the avatar loader starts on the calling thread; no new
		// thread is made here.
		new UserAvatarLoader(this, result.user, (RoundImageView) findViewById(R.id.user_info_avatar)).run();
		// No animation when progress is 0 or negative; the bar then stays where the layout leaves
		// it.
		if (result.progress > 0) {
			// The task gets the target progress and 10 as its two parameters.
			new ProgressAnimationTask(this).execute(new Integer[] { result.progress, 10 });
		}
		findViewById(R.id.user_info_filter1).setOnClickListener(new UnpaidOrdersClickListener(this));
		findViewById(R.id.user_info_filter2).setOnClickListener(new UnshippedOrdersClickListener(this));
		findViewById(R.id.user_info_filter3).setOnClickListener(new ShippedOrdersClickListener(this));
		findViewById(R.id.user_info_filter4).setOnClickListener(new UnratedOrdersClickListener(this));
		findViewById(R.id.user_info_filter5).setOnClickListener(new RefundOrdersClickListener(this));
		findViewById(R.id.user_info_action).setOnClickListener(new UserActionClickListener(this));
		findViewById(R.id.user_info_homepage).setOnClickListener(new UserMessageClickListener(this, result.user));
		findViewById(R.id.user_info_settings).setOnClickListener(new HideAccountClickListener(this));
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	/** The type of the action last opened from this view. */
	public static void setPendingAction(WeShopUserInfoView v, int type) {
		v.pendingAction = type;
	}

	/** Moves the progress bar on by delta. */
	public static void addProgress(WeShopUserInfoView v, int delta) {
		// ProgressBar clamps the value it is given to the range 0 to its maximum, so overshooting
		// deltas stop at the end.
		v.progress.setProgress(v.progress.getProgress() + delta);
	}

	/** "1" when the account is hidden, "0" when not. */
	public static String getHideAccountFlag(WeShopUserInfoView v) {
		// Reads the result that init stored, so init must run first.
		return v.result.hideAccount;
	}
}
