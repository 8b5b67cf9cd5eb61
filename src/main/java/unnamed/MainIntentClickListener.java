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
    // Together they reuse an existing main screen and finish the activities above it.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(localIntent);
  }
}
