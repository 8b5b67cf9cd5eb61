package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2672211.view.WeShopSelectCityView;

/**
 * Click handler for one row of the city list. The row index decides whether to load a deeper
 * level, return a selection, or close the page.
 */
final class CityItemClickListener implements View.OnClickListener {
	
	final CityListAdapter owner;
	final int position;	// Position of clicked item

	@Override
	public final void onClick(View v) {
		WeShopSelectCityView.getLoadingDialog(owner.view).show();
		
		// The click is on a city that can be further selected
		if (position >= WeShopSelectCityView.getLevel(owner.view)) {
			// Fetch sub-level city list from server
			if (WeShopSelectCityView.getLevel(owner.view) < 2) {
				new Thread(new CityLoadTask(this)).start();
				// CityLoadTask dismisses the dialog when the load ends.
				return;
			} else {
				// Return to previous page
				WeShopSelectCityView.getPreCities(owner.view).add(owner.cities.get(position));
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(owner.view));
				
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(owner.view).setResult(10000,
						intent);
				WeShopSelectCityView.getActivity(owner.view).finish();
			}
		} else {
			// Position 1: close the page
			if (position == 1) {
				WeShopSelectCityView.getActivity(owner.view).finish();
			}
			
			// Position 0: close the page, reporting 10001 at level 2
			else {
				if (position == 0) {
					if (WeShopSelectCityView.getLevel(owner.view) == 2) {
						WeShopSelectCityView.getActivity(owner.view).setResult(10001);
					}
					
					WeShopSelectCityView.getActivity(owner.view).finish();
				}
			}
		}
		
		// Reached only when no load was started.
		WeShopSelectCityView.getLoadingDialog(owner.view).dismiss();
	}
	
	CityItemClickListener(CityListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
}
