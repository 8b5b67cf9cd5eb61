/*
 * Supplies the rows of the image viewer's option list from ActionItem entries. getView reuses a
 * recycled row only when its tag is an ImageViewHolder; otherwise it inflates imagecell and caches
 * the image and label views in a new holder. The item's type then chooses the icon, the label and
 * the click action: type 100 returns to the main screen and type 105 downloads the current image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.ImageViewerActivity;
import cn.zhui.client2672211.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageListAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position serves as the id, so ids change if the list order changes.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Object localObject1 = paramView;
    ImageViewHolder localImageViewHolder;
    // The instanceof check makes sure that rows tagged with anything else are inflated fresh
    // rather than cast.
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ImageViewHolder)))
    {
      localImageViewHolder = (ImageViewHolder)paramView.getTag();
    } else {
      localImageViewHolder = new ImageViewHolder(this);
      localObject1 = this.inflater.inflate(R.layout.imagecell, null);
      localImageViewHolder.image = ((ImageView)((View)localObject1).findViewById(R.id.imagecell_image));
      localImageViewHolder.label = ((TextView)((View)localObject1).findViewById(R.id.imagecell_label));
      ((View)localObject1).setTag(localImageViewHolder);
    }
    // For any other type, the row keeps whatever icon, label and listener a recycled view already
    // had, or none if it was just inflated.
    switch(((ActionItem)this.items.get(paramInt)).type){
      case 100:
        localImageViewHolder.image.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.img_icon_main));
        localImageViewHolder.label.setText(this.activity.getResources().getString(R.string.optionlist_icon_main));
        ((View)localObject1).setOnClickListener(new MainIntentClickListener(this));
        break;
      case 105:
        localImageViewHolder.image.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.img_download));
        localImageViewHolder.label.setText(this.activity.getResources().getString(R.string.optionlist_download));
        ((View)localObject1).setOnClickListener(new ImageDownloadClickListener(this));
      // Case 105 falls into this empty default, so the missing break changes nothing.
      default:
    }
    return (View)localObject1;
  }
}
