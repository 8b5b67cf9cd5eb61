/*
 * Builds an item's detail page from an inflated layout and an ItemDetail. The constructor only
 * inflates; setData then finds every view, fills it from the detail, and hooks up listeners that
 * are each built with this view. Work started from clicks, such as the sign-in toggle, runs on new
 * threads, and the handler is bound to the main looper, so anything posted to it from those
 * threads runs on the UI thread. setData also opens the comments section through setTab, registers
 * touch and stop callbacks on the activity, runs the loader's refresh, and starts an auto-scroll
 * thread when there is more than one picture. The static methods that take the view as their first
 * argument give outside code access to its private fields, which stay null until setData has run.
 */
package cn.zhui.client2672211.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2672211.AlbumActivity;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.PictureGallery;
import cn.zhui.client2672211.component.QuantityPicker;
import unnamed.ActionItem;
import unnamed.AutoScrollRunnable;
import unnamed.CartCountTask;
import unnamed.CommentAdapter;
import unnamed.DensityUtil;
import unnamed.DetailImageAdapter;
import unnamed.SignInCancelTask;
import unnamed.DetailPageParams;
import unnamed.SignInTask;
import unnamed.DetailTouchListener;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FirstLinkClickListener;
import unnamed.LinksTabClickListener;
import unnamed.HomePageClickListener;
import unnamed.ItemDetail;
import unnamed.LinkItem;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.LoginRequiredContactClickListener;
import unnamed.ItemShareClickListener;
import unnamed.BuyClickListener;
import unnamed.PicturesClickListener;
import unnamed.CommentSendClickListener;
import unnamed.QuantityChangeListener;
import unnamed.SecondLinkClickListener;
import unnamed.ShopTabClickListener;
import unnamed.ShopIdClickListener;
import unnamed.MoreCommentsClickListener;
import unnamed.TaskCancelListener;
import unnamed.ThirdLinkClickListener;
import unnamed.ThumbnailAdapter;
import unnamed.SellerProfileClickListener;
import unnamed.WeShopDetailLoader;

/**
 * A WeShop item's detail page: picture gallery, the collapsible buy panel (quantity, price, buy),
 * favourites, the sign-in toggle, promo links, the shop and the comments' more action.
 */
public final class WeShopDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetail detail;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	private PictureGallery gallery;
	private Thread autoScroll;
	private boolean scrollingBack;
	private boolean userScrolled;
	private ScrollView scroll;
	private View panel;
	private View arrow;
	/**
	 * Boxed and starting as TRUE, so the panel begins collapsed.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean animating;
	private Spinner spinner;
	private QuantityPicker quantityPicker;
	private TextView priceText;
	private View favoriteLayout;
	private GridView favoriteGrid;
	private ImageView favoriteIcon;
	private TextView favoriteCountText;
	private View moreFavoritesView;
	private ThumbnailAdapter favoriteAdapter;
	private TextView statusText;
	private TextView cartCountView;
	private CartCountTask cartCountTask;
	private LoginCheckTask loginCheckTask;
	/**
	 * sections and tabs are parallel arrays indexed by tab (0 comments, 1 links, 2 shop); tabs[0]
	 * is null because the comments section has no tab button.
	 */
	private View[] sections;
	private View[] tabs;
	/**
	 * Index of the open section; it starts at 0.
	 */
	private int tab;
	private EditText commentInput;
	private ListView commentListView;
	private CommentAdapter commentAdapter;
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopDetailPageView(Context context) {
		super(context);
		// Only inflates; setData must run before anything reads the views or the detail.
		LayoutInflater.from(context).inflate(R.layout.weshop_detail_page, this);
	}

	/** Shows the item and starts the gallery, the cart badge and the login check. */
	public void setData(BaseActivity activity, ActionItem actionItem, ItemDetail detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		progressDialog = LoadingDialog.create(activity);
		scroll = (ScrollView) findViewById(R.id.weshop_detail_scroll);
		gallery = (PictureGallery) findViewById(R.id.weshop_detail_gallery);
		gallery.setAdapter(new DetailImageAdapter(this, detail.item.pictureUrls));
		// Tapping any picture opens the album with the whole URL list, as a String array, under
		// "piclist"; the tapped position is not passed.
		gallery.setOnItemClickListener((parent, view, position, id) -> activity.startActivity(new Intent(activity, AlbumActivity.class).putExtra("piclist", detail.item.pictureUrls.toArray(new String[0]))));
		findViewById(R.id.weshop_detail_pictures).setOnClickListener(new PicturesClickListener(this));
		((TextView) findViewById(R.id.weshop_detail_title)).setText(detail.item.title);
		panel = findViewById(R.id.weshop_detail_panel);
		arrow = findViewById(R.id.weshop_detail_arrow);
		arrow.setOnClickListener(new ExpandClickListener(this));
		spinner = (Spinner) findViewById(R.id.weshop_detail_spec);
		priceText = (TextView) findViewById(R.id.weshop_detail_price);
		quantityPicker = (QuantityPicker) findViewById(R.id.weshop_detail_quantity);
		QuantityChangeListener quantityListener = new QuantityChangeListener(this);
		quantityPicker.setOnValueChangedListener(quantityListener);
		// Called once by hand with the current value, so the listener's effect applies to the
		// starting quantity and not only after a change.
		quantityListener.onValueChanged(quantityPicker.getValue());
		findViewById(R.id.weshop_detail_buy).setOnClickListener(new BuyClickListener(this));
		favoriteLayout = findViewById(R.id.weshop_detail_favorites);
		favoriteGrid = (GridView) findViewById(R.id.weshop_detail_favorite_grid);
		favoriteIcon = (ImageView) findViewById(R.id.weshop_detail_favorite_icon);
		favoriteIcon.setImageResource(detail.item.favorited ? R.drawable.favorite_on : R.drawable.favorite_off);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		favoriteCountText = (TextView) findViewById(R.id.weshop_detail_favorite_count);
		moreFavoritesView = findViewById(R.id.weshop_detail_favorite_more);
		updateFavoriteCount(this);
		// The more-favourites view shows only for counts above six: a count of 7 shows it and 6
		// hides it.
		moreFavoritesView.setVisibility(detail.item.favoriteCount > 6 ? View.VISIBLE : View.GONE);
		// With no favourites the grid and its block are hidden and favoriteAdapter stays null, so
		// getFavoriteAdapter returns null in that case.
		if (detail.item.favorites.isEmpty()) {
			favoriteGrid.setVisibility(View.INVISIBLE);
			favoriteLayout.setVisibility(View.GONE);
		} else {
			favoriteAdapter = new ThumbnailAdapter(this, detail.item.favorites);
			favoriteGrid.setAdapter(favoriteAdapter);
		}
		statusText = (TextView) findViewById(R.id.weshop_detail_status);
		// The status line is hidden only when both pages are null; its text is set either way.
		if (detail.detail.currentPage == null && detail.detail.backupPage == null) {
			statusText.setVisibility(View.GONE);
		}
		statusText.setText(detail.detail.showingFirst ? R.string.signed_in : R.string.sign_in_not_yet);
		statusText.setOnClickListener(v -> {
			// Nothing starts when the login check fails; otherwise showingFirst, read at click
			// time, picks the cancel task when it is true and the sign-in task when it is false.
			if (DensityUtil.checkLogin(activity)) {
				new Thread(detail.detail.showingFirst ? new SignInCancelTask(this) : new SignInTask(this)).start();
			}
		});
		cartCountView = (TextView) findViewById(R.id.weshop_detail_cart_count);
		int[] links = { R.id.weshop_detail_link1, R.id.weshop_detail_link2, R.id.weshop_detail_link3 };
		View.OnClickListener[] linkListeners = { new FirstLinkClickListener(this), new SecondLinkClickListener(this), new ThirdLinkClickListener(this) };
		// Each of the three link views is shown only when the detail has a link at that index with
		// a non-null action: two links, the second with a null action, show link 1 and hide links
		// 2 and 3.
		for (int i = 0; i < links.length; i++) {
			TextView link = (TextView) findViewById(links[i]);
			if (i < detail.links.size() && ((LinkItem) detail.links.get(i)).action != null) {
				link.setText(((LinkItem) detail.links.get(i)).action.title);
				link.setOnClickListener(linkListeners[i]);
			} else {
				link.setVisibility(View.GONE);
			}
		}
		TextView shop = (TextView) findViewById(R.id.weshop_detail_shop);
		shop.setText(detail.shop.name);
		shop.setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.weshop_detail_seller).setOnClickListener(new SellerProfileClickListener(this));
		findViewById(R.id.weshop_detail_home).setOnClickListener(new HomePageClickListener(this));
		findViewById(R.id.weshop_detail_contact).setOnClickListener(new LoginRequiredContactClickListener(this));
		findViewById(R.id.weshop_detail_share).setOnClickListener(new ItemShareClickListener(this));
		findViewById(R.id.weshop_detail_more_comments).setOnClickListener(new MoreCommentsClickListener(this));
		// The more-comments button stays hidden when the comments carry no moreAction.
		findViewById(R.id.weshop_detail_more_comments).setVisibility(detail.comments.moreAction == null ? View.GONE : View.VISIBLE);
		commentInput = (EditText) findViewById(R.id.weshop_detail_comment_input);
		commentListView = (ListView) findViewById(R.id.weshop_detail_comment_list);
		// A missing or empty list hides the view and leaves commentAdapter null.
		if (detail.comments.list == null || detail.comments.list.isEmpty()) {
			commentListView.setVisibility(View.GONE);
		} else {
			commentAdapter = new CommentAdapter(this, detail.comments.list);
			commentListView.setAdapter(commentAdapter);
		}
		findViewById(R.id.weshop_detail_comment_send).setOnClickListener(new CommentSendClickListener(this));
		sections = new View[] { findViewById(R.id.weshop_detail_comments), findViewById(R.id.weshop_detail_links), findViewById(R.id.weshop_detail_shop_panel) };
		tabs = new View[] { null, findViewById(R.id.weshop_detail_tab1), findViewById(R.id.weshop_detail_tab2) };
		tabs[1].setOnClickListener(new LinksTabClickListener(this));
		tabs[2].setOnClickListener(new ShopTabClickListener(this));
		// tab is still 0 here, so setTab(0) resolves to 0 and opens the comments section.
		setTab(0);
		activity.addTouchListener(new DetailTouchListener(this));
		// Replaces any stop callback the activity held.
		activity.stopCallback = new TaskCancelListener(this);
		DetailPageParams params = new DetailPageParams();
		// Only cartEnabled is set on the loader's parameters before the refresh runs.
		params.config.cartEnabled = true;
		new WeShopDetailLoader(this, params).onRefresh();
		// With a single picture autoScroll stays null, so getAutoScroll returns null.
		if (detail.item.pictureUrls.size() > 1) {
			autoScroll = new Thread(new AutoScrollRunnable(this));
			// As a daemon thread, it alone never keeps the JVM process running.
			autoScroll.setDaemon(true);
			autoScroll.start();
		}
	}

	/** Opens section 1 (links) or 2 (shop); 0, or the open tab again, shows the comments. */
	public void setTab(int tab) {
		// Choosing the open tab again goes back to 0: with tab 1 open, setTab(1) gives 0 and
		// setTab(2) gives 2.
		this.tab = tab == this.tab ? 0 : tab;
		// Needs setData to have filled sections and tabs; every section except the chosen one is
		// hidden, and the null tabs[0] is skipped when colouring.
		for (int i = 0; i < sections.length; i++) {
			sections[i].setVisibility(i == this.tab ? View.VISIBLE : View.GONE);
			if (tabs[i] != null) {
				tabs[i].setBackgroundResource(i == this.tab ? R.color.tab_selected : R.color.tab_normal);
			}
		}
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return v.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return v.commentListView;
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	/** The item the comments are on. */
	public static long getCommentTargetId(WeShopDetailPageView v) {
		return v.detail.item.itemId;
	}

	/** The "@nick:" prefix of a reply in the input, or null. */
	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView v, long id) {
		v.replyUserId = id;
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ItemDetail getDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static ItemDetail getState(WeShopDetailPageView v) {
		// Returns the same ItemDetail as getDetail.
		return v.detail;
	}

	public static ActionItem getActionItem(WeShopDetailPageView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		// Shows a short toast on the given activity.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static PictureGallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static Thread getAutoScroll(WeShopDetailPageView v) {
		return v.autoScroll;
	}

	public static boolean isScrollingBack(WeShopDetailPageView v) {
		return v.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView v, boolean scrollingBack) {
		v.scrollingBack = scrollingBack;
	}

	public static void setUserScrolled(WeShopDetailPageView v, boolean userScrolled) {
		v.userScrolled = userScrolled;
	}

	public static View getPanel(WeShopDetailPageView v) {
		return v.panel;
	}

	public static View getArrow(WeShopDetailPageView v) {
		return v.arrow;
	}

	public static Boolean isCollapsed(WeShopDetailPageView v) {
		return v.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView v, Boolean collapsed) {
		v.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean animating) {
		v.animating = animating;
	}

	/** Scrolls the page by that many pixels, as the panel opens or closes. */
	public static void scrollPanelBy(WeShopDetailPageView v, int px) {
		// Scrolls the outer ScrollView vertically only, with a horizontal offset of 0.
		v.scroll.scrollBy(0, px);
	}

	public static boolean isSpinnerEnabled(WeShopDetailPageView v) {
		// A spinner that is invisible or gone counts as off even when it is enabled.
		return v.spinner.getVisibility() == View.VISIBLE && v.spinner.isEnabled();
	}

	public static Spinner getSpinner(WeShopDetailPageView v) {
		return v.spinner;
	}

	public static QuantityPicker getQuantityPicker(WeShopDetailPageView v) {
		return v.quantityPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView v) {
		return v.detail.item.price;
	}

	public static TextView getPriceText(WeShopDetailPageView v) {
		return v.priceText;
	}

	public static View getFavoriteLayout(WeShopDetailPageView v) {
		return v.favoriteLayout;
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView v) {
		return v.favoriteGrid;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView v) {
		return v.favoriteIcon;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView v) {
		return v.moreFavoritesView;
	}

	public static ThumbnailAdapter getFavoriteAdapter(WeShopDetailPageView v) {
		return v.favoriteAdapter;
	}

	public static void setFavoriteAdapter(WeShopDetailPageView v, ThumbnailAdapter adapter) {
		v.favoriteAdapter = adapter;
	}

	/** Shows the item's favourite count. */
	public static void updateFavoriteCount(WeShopDetailPageView v) {
		// Reads favoriteCount at call time and formats it into the string resource, so it has to
		// be called again whenever the count changes.
		v.favoriteCountText.setText(v.getResources().getString(R.string.weshop_detail_favorite_count, v.detail.item.favoriteCount));
	}

	public static TextView getStatusText(WeShopDetailPageView v) {
		return v.statusText;
	}

	public static TextView getCartCountView(WeShopDetailPageView v) {
		return v.cartCountView;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView v) {
		return v.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView v, CartCountTask task) {
		v.cartCountTask = task;
	}

	public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView v) {
		return v.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView v, LoginCheckTask task) {
		v.loginCheckTask = task;
	}
}
