/*
 * Handles a click on the load-more row. It shows the row's label, moves to the next page and runs
 * the list view's load task on a new thread. If that load fails, the task clears the loading flag
 * and steps the page back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

 final class MessageHistoryRetryClickListener
  implements View.OnClickListener
{
  private MessageHistoryAdapter adapter;

   MessageHistoryRetryClickListener(MessageHistoryAdapter paramMessageHistoryAdapter)
  {
    this.adapter = paramMessageHistoryAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    paramView.findViewById(R.id.load_more_label).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.advancePage(this.adapter.listView);
    new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.listView)).start();
  }
}
