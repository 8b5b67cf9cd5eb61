/*
 * On result code 60235, which the message history callbacks set, clears the latest-messages list,
 * refreshes the adapter, returns to page 1 and reloads on a new thread. Any other result code is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

public final class MessageLastActivityResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView view;

  public MessageLastActivityResultListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      // The list is emptied and the adapter notified before the reload, so old rows are not shown
      // alongside the new first page.
      WeShopMessageLastListView.getMessages(this.view).clear();
      WeShopMessageLastListView.getMessageAdapter(this.view).notifyDataSetChanged();
      WeShopMessageLastListView.setCurrentPage(this.view, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
    }
  }
}
