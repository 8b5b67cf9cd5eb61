/*
 * Animates the detail panel by scrolling it in small steps. doInBackground works out how many
 * steps the distance needs and publishes one update per step. On the UI thread, onProgressUpdate
 * turns each update into a scroll of one step, or of the remainder on the last one. A positive
 * step, used for expanding, adds a bounce of a tenth of the distance, first back and then forward
 * at a quarter step. onPreExecute sets the owner's animating flag, which ExpandClickListener
 * checks; onPostExecute clears it, flips the collapsed flag and hides the panel after a collapse.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopDetailPageView owner;
	ScrollAnimTask(WeShopDetailPageView owner) {
		this.owner = owner;
	}
	// parameters: total distance, step per frame
	protected final Void doInBackground(Integer[] paramArrayOfInteger) {
		// Anything but exactly two values ends the task at once, yet onPostExecute still runs and
		// flips the collapsed flag.
		if (paramArrayOfInteger.length != 2) {
			return null;
		}
		int step = paramArrayOfInteger[1].intValue();
		// Steps round up: distance 100 with step 15 gives 6 remainder 10, so 7 steps. The step
		// must not be 0, and a distance of 0 gives no steps.
		int steps = paramArrayOfInteger[0].intValue() / Math.abs(step);
		if (paramArrayOfInteger[0].intValue() % Math.abs(step) != 0) { 
			steps++;
		}
		for (int j = 0; j < steps; ++j) {
			// Each update carries the distance, the step and the 1-based step number, so the UI
			// side can work out what is left.
			super.publishProgress(new Integer[] { paramArrayOfInteger[0], paramArrayOfInteger[1], Integer.valueOf(j + 1 )});
			try {
				Thread.sleep(2L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
		}
		
		// when expanding, bounce back and forth by a tenth of the distance
		if (paramArrayOfInteger[1].intValue() > 0) {
			int bounce = paramArrayOfInteger[0].intValue() * 10 / 100;
			// The quarter step uses integer division. With step 15 it is 3, and distance 100 gives
			// a bounce of 10, so 10 / 3 rounds up to 4 steps. Steps from 1 to 3 would make the
			// quarter 0 and divide by zero.
			int bounceSteps = bounce / Math.abs(paramArrayOfInteger[1].intValue() / 4);
			if (bounce % Math.abs(paramArrayOfInteger[1].intValue() / 4) != 0) {
				bounceSteps++;
			}

			for (int k = 0; k < bounceSteps; ++k) {
				// The first pass scrolls back by a negative quarter step and the second pass
				// forward by the same total, so the panel ends where the main pass left it.
				super.publishProgress(new Integer[] { Integer.valueOf(bounce),
						Integer.valueOf(-paramArrayOfInteger[1].intValue() / 4), Integer.valueOf(k + 1) });
				try {
					Thread.sleep(20L);
				} catch (InterruptedException localInterruptedException3) {
					localInterruptedException3.printStackTrace();
				}
			}

			for (int k = 0; k < bounceSteps; ++k) {
				super.publishProgress(new Integer[] { Integer.valueOf(bounce),
						Integer.valueOf(paramArrayOfInteger[1].intValue() / 4), Integer.valueOf(k + 1) });
				try {
					Thread.sleep(10L);
				} catch (InterruptedException localInterruptedException4) {
					localInterruptedException4.printStackTrace();
				}
			}
			return null;
		}
		return null;
	}

	protected final void onPostExecute(Void paramVoid) {
		if (!WeShopDetailPageView.isCollapsed(owner).booleanValue()) {
			WeShopDetailPageView.getPanel(owner).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setCollapsed(owner, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(owner).booleanValue()));
		WeShopDetailPageView.setAnimating(owner, false);
		super.onPostExecute(paramVoid);
	}

	protected final void onProgressUpdate(Integer[] paramArrayOfInteger) {
		// i is how far the steps so far reach and j is what is left. With distance 100 and step
		// 15, update 7 gives i = 105 and j = -5, so the last scroll is 15 - 5 = 10 and the total
		// is exactly 100. With step -22, update 5 gives j = -10, so the last scroll is -12 and the
		// total is -100.
		int i = Math.abs(paramArrayOfInteger[1].intValue()) * paramArrayOfInteger[2].intValue();
		int j = paramArrayOfInteger[0].intValue() - i;
		if (paramArrayOfInteger[1].intValue() < 0) {
			if (j > 0) {
				j = paramArrayOfInteger[1].intValue();
			} else {
				// the last step only covers what is left of the distance
				j = -(Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j));
			}
		} else if (j > 0) {
			j = paramArrayOfInteger[1].intValue();
		} else {
			j = Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j);
		}
		WeShopDetailPageView.scrollPanelBy(owner, j);
	}

	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(owner, true);
		// onPreExecute runs on the UI thread, so this raises the priority of that thread.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
