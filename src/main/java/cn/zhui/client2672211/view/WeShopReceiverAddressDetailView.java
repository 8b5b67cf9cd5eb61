/*
 * Shows one saved receiver read-only. setup stores the record, creates a loading dialog, sets the
 * title, installs the activity's result listener and the edit and set-default listeners, then
 * fills the views. showAddressParts splits a full address into the province, city, district and
 * street views and is also used by the add form. The static accessors let those listeners read and
 * replace the record and update the views; setReceiverInfo does not redraw anything.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailActivityResultListener;
import unnamed.ReceiverDetailEditClickListener;
import unnamed.ReceiverDetailSaveClickListener;
import unnamed.ReceiverInfo;

/** One saved receiver: its region, street, name, mobile and postcode; edit it or make it the default. */
public final class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog progressDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TextView provinceView;
	private final TextView cityView;
	private final TextView districtView;
	private final TextView detailView;
	private final TextView nameView;
	private final TextView phoneView;
	private final TextView postCodeView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.receiver_address_detail, this);
		provinceView = (TextView) findViewById(R.id.receiver_detail_province);
		cityView = (TextView) findViewById(R.id.receiver_detail_city);
		districtView = (TextView) findViewById(R.id.receiver_detail_district);
		detailView = (TextView) findViewById(R.id.receiver_detail_address);
		nameView = (TextView) findViewById(R.id.receiver_detail_name);
		phoneView = (TextView) findViewById(R.id.receiver_detail_mobile);
		postCodeView = (TextView) findViewById(R.id.receiver_detail_postcode);
	}

	public void setup(BaseActivity activity, ReceiverInfo receiverInfo) {
		this.activity = activity;
		this.receiverInfo = receiverInfo;
		// A new loading dialog is made on each setup, and getProgressDialog hands it out.
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.receiver_detail_title), null);
		// Replaces the activity's current result listener with this view's.
		activity.resultListener = new ReceiverDetailActivityResultListener(this);
		findViewById(R.id.receiver_detail_edit).setOnClickListener(new ReceiverDetailEditClickListener(this));
		findViewById(R.id.receiver_detail_set_default).setOnClickListener(new ReceiverDetailSaveClickListener(this));
		// Four views are passed here, so the street shown is the fourth part of fullAddress, not
		// receiverInfo.address as in the add form.
		showAddressParts(receiverInfo.fullAddress, provinceView, cityView, districtView, detailView);
		nameView.setText(receiverInfo.receiverName);
		phoneView.setText(receiverInfo.mobile);
		postCodeView.setText(receiverInfo.postCode);
	}

	/** Shows the parts of a full address (province, city, district, street) in the views, in order. */
	public static void showAddressParts(String fullAddress, TextView... views) {
		// A split limit of 4 yields at most four parts, with the last keeping any remaining
		// spaces. For example, "P C D 1 Road" gives P, C, D and "1 Road", while "P C" gives P, C
		// and two empty views. A null address throws.
		String[] parts = fullAddress.split(" ", 4);
		for (int i = 0; i < views.length; i++) {
			views[i].setText(i < parts.length ? parts[i] : "");
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo receiverInfo) {
		// Only swaps the record; the views keep their old text until a caller sets them.
		v.receiverInfo = receiverInfo;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView v) {
		return v.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView v) {
		return v.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView v) {
		return v.districtView;
	}

	public static TextView getDetailView(WeShopReceiverAddressDetailView v) {
		return v.detailView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView v) {
		return v.nameView;
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView v) {
		return v.phoneView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView v) {
		return v.postCodeView;
	}
}
