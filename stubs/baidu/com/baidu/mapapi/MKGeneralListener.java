// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi;

/** Told of the map engine's network and key (permission) state. */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
