/*
 * Fades the HTML-mode hint view from fully opaque to transparent over 1000 ms, then sets it to
 * GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2672211.HtmlModeActivity;

public final class HideViewRunnable
  implements Runnable
{
  private HtmlModeActivity activity;

  public HideViewRunnable(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    HtmlModeActivity.getHintView(this.activity).startAnimation(localAlphaAnimation);
    HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
  }
}
