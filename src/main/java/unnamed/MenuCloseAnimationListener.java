/*
 * Tracks the menu bar's closing animation. The bar is flagged as animating when it starts. At the
 * end the menu is flagged as hidden, and then the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2672211.view.BaseMenuBar;

public final class MenuCloseAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuCloseAnimationListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(menuBar, true);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuShown(menuBar, false);
    BaseMenuBar.setAnimating(menuBar, false);
  }
}
