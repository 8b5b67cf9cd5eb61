/*
 * Builds the album screen: inflates the layout, stores the picture paths from the launching intent
 * on the activity, wires the gallery to an image adapter and a selection listener, and shows the
 * page counter starting at 1 of N.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.AlbumActivity;
import unnamed.R;

// 相册页面
public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity activity;
	
    public AlbumLayout(AlbumActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.album, this);

        // The path array must be set first, because the page text and the adapter below both read
        // it back.
        AlbumActivity.setPicList(activity, this.activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(activity, (Gallery)this.findViewById(R.id.gallery));
        AlbumActivity.setPageText(activity, (TextView)this.findViewById(R.id.pageIndex));
        AlbumActivity.getPageText(activity).setText("1" + "/" + AlbumActivity.getPicList(activity).length);
        AlbumActivity.setImageAdapter(activity, new AlbumImageAdapter(this.activity, activity, AlbumActivity.getPicList(activity)));
        AlbumActivity.getGallery(activity).setSpacing(-1);
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getImageAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));
        activity.refresh(null, null);
    }
}
