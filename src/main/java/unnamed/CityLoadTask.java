/*
 * Fetches the next level of the region list for a clicked city on a background thread and acts on
 * the reply. A failed status shows the server's message, and a reply without sub-cities shows a
 * no-sub-level message; both dialogs are built through runOnUiThread. When sub-cities exist, it
 * opens the next level in a new BaseActivity, carrying the selection chain and a level one higher.
 * The loading dialog shown by the click listener is dismissed here, after any branch or after an
 * exception.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	private CityItemClickListener clickListener;

	@Override
	public final void run() {
		try {
			CityListResult result =
					ApiClient.getCityList(WeShopSelectCityView.getActivity(clickListener.owner.view),
							((CityItem) clickListener.owner.cities.get(clickListener.position)).id);

			// Loading failed: show the returned message
			if (!result.status.success) {
				// Display prompt message
				WeShopSelectCityView.getActivity(clickListener.owner.view).runOnUiThread(() -> new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(clickListener.owner.view))
						.setIcon(R.drawable.global_error)
						.setTitle(R.string.global_error)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.close,
								new NoopDialogClickListener()).show());
			}

			// Loading succeeded and there is a further level
			else if (result.hasCities) {
				// The clicked city is appended so the chain handed to the next level ends with it.
				WeShopSelectCityView.getPreCities(clickListener.owner.view).add(
						clickListener.owner.cities.get(clickListener.position));
				
				Intent intent = new Intent(
						WeShopSelectCityView.getActivity(clickListener.owner.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();

				// Add previous selected city list to next level of items
				result.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.owner.view));
				
				// The bundled result now lists the earlier selections ahead of the newly loaded
				// cities.
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.owner.view) + 1);
				// The clone gives the next page its own list, which the removal below does not
				// touch.
				bundle.putParcelableArrayList("preCity",
								(ArrayList) WeShopSelectCityView.getPreCities(clickListener.owner.view).clone());
				
				// Drops the city appended above so this page's chain is back to how it was; for
				// example [A] becomes [A, B] for the bundle, then [A] again here.
				WeShopSelectCityView.getPreCities(clickListener.owner.view).remove(
						WeShopSelectCityView.getPreCities(clickListener.owner.view).size() - 1);
				
				intent.putExtras(bundle);

				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(clickListener.owner.view).startActivityForResult(intent, 60234);
			}

			// Loading succeeded but there is no further level
			else {
				// Display prompt message
				WeShopSelectCityView.getActivity(clickListener.owner.view).runOnUiThread(() -> new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(clickListener.owner.view))
						.setIcon(R.drawable.global_error)
						.setTitle(R.string.global_error)
						.setMessage(R.string.area_no_sub_level)
						.setNeutralButton(R.string.close,
								new NoopDialogClickListener()).show());
			}
			
			// Reached after any of the three branches; the catch below dismisses the dialog when
			// the load throws.
			WeShopSelectCityView.getLoadingDialog(clickListener.owner.view).dismiss();
		}
		
		// An error occurred while loading
		catch (Exception e) {
			WeShopSelectCityView.getLoadingDialog(clickListener.owner.view).dismiss();

			e.printStackTrace();
		}
	}

	CityLoadTask(CityItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
