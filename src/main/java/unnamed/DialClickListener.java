/*
 * Opens the phone dialer with the current card's number filled in; ACTION_DIAL shows the number
 * without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2672211.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	
	private MapCardRunnable parent;
	
	DialClickListener(MapCardRunnable o) {
		parent = o;
	}
	
	@Override
	public final void onClick(View v) {
		// The number is read at click time, so it follows the card the activity holds then.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(parent.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		parent.activity.startActivity(intent);
	}
}
