/*
 * A mutable pair of strings, a key and a value, both set at construction.
 */
package unnamed;

import cn.zhui.client2672211.view.ActionView;

public final class StringPair
{
  public String key;
  public String value;

  public StringPair(ActionView paramActionView, String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
