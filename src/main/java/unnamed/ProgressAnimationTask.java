/*
 * Animates a progress change in ticks. The background loop splits the total into
 * ceil(total/|step|) ticks, 10 ms apart. Each tick adds one step to the user info view's progress
 * in onProgressUpdate, and the last tick adds only what remains.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask {
	private WeShopUserInfoView userInfoView;

	private Void animateProgress(Integer... arrayOfInteger) {
		// Expects a positive total and a nonzero step. For example, 25 with step 10 gives 2 plus 1
		// for the remainder, so 3 ticks.
		int i =
				arrayOfInteger[0].intValue()
						/ Math.abs(arrayOfInteger[1].intValue());
		if (arrayOfInteger[0].intValue()
				% Math.abs(arrayOfInteger[1].intValue()) != 0)
			i++;
		for (int k = 0; k < i; k++) {
			publishProgress(new Integer[] { arrayOfInteger[0],
					arrayOfInteger[1], Integer.valueOf(k + 1) });
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	protected final Object doInBackground(Object[] params) {
		return animateProgress((Integer[]) params);
	}

	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object[] values) {
		Integer[] arrayOfInteger = (Integer[]) values;
		// j is what remains after this tick. For example, 25 with step -10 adds -10, then -10,
		// then -(10 - 5) = -5, summing to -25.
		int j =
				arrayOfInteger[0].intValue()
						- Math.abs(arrayOfInteger[1].intValue())
						* arrayOfInteger[2].intValue();
		int k;
		if (arrayOfInteger[1].intValue() < 0) {
			if (j > 0)
				k = arrayOfInteger[1].intValue();
			else
				k =
						-(Math.abs(arrayOfInteger[1].intValue()) - Math
								.abs(j));
		} else {
			if (j > 0)
				k = arrayOfInteger[1].intValue();
			else
				k =
						Math.abs(arrayOfInteger[1].intValue())
								- Math.abs(j);
		}
		WeShopUserInfoView.addProgress(userInfoView, k);
	}

	public ProgressAnimationTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
}
