/*
 * Shows a full-screen picture gallery inside the base screen frame. onCreate first lets
 * BaseActivity build the frame, then copies the screen size into the image size fields and adds an
 * AlbumLayout bound to this activity. The static get/set pairs let code outside the class read and
 * fill the private picture list, gallery, page label and adapter that the layout works with.
 */
package cn.zhui.client2672211;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/** The full-screen gallery of the "piclist" extra's pictures, showing "n/N". */
public final class AlbumActivity extends BaseActivity {
	/**
	 * Public so the layout and adapter can size pictures. Set to the full screen size in onCreate.
	 */
	public int imageWidth;
	public int imageHeight;
	/**
	 * Null until setPicList is called.
	 */
	private String[] picList;
	private Gallery gallery;
	private TextView pageText;
	private AlbumImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// screenWidth and screenHeight are filled by super.onCreate, so these copies must come
		// after that call.
		imageWidth = screenWidth;
		imageHeight = screenHeight;
		// The layout gets this activity twice, as its context and as the owner whose fields it
		// fills through the static accessors.
		content.addView(new AlbumLayout(this, this));
	}

	/** Shows the title when there is one. */
	public void refresh(String title, ArrayList actions) {
		if (title != null) {
			setHeaderTitle(title, null);
		}
	}

	/**
	 * Static accessors take the activity as an argument, so other classes can reach the private
	 * fields. Each returns null until the matching setter runs.
	 */
	public static String[] getPicList(AlbumActivity a) {
		return a.picList;
	}

	public static void setPicList(AlbumActivity a, String[] picList) {
		a.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static TextView getPageText(AlbumActivity a) {
		return a.pageText;
	}

	public static void setPageText(AlbumActivity a, TextView pageText) {
		a.pageText = pageText;
	}

	public static AlbumImageAdapter getImageAdapter(AlbumActivity a) {
		return a.imageAdapter;
	}

	public static void setImageAdapter(AlbumActivity a, AlbumImageAdapter adapter) {
		a.imageAdapter = adapter;
	}
}
