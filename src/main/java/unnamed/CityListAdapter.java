/*
 * Binds a list of CityItem objects to the rows of a city picker and reuses row views through a
 * CityViewTag holder. Each getView call sets the name, attaches new touch and click listeners
 * bound to the row position, and paints the background by the level read from the owning
 * WeShopSelectCityView. At level 1 the first row stands out, and at level 2 the first two rows do.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    final WeShopSelectCityView view;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * caller's list object directly, not a copy.
     */
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView view, Context paramContext, ArrayList paramArrayList) {
      super();
      this.view = view;
      this.cities = paramArrayList;
      this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
      return this.cities.size();
    }

    @Override
    public final Object getItem(int position) {
      return this.cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
      // Ids are plain positions, so an id does not follow an item when the list is reordered.
      return position;
    }

    @Override
    public final View getView(final int position, View paramView, ViewGroup paramViewGroup) {
      CityItem localCityItem = (CityItem)this.cities.get(position);
      // A null entry gets the recycled view back unchanged, with no name or listeners set.
      if (localCityItem == null)
        return paramView;
      final View localView;
      final CityViewTag localCityViewTag;
      // A recycled view is reused only when its tag is a CityViewTag. Otherwise a fresh row is
      // inflated, for example when the view comes from a different layout.
      if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CityViewTag))) {
        localCityViewTag = new CityViewTag(this,(byte)0);
        localView = this.inflater.inflate(cn.zhui.client2672211.R.layout.shop_city_list_item, null);
        localCityViewTag.nameView = ((TextView)localView.findViewById(cn.zhui.client2672211.R.id.city_item_name));
        localView.setTag(localCityViewTag);
      } else {
        localView = paramView;
        localCityViewTag = (CityViewTag)paramView.getTag();
      }
      
      if (!localCityItem.name.equals("")) {
        localCityViewTag.nameView.setText(localCityItem.name);
      } else {
        localCityViewTag.nameView.setText("");
      }

      // Listeners are replaced on every bind, so a recycled row reports its current position, not
      // the position it was first created for.
      localView.setOnTouchListener(new CityItemTouchListener(this,position));

      switch (WeShopSelectCityView.getLevel(this.view)) {
	    case 0:
	    default:
	    	localView.setBackgroundResource(R.color.bg_big_sel);
	    	break;
	    case 1:
	        if (position == 0)
	          localView.setBackgroundResource(R.color.cell_bottom_background);
	        else
	          localView.setBackgroundResource(R.color.bg_big_sel);
	        break;
	      case 2:
	        if (position == 0)
	          localView.setBackgroundResource(R.color.cell_bottom_background);
	        else if (position == 1) {
	          // This is the same half-alpha variant of cell_bottom_background that
	          // CityItemTouchListener restores after a touch.
	          String color = WeShopSelectCityView.getActivity(this.view).getString(R.color.cell_bottom_background);
	          localView.setBackgroundColor(
	            Color.parseColor(color.replace("#ff", "#7f")));
	        } else {
	          localView.setBackgroundResource(R.color.bg_big_sel);
	        }
	        break;
	      
      }

      localView.setOnClickListener(new CityItemClickListener(this,position));

      return localView;
    }
}
