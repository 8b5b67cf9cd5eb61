/*
 * Builds one screen of a step-by-step place picker from the launching intent: the level, the
 * places already chosen and the list of children to show. A CityListAdapter built with this view
 * fills the list. Activity results go to a SelectCityActivityResultListener that holds this view.
 * The static getters give that adapter and listener the activity, level, chosen places and loading
 * dialog.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityActivityResultListener;

/** One level (0 province, 1 city, 2 district) of the city picker: the places chosen so far as header rows, then the children. */
public final class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList preCities;
	private LoadingDialog loadingDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	/** Reads "cityListInfo", "level" and "preCity" (none at level 0) of the intent. */
	public void setup(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// A missing "level" extra reads as 0, the province level.
		level = intent.getIntExtra("level", 0);
		ArrayList chosen = intent.getParcelableArrayListExtra("preCity");
		// Falls back to an empty list, so getPreCities never returns null once setup has run.
		preCities = chosen == null ? new ArrayList() : chosen;
		loadingDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.city_select_title), null);
		activity.resultListener = new SelectCityActivityResultListener(this);
		ListView list = new ListView(activity);
		addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// "cityListInfo" must be present: a missing extra comes back as null and the cast's field
		// read then throws NullPointerException.
		list.setAdapter(new CityListAdapter(this, activity, ((CityListResult) intent.getSerializableExtra("cityListInfo")).cities));
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView v) {
		return v.loadingDialog;
	}
}
