// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi.map;

/** Something drawn over the map. */
public class Overlay {
}
