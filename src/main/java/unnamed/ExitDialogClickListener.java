/*
 * Exit confirmation handler that sets RESULT_OK on the HTML-mode activity, lets the application
 * clean up, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2672211.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
	private HtmlModeTouchListener touchListener;

	ExitDialogClickListener(HtmlModeTouchListener touchListener_)
	{
		touchListener = touchListener_;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		touchListener.holder.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanup();
		// The process ends here, so nothing after this call runs.
		System.exit(0);
	}
}
