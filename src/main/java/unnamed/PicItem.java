package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture of an evaluation: a photo (type 1, its media id) or the add cell (type 3), with its upload's progress and state (0 fine, 1 failed). */
public final class PicItem implements Parcelable {
	public int type;
	public long id;
	public int progress;
	public int state;

	public PicItem(int type, long id) {
		this.type = type;
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeLong(id);
		out.writeInt(progress);
		out.writeInt(state);
	}

	public static final Parcelable.Creator<PicItem> CREATOR = new Parcelable.Creator<PicItem>() {
		@Override
		public PicItem createFromParcel(Parcel in) {
			PicItem item = new PicItem(in.readInt(), in.readLong());
			item.progress = in.readInt();
			item.state = in.readInt();
			return item;
		}

		@Override
		public PicItem[] newArray(int size) {
			return new PicItem[size];
		}
	};
}
