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

  /**
   * Makes that child visible again, advances the page, and runs the load task on a new thread.
   */
  @Override
  public final void onClick(View paramView)
  {
    paramView.findViewById(2131296322).setVisibility(0);
    WeShopMessageHistroyListView.advancePage(this.adapter.listView);
    new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.listView)).start();
  }
}
