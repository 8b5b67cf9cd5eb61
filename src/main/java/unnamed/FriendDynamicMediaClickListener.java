package unnamed;

import android.view.View;

/** A tap on a post's media plays it (its action opens the media player). */
final class FriendDynamicMediaClickListener implements View.OnClickListener {
	private final FriendDynamicAdapter adapter;
	private final FriendDynamic dynamic;

	FriendDynamicMediaClickListener(FriendDynamicAdapter adapter, FriendDynamic dynamic) {
		this.adapter = adapter;
		this.dynamic = dynamic;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.handleAction(adapter.activity, dynamic.media, null);
	}
}
