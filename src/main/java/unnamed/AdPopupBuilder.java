/*
 * Builds the full-screen startup ad on the main thread. It shows the activity frame and creates a
 * centered vertical layout tinted with the advert's background colour. The layout is made to
 * dismiss on touch when the advert asks for it. For ad types 0 and 1 it adds an image view, puts
 * the layout into the frame and starts AdImageLoadTask with the advert image URL; for other types
 * nothing further is added.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2672211.PhoneGap;

final class AdPopupBuilder implements Runnable {
	AdPopupBuilder(StartupAdTask parent) {
		this.parent = parent;
	}

	final StartupAdTask parent;

	public final void run() {
		parent.phoneGap.setContentView(PhoneGap.getFrame(parent.phoneGap));

		PhoneGap.setAdLayout(parent.phoneGap, new LinearLayout(parent.phoneGap));
		PhoneGap.getAdLayout(parent.phoneGap).setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		PhoneGap.getAdLayout(parent.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.getAdLayout(parent.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getAdLayout(parent.phoneGap).setBackgroundColor(
				parent.phoneGap.advert.backgroundColor);

		// Touch dismissal is attached before the type switch, so it is set whatever the ad type.
		if (parent.phoneGap.advert.touchDismiss) {
			PhoneGap.getAdLayout(parent.phoneGap).setOnTouchListener(
					new AdTouchDismisser(this));
		}
		switch (parent.phoneGap.advert.type) {
		case 0:
		case 1:
			PhoneGap.setAdImage(parent.phoneGap, new ImageView(parent.phoneGap));

			PhoneGap.getAdImage(parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			PhoneGap.getAdLayout(parent.phoneGap).addView(PhoneGap.getAdImage(parent.phoneGap));
			// The layout joins the frame only in this branch, after the image view is inside it.
			PhoneGap.getFrame(parent.phoneGap).addView(PhoneGap.getAdLayout(parent.phoneGap));

			(new AdImageLoadTask(parent.phoneGap, parent.phoneGap, PhoneGap.getAdImage(parent.phoneGap), parent.phoneGap.advert.actions)).execute(new String[] { parent.phoneGap.advert.imageUrl });
			return;
		}
	}
}
