package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverListResponse;
import unnamed.ReceiverMgtActivityResultListener;
import unnamed.ReceiverMgtInitRunnable;
import unnamed.ReceiverMgtLoadTask;

/** The user's saved receivers: a row picks one (10002) or opens its detail; the add button opens the form. */
public final class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverListResponse receiverList;
	private LoadingDialog progressDialog;
	private final View addButton;
	private final ListView listView;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.receiver_address_mgt, this);
		addButton = findViewById(R.id.receiver_mgt_add);
		listView = (ListView) findViewById(R.id.receiver_mgt_list);
	}

	public void setup(BaseActivity activity, ReceiverListResponse receiverList) {
		this.activity = activity;
		this.receiverList = receiverList;
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.receiver_list_title), null);
		activity.resultListener = new ReceiverMgtActivityResultListener(this);
		new ReceiverMgtInitRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView v) {
		return v.listView;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}

	public static ReceiverListResponse getReceiverList(WeShopReceiverAddressMgtView v) {
		return v.receiverList;
	}

	/** Takes the list on the UI thread (the adapter reads it there); may be called from any thread. */
	public static void setReceiverList(WeShopReceiverAddressMgtView v, ReceiverListResponse receiverList) {
		v.handler.post(() -> v.receiverList = receiverList);
	}

	/** Shows the current list again; may be called from any thread. */
	public static void updateView(WeShopReceiverAddressMgtView v) {
		v.handler.post(new ReceiverMgtInitRunnable(v));
	}

	/** Fetches the list again off the UI thread. */
	public static void reloadReceivers(WeShopReceiverAddressMgtView v) {
		new Thread(new ReceiverMgtLoadTask(v)).start();
	}
}
