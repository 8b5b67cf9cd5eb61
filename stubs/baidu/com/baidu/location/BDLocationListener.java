// Stand-in for the Baidu Location SDK (not served by any registry): only what the app calls.
package com.baidu.location;

/** Hears location fixes. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
