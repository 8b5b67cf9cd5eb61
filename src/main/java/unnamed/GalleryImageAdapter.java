/*
 * Adapter for the image strip of a CListGalleryView. Each position shows an ImageView sized to the
 * gallery's image width and height, and its picture is fetched through the activity's image
 * loader. Tapping an image hands its action param to the gallery's loader through
 * GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter
{
  final CListGalleryView gallery;
  /**
   * Taken from the gallery when the adapter is built; getCount, getItem and getView all read this
   * same list.
   */
  ArrayList items;
  private BaseActivity activity;

  public GalleryImageAdapter(CListGalleryView galleryView, BaseActivity activity)
  {
    gallery = galleryView;
    items = CListGalleryView.getImageItems(galleryView);
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView localImageView;
    if (convertView == null)
    {
      // With no view to reuse, a null entry returns null instead of building an ImageView.
      if (items.get(position) == null) {
        return null;
      }
      localImageView = new ImageView(activity);
      localImageView.setLayoutParams(
        new Gallery.LayoutParams(
        CListGalleryView.getImageWidth(gallery), 
        CListGalleryView.getImageHeight(gallery)));
      localImageView.setAdjustViewBounds(false);
      localImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      localImageView = (ImageView)convertView;
    }
    GalleryImage galleryImage = (GalleryImage)items.get(position);
    // The URL is requested at the gallery's image size, and the same width and height go to the
    // loader together with the activity's default image.
    activity.imageLoader.loadImage(activity, 
      ApiClient.getImageUrl(activity, galleryImage.imageUrl, 
      CListGalleryView.getImageWidth(gallery), 
      CListGalleryView.getImageHeight(gallery)), 
      localImageView, activity.defaultImage, 
      CListGalleryView.getImageWidth(gallery), 
      CListGalleryView.getImageHeight(gallery), null, 0);
    localImageView.setClickable(true);
    // A new listener is set on each bind, so a recycled view acts on the image now at its
    // position.
    localImageView.setOnClickListener(new GalleryItemClickListener(this, galleryImage));
    return localImageView;
  }
}
