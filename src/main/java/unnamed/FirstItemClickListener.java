/*
 * Opens the first item of the response held here through ActionView.openAction. The extra data
 * comes from the view's current response, read at click time. The response needs at least one
 * item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.ActionView;

public final class FirstItemClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionResponse response;

  public FirstItemClickListener(ActionView paramActionView, ActionResponse paramActionResponse)
  {
    view = paramActionView;
    response = paramActionResponse;
  }

  @Override
  public final void onClick(View v)
  {
    ActionView.openAction(view, ActionView.getActivity(view), (ActionItem)response.items.get(0), ActionView.getResponse(view).extra);
  }
}
