/*
 * Sets up a WebView for pinch zoom and wide viewports, then gives each client and listener this
 * activity. A Controller switches the controls panel between VISIBLE and GONE, and a grid shows
 * two action cells. onCreate ends by starting the task that loads the SourceID picture into the
 * web view.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageProgressChromeClient;
import unnamed.ImageSourceTask;
import unnamed.ImageWebViewClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerHideClickListener;
import unnamed.ViewerTouchListener;

/**
 * The picture of the SourceID extra in a zoomable WebView; a touch shows the controls (hide, close,
 * home, download).
 */
public final class ImageViewerActivity extends Activity {
	/** Shows and hides the controls over the picture. */
	public static final class Controller {
		/**
		 * GONE takes the panel out of the layout, so the page below gets its space back.
		 */
		private final View controls;

		Controller(View controls) {
			this.controls = controls;
		}

		public void show() {
			controls.setVisibility(View.VISIBLE);
		}

		public void hide() {
			controls.setVisibility(View.GONE);
		}
	}

	/**
	 * Public so the touch and click listeners that hold this activity can show or hide the
	 * controls; null until onCreate has run.
	 */
	public Controller controller;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform refuses window features once
		// content is set.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		WebView webView = (WebView) findViewById(R.id.image_viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new ImageWebViewClient(this));
		webView.setWebChromeClient(new ImageProgressChromeClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		View controls = findViewById(R.id.image_viewer_controls);
		controls.setOnTouchListener(new ViewerTouchListener(this));
		controller = new Controller(controls);
		findViewById(R.id.image_viewer_hide).setOnClickListener(new ViewerHideClickListener(this));
		findViewById(R.id.image_viewer_close).setOnClickListener(new CloseClickListener(this));
		// Each cell sets only its type, 100 and 105 here, and the adapter draws them in this
		// order.
		ArrayList cells = new ArrayList();
		cells.add(cell(100));
		cells.add(cell(105));
		((GridView) findViewById(R.id.image_viewer_grid)).setAdapter(new ImageListAdapter(this, this, cells));
		new ImageSourceTask(this, sourceId, webView).execute();
	}

	/**
	 * Every other field keeps the value a new ActionItem gets.
	 */
	private static ActionItem cell(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
