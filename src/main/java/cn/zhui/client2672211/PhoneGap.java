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
 * ad when it has one. The one-letter members are what the start-up classes call.
 */
public final class PhoneGap extends DroidGap {
	/**
	 * The start-up ad: image a on colour b, hidden after c ms, shown at most once in d minutes, a touch
	 * dismisses it if e; type f: 0 a tap opens the first action of g, 1 image only.
	 */
	public static final class Advert {
		public String a;
		public int b;
		public long c;
		public long d;
		public boolean e;
		public int f;
		public ArrayList g = new ArrayList();

		public Advert(JSONObject o) {
			a = o.optString("a", null);
			b = o.optInt("b");
			c = o.optLong("c");
			d = o.optLong("d");
			e = o.optBoolean("e");
			f = o.optInt("f");
			JSONArray list = o.optJSONArray("g");
			for (int i = 0; list != null && i < list.length(); i++) {
				g.add(new ActionItem(list.optJSONObject(i)));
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
				return advert.f == 0 || advert.f == 1 ? advert : null;
			} catch (Exception ex) {
				return null;
			}
		}
	}

	private static CountDownLatch adFinished = new CountDownLatch(1);
	private static CountDownLatch adSettled = new CountDownLatch(1);
	public final Handler a = new Handler();
	public Advert b;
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
				b = Advert.load(PhoneGap.this);
				new StartupAdTask(PhoneGap.this).run();
			}
		}).start();
	}

	/** Counted down when the ad is done with (dismissed, tapped, faded or not shown). */
	public static CountDownLatch a() {
		return adFinished;
	}

	/** Counted down when it is known whether the ad's image shows. */
	public static CountDownLatch b() {
		return adSettled;
	}

	public static Runnable g(PhoneGap p) {
		return p.fadeOut;
	}

	public static void a(PhoneGap p, boolean shown) {
		p.adShown = shown;
	}

	public static boolean p(PhoneGap p) {
		return p.adShown;
	}

	public static View b(PhoneGap p) {
		return p.frame;
	}

	public static ViewGroup n(PhoneGap p) {
		return p.frame;
	}

	public static void a(PhoneGap p, LinearLayout adLayout) {
		p.adLayout = adLayout;
	}

	public static LinearLayout c(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout d(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout e(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout f(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout h(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout i(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout l(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout m(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout s(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout t(PhoneGap p) {
		return p.adLayout;
	}

	public static LinearLayout u(PhoneGap p) {
		return p.adLayout;
	}

	public static void a(PhoneGap p, ImageView adImage) {
		p.adImage = adImage;
	}

	public static ImageView j(PhoneGap p) {
		return p.adImage;
	}

	public static ImageView k(PhoneGap p) {
		return p.adImage;
	}

	public static ImageView o(PhoneGap p) {
		return p.adImage;
	}

	public static void a(PhoneGap p, LoginPreferences preferences) {
		p.preferences = preferences;
	}

	public static LoginPreferences a(PhoneGap p) {
		return p.preferences;
	}

	/** Makes the Cordova web view under the ad. */
	public static void q(PhoneGap p) {
		p.init();
	}

	public static CordovaWebView r(PhoneGap p) {
		return p.appView;
	}

	/** Loads the page; an ad layer whose image never showed goes away. */
	public static void a(PhoneGap p, String url) {
		if (p.adLayout != null && !p.adShown) {
			p.adLayout.setVisibility(View.GONE);
		}
		p.loadUrl(url);
	}
}
