/*
 * Holds a label and a value, and the constructor ignores its view argument.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

public final class LabelValuePair
{
	public LabelValuePair(WeShopOrderSubmitView view)
	{   }
  public String label;
  public String value;
}
