/*
 * Adapter for the list of action items in a CListGalleryView. Each row shows the item title,
 * coloured by whether its position is the gallery's selected index, plus an icon for icon types 10
 * and 11. Tapping the title selects that action and reloads the gallery's items through
 * GalleryListClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryListAdapter extends BaseAdapter
{
  final CListGalleryView gallery;
  private ArrayList items;
  private LayoutInflater inflater;

  public GalleryListAdapter(CListGalleryView paramCListGalleryView, ArrayList paramArrayList)
  {
    gallery = paramCListGalleryView;
    items = paramArrayList;
    inflater = ((LayoutInflater)CListGalleryView.getActivity(paramCListGalleryView).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem actionItem = (ActionItem)items.get(position);
    // A null entry returns the recycled view unchanged, which is null when there is none.
    if (actionItem == null) {
      return convertView;
    }
    GalleryViewHolder localGalleryViewHolder;
    // A recycled view without a holder tag cannot be reused, so the row is inflated anew with a
    // fresh holder.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      localGalleryViewHolder = new GalleryViewHolder(this);
      convertView = inflater.inflate(R.layout.action_row, null);
      localGalleryViewHolder.title = ((TextView)convertView.findViewById(R.id.item_title));
      localGalleryViewHolder.icon = ((ImageView)convertView.findViewById(R.id.item_icon));
      convertView.setTag(localGalleryViewHolder);
    }
    else
    {
      localGalleryViewHolder = (GalleryViewHolder)convertView.getTag();
    }
    if (CListGalleryView.getSelectedIndex(gallery) == position) {
      localGalleryViewHolder.title.setTextColor(gallery.getResources().getColor(R.color.action_text_selected));
    }
    else {
      localGalleryViewHolder.title.setTextColor(gallery.getResources().getColor(R.color.action_text_normal));
    }
    // Other icon types leave the icon as it was, so a recycled row can keep the previous item's
    // image.
    if (actionItem.iconType == 10) {
      localGalleryViewHolder.icon.setImageResource(R.drawable.row_icon_type10);
    }
    else if (actionItem.iconType == 11) {
      localGalleryViewHolder.icon.setImageResource(R.drawable.row_icon_type11);
    }
    localGalleryViewHolder.title.setText(actionItem.title);
    // The click listener goes on the title only, not the whole row.
    localGalleryViewHolder.title.setOnClickListener(new GalleryListClickListener(this, actionItem));

    return convertView;
  }
}
