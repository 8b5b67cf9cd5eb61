/*
 * Builds a four-column grid of one album's images from MediaStore, placed above a submit button,
 * and lets the user toggle each image. setup seeds the selection from the passed list, queries the
 * album, then binds an adapter and a click listener that share the photos and chosen lists. Submit
 * returns chosen plus a trailing type-3 item, with result code 50000.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.PicItem;

/** The picture picker (type 200007): the photos of an album to tick, returned as "SelectedPics" with result 50000. */
public final class PhotoPickerView extends RelativeLayout {
	private final GridView grid;
	private final Button done;

	public PhotoPickerView(Context context) {
		super(context);
		done = new Button(context);
		// A generated id lets the grid be placed ABOVE the button.
		done.setId(View.generateViewId());
		done.setText(R.string.submit);
		LayoutParams doneParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		doneParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(done, doneParams);
		grid = new GridView(context);
		grid.setNumColumns(4);
		LayoutParams gridParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		gridParams.addRule(ABOVE, done.getId());
		addView(grid, gridParams);
	}

	/** Shows the album's photos with those already selected ticked; done returns the selection and the add cell. */
	public void setup(final BaseActivity activity, String album, ArrayList<PicItem> selected) {
		final ArrayList<PicItem> photos = new ArrayList<PicItem>();
		final ArrayList<PicItem> chosen = new ArrayList<PicItem>();
		for (PicItem pic : selected) {
			// Only type-1 items join the selection; items of any other type in the list are
			// dropped and not returned.
			if (pic.type == 1) {
				chosen.add(pic);
			}
		}
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[] { album }, null);
		while (cursor != null && cursor.moveToNext()) {
			PicItem photo = new PicItem(1, cursor.getLong(0));
			for (PicItem pic : chosen) {
				// Swapping in the chosen instance lets contains and remove below match it, whether
				// or not PicItem overrides equals.
				photo = pic.id == photo.id ? pic : photo;
			}
			photos.add(photo);
		}
		if (cursor != null) {
			cursor.close();
		}
		// The cell side matches the four columns: a screen 1080 px wide gives 270 px squares.
		final int size = getResources().getDisplayMetrics().widthPixels / 4;
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return photos.size();
			}

			@Override
			public Object getItem(int position) {
				return photos.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
				image.setLayoutParams(new GridView.LayoutParams(size, size));
				// Chosen photos are drawn at half opacity as their tick.
				image.setAlpha(chosen.contains(photos.get(position)) ? 0.5f : 1f);
				activity.imageLoader.loadImage(activity, "" + photos.get(position).id, image, null, size, size, null, 5);
				return image;
			}
		});
		grid.setOnItemClickListener((parent, view, position, id) -> {
			// remove returns false when the photo was not chosen, so one tap adds it and the next
			// tap removes it.
			if (!chosen.remove(photos.get(position))) {
				chosen.add(photos.get(position));
			}
			((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
		});
		done.setOnClickListener(v -> {
			ArrayList<PicItem> result = new ArrayList<PicItem>(chosen);
			// The type-3 item is appended after the selection, so it is always last; chosen
			// pictures from other albums stay in the result.
			result.add(new PicItem(3, 0));
			activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", result));
			activity.finish();
		});
	}
}
