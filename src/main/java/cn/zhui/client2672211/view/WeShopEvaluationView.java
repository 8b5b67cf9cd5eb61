/*
 * Builds an evaluation form in code: an add-picture button, a four-column picture grid that starts
 * hidden, and below them a text box capped at 140 characters, a remaining-characters line and a
 * submit button. setup seeds the picture list, wires the text watcher and the submit and pick
 * listeners, and puts this view's result and resume callbacks on the activity in place of the ones
 * it held. The MediaStore helpers list album names and resolve a photo id to its file, and
 * canSubmit decides from the picked pictures' upload state and the text whether a submission may
 * go out. The static methods that take the view as their first argument give outside code access
 * to its private fields.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.CharCountWatcher;
import unnamed.DismissDialogListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicAdapter;
import unnamed.PicItem;
import unnamed.PickPhotoClickListener;
import unnamed.SubmitClickListener;

/** The evaluation of an order (or a comment, in comment mode): up to 140 characters and pictures uploaded as they are picked. */
public final class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	private final Handler handler = new Handler();
	private final ImageView addPicView;
	private final GridView picGrid;
	private final LinearLayout inputLayout;
	private final EditText commentEdit;
	private final TextView countView;
	private final Button submit;
	/**
	 * Picked pictures; canSubmit counts only entries of type 1, and setSelectedPics can replace
	 * the whole list.
	 */
	private ArrayList<PicItem> selectedPics = new ArrayList<PicItem>();
	private PicAdapter picAdapter;
	private final ArrayList uploadResults = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
		addPicView = new ImageView(context);
		addPicView.setId(View.generateViewId());
		addPicView.setImageResource(R.drawable.add_picture);
		addView(addPicView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		picGrid = new GridView(context);
		picGrid.setId(R.id.evaluation_pic_grid);
		picGrid.setNumColumns(4);
		picGrid.setVisibility(View.GONE);
		addView(picGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		inputLayout = new LinearLayout(context);
		inputLayout.setOrientation(LinearLayout.VERTICAL);
		commentEdit = new EditText(context);
		// The filter stops input past 140 characters, so the count that refresh shows for the
		// box's own text never drops below 0.
		commentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(140) });
		inputLayout.addView(commentEdit);
		countView = new TextView(context);
		inputLayout.addView(countView);
		submit = new Button(context);
		submit.setText(R.string.submit);
		inputLayout.addView(submit);
		LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		inputParams.addRule(BELOW, addPicView.getId());
		addView(inputLayout, inputParams);
	}

	/** Binds the action (its actionParam is the order's parameters) and takes the picker's result. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// An entry built as PicItem(3, 0) is in the list before any photo is picked.
		selectedPics.add(new PicItem(3, 0));
		commentEdit.addTextChangedListener(new CharCountWatcher(this));
		// Fills the counter for the starting text, so an empty box shows 140 left.
		refresh(this, getContent(this));
		submit.setOnClickListener(new SubmitClickListener(this, item));
		addPicView.setOnClickListener(new PickPhotoClickListener(this));
		// Both callbacks replace whatever the activity held before.
		activity.resultListener = new ActivityResultHandler(this);
		activity.resumeCallback = new EvaluationRefreshCallback(this);
	}

	public static BaseActivity getActivity(WeShopEvaluationView o) {
		return o.activity;
	}

	public static Handler getHandler(WeShopEvaluationView o) {
		return o.handler;
	}

	public static void showMessage(WeShopEvaluationView o, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener(o)).show();
	}

	public static ArrayList<PicItem> getSelectedPics(WeShopEvaluationView o) {
		return o.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView o, ArrayList<PicItem> pics) {
		o.selectedPics = pics;
	}

	public static View getAddPicView(WeShopEvaluationView o) {
		return o.addPicView;
	}

	public static GridView getPicGrid(WeShopEvaluationView o) {
		return o.picGrid;
	}

	public static View getInputLayout(WeShopEvaluationView o) {
		return o.inputLayout;
	}

	public static PicAdapter getPicAdapter(WeShopEvaluationView o) {
		return o.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView o, PicAdapter adapter) {
		o.picAdapter = adapter;
	}

	/** The device's photo albums (their names), the picker's starting points. */
	public static List getCovers(WeShopEvaluationView o) {
		ArrayList covers = new ArrayList();
		Cursor cursor = o.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		// Each album name is kept once, in the order the query returns it; a null cursor gives an
		// empty list.
		while (cursor != null && cursor.moveToNext()) {
			if (!covers.contains(cursor.getString(0))) {
				covers.add(cursor.getString(0));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return covers;
	}

	/** The file of the photo with that media id, or null. */
	public static String getImagePath(WeShopEvaluationView o, long id) {
		// Looks the row up by _ID; the finally closes the cursor even when reading it throws.
		Cursor cursor = o.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=" + id, null, null);
		try {
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static ArrayList getUploadResults(WeShopEvaluationView o) {
		return o.uploadResults;
	}

	public static TextView getCountView(WeShopEvaluationView o) {
		return o.countView;
	}

	public static EditText getCommentEdit(WeShopEvaluationView o) {
		return o.commentEdit;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView o) {
		return (InputMethodManager) o.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** True when every picked photo is uploaded and there is text or a photo to send. */
	public static boolean canSubmit(WeShopEvaluationView o) {
		int photos = 0;
		// Any type-1 picture that is not at progress 100 with state 0 ends the check at once: one
		// photo at 60 gives false whatever the text.
		for (PicItem pic : o.selectedPics) {
			if (pic.type == 1) {
				if (pic.progress != 100 || pic.state != 0) {
					return false;
				}
				photos++;
			}
		}
		// With no finished photos the text must be non-blank after trim: "  " gives false and "ok"
		// gives true.
		return photos > 0 || o.commentEdit.getText().toString().trim().length() > 0;
	}

	/** The order's parameters (the action's actionParam without its leading "&"). */
	public static String getOrderParams(WeShopEvaluationView o) {
		String param = o.actionItem.actionParam == null ? "" : o.actionItem.actionParam;
		// Drops one leading "&": "&a=1&b=2" becomes "a=1&b=2", and a null actionParam gives an
		// empty string.
		return param.startsWith("&") ? param.substring(1) : param;
	}

	/** The text typed so far. */
	public static String getContent(WeShopEvaluationView o) {
		return o.commentEdit.getText().toString();
	}

	/** Shows how many of the 140 characters are left for that text. */
	public static void refresh(WeShopEvaluationView o, String content) {
		// Every "#" in the resource text becomes 140 minus the length, so 25 characters show 115.
		o.countView.setText(o.activity.getString(R.string.evaluation_chars_left).replace("#", String.valueOf(140 - content.length())));
	}
}
