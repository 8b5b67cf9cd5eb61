/*
 * Tracks the menu bar's opening animation. The bar is flagged as animating when it starts. At the
 * end the menu is flagged as shown, and then the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2672211.view.BaseMenuBar;

public final class MenuOpenAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuOpenAnimationListener(BaseMenuBar menuBar)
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
    BaseMenuBar.setMenuShown(menuBar, true);
    BaseMenuBar.setAnimating(menuBar, false);
  }
}
