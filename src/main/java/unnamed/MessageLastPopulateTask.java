/*
 * On the UI thread, hides the loading footer and appends a page of latest messages to the shared
 * message list. Page 1 builds a new adapter over that list and sets it on the list view. Later
 * pages only notify the existing adapter, which already holds the same list. An empty page changes
 * nothing except the footer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageLastPopulateTask
  implements Runnable
{
  private WeShopMessageLastListView view;

  public MessageLastPopulateTask(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.GONE);
    if (WeShopMessageLastListView.getLastResult(this.view).messages.size() > 0)
    {
      Iterator localIterator = WeShopMessageLastListView.getLastResult(this.view).messages.iterator();
      while (localIterator.hasNext())
      {
        MessageLastItem localMessageLastItem = (MessageLastItem)localIterator.next();
        // Messages are appended in the order the server sent them, after the rows already loaded.
        WeShopMessageLastListView.getMessages(this.view).add(localMessageLastItem);
      }
      // Later pages depend on the adapter created when page 1 was loaded.
      if (WeShopMessageLastListView.getCurrentPage(this.view) > 1)
      {
        WeShopMessageLastListView.getMessageAdapter(this.view).notifyDataSetChanged();
        return;
      }
      WeShopMessageLastListView.setMessageAdapter(this.view, new MessageLastAdapter(this.view, WeShopMessageLastListView.getHostActivity(this.view), WeShopMessageLastListView.getDisplayOptions(this.view), WeShopMessageLastListView.getMessages(this.view)));
      WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getMessageAdapter(this.view));
    }
  }
}
