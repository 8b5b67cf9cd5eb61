package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.main;

/**
 * Returns to the main screen.
 */
final class MainIntentClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  MainIntentClickListener(ImageListAdapter paramImageListAdapter)
  {
    this.adapter = paramImageListAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. Together they
    // reuse an existing main screen and finish the activities above it.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    this.adapter.context.startActivity(localIntent);
  }
}
