/*
 * Binds a person page's JSON content to a fixed set of views: the header views, three stat trios,
 * two buttons, a story list and a More control, all looked up once in the constructor. init gives
 * the shared base its load task, resume callback and refresh handler, then binds the page it was
 * opened with at once, on the calling thread. Later loads run on a worker thread and call
 * showContent, which parses there and posts the binder to the main-thread handler. The static
 * getters let the binder and listeners, which are constructed with this view, reach the private
 * views.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.PageInfo;
import unnamed.PersonDetailActionDialogListener;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadListener;
import unnamed.PersonDetailResult;

/**
 * A person page (innerType 301): avatar, name, flag, summary and detail, three stats and two
 * buttons, then the person's stories and More.
 */
public final class PersonDetailPageView extends DetailPageView {
	private final View headerLayout;
	private final ImageView avatarView;
	private final TextView nameView;
	private final TextView summaryView;
	private final TextView detailView;
	private final View flagIcon;
	private final View leftStatButton;
	private final TextView leftStatCount;
	private final TextView leftStatLabel;
	private final View middleStatButton;
	private final TextView middleStatCount;
	private final TextView middleStatLabel;
	private final View rightStatButton;
	private final TextView rightStatCount;
	private final TextView rightStatLabel;
	private final Button primaryButton;
	private final Button secondaryButton;
	private final ListView sectionList;
	private final View moreButton;

	public PersonDetailPageView(Context context) {
		super(context, R.layout.person_detail_page);
		headerLayout = findViewById(R.id.person_header);
		// Each cast must match the view type in person_detail_page; a mismatch throws
		// ClassCastException here, during construction.
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		nameView = (TextView) findViewById(R.id.person_name);
		summaryView = (TextView) findViewById(R.id.person_summary);
		detailView = (TextView) findViewById(R.id.person_detail);
		flagIcon = findViewById(R.id.person_flag);
		// Each stat is a container view with its own count and label text views.
		leftStatButton = findViewById(R.id.person_left_stat);
		leftStatCount = (TextView) findViewById(R.id.person_left_count);
		leftStatLabel = (TextView) findViewById(R.id.person_left_label);
		middleStatButton = findViewById(R.id.person_middle_stat);
		middleStatCount = (TextView) findViewById(R.id.person_middle_count);
		middleStatLabel = (TextView) findViewById(R.id.person_middle_label);
		rightStatButton = findViewById(R.id.person_right_stat);
		rightStatCount = (TextView) findViewById(R.id.person_right_count);
		rightStatLabel = (TextView) findViewById(R.id.person_right_label);
		primaryButton = (Button) findViewById(R.id.person_primary);
		secondaryButton = (Button) findViewById(R.id.person_secondary);
		sectionList = (ListView) findViewById(R.id.person_stories);
		moreButton = findViewById(R.id.person_more);
	}

	/** Shows the opened page; the title bar's refresh loads it again. */
	public void init(BaseActivity activity, ActionItem item, PageInfo page) {
		// initPage must come first, since it sets the activity that getScreenWidth reads and the
		// progress dialog that failedLoadItems dismisses.
		initPage(activity, item, page, new PersonDetailLoadTask(this), new PersonDetailRefreshCallback(this), new PersonDetailReloadListener(this)::onRetry);
		try {
			// Runs the binder directly instead of posting it, so the views are filled before init
			// returns; init must therefore itself be called on the UI thread.
			new PersonDetailBinder(this, new PersonDetailResult(new JSONObject(page.detail.content)), activity).run();
		} catch (JSONException e) {
			// Content that isn't valid JSON only logs the trace; the page stays registered for
			// refresh, but its views are left unbound.
			e.printStackTrace();
		}
	}

	/** A failed load: its actions, then refresh unless retry is disabled. */
	public void showActionResult(BaseActivity activity, ActionResult result) {
		// failedLoadItems clears the loading flag and dismisses the progress dialog before the
		// list is shown.
		CharSequence[] items = failedLoadItems(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new PersonDetailActionDialogListener(this, result, activity, items)).show();
	}

	/** Worker thread: reads the page's content (JSON text) and binds it on the UI thread. */
	public static void showContent(PersonDetailPageView p, BaseActivity activity, String content) throws JSONException {
		// Parsing happens on the worker thread, so bad JSON throws to the caller before anything
		// is posted; only the binding reaches the UI thread.
		p.handler.post(new PersonDetailBinder(p, new PersonDetailResult(new JSONObject(content)), activity));
	}

	public static int getScreenWidth(PersonDetailPageView p) {
		// Reads the activity set by initPage, so calling this before init throws
		// NullPointerException.
		return p.activity.screenWidth;
	}

	public static View getHeaderLayout(PersonDetailPageView p) {
		return p.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView p) {
		return p.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView p) {
		return p.nameView;
	}

	public static TextView getSummaryView(PersonDetailPageView p) {
		return p.summaryView;
	}

	public static TextView getDetailView(PersonDetailPageView p) {
		return p.detailView;
	}

	public static View getFlagIcon(PersonDetailPageView p) {
		return p.flagIcon;
	}

	public static View getLeftStatButton(PersonDetailPageView p) {
		return p.leftStatButton;
	}

	public static TextView getLeftStatCount(PersonDetailPageView p) {
		return p.leftStatCount;
	}

	public static TextView getLeftStatLabel(PersonDetailPageView p) {
		return p.leftStatLabel;
	}

	public static View getMiddleStatButton(PersonDetailPageView p) {
		return p.middleStatButton;
	}

	public static TextView getMiddleStatCount(PersonDetailPageView p) {
		return p.middleStatCount;
	}

	public static TextView getMiddleStatLabel(PersonDetailPageView p) {
		return p.middleStatLabel;
	}

	public static View getRightStatButton(PersonDetailPageView p) {
		return p.rightStatButton;
	}

	public static TextView getRightStatCount(PersonDetailPageView p) {
		return p.rightStatCount;
	}

	public static TextView getRightStatLabel(PersonDetailPageView p) {
		return p.rightStatLabel;
	}

	public static Button getPrimaryButton(PersonDetailPageView p) {
		return p.primaryButton;
	}

	public static Button getSecondaryButton(PersonDetailPageView p) {
		return p.secondaryButton;
	}

	public static ListView getSectionList(PersonDetailPageView p) {
		return p.sectionList;
	}

	public static View getMoreButton(PersonDetailPageView p) {
		return p.moreButton;
	}
}
