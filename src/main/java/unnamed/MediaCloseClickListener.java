/*
 * A click handler that ends the media player activity it was given, closing that screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public MediaCloseClickListener(MediaPlayerActivity activity_)
	{
		activity = activity_;
	}

	public final void onClick(View v)
	{
		activity.finish();
	}
}
