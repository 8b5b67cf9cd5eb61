/*
 * Plain holder for one share target: its icon resource, title and share type; the activity
 * argument is not stored.
 */
package unnamed;

import cn.zhui.client2672211.ShareActivity;

public final class ShareItem {
	public ShareItem(ShareActivity shareactivity, Integer iconRes, String title,
			int shareType) {
		this.iconRes = iconRes;
		this.title = title;
		this.shareType = shareType;
	}

	Integer iconRes;
	String title;
	int shareType;
}
