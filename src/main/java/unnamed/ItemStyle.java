/*
 * Reads a block's style from a JSON object once, in the constructor, into public fields that
 * callers then read.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONObject;

/** Style of a module-page block: columns, text lines, alignment, colours, image ratio, icon size, search URL. */
public final class ItemStyle implements Serializable {
	public int columns;
	public int maxLines;
	public int gravity;
	public int selectedTextColor;
	public int textColor;
	public boolean hideTitle;
	public int ratio;
	public int iconLevel;
	public int titleColor;
	public int subtitleColor;
	public String searchUrl;

	public ItemStyle(JSONObject o) {
		// A missing int key gives 0 and a missing hideTitle gives false, so an absent columns
		// value reads as zero columns.
		columns = o.optInt("columns");
		maxLines = o.optInt("maxLines");
		gravity = o.optInt("gravity");
		selectedTextColor = o.optInt("selectedTextColor");
		textColor = o.optInt("textColor");
		hideTitle = o.optBoolean("hideTitle");
		ratio = o.optInt("ratio");
		iconLevel = o.optInt("iconLevel");
		// Only the two title colours fall back to black and gray; the other colours default to 0,
		// which as a colour is fully transparent.
		titleColor = o.optInt("titleColor", Color.BLACK);
		subtitleColor = o.optInt("subtitleColor", Color.GRAY);
		searchUrl = o.optString("searchUrl", null);
	}
}
