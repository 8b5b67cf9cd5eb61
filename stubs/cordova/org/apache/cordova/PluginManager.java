// Stand-in for Apache Cordova 2.x (not served by any registry): only what the app calls.
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

/** Records the plugin class that serves each service name of the page. */
public class PluginManager {
	public final Map<String, String> services = new HashMap<String, String>();

	public void addService(String service, String className) {
		services.put(service, className);
	}
}
