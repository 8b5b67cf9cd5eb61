// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi.map;

/** The device's place as the location overlay shows it. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
