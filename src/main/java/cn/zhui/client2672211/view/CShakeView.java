/*
 * Shows one fetched item per shake of the phone. setup picks which card of the inflated layout is
 * visible from the action's list type, then starts a ShakeDetector whose ShakeEffect reacts to
 * shakes. The host's resume and stop callbacks become ShakeOnStartListener and
 * ShakeOnStopListener. showResult sets the loading flag and runs ShakeRequestTask on a new thread,
 * while onShakeFailed clears the flag and posts an error dialog. setShakeResult, setShakeItem,
 * getUiHandler and getShowResultTask let the fetch thread store what it got and post the
 * ready-made ShakeResultTask to the main looper; the other accessors hand out every view of the
 * layout.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.CommodityItem;
import unnamed.DensityUtil;
import unnamed.ListResult;
import unnamed.ShakeDetector;
import unnamed.ShakeEffect;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeOnStartListener;
import unnamed.ShakeOnStopListener;
import unnamed.ShakeRequestTask;
import unnamed.ShakeResultTask;
import unnamed.SoundPlayer;

/** Shake list (list types 11, 12, 18, 19): each shake of the phone fetches one item of the action and shows it as that type's card. */
public final class CShakeView extends RelativeLayout {
	/**
	 * Bound to the main looper, so tasks posted from the fetch thread run on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Built once with the view and handed out by getShowResultTask, so the same Runnable is posted
	 * for every result.
	 */
	private final ShakeResultTask showResultTask = new ShakeResultTask(this);
	private final View hintView;
	private final View resultPanel;
	private final ImageView bannerImage, bannerFlag, linkIcon, linkImage, actionImage, moreImage;
	private final TextView bannerTitle, bannerSubtitle, bannerNote, linkName, linkContent, actionTitle, actionDescription;
	private final View bannerLayout, linkLayout, actionLayout;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShakeDetector shakeDetector;
	private SoundPlayer soundPlayer;
	private Animation shakeAnimation;
	private int imageSize;
	/**
	 * volatile because it is written by onShakeFailed on the fetch thread and read or written by
	 * other threads, so each sees the latest value.
	 */
	private volatile boolean loading;
	private ListResult shakeResult;
	private CommodityItem shakeItem;

	public CShakeView(Context context) {
		super(context);
		// Inflating into this view makes the layout's views its children, so the findViewById
		// calls below find them; an id missing from shake_view leaves its field null.
		LayoutInflater.from(context).inflate(R.layout.shake_view, this);
		hintView = findViewById(R.id.shake_hint);
		resultPanel = findViewById(R.id.shake_result);
		bannerLayout = findViewById(R.id.shake_banner);
		bannerImage = (ImageView) findViewById(R.id.shake_banner_image);
		bannerTitle = (TextView) findViewById(R.id.shake_banner_title);
		bannerFlag = (ImageView) findViewById(R.id.shake_banner_flag);
		bannerSubtitle = (TextView) findViewById(R.id.shake_banner_subtitle);
		bannerNote = (TextView) findViewById(R.id.shake_banner_note);
		linkLayout = findViewById(R.id.shake_link);
		linkIcon = (ImageView) findViewById(R.id.shake_link_icon);
		linkName = (TextView) findViewById(R.id.shake_link_name);
		linkContent = (TextView) findViewById(R.id.shake_link_content);
		linkImage = (ImageView) findViewById(R.id.shake_link_image);
		actionLayout = findViewById(R.id.shake_action);
		actionImage = (ImageView) findViewById(R.id.shake_action_image);
		actionTitle = (TextView) findViewById(R.id.shake_action_title);
		actionDescription = (TextView) findViewById(R.id.shake_action_description);
		moreImage = (ImageView) findViewById(R.id.shake_more);
	}

	/** Shows the card of the item's list type and listens for shakes while the screen is shown. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		// 80 dp converted to pixels for the screen density, e.g. 160 px at density 2.
		imageSize = DensityUtil.dipToPx(activity, 80f);
		soundPlayer = new SoundPlayer(activity);
		shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
		// Each card shows for exactly one list type: 18 the banner, 12 the link, 11 the action, 19
		// the more image; any other type leaves all four hidden.
		bannerLayout.setVisibility(item.listType == 18 ? VISIBLE : GONE);
		linkLayout.setVisibility(item.listType == 12 ? VISIBLE : GONE);
		actionLayout.setVisibility(item.listType == 11 ? VISIBLE : GONE);
		moreImage.setVisibility(item.listType == 19 ? VISIBLE : GONE);
		shakeDetector = new ShakeDetector(activity, new ShakeEffect(this));
		// Both assignments overwrite whatever resume and stop callbacks the host already held.
		activity.resumeCallback = new ShakeOnStartListener(this);
		activity.stopCallback = new ShakeOnStopListener(this);
		// Started last, once the cards, sound, animation and host callbacks are in place.
		shakeDetector.start();
	}

	/** Fetches one item off the UI thread; ShakeResultTask shows it. */
	public void showResult() {
		// Set before the thread starts, so isBusy reports true for the whole fetch.
		loading = true;
		new Thread(new ShakeRequestTask(this)).start();
	}

	/** Called by the fetch thread: lets the next shake run and tells the user. */
	public void onShakeFailed() {
		// Cleared on the fetch thread before the dialog is posted to the UI thread.
		loading = false;
		uiHandler.post(new ShakeErrorDialogTask(this));
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static boolean isBusy(CShakeView v) {
		return v.loading;
	}

	public static void setLoading(CShakeView v, boolean loading) {
		v.loading = loading;
	}

	public static ListResult getShakeResult(CShakeView v) {
		return v.shakeResult;
	}

	public static void setShakeResult(CShakeView v, ListResult result) {
		v.shakeResult = result;
	}

	public static CommodityItem getShakeItem(CShakeView v) {
		return v.shakeItem;
	}

	public static void setShakeItem(CShakeView v, CommodityItem item) {
		v.shakeItem = item;
	}

	public static ActionItem getRequestUrl(CShakeView v) {
		// Returns the ActionItem given to setup, not a URL string.
		return v.actionItem;
	}

	public static int getImageSize(CShakeView v) {
		return v.imageSize;
	}

	public static Handler getUiHandler(CShakeView v) {
		return v.uiHandler;
	}

	public static Runnable getShowResultTask(CShakeView v) {
		return v.showResultTask;
	}

	public static int getResultType(CShakeView v) {
		// The same list type that chose the visible card in setup.
		return v.actionItem.listType;
	}

	public static View getResultPanel(CShakeView v) {
		return v.resultPanel;
	}

	public static Animation getShakeAnimation(CShakeView v) {
		return v.shakeAnimation;
	}

	public static View getHintView(CShakeView v) {
		return v.hintView;
	}

	public static SoundPlayer getSoundPlayer(CShakeView v) {
		return v.soundPlayer;
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.shakeDetector;
	}

	public static ImageView getBannerImage(CShakeView v) {
		return v.bannerImage;
	}

	public static TextView getBannerTitle(CShakeView v) {
		return v.bannerTitle;
	}

	public static ImageView getBannerFlag(CShakeView v) {
		return v.bannerFlag;
	}

	public static TextView getBannerSubtitle(CShakeView v) {
		return v.bannerSubtitle;
	}

	public static TextView getBannerNote(CShakeView v) {
		return v.bannerNote;
	}

	public static View getBannerLayout(CShakeView v) {
		return v.bannerLayout;
	}

	public static ImageView getLinkIcon(CShakeView v) {
		return v.linkIcon;
	}

	public static TextView getLinkName(CShakeView v) {
		return v.linkName;
	}

	public static TextView getLinkContent(CShakeView v) {
		return v.linkContent;
	}

	public static ImageView getLinkImage(CShakeView v) {
		return v.linkImage;
	}

	public static View getLinkLayout(CShakeView v) {
		return v.linkLayout;
	}

	public static ImageView getActionImage(CShakeView v) {
		return v.actionImage;
	}

	public static TextView getActionTitle(CShakeView v) {
		return v.actionTitle;
	}

	public static TextView getActionDescription(CShakeView v) {
		return v.actionDescription;
	}

	public static View getActionLayout(CShakeView v) {
		return v.actionLayout;
	}

	public static ImageView getMoreImage(CShakeView v) {
		return v.moreImage;
	}

	public static View getMoreLayout(CShakeView v) {
		// Returns the same ImageView as getMoreImage.
		return v.moreImage;
	}
}
