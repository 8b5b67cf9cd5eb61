/*
 * Inflates option_view into itself and hands the inner ListView to the activity with 1-pixel
 * dividers. It assigns listView before calling setupList, so the field is set when setupList runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.R;

public final class OptionListView extends RelativeLayout
{
  public OptionListView(OptionListActivity paramOptionListActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.option_view, this);
    paramOptionListActivity.listView = ((ListView)findViewById(R.id.optionlist_listview));
    paramOptionListActivity.listView.setDividerHeight(1);
    OptionListActivity.setupList(paramOptionListActivity);
  }
}
