/*
 * Routes an ActionItem to the handling for its integer type. Most types pass the item, mode,
 * group, container and layout params to an asynchronous load task. A few types start an activity
 * directly. Types 7 and 20, 14, 15 and 18 build their view in place when the mode is negative. The
 * mode is carried through: 0 and 1 end in openScreen or an equivalent start call, while a negative
 * mode needs a non-null container and params. Failures end in showError, and runAction stores the
 * result listener on the activity before it dispatches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.ManageAccountActivity;
import cn.zhui.client2672211.MapCardActivity;
import cn.zhui.client2672211.HtmlModeActivity;
import cn.zhui.client2672211.PhoneGap;
import cn.zhui.client2672211.MediaPlayerActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.InnerWebView;
import cn.zhui.client2672211.view.WeShopMessageLastListView;
import cn.zhui.client2672211.view.WeShopEvaluationView;
import cn.zhui.client2672211.view.WeShopPersonalCenterView;

/**
 * The dispatcher: opens an action through the load task of its type, and shows a failed result.
 * Every choice of a type value for a target is made here.
 */
public final class DialogUtil {
	/** Opens the action as a screen of its own. */
	public static void handleAction(Context context, ActionItem item, InnerItem innerItem) {
		// Mode 0 with no container, so the in-place branches guarded by mode < 0 are never taken.
		handleAction(context, item, innerItem, 0, null, null);
	}

	/**
	 * Opens the action with its load task. Mode 0 starts BaseActivity, 1 starts it for result 60234,
	 * a negative mode adds the view to the container.
	 */
	public static void handleAction(Context context, ActionItem item, InnerItem innerItem, int mode, LayoutRelative container, RelativeLayout.LayoutParams params) {
		// Every case ends in return except 200009, which sets innerType and falls into case 1;
		// unknown types reach default.
		switch (item.type) {
		case 200009:
			// A user's home page is a person page.
			item.innerType = 301;
		case 1:
			// Example: type 200009 arrives here with innerType already 301 and opens with the same
			// PageOpenTask as type 1.
			new PageOpenTask(context, item, "", mode, innerItem, container, params).execute();
			return;
		case 7:
		case 20:
			// For a negative mode the web view is added to the container before setup; the context
			// must be a BaseActivity for the cast.
			if (mode < 0) {
				InnerWebView innerWebView = new InnerWebView(context);
				innerWebView.setLayoutParams(params);
				container.addView(innerWebView);
				innerWebView.setup((BaseActivity) context, item, item.url);
				return;
			}
			// Other modes pass the URL under WebUrl; openScreen adds the item, the group and the
			// history flag.
			openScreen(context, item, innerItem, mode, new Intent(context, BaseActivity.class).putExtra("WebUrl", item.url));
			return;
		// Types 30, 16, 32, 33 and 34 ignore mode and container and always start their activity
		// with startActivity.
		case 30:
			context.startActivity(new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true));
			return;
		case 16:
			context.startActivity(new Intent(context, MapCardActivity.class).putExtra("ActionItem", item));
			return;
		case 4:
			// The task's extra parameter is built here; for example, zid 5, actionId 7 and
			// sourceId 9 give "&ZID=5&ActionID=7&SourceID=9".
			new LoadActionTask(context, item, "&ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId, mode, innerItem, container, params).execute();
			return;
		case 32:
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.url));
			return;
		case 33:
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("url", item.url));
			return;
		case 3:
			// The fourth argument is fixed at 0 and is separate from the mode, which comes fifth.
			new ActionLoadTask(context, item, "", 0, mode, innerItem, container, params).execute();
			return;
		case 6:
			new ItemListLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 8:
			new ItemDetailTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 34:
			Intent player = new Intent(context, MediaPlayerActivity.class);
			player.putExtra("MediaUrl", item.url);
			player.putExtra("ActionItem", item);
			context.startActivity(player);
			return;
		case 35:
			new FriendDynamicLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 200010:
			new ShopHomeLauncher(context, item, mode, innerItem, container, params).execute();
			return;
		case 5:
			// Unlike the other tasks, this one also receives actionParam as its own argument.
			new UserInfoLoadTask(context, item, item.actionParam, mode, innerItem, container, params).execute();
			return;
		case 15:
			if (mode < 0) {
				WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(context);
				personalCenterView.setLayoutParams(params);
				container.addView(personalCenterView);
				personalCenterView.setup((BaseActivity) context, item);
				return;
			}
			openScreen(context, item, innerItem, mode, new Intent(context, BaseActivity.class).putExtra("PersonalCenter", true));
			return;
		// Types 232 and 13 both go to FilterTask.
		case 232:
			new FilterTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 262:
			new UserActionTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 2:
		case 261:
			new ListLoadTask(context, item, "", mode, innerItem, container, params).execute();
			return;
		case 9:
			new CartLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 45:
			new OrderCartLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 14:
			if (mode < 0) {
				WeShopMessageLastListView messageLastView = new WeShopMessageLastListView(context);
				messageLastView.setLayoutParams(params);
				container.addView(messageLastView);
				messageLastView.setup((BaseActivity) context, item);
				return;
			}
			openScreen(context, item, innerItem, mode, new Intent(context, BaseActivity.class).putExtra("MessageLast", true));
			return;
		case 10:
			new OrderSubmitTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 11:
			new LogisticLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 12:
			// PayTask receives only the context and the item, so mode, group and container do not
			// reach it.
			new PayTask(context, item).execute();
			return;
		case 13:
			new FilterTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 240:
			new FollowTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 200003:
			// targetId travels as toUID; mode 1 starts the screen for result, and any other mode,
			// negative included, starts it plainly.
			Intent finish = new Intent(context, BaseActivity.class).putExtra("buyok", true).putExtra("toUID", item.targetId).putExtra("ActionItem", item).putExtra("InnerItem", innerItem);
			if (mode == 1) {
				((Activity) context).startActivityForResult(finish, 60234);
			} else {
				context.startActivity(finish);
			}
			return;
		case 17:
		case 222:
			new CommentListLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		case 18:
			if (mode < 0) {
				WeShopEvaluationView evaluationView = new WeShopEvaluationView(context);
				evaluationView.setLayoutParams(params);
				container.addView(evaluationView);
				evaluationView.setup((BaseActivity) context, item);
				return;
			}
			Intent evaluation = new Intent(context, BaseActivity.class).putExtra("Evaluation", true).putExtra("ActionItem", item).putExtra("InnerItem", innerItem);
			// The negative mode has already returned above, so a mode greater than 1 starts
			// nothing here.
			if (mode == 1) {
				((Activity) context).startActivityForResult(evaluation, 60234);
			} else if (mode == 0) {
				context.startActivity(evaluation);
			}
			return;
		case 210:
			new ReceiverInfoLoadTask(context, item, mode, innerItem, container, params).execute();
			return;
		default:
			// Unknown types show a message with a null result; the context must be an Activity for
			// the cast.
			showError((Activity) context, context.getString(R.string.unsupported_action), null);
		}
	}

	/** Starts the screen with the action and its group: for mode 0, or for result 60234 for mode 1. */
	static void openScreen(Context context, ActionItem item, InnerItem innerItem, int mode, Intent intent) {
		// The extras are added to the caller's intent, so its own extra (WebUrl, PersonalCenter,
		// FriendDynamics…) stays alongside them.
		intent.putExtra("ActionItem", item).putExtra("InnerItem", innerItem);
		// setFlags replaces any flags already on the intent; with keepHistory false,
		// FLAG_ACTIVITY_NO_HISTORY keeps the screen off the back stack once the user leaves it.
		if (!item.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		// Mode 1 needs an Activity context; a mode other than 0 or 1 starts nothing.
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else if (mode == 0) {
			context.startActivity(intent);
		}
	}

	/** Opens the action for result; the host hands the result to the listener. */
	public static void runAction(BaseActivity activity, ActionItem item, ActivityResultListener listener, InnerItem innerItem, LayoutRelative container) {
		// The listener is stored before dispatch, replacing any earlier one, so a result from a
		// screen started in mode 1 reaches it.
		activity.resultListener = listener;
		// needsResult picks mode 1 or 0, never a negative mode, so the container is passed along
		// but the in-place branches are not taken.
		handleAction(activity, item, innerItem, item.needsResult ? 1 : 0, container, null);
	}

	/** A failed result's dialog entries: one per action, then the retry label unless retry is disabled. */
	public static CharSequence[] resultItems(ActionResult result, String retryLabel) {
		int count = result.actions.size();
		// Example: three actions with retry enabled give four entries, titles at indexes 0–2 and
		// retryLabel at 3; with retry disabled there are three.
		CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
		for (int i = 0; i < count; i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled) {
			items[count] = retryLabel;
		}
		return items;
	}

	/** Shows a failed result on the UI thread: its first item as a dialog screen, else the message. */
	public static void showError(Activity activity, String message, ActionResult result) {
		// Can be called from a background thread because the launcher is posted to the UI thread;
		// callers pass a null result for unknown errors.
		activity.runOnUiThread(new ResultLauncher(result, activity, message));
	}
}
