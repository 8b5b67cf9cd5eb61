// Stand-in for Apache Cordova 2.x (not served by any registry): only what the app calls.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** An activity showing a Cordova web view: init() makes it, loadUrl() loads a page in it. */
public class DroidGap extends Activity {
	protected LinearLayout root;
	public CordovaWebView appView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
	}

	/** Makes the web view in the root; the root becomes the content unless it is already placed. */
	public void init() {
		appView = new CordovaWebView(this);
		root.addView(appView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (root.getParent() == null) {
			setContentView(root);
		}
	}

	public void loadUrl(String url) {
		if (appView == null) {
			init();
		}
		appView.loadUrl(url);
	}
}
