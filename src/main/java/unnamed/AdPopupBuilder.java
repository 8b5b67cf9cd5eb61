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
		parent.phoneGap.setContentView(PhoneGap.b(parent.phoneGap));

		PhoneGap.a(parent.phoneGap, new LinearLayout(parent.phoneGap));
		PhoneGap.c(parent.phoneGap).setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		PhoneGap.d(parent.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.e(parent.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.f(parent.phoneGap).setBackgroundColor(
				parent.phoneGap.b.b);

		if (parent.phoneGap.b.e) {
			PhoneGap.i(parent.phoneGap).setOnTouchListener(
					new AdTouchDismisser(this));
		}
		switch (parent.phoneGap.b.f) {
		case 0:
		case 1:
			PhoneGap.a(parent.phoneGap, new ImageView(parent.phoneGap));

			PhoneGap.j(parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			PhoneGap.l(parent.phoneGap).addView(PhoneGap.k(parent.phoneGap));
			PhoneGap.n(parent.phoneGap).addView(PhoneGap.m(parent.phoneGap));

			(new AdImageLoadTask(parent.phoneGap, parent.phoneGap, PhoneGap.o(parent.phoneGap), parent.phoneGap.b.g)).execute(new String[] { parent.phoneGap.b.a });
			return;
		}
	}
}
