/*
 * Runs on the UI thread after a page load returns a failed status, and shows the failed
 * ActionResult through the view's showResultDialog in the view's activity.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridLoadFailedRunnable implements Runnable {
	private GridListLoader parent;
	private ActionResult item;
	private String text;

	GridLoadFailedRunnable(GridListLoader parent, ActionResult item, String txt) {
		this.parent = parent;
		this.item = item;
		this.text = txt;
	}

	@Override
	public final void run() {
		this.parent.view.showResultDialog(CListGridImgTxtView.getActivity(this.parent.view), this.item);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		list.add(map);
	}
}
