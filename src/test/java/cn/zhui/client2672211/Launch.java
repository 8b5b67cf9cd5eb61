/*
 * Drives the app from its launcher intent under Robolectric with native graphics. It lets
 * main-looper work run for about three seconds, then prints every visible non-empty text in the
 * window and in any dialog still showing, and saves the whole window as a PNG. launch resolves the
 * launcher activity and casts it to main, so that class must be main or a subclass of it; print
 * walks the view tree depth-first.
 */
package cn.zhui.client2672211;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the server stand-in, starts the launcher through the
 * manifest's launcher intent, lets it load, prints the texts on screen and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {
	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.zhui.client2672211");
		// Class.forName with asSubclass throws ClassCastException at once if the manifest's
		// launcher class is not a subclass of main.
		main activity = (main) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(main.class), intent).setup().get();
		long end = System.currentTimeMillis() + 3000;
		// Idling in a wall-clock loop also runs work that other threads post to the main looper
		// during the three seconds; a single idle would run only what is queued at that moment.
		while (System.currentTimeMillis() < end) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		View root = activity.getWindow().getDecorView();
		print(root);
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
			print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		}
		// The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
		// height, so this relies on setup having laid out the window.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view) {
		// An invisible or gone view hides its whole subtree, so the walk stops here without
		// visiting its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
