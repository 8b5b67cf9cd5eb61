/*
 * Supplies the album gallery with one image cell per path, sizing each cell from the activity's
 * image dimensions and handing a URL built for those dimensions to the activity's image loader.
 * Recycled cells keep their ImageView in the view tag, so the lookup is not repeated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2672211.AlbumActivity;
import unnamed.R;

// 相册页面图片适配器
public final class AlbumImageAdapter extends BaseAdapter {
	private AlbumActivity activity;
	private Context context;
	private String[] paths;
    private LayoutInflater inflater;
    /**
     * Holds the image view of the most recently bound cell; getView overwrites it on every bind
     * with a non-empty path.
     */
    private ImageView imageView;
	public AlbumImageAdapter(AlbumActivity activity, Context context, String[] paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public final int getCount() {
		return this.paths.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.paths[position];
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, final ViewGroup parent) {
		View view = convertView;
		ImageView imageView;

		String path = this.paths[position];
		// For an empty path nothing is inflated or loaded, and convertView is returned unchanged.
		if (!path.equals("")) {
			// A recycled view without a tag is treated like no view, and a fresh cell is inflated.
			if (convertView == null || convertView.getTag() == null) {
				view = this.inflater.inflate(R.layout.albumimage, null);
				this.imageView = imageView = (ImageView)view.findViewById(R.id.image);
				view.setTag(imageView);
			} else {
				this.imageView = (ImageView)convertView.getTag();
				view = convertView;
			}
			this.imageView.getLayoutParams().width = activity.imageWidth;
			this.imageView.getLayoutParams().height = activity.imageHeight;
			this.activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, path, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
		}

		return view;
	}
}
