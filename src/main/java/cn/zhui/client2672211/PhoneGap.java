package cn.zhui.client2672211;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AdFadeOutTask;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.LoginPreferences;
import unnamed.StartupAdTask;
import unnamed.UrlConfig;

/**
 * The web start screen: the page of extra "url" in a Cordova web view, after the server's start-up
 * ad when it has one.
 */
public final class PhoneGap extends DroidGap {
	/**
	 * The start-up ad (keys "a" to "g" of the answer): its image on its background colour, hidden after
	 * hideDelay ms, shown at most once in interval minutes, a touch dismisses it if touchDismiss; type
	 * 0: a tap opens the first of its actions, 1: image only.
	 */
	public static final class Advert {
		public String imageUrl;
		public int backgroundColor;
		public long hideDelay;
		public long interval;
		public boolean touchDismiss;
		public int type;
		public ArrayList actions = new ArrayList();

		public Advert(JSONObject o) {
			imageUrl = o.optString("a", null);
			backgroundColor = o.optInt("b");
			hideDelay = o.optLong("c");
			interval = o.optLong("d");
			touchDismiss = o.optBoolean("e");
			type = o.optInt("f");
			JSONArray list = o.optJSONArray("g");
			for (int i = 0; list != null && i < list.length(); i++) {
				actions.add(new ActionItem(list.optJSONObject(i)));
			}
		}

		/** The server's ad; null when it has none, cannot be asked, or names a type this screen cannot show. */
		static Advert load(Context context) {
			try {
				String url = UrlConfig.getServerUrl(context, "") + "/utility/StartAd." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(context);
				JsonResponse answer = HttpClient.request(context, url, 0, false, true);
				JSONObject ad = answer.optJSONObject("advert");
				if (!answer.getJSONObject("StatusInfo").optBoolean("success") || ad == null) {
					return null;
				}
				Advert advert = new Advert(ad);
				return advert.type == 0 || advert.type == 1 ? advert : null;
			} catch (Exception ex) {
				return null;
			}
		}
	}

	private static CountDownLatch adFinished = new CountDownLatch(1);
	private static CountDownLatch adSettled = new CountDownLatch(1);
	public final Handler handler = new Handler();
	public Advert advert;
	private FrameLayout frame;
	private LinearLayout adLayout;
	private ImageView adImage;
	private LoginPreferences preferences;
	private boolean adShown;
	private Runnable fadeOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adFinished = new CountDownLatch(1);
		adSettled = new CountDownLatch(1);
		fadeOut = new AdFadeOutTask(this);
		frame = new FrameLayout(this);
		frame.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(frame);
		new Thread(new Runnable() {
			public void run() {
				advert = Advert.load(PhoneGap.this);
				new StartupAdTask(PhoneGap.this).run();
			}
		}).start();
	}

	/** Counted down when the ad is done with (dismissed, tapped, faded or not shown). */
	public static CountDownLatch getAdFinished() {
		return adFinished;
	}

	/** Counted down when it is known whether the ad's image shows. */
	public static CountDownLatch getAdSettled() {
		return adSettled;
	}

	public static Runnable getFadeOut(PhoneGap p) {
		return p.fadeOut;
	}

	public static void setAdShown(PhoneGap p, boolean shown) {
		p.adShown = shown;
	}

	public static boolean isAdShown(PhoneGap p) {
		return p.adShown;
	}

	public static FrameLayout getFrame(PhoneGap p) {
		return p.frame;
	}

	public static void setAdLayout(PhoneGap p, LinearLayout adLayout) {
		p.adLayout = adLayout;
	}

	public static LinearLayout getAdLayout(PhoneGap p) {
		return p.adLayout;
	}

	public static void setAdImage(PhoneGap p, ImageView adImage) {
		p.adImage = adImage;
	}

	public static ImageView getAdImage(PhoneGap p) {
		return p.adImage;
	}

	public static void setPreferences(PhoneGap p, LoginPreferences preferences) {
		p.preferences = preferences;
	}

	public static LoginPreferences getPreferences(PhoneGap p) {
		return p.preferences;
	}

	/** Makes the Cordova web view under the ad. */
	public static void initWebView(PhoneGap p) {
		p.init();
	}

	public static CordovaWebView getAppView(PhoneGap p) {
		return p.appView;
	}

	/** Loads the page; an ad layer whose image never showed goes away. */
	public static void loadPage(PhoneGap p, String url) {
		if (p.adLayout != null && !p.adShown) {
			p.adLayout.setVisibility(View.GONE);
		}
		p.loadUrl(url);
	}
}
