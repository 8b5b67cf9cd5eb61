/*
 * Shows a form answer as a vertical list in a scroll view. setup stores the activity, item and
 * answer, binds the title bar's refresh to reload, and renders. render builds one row per form
 * row, then one button per action. reload starts loadRunnable on a new thread behind the loading
 * dialog. That runnable uses the static accessors, and renderResponse posts render back to the
 * main thread. openAction turns the current values of the input and check rows into query
 * parameters on a copy of the chosen item.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionResponse;
import unnamed.ActionResult;
import unnamed.ActionRunnable;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxItemView;
import unnamed.DialogUtil;
import unnamed.FirstItemClickListener;
import unnamed.InputItemView;
import unnamed.ImagePreviewClickListener;
import unnamed.LoadingDialog;
import unnamed.MenuItemView;
import unnamed.StringPair;

/** Screen of an API form (payload ApiFormShowList): its rows, its actions, reload and error dialogs. */
public final class ActionView extends ScrollView {
	/**
	 * Bound to the main looper, so renderResponse may be called from the loading thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionResponse response;
	private LoadingDialog loadingDialog;
	private Runnable loadRunnable;
	private Boolean loadFinished = Boolean.FALSE;
	private final LinearLayout rows;
	/**
	 * Holds only the input fields and check boxes, in row order. openAction reads each one's tag
	 * as the name and its content as the value.
	 */
	private final ArrayList inputs = new ArrayList();

	public ActionView(Context context) {
		super(context);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	public void setup(BaseActivity activity, ActionItem item, ActionResponse response, int shareType) {
		this.activity = activity;
		actionItem = item;
		this.response = response;
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new ActionRunnable(this);
		// Uses the activity just stored, so it must stay after the assignments above.
		activity.setActionHandler(activity.getString(R.string.menu_refresh), this::reload);
		render();
		loadFinished = Boolean.TRUE;
	}

	/** The title bar's refresh: the loading dialog while the form loads again. */
	private void reload() {
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}

	/** A failed answer: its message with its actions, Retry unless disabled, and Close. */
	public void showResult(ActionResult result) {
		// retry is 0 or 1, so the label count is actions + retry + 1. With 2 actions and retry on,
		// there are 4 labels: two titles, Retry at index 2 and Close at index 3.
		int retry = result.retryDisabled ? 0 : 1;
		CharSequence[] labels = new CharSequence[result.actions.size() + retry + 1];
		for (int i = 0; i < result.actions.size(); i++) {
			labels[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (retry == 1) {
			labels[result.actions.size()] = getResources().getString(R.string.global_retry);
		}
		labels[labels.length - 1] = getResources().getString(R.string.close);
		new AlertDialog.Builder(activity).setIcon(R.drawable.global_error).setTitle(result.message)
				.setItems(labels, new ActionItemClickListener(this, result, labels)).show();
	}

	private void render() {
		// Clearing inputs with the rows keeps inputs matched to the rows on screen when render
		// runs again after a reload.
		rows.removeAllViews();
		inputs.clear();
		for (Object o : response.rows) {
			ActionResponse.Row row = (ActionResponse.Row) o;
			// Comparing with the literal first copes with a null kind. Rows of unknown kinds get
			// no view.
			if ("input".equals(row.kind)) {
				InputItemView v = new InputItemView(this, activity);
				v.input.setHint(row.hint);
				v.input.addTextChangedListener(new CharLimitTextWatcher(this, v));
				v.input.setTag(row.name);
				inputs.add(v.input);
				rows.addView(v);
			} else if ("check".equals(row.kind)) {
				CheckBoxItemView v = new CheckBoxItemView(this, activity);
				v.checkBox.setText(row.title);
				v.checkBox.setChecked(row.checked);
				v.checkBox.setTag(row.name);
				inputs.add(v.checkBox);
				rows.addView(v);
			} else if ("image".equals(row.kind)) {
				ImageView image = new ImageView(activity);
				image.setOnClickListener(new ImagePreviewClickListener(this, row.image));
				// The image is a square a third of the screen wide, and it is requested from the
				// loader at that same size.
				rows.addView(image, new LinearLayout.LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
				activity.imageLoader.loadImage(activity, row.value, image, activity.defaultImage, activity.screenWidth / 3, activity.screenWidth / 3, null, 0);
			} else if ("pair".equals(row.kind)) {
				StringPair pair = new StringPair(this, row.key, row.value);
				TextView text = new TextView(activity);
				text.setText(pair.key + "：" + pair.value);
				rows.addView(text);
			}
		}
		for (int i = 0; i < response.items.size(); i++) {
			final ActionItem item = (ActionItem) response.items.get(i);
			MenuItemView v = new MenuItemView(this, activity);
			TextView title = new TextView(activity);
			title.setText(item.title);
			v.titleLayout.addView(title);
			v.button.setText(item.title);
			v.button.setVisibility(View.VISIBLE);
			// The first action gets FirstItemClickListener with the whole answer. Every later one
			// opens its item through openAction with the answer's extra.
			v.button.setOnClickListener(i == 0 ? new FirstItemClickListener(this, response) : new OnClickListener() {
				@Override
				public void onClick(View b) {
					openAction(ActionView.this, activity, item, response.extra);
				}
			});
			rows.addView(v);
		}
	}

	/** Opens the item with the answer's extra and the values of the form's rows. */
	public static void openAction(ActionView v, BaseActivity activity, ActionItem item, String extra) {
		// The parameter is the item's actionParam, then extra appended as is, then &tag=value for
		// each input. With actionParam "a=1", extra null, a checked box tagged "agree" and a field
		// "name" holding "x y", it becomes "a=1&agree=1&name=x+y".
		StringBuilder param = new StringBuilder(item.actionParam == null ? "" : item.actionParam);
		param.append(extra == null ? "" : extra);
		for (Object o : v.inputs) {
			View input = (View) o;
			// Check boxes give "1" or "0". Every other input is read as a TextView's text.
			String value = input instanceof CheckBox ? (((CheckBox) input).isChecked() ? "1" : "0") : ((TextView) input).getText().toString();
			param.append('&').append(input.getTag()).append('=').append(URLEncoder.encode(value));
		}
		// Working on a copy leaves the stored item's actionParam unchanged, so repeated clicks do
		// not pile up parameters.
		ActionItem opened = (ActionItem) copy(item);
		opened.actionParam = param.toString();
		DialogUtil.handleAction(activity, opened, null);
	}

	/**
	 * Makes a deep copy by a serialization round trip through memory. Any failure, such as a field
	 * that cannot be serialized, is rethrown as IllegalStateException.
	 */
	private static Object copy(Serializable o) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(o);
			return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static LoadingDialog getLoadingDialog(ActionView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadRunnable(ActionView v) {
		return v.loadRunnable;
	}

	public static void setLoadFinished(ActionView v, Boolean finished) {
		v.loadFinished = finished;
	}

	public static void setResponse(ActionView v, ActionResponse response) {
		v.response = response;
	}

	public static ActionResponse getResponse(ActionView v) {
		return v.response;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.actionItem;
	}

	/** Called on the loading thread: the rows are rebuilt on the UI thread. */
	public static void renderResponse(final ActionView v) {
		// Rebuilding views has to happen on the UI thread, so render is posted rather than called.
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				v.render();
			}
		});
	}
}
