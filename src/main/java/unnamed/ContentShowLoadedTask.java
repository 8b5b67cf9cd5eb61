/*
 * Applies a loaded PageInfo to ContentShowView on the UI thread. It then runs
 * ContentShowLoadDataTask directly, within the same call.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.ContentShowView;

/** Shows a loaded content page: its body, web addresses, the next-page control while pages remain, title and menu; page 1 starts the page's history. */
public final class ContentShowLoadedTask implements Runnable {
	private final ContentShowView contentView;

	public ContentShowLoadedTask(ContentShowLoadTask task) {
		contentView = task.contentView;
	}

	public void run() {
		PageInfo info = contentView.contentshowInfo;
		if (info.detail != null) {
			// The content is appended rather than replaced, so each later page adds to the text of
			// the earlier pages.
			contentView.webcontent.append(info.detail.content == null ? "" : info.detail.content);
			contentView.webUrl = info.detail.url;
			contentView.OrgURL = info.detail.orgUrl == null ? "" : info.detail.orgUrl;
			// The control is visible only while pages remain. For example, page 2 of 3 shows it
			// and page 3 of 3 hides it.
			contentView.nextPage.setVisibility(contentView.CurrentPage < info.detail.pageCount ? View.VISIBLE : View.GONE);
		}
		if (info.title != null) {
			contentView.context.setHeaderTitle(info.title, null);
		}
		if (contentView.CurrentPage == 1) {
			contentView.IsOrgURL = false;
			contentView.historyback.clear();
			contentView.historyforward.clear();
			// On page 1 the back stack is reset to hold exactly the current url, and the forward
			// stack is emptied.
			contentView.historyback.push(new HistoryEntry(contentView.url, true, false));
		}
		if (contentView.mMenu != null) {
			// The flag is true only when OrgURL is non-empty; a null orgUrl was stored as "".
			contentView.reloadMenu(!contentView.OrgURL.equals(""));
		}
		new ContentShowLoadDataTask(contentView).run();
	}
}
