package cn.zhui.client2672211;

import android.app.Application;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ApplicationDelayedTask;
import unnamed.LoginResult;
import unnamed.MapGeneralListener;
import unnamed.UrlConfig;

/** The app's process: its globals, the signed-in state, and the map engine and WeChat API it starts. */
public final class MyApplication extends Application {
	public static MyApplication instance;
	/** Whether a user is signed in. */
	public static boolean loggedIn;
	/** The signed-in user's token and name from the login check. */
	public static String token;
	public static String userName;
	/** The user that the phone login signed in. */
	public static LoginResult.User currentUser;
	/** How many goods are in the cart. */
	public static int cartCount;
	/** The URLs the login view's two links open, from the entry. */
	public static String primaryUrl;
	public static String secondaryUrl;
	/** The WeChat API, asked whether WeChat is installed before a share. */
	public static IWXAPI wxApi;
	/** Whether the map engine accepted the key. */
	public boolean mapReady = true;
	public BMapManager mapManager;
	private boolean busy;
	private final Handler handler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		UrlConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true);
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.baidu_map_key), new MapGeneralListener());
	}

	/** Marks the app busy; a busy mark is cleared again after a second. */
	public static void setBusy(MyApplication application, boolean busy) {
		application.busy = busy;
		if (busy) {
			application.handler.postDelayed(new ApplicationDelayedTask(application), 1000);
		}
	}

	/** Ends what the process started, before it exits. */
	public void cleanup() {
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		if (wxApi != null) {
			wxApi.detach();
		}
	}
}
