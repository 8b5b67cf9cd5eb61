// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi;

import android.content.Context;

/** The map engine. This stand-in renders nothing; it checks only that a key is given. */
public class BMapManager {
	/** The permission state for a refused key. */
	public static final int ERROR_PERMISSION_DENIED = 300;

	public BMapManager(Context context) {
	}

	/** Starts the engine: the listener hears 0 for a key, ERROR_PERMISSION_DENIED for none. */
	public boolean init(String key, MKGeneralListener listener) {
		boolean valid = key != null && key.length() > 0;
		listener.onGetPermissionState(valid ? 0 : ERROR_PERMISSION_DENIED);
		return valid;
	}

	public boolean start() {
		return true;
	}

	public void destroy() {
	}
}
