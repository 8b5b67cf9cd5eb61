package unnamed;

import cn.zhui.client2672211.ShareActivity;

public final class ShareItem {
	public ShareItem(ShareActivity shareactivity, Integer integer, String s,
			int j) {
		iconRes = integer;
		title = s;
		shareType = j;
	}

	Integer iconRes;
	String title;
	int shareType;
}
