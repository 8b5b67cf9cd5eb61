package unnamed;

import android.view.View;

import cn.zhui.client2672211.MediaPlayerActivity;

public final class FinishClickListener2 implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public FinishClickListener2(MediaPlayerActivity activity_)
	{
		activity = activity_;
	}

	public final void onClick(View v)
	{
		activity.finish();
	}
}
