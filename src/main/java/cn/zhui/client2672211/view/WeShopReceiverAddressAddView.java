/*
 * Runs the receiver-address form. The constructor looks up the region, street, name, mobile,
 * postcode and default views. setup reads the intent, sets the title, installs the activity's
 * result listener and the region and submit listeners, and either fills the form from the passed
 * record or starts a blank one. The listener classes reach the record, the fields and the
 * preCities list through static accessors, and isDefaultChecked reads the checkbox at the moment
 * it is called.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.AddressAddClickListener;
import unnamed.AddressAddResultListener;
import unnamed.LoadingDialog;
import unnamed.NoopDialogClickListener;
import unnamed.ReceiverAddSubmitListener;
import unnamed.ReceiverInfo;

/** The receiver form (type 211 adds, 213 edits "ReceiverInfo"): region from the city picker, street, name, mobile, postcode, default. */
public final class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public and created in setup, so it is null before setup runs.
	 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean editMode;
	/**
	 * Null until setPreCities stores a list; only the accessors touch it.
	 */
	private ArrayList preCities;
	/**
	 * Bound to the main looper, so work posted from background threads through getHandler runs on
	 * the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TextView provinceView;
	private final TextView cityView;
	private final TextView districtView;
	private final EditText detailView;
	private final EditText nameView;
	private final EditText phoneView;
	private final EditText postCodeView;
	private final CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.receiver_address_add, this);
		provinceView = (TextView) findViewById(R.id.receiver_add_province);
		cityView = (TextView) findViewById(R.id.receiver_add_city);
		districtView = (TextView) findViewById(R.id.receiver_add_district);
		detailView = (EditText) findViewById(R.id.receiver_add_address);
		nameView = (EditText) findViewById(R.id.receiver_add_name);
		phoneView = (EditText) findViewById(R.id.receiver_add_mobile);
		postCodeView = (EditText) findViewById(R.id.receiver_add_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.receiver_add_default);
	}

	/** Reads "IsModify", "IsFirst" and "ReceiverInfo" of the intent; edit mode fills the form from the record. */
	public void setup(BaseActivity activity, Intent intent) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		// A missing flag means add mode.
		editMode = intent.getBooleanExtra("IsModify", false);
		activity.setHeaderTitle(activity.getString(editMode ? R.string.receiver_edit_title : R.string.receiver_add_title), null);
		// Replaces the activity's current result listener with this form's.
		activity.resultListener = new AddressAddResultListener(this);
		findViewById(R.id.receiver_add_region).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.receiver_add_submit).setOnClickListener(new ReceiverAddSubmitListener(this));
		if (editMode) {
			// Edit mode requires the intent to carry a ReceiverInfo with a non-null fullAddress,
			// because showAddressParts splits it.
			receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
			// Only three views are passed, so only the first three space-separated parts are
			// shown. For example, "A B C D E" shows A, B and C, and the street comes from
			// receiverInfo.address instead.
			WeShopReceiverAddressDetailView.showAddressParts(receiverInfo.fullAddress, provinceView, cityView, districtView);
			detailView.setText(receiverInfo.address);
			nameView.setText(receiverInfo.receiverName);
			phoneView.setText(receiverInfo.mobile);
			postCodeView.setText(receiverInfo.postCode);
			defaultCheck.setChecked(receiverInfo.isDefault);
		} else {
			// Add mode starts from an empty record; the default box is pre-ticked only when
			// IsFirst is true, and that extra defaults to false.
			receiverInfo = new ReceiverInfo();
			defaultCheck.setChecked(intent.getBooleanExtra("IsFirst", false));
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	/** An alert with the message and a close button; called on the UI thread. */
	public static void showErrorMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.global_error).setMessage(message)
				.setNeutralButton(R.string.close, new NoopDialogClickListener()).show();
	}

	public static ArrayList getPreCities(WeShopReceiverAddressAddView v) {
		return v.preCities;
	}

	public static void setPreCities(WeShopReceiverAddressAddView v, ArrayList preCities) {
		v.preCities = preCities;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView v) {
		return v.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView v) {
		return v.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView v) {
		return v.districtView;
	}

	public static EditText getDetailView(WeShopReceiverAddressAddView v) {
		return v.detailView;
	}

	public static EditText getNameView(WeShopReceiverAddressAddView v) {
		return v.nameView;
	}

	public static EditText getPhoneView(WeShopReceiverAddressAddView v) {
		return v.phoneView;
	}

	public static EditText getPostCodeView(WeShopReceiverAddressAddView v) {
		return v.postCodeView;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		// Reads the live checkbox, not receiverInfo.isDefault, so the user's latest toggle counts.
		return v.defaultCheck.isChecked();
	}

	public static boolean isEditMode(WeShopReceiverAddressAddView v) {
		return v.editMode;
	}
}
