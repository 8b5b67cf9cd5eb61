package cn.zhui.client2672211.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuCloseAnimationListener;
import unnamed.MenuOpenAnimationListener;

/**
 * The title bar with the slide menu of the app's actions: a toggle button and the title; the
 * toggle slides the list of actions open below the bar, or closed.
 */
public final class BaseMenuBar extends RelativeLayout {
	/** What the menu's refresh entry (menu type 102) runs. */
	public interface RefreshListener {
		void refresh();
	}

	private static final long DURATION = 250;

	private final ImageLoader imageLoader;
	private final ListView list;
	private final PopupWindow popup;
	private RefreshListener refreshListener;
	private boolean animating;
	private boolean menuShown;

	public BaseMenuBar(Activity activity, ArrayList<ActionItem> items, String title) {
		super(activity);
		imageLoader = activity instanceof BaseActivity && ((BaseActivity) activity).imageLoader != null ? ((BaseActivity) activity).imageLoader : new ImageLoader();
		LayoutInflater inflater = LayoutInflater.from(activity);
		inflater.inflate(R.layout.menu_bar, this);
		((TextView) findViewById(R.id.menubar_bar_title)).setText(title);
		findViewById(R.id.menubar_toggle).setOnClickListener(new MenuBarClickListener(this));
		list = (ListView) inflater.inflate(R.layout.menu_bar_list, null);
		list.setAdapter(new MenuBarAdapter(this, activity, items, title));
		popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/** Slides the menu open when it is closed, closed when it is open; ignored while it slides. */
	public void toggleMenu() {
		if (animating) {
			return;
		}
		Animation animation;
		if (menuShown) {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
			animation.setAnimationListener(new MenuCloseAnimationListener(this));
		} else {
			popup.showAsDropDown(this);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuOpenAnimationListener(this));
		}
		animation.setDuration(DURATION);
		list.startAnimation(animation);
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static RefreshListener getRefreshListener(BaseMenuBar bar) {
		return bar.refreshListener;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/** Marks the menu open or closed; a closed menu leaves the screen. */
	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
		if (!shown) {
			bar.popup.dismiss();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		menuShown = false;
		popup.dismiss();
		super.onDetachedFromWindow();
	}
}
