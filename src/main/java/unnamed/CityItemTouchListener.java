/*
 * Gives each city list row touch feedback. Pressing paints the pressed color, and releasing or
 * cancelling repaints the background that CityListAdapter.getView picked for that row, chosen by
 * the owning view's level and the row position. Returning false leaves the touch unconsumed, so
 * the row's click listener still gets it.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Any action but down and move (up, cancel) restores the
        // background.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
            paramView.setBackgroundColor(paramView.getResources().getColor(cn.zhui.client2672211.R.color.city_list_item_pressed_background));
        else if ((paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)) {

        	// These cases mirror the switch in CityListAdapter.getView and must change with it, or
        	// a row's color after a touch will differ from the color it was drawn with.
        	switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
		    case 0:
		    default:
		    	paramView.setBackgroundResource(R.color.bg_big_sel);
		    	break;
		    case 1:
		        if (this.position == 0)
		          paramView.setBackgroundResource(R.color.cell_bottom_background);
		        else
		          paramView.setBackgroundResource(R.color.bg_big_sel);
		        break;
		      case 2:
		        if (this.position == 0)
		          paramView.setBackgroundResource(R.color.cell_bottom_background);
		        else if (this.position == 1) {
		          // Color.parseColor reads #AARRGGBB, so turning a leading "#ff" into "#7f" drops
		          // the alpha from 255 to 127, about half opacity.
		          String color = WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.cell_bottom_background);
		          paramView.setBackgroundColor(
		            Color.parseColor(color.replace("#ff", "#7f")));
		        } else {
		        	paramView.setBackgroundResource(R.color.bg_big_sel);
		        }
		        break;
		      
        }

        }
        return false;
      }
}
