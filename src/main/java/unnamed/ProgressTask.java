/*
 * Runs a stepped scroll. The background pass counts the steps and publishes one update per step,
 * and each update moves the activity by one step through BaseActivity.scrollStep on the UI thread.
 * The activity's scrolling flag is set before the run and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2672211.BaseActivity;

/**
 * Splits a distance (params[0]) into steps of |params[1]| and reports each step to the activity.
 */
public final class ProgressTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressTask(BaseActivity activity_)
	{
		activity = activity_;
	}

	protected final Object doInBackground(Object[] arrayOfParams)
	{
		Integer[] param = (Integer[])arrayOfParams;
		int length = param[0];
		int cycle = param[1];
		// The count rounds up, so 25 and -10 give three steps; a step of zero throws
		// ArithmeticException.
		int cyc = length / Math.abs(cycle);
		if (param[0] % Math.abs(param[1]) != 0) {
			cyc++;
		}
		for (int i = 0; i < cyc; i++) {
			publishProgress(new Integer[] { param[0], param[1], i + 1 });
		}
		return null;
	}

	protected final void onPostExecute(Object arrayOfResult) {
		BaseActivity.setScrolling(activity, false);
		super.onPostExecute((Void) arrayOfResult);
	}

	protected final void onProgressUpdate(Object[] arrayOfValues) {
		Integer[] values = (Integer[])arrayOfValues;
		// For example, with 25 and -10, steps 1 and 2 move -10 and step 3 moves -(10-5) = -5, for
		// a total of -25.
		int n = Math.abs(values[1]) * values[2];
		int Cycle = 0;
		// the last step only covers what is left of the distance
		Cycle = values[1] < 0
						? ((values[0] - n > 0 
							? values[1] 
							: -(Math.abs(values[1])-Math.abs(values[0]-n))))
						: ((values[0] - n > 0 
							? values[1]
							: (Math.abs(values[1])-Math.abs(values[0]-n))));
		BaseActivity.scrollStep(activity, Cycle);
	}

	protected final void onPreExecute() {
		BaseActivity.setScrolling(activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
