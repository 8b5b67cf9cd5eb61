// Stand-in for Apache Cordova 2.x (not served by any registry): only what the app calls.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

/** The web view of a Cordova activity, with the plugin manager of its page. */
public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}
}
