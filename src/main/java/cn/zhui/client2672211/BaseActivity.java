/*
 * Builds a shared screen frame and fills its content area from intent extras. onCreate reads the
 * screen size, creates one image loader and a default bitmap, and wires the title bar, back button
 * and action button. It then reads the ActionItem and InnerItem extras, builds the tab strip, and
 * adds one or more payload views chosen by which extras are present and by the item's innerType,
 * listType and type numbers. Hosted views plug into the lifecycle by setting the public callback
 * fields, which the overrides call when they are non-null. Selecting a tab clears the content and
 * runs the tab's action; a ProgressTask then scrolls the strip, with the scrolling flag blocking
 * new selections meanwhile.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.ContentShowView;
import cn.zhui.client2672211.view.InnerWebView;
import cn.zhui.client2672211.view.CListMapView;
import cn.zhui.client2672211.view.CShakeView;
import cn.zhui.client2672211.view.ModulePageView;
import cn.zhui.client2672211.view.ActionView;
import cn.zhui.client2672211.view.CListFullView;
import cn.zhui.client2672211.view.CListGalleryView;
import cn.zhui.client2672211.view.CListGridImgTxtView;
import cn.zhui.client2672211.view.CListGridView;
import cn.zhui.client2672211.view.CListView;
import cn.zhui.client2672211.view.CommodityDetailPageView;
import cn.zhui.client2672211.view.PhotoPickerView;
import cn.zhui.client2672211.view.WeShopCommentListView;
import cn.zhui.client2672211.view.WeShopDetailPageView;
import cn.zhui.client2672211.view.WeShopEvaluationView;
import cn.zhui.client2672211.view.PersonDetailPageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;
import cn.zhui.client2672211.view.WeiboDetailPageView;
import cn.zhui.client2672211.view.WeShopShopHomeView;
import cn.zhui.client2672211.view.WeShopLoginView;
import cn.zhui.client2672211.view.WeShopMessageHistroyListView;
import cn.zhui.client2672211.view.WeShopMessageLastListView;
import cn.zhui.client2672211.view.WeShopPersonalCenterView;
import cn.zhui.client2672211.view.WeShopUserInfoView;
import cn.zhui.client2672211.view.WeShopCartView;
import cn.zhui.client2672211.view.WeShopFinishView;
import cn.zhui.client2672211.view.WeShopLogisticView;
import cn.zhui.client2672211.view.WeShopMyOrderView;
import cn.zhui.client2672211.view.WeShopOrderCartView;
import cn.zhui.client2672211.view.WeShopOrderSubmitView;
import unnamed.LogisticResponse;
import unnamed.OrderCartInfo;
import unnamed.OrderResult;
import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;
import cn.zhui.client2672211.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2672211.view.WeShopSelectCityView;
import unnamed.ActionCallback;
import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ActivityResultListener;
import unnamed.CartListResult;
import unnamed.ContentMenuUpdater;
import unnamed.DialogUtil;
import unnamed.FinishCallback;
import unnamed.FinishClickListener;
import unnamed.FriendDynamicList;
import unnamed.HidePanelRunnable;
import unnamed.ImageLoader;
import unnamed.IndexCallback;
import unnamed.InnerItem;
import unnamed.PageInfo;
import unnamed.ReceiverInfo;
import unnamed.ReceiverListResponse;
import unnamed.ListResult;
import unnamed.CommentListResult;
import unnamed.PicItem;
import unnamed.LoadResult;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;
import unnamed.ModulePage;
import unnamed.ItemDetail;
import unnamed.ProgressTask;
import unnamed.SaveStateListener;
import unnamed.ShopHomeResult;
import unnamed.StopCallback;
import unnamed.TabClickListener;
import unnamed.TouchListener;

/**
 * Hosts every content screen that a load task opens: a title bar, tabs for the actions of an
 * InnerItem, and the content, which is the view of the payload extra that the task sent.
 */
public class BaseActivity extends Activity {
	/** What the title bar's action button runs. */
	public interface ActionHandler {
		void execute();
	}

	/**
	 * Read from the "ActionItem" extra and may be null, so every test in showPayload checks it
	 * before reading innerType, listType or type.
	 */
	public ActionItem actionItem;
	/**
	 * Its group items become the tabs, and selectTab indexes into the same list.
	 */
	public InnerItem innerItem;
	/**
	 * Created once per screen in onCreate and shared by all views hosted here.
	 */
	public ImageLoader imageLoader;
	/** Shown in an image view until its image is loaded. */
	public Bitmap defaultImage;
	/**
	 * Pixel sizes from the display metrics at creation time. Subclasses copy them, and
	 * showPictures loads images at this width.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * Dismissed in onDestroy, so hosted views that show it need not close it themselves.
	 */
	public PopupWindow popup;
	public View menuPanel;
	/**
	 * Set only through setActionHandler, which also shows or hides the button to match.
	 */
	public ActionHandler actionHandler;
	/** Hears results of screens this one opened. */
	public ActivityResultListener resultListener;
	/** Fired when the screen comes back into view, and when it stops. */
	public ActionCallback resumeCallback;
	/**
	 * Runs in onDestroy before the popup is dismissed and before super.onDestroy.
	 */
	public StopCallback stopCallback;
	/** Told when the screen pauses, saves and restores its state (the map view). */
	public MapViewPauser pauseCallback;
	public SaveStateListener saveStateListener;
	public MapViewStateRestorer restoreCallback;
	/**
	 * Every payload view is added here, and selectTab empties it before running a new action.
	 */
	public LayoutRelative content;
	/** Fills the options menu of the screen's view when it opens. */
	public ContentMenuUpdater menuUpdater;
	/** Told when the screen finishes, and of each key pressed (its key code), to set the screen's result. */
	public FinishCallback finishCallback;
	/**
	 * Receives the key code of every onKeyDown before the default handling. Its result does not
	 * change whether the key is consumed.
	 */
	public IndexCallback indexCallback;
	/**
	 * Filled only by addTouchListener and never emptied. Each listener sees every touch before the
	 * view tree does.
	 */
	private final ArrayList<TouchListener> touchListeners = new ArrayList<TouchListener>();
	private TextView titleView;
	private Button actionButton;
	private HorizontalScrollView tabScroll;
	private LinearLayout tabs;
	/**
	 * Index into both innerItem.group.items and the children of tabs, which stay in step because
	 * showTabs adds one child per item. -1 means no tab matched the opened action.
	 */
	private int selectedTab = -1;
	/**
	 * True while the tab strip is being scrolled. selectTab ignores taps until setScrolling clears
	 * it.
	 */
	private boolean scrolling;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: the findViewById calls below return null until the layout is set.
		setContentView(R.layout.base_activity);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		imageLoader = new ImageLoader();
		// Decoded once and passed to every image load as the placeholder.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		popup = new PopupWindow(this);
		menuPanel = findViewById(R.id.base_menu_panel);
		content = (LayoutRelative) findViewById(R.id.base_content);
		titleView = (TextView) findViewById(R.id.base_title);
		actionButton = (Button) findViewById(R.id.base_action);
		actionButton.setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
		tabScroll = (HorizontalScrollView) findViewById(R.id.base_tabs_scroll);
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		Intent intent = getIntent();
		// Either extra may be missing, leaving the field null.
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// Without an action title, the title bar keeps its layout text until updateFromResult or
		// setHeaderTitle sets one.
		if (actionItem != null && actionItem.title != null) {
			titleView.setText(actionItem.title);
		}
		showTabs();
		// Tabs are built first so selectedTab already marks the opened action when the payload
		// appears.
		showPayload(intent);
	}

	/** Puts the view of the payload extra into the content. */
	private void showPayload(Intent intent) {
		// The first three tests form one chain. With HtmlPageInfo present, innerType 3 gets the
		// weibo view, 301 the person view, and any other value except 2, or a null actionItem,
		// gets ContentShowView. innerType 2 is left to CommodityDetailPageView further down. Every
		// other test below is a separate if, so several extras on one intent stack several views
		// in content.
		if (intent.hasExtra("HtmlPageInfo") && actionItem != null && actionItem.innerType == 3) {
			WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this);
			weiboDetailPageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			weiboDetailPageView.init(this, actionItem, (PageInfo) intent.getSerializableExtra("HtmlPageInfo"));
			content.addView(weiboDetailPageView);
		} else if (intent.hasExtra("HtmlPageInfo") && actionItem != null && actionItem.innerType == 301) {
			PersonDetailPageView personDetailPageView = new PersonDetailPageView(this);
			personDetailPageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			personDetailPageView.init(this, actionItem, (PageInfo) intent.getSerializableExtra("HtmlPageInfo"));
			content.addView(personDetailPageView);
		} else if (intent.hasExtra("HtmlPageInfo") && (actionItem == null || actionItem.innerType != 2)) {
			ContentShowView contentShowView = new ContentShowView(this);
			contentShowView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			contentShowView.init(this, actionItem, (PageInfo) intent.getSerializableExtra("HtmlPageInfo"));
			content.addView(contentShowView);
		}
		if (intent.hasExtra("FriendDynamics")) {
			WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(this);
			friendDynamicView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(friendDynamicView);
			friendDynamicView.setup(this, actionItem, (FriendDynamicList) intent.getSerializableExtra("FriendDynamics"));
		}
		if (intent.hasExtra("WebUrl")) {
			InnerWebView innerWebView = new InnerWebView(this);
			innerWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(innerWebView);
			innerWebView.setup(this, actionItem, intent.getStringExtra("WebUrl"));
		}
		if (intent.hasExtra("PhoneLogin")) {
			WeShopLoginView loginView = new WeShopLoginView(this);
			loginView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(loginView);
			loginView.setup(this);
		}
		if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView userInfoView = new WeShopUserInfoView(this);
			userInfoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			userInfoView.init(this, (LoadResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			content.addView(userInfoView);
		}
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView cartView = new WeShopCartView(this);
			cartView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			cartView.setCartInfo(this, (CartListResult) intent.getSerializableExtra("ShopCartListInfo"));
			content.addView(cartView);
		}
		if (intent.hasExtra("PersonalCenter")) {
			WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(this);
			personalCenterView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(personalCenterView);
			personalCenterView.setup(this, actionItem);
		}
		// The map view requires listType 10 and the has_switching string resource being "1". It
		// returns at once, so no later view is added. With any other has_switching value, listType
		// 10 falls through to the plain CListView below.
		if (intent.hasExtra("ListInfo") && actionItem != null && actionItem.listType == 10 && getString(R.string.has_switching).equals("1")) {
			CListMapView v = new CListMapView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, (ListResult) intent.getSerializableExtra("ListInfo"));
			return;
		}
		// Shake list types 11, 12, 18 and 19 also return early. ModulePage, ApiFormShowList and
		// every later extra are then ignored for this intent.
		if (intent.hasExtra("ListInfo") && actionItem != null && (actionItem.listType == 11 || actionItem.listType == 12 || actionItem.listType == 18 || actionItem.listType == 19)) {
			CShakeView v = new CShakeView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, actionItem);
			return;
		}
		if (intent.hasExtra("ModulePage")) {
			ModulePageView v = new ModulePageView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.showPage(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
		}
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView v = new ActionView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			// ShareType defaults to 0 when absent.
			v.setup(this, actionItem, (ActionResponse) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
		}
		// Chooses by listType: 1 grid, 2 gallery, 3 grid with image and text, 4 full, anything
		// else (including a null actionItem) the plain list. For example, listType 10 with
		// has_switching "0" reaches this block and gets CListView.
		if (intent.hasExtra("ListInfo")) {
			RelativeLayout.LayoutParams match = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ListResult list = (ListResult) intent.getSerializableExtra("ListInfo");
			if (actionItem != null && actionItem.listType == 1) {
				CListGridView v = new CListGridView(this);
				v.setLayoutParams(match);
				content.addView(v);
				v.setup(this, actionItem, list);
			} else if (actionItem != null && actionItem.listType == 2) {
				CListGalleryView v = new CListGalleryView(this);
				v.setLayoutParams(match);
				content.addView(v);
				v.setup(this, actionItem, list);
			} else if (actionItem != null && actionItem.listType == 3) {
				CListGridImgTxtView v = new CListGridImgTxtView(this);
				v.setLayoutParams(match);
				content.addView(v);
				v.setup(this, actionItem, list);
			} else if (actionItem != null && actionItem.listType == 4) {
				CListFullView v = new CListFullView(this);
				v.setLayoutParams(match);
				content.addView(v);
				v.setup(this, actionItem, list);
			} else {
				CListView v = new CListView(this);
				v.setLayoutParams(match);
				content.addView(v);
				v.setup(this, actionItem, list);
			}
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView v = new WeShopDetailPageView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setData(this, actionItem, (ItemDetail) intent.getSerializableExtra("WeShopItemInfo"));
		}
		// The innerType 2 case that the chain at the top of the method leaves out.
		if (intent.hasExtra("HtmlPageInfo") && actionItem != null && actionItem.innerType == 2) {
			CommodityDetailPageView v = new CommodityDetailPageView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.init(this, actionItem, (PageInfo) intent.getSerializableExtra("HtmlPageInfo"));
		}
		if (intent.hasExtra("Pictures")) {
			showPictures((ArrayList) intent.getSerializableExtra("Pictures"));
		}
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView v = new WeShopShopHomeView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.bind(this, actionItem, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
		}
		if (intent.hasExtra("MessageLast")) {
			WeShopMessageLastListView v = new WeShopMessageLastListView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, actionItem);
		}
		if (intent.hasExtra("MessageHistory")) {
			WeShopMessageHistroyListView v = new WeShopMessageHistroyListView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, actionItem);
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView v = new WeShopOrderSubmitView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setOrderInfo(this, (OrderResult) intent.getSerializableExtra("WsOrderInfo"));
		}
		if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView v = new WeShopLogisticView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setLogisticInfo(this, (LogisticResponse) intent.getSerializableExtra("LogisticInfo"));
		}
		if (intent.hasExtra("buyok")) {
			WeShopFinishView v = new WeShopFinishView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			// toUID is 0 when the extra is absent.
			v.setup(this, intent.getLongExtra("toUID", 0));
		}
		// Types 13 and 232 open the order view only without a ListInfo extra. With one, the list
		// view above is shown instead.
		if (actionItem != null && (actionItem.type == 13 || actionItem.type == 232) && !intent.hasExtra("ListInfo")) {
			WeShopMyOrderView v = new WeShopMyOrderView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this);
		}
		if (intent.hasExtra("Comment")) {
			WeShopCommentListView v = new WeShopCommentListView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, actionItem, (CommentListResult) intent.getSerializableExtra("Comment"));
		}
		if (intent.hasExtra("Evaluation")) {
			WeShopEvaluationView v = new WeShopEvaluationView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, actionItem);
		}
		if (intent.hasExtra("CoverInfo")) {
			PhotoPickerView v = new PhotoPickerView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			// CoverInfo is read as a String, and the chosen pictures come as a parcelable list.
			v.setup(this, (String) intent.getSerializableExtra("CoverInfo"), intent.<PicItem>getParcelableArrayListExtra("SelectedPics"));
		}
		// The "ReceiverInfo" key can carry either a whole list response or a single ReceiverInfo.
		// The type test sends only the list form here, and a missing extra gives null, which fails
		// instanceof.
		if (intent.getSerializableExtra("ReceiverInfo") instanceof ReceiverListResponse) {
			WeShopReceiverAddressMgtView v = new WeShopReceiverAddressMgtView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, (ReceiverListResponse) intent.getSerializableExtra("ReceiverInfo"));
		}
		// For type 200004 the same "ReceiverInfo" key is cast to a single ReceiverInfo, which is
		// null if the extra is absent.
		if (actionItem != null && actionItem.type == 200004) {
			WeShopReceiverAddressDetailView v = new WeShopReceiverAddressDetailView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
		}
		// Types 211 and 213 both open the add view, which reads whatever it needs from the intent
		// itself.
		if (actionItem != null && (actionItem.type == 211 || actionItem.type == 213)) {
			WeShopReceiverAddressAddView v = new WeShopReceiverAddressAddView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, intent);
		}
		if (actionItem != null && actionItem.type == 200005) {
			WeShopSelectCityView v = new WeShopSelectCityView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setup(this, intent);
		}
		if (intent.hasExtra("OrderCartInfo")) {
			WeShopOrderCartView v = new WeShopOrderCartView(this);
			v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content.addView(v);
			v.setCartInfo(this, (OrderCartInfo) intent.getSerializableExtra("OrderCartInfo"));
		}
	}

	/** Keeps the list page the screen shows as its "ListInfo" extra. */
	public void setListInfo(ListResult result) {
		// Writes into this activity's own intent, so later getIntent() reads see the new page. The
		// views already shown are not rebuilt.
		getIntent().putExtra("ListInfo", result);
	}

	/** The item's detail pictures (type 200002), one under another at the screen's width. */
	private void showPictures(ArrayList pictures) {
		ScrollView scroll = new ScrollView(this);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(list);
		content.addView(scroll, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Each element is cast to String as an image address. The column is built in list order,
		// one ImageView per element.
		for (Object url : pictures) {
			ImageView image = new ImageView(this);
			// With full width and WRAP_CONTENT height, adjusting bounds makes each picture's
			// height follow its aspect ratio.
			image.setAdjustViewBounds(true);
			list.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			imageLoader.loadImage(this, (String) url, image, defaultImage, screenWidth, 0, null, 0);
		}
	}

	/** Keeps the page a view loaded again as the screen's "HtmlPageInfo" extra, its title in the title bar. */
	public void updateFromResult(PageInfo page) {
		// A null page is stored as well. The title bar changes only when the page has a non-null
		// title.
		getIntent().putExtra("HtmlPageInfo", page);
		if (page != null && page.title != null) {
			titleView.setText(page.title);
		}
	}

	/** Shows what is known of the content page: its title and address. */
	public void showContentInfo(PageInfo page) {
		// Null page or detail gives no address. Otherwise orgUrl is preferred and url is the
		// fallback. With orgUrl null and url "a", the message is the title, a newline, then "a".
		// With both missing, only the title shows, or an empty message when the title is null too.
		String url = page == null || page.detail == null ? null : page.detail.orgUrl != null ? page.detail.orgUrl : page.detail.url;
		new AlertDialog.Builder(this).setTitle(R.string.content_info).setMessage((page == null || page.title == null ? "" : page.title) + (url == null ? "" : "\n" + url))
				.setPositiveButton(R.string.ok, null).show();
	}

	/** Shows the title in the title bar; the second argument (an icon) is not shown. */
	public void setHeaderTitle(String title, Bitmap icon) {
		titleView.setText(title);
	}

	/** The actions of the InnerItem as tabs, the opened one selected. */
	private void showTabs() {
		// With fewer than two actions there is nothing to switch between, so no tabs are made and
		// the strip keeps the visibility the layout gives it.
		if (innerItem == null || innerItem.group == null || innerItem.group.items.size() < 2) {
			return;
		}
		tabScroll.setVisibility(View.VISIBLE);
		for (int i = 0; i < innerItem.group.items.size(); i++) {
			TextView tab = new TextView(this);
			tab.setText(((ActionItem) innerItem.group.items.get(i)).title);
			tab.setPadding(24, 0, 24, 0);
			tab.setGravity(android.view.Gravity.CENTER);
			// Each listener keeps its own index, which selectTab later uses for both the item list
			// and the tab child.
			tab.setOnClickListener(new TabClickListener(this, i));
			tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Titles are compared null-safely. If several items share the opened action's title,
			// the last one wins.
			if (actionItem != null && android.text.TextUtils.equals(((ActionItem) innerItem.group.items.get(i)).title, actionItem.title)) {
				selectedTab = i;
			}
		}
		markTab();
	}

	private void markTab() {
		// Repaints every tab from selectedTab. With -1, all tabs get the normal color.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setBackgroundResource(i == selectedTab ? R.color.tab_selected : R.color.tab_normal);
		}
	}

	/** Opens the tab's action in the content, scrolling the tab into view when asked. */
	public void selectTab(int position, boolean scroll) {
		// Tapping the current tab, or any tab while the strip is still scrolling, does nothing.
		if (position == selectedTab || scrolling) {
			return;
		}
		selectedTab = position;
		markTab();
		// The old view is removed before handleAction adds the new action's view with the
		// full-size params.
		content.removeAllViews();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		DialogUtil.handleAction(this, (ActionItem) innerItem.group.items.get(position), innerItem, -1, content, params);
		View tab = tabs.getChildAt(position);
		// How far the tab's left edge is from where it would sit centered in the strip. Tab left
		// 500, tab width 100, scrollX 0 and strip width 400 give 500 - 0 - (400 - 100) / 2 = 350.
		// A positive value means the tab lies right of center.
		int distance = tab.getLeft() - tabScroll.getScrollX() - (tabScroll.getWidth() - tab.getWidth()) / 2;
		if (scroll && distance != 0) {
			// The task gets the distance's size and a step of 20 signed toward the tab, so 350
			// becomes {350, 20} and -350 becomes {350, -20}.
			new ProgressTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -20 : 20 });
		}
	}

	/**
	 * Static so code outside the class can flip the private flag that selectTab checks.
	 */
	public static void setScrolling(BaseActivity activity, boolean scrolling) {
		activity.scrolling = scrolling;
	}

	/** Scrolls the tabs by that many pixels. */
	public static void scrollStep(BaseActivity activity, int px) {
		activity.tabScroll.scrollBy(px, 0);
	}

	/** Shows the title bar's action button, running the handler. */
	public void setActionHandler(String label, ActionHandler handler) {
		actionHandler = handler;
		actionButton.setText(label);
		// The label is set even when a null handler hides the button.
		actionButton.setVisibility(handler == null ? View.GONE : View.VISIBLE);
	}

	public void addTouchListener(TouchListener listener) {
		touchListeners.add(listener);
	}

	/** A touch anywhere closes the menu panel. */
	public void onScreenTouch() {
		// Posted to the UI thread, so this may be called from any thread.
		runOnUiThread(new HidePanelRunnable(this));
	}

	public void hideKeyboard() {
		View focus = getCurrentFocus();
		// With no focused view there is no window token, and nothing is hidden.
		if (focus != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Listener results are ignored, and normal dispatch always follows, so listeners can only
		// observe touches, not consume them.
		for (TouchListener listener : touchListeners) {
			listener.onTouchEvent(event);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning true makes the menu show with whatever the updater put in it.
		if (menuUpdater != null) {
			menuUpdater.updateMenu(menu);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultListener != null) {
			// Forwarded after the framework's own handling, with the same request and result
			// codes.
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void finish() {
		if (finishCallback != null) {
			// Called before super.finish(), so a result set here still reaches the caller.
			finishCallback.onFinishRequested();
		}
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (indexCallback != null) {
			indexCallback.onIndexChanged(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onAction();
		}
	}

	@Override
	protected void onPause() {
		if (pauseCallback != null) {
			// The callback runs before super.onPause.
			pauseCallback.pause();
		}
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (saveStateListener != null) {
			// Runs after super, so the listener adds to a bundle that already holds the
			// framework's view state.
			saveStateListener.onSaveState(outState);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		if (restoreCallback != null) {
			// Runs after super has restored view state, so the callback sees restored views.
			restoreCallback.restoreState(state);
		}
	}

	@Override
	protected void onDestroy() {
		// Stop callback first, then the popup is closed, and the framework teardown comes last.
		if (stopCallback != null) {
			stopCallback.onStop();
		}
		popup.dismiss();
		super.onDestroy();
	}
}
