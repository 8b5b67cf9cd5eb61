/*
 * Merges a loaded page of message history into the list view's shared message list, refreshes the
 * list, and then records the paging state. Each page is handled as newest first: every message is
 * inserted at index 0, so the list reads from oldest to newest. A placeholder item with id 0 goes
 * at the top while more pages remain. A message within 20 minutes of the previously processed one
 * has its time blanked, so the adapter hides it. Page 1 builds a new adapter and scrolls to the
 * bottom; later pages reuse the existing adapter and keep the earlier rows in place.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryPopulateTask
  implements Runnable
{
  private WeShopMessageHistroyListView listView;

  public MessageHistoryPopulateTask(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.listView = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void run()
  {
    // An item with id 0 is the "load more" row at the top
    if ((WeShopMessageHistroyListView.getMessages(this.listView).size() > 0) && (((MessageItem)WeShopMessageHistroyListView.getMessages(this.listView).get(0)).id == 0L))
      WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
    // On an empty page the list is left untouched, but the loading flag and the paging values
    // below are still updated.
    if (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > 0)
    {
      if (WeShopMessageHistroyListView.getCurrentPage(this.listView) == 1)
      {
        // On page 1, lastTime starts at the newest message's time, so that message's difference is
        // 0.
        WeShopMessageHistroyListView.setLastTime(this.listView, ((MessageItem)WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0)).time);
        WeShopMessageHistroyListView.setStartTime(this.listView, ((MessageItem)WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0)).time);
      }
      for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size(); i++)
      {
        MessageItem localMessageItem = (MessageItem)WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(i);
        try
        {
          // Minutes between this message and the previously shown time
          long minutes = (WeShopMessageHistroyListView.getDateFormat(this.listView).parse(WeShopMessageHistroyListView.getLastTime(this.listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.listView).parse(localMessageItem.time).getTime()) / 1000L / 60L;
          // lastTime takes this message's time before any blanking, so the next message is
          // compared against the real time stamp.
          WeShopMessageHistroyListView.setLastTime(this.listView, localMessageItem.time);
          // Within 20 minutes the stamp is hidden. For example, last 10:20 and this 10:05 gives
          // 15, so it is blanked. The newest message keeps its time.
          if (minutes < 20L && (i > 0 || WeShopMessageHistroyListView.getCurrentPage(this.listView) > 1))
            localMessageItem.time = "";
        }
        catch (ParseException localParseException)
        {
          // If a time fails to parse, that message keeps its time and lastTime does not change.
          localParseException.printStackTrace();
        }
        // Inserting at the front reverses the page, so the oldest message ends up first.
        WeShopMessageHistroyListView.getMessages(this.listView).add(0, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(i));
      }
      // The placeholder is added only while the server reports pages beyond the current one.
      if (WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.pageCount > WeShopMessageHistroyListView.getCurrentPage(this.listView))
      {
        MessageItem localMessageItem = new MessageItem();
        WeShopMessageHistroyListView.getMessages(this.listView).add(0, localMessageItem);
      }
      if (WeShopMessageHistroyListView.getCurrentPage(this.listView) > 1)
      {
        this.listView.adapter = ((MessageHistoryAdapter)WeShopMessageHistroyListView.getListView(this.listView).getAdapter());
        this.listView.adapter.items = WeShopMessageHistroyListView.getMessages(this.listView);
        this.listView.adapter.notifyDataSetChanged();
        // Selecting the index equal to the new page's size keeps the view near the earlier rows.
        // For example, 10 new messages plus a placeholder occupy rows 0 to 10, so row 10, the
        // newest of the new messages, is placed at the top.
        WeShopMessageHistroyListView.getListView(this.listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size());
      }
      else
      {
        this.listView.adapter = new MessageHistoryAdapter(this.listView, WeShopMessageHistroyListView.getHostActivity(this.listView), WeShopMessageHistroyListView.getMessages(this.listView));
        WeShopMessageHistroyListView.getListView(this.listView).setAdapter(this.listView.adapter);
        // On the first page the list jumps to its end, where the newest message is.
        WeShopMessageHistroyListView.getListView(this.listView).setSelection(this.listView.adapter.getCount());
      }
    }
    WeShopMessageHistroyListView.setLoading(this.listView, false);
    // The page count and current page are taken from the server's response and replace the locally
    // advanced page number.
    WeShopMessageHistroyListView.setPageCount(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.pageCount);
    WeShopMessageHistroyListView.setCurrentPage(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.page);
  }
}
