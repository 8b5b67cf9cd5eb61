/*
 * Receives map status callbacks, logs each code and shows a map error toast. A network-state
 * callback always toasts. A permission-state callback acts only on a nonzero code, and then also
 * marks the map as not ready in the application.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	
	public final void onGetNetworkState(int i) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + i);
		Toast.makeText(MyApplication.instance.getApplicationContext(), 
			MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
	}
	
	public final void onGetPermissionState(int i) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + i);
		if (i != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapReady = false;
		}
	}
}
