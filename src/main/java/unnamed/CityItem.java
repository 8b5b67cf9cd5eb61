/*
 * Builds a place from JSON and lets it travel in a Parcel. writeToParcel and the private Parcel
 * constructor must keep the same field order, id then name, or the values are read back into the
 * wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/** One province, city or district: its id (the parent of the next level) and name. */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject o) {
		id = o.optInt("id");
		name = o.optString("name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * Android uses this static CREATOR to rebuild the item, or an array of items, from a Parcel.
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
