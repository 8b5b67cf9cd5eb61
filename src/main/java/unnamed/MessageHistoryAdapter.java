/*
 * Turns a list of MessageItem objects into rows of a message history list. Messages from the
 * current user and from others use separate layouts, and an item with id 0 becomes a "load more"
 * row. Each message row keeps a view holder in its tag, so a recycled view is rebound instead of
 * inflated again. The avatar is loaded at a 48dp square, and text, time or picture are hidden when
 * empty. The items list is shared with the owning list view, and the populate task may swap it
 * before calling notifyDataSetChanged. Clicks on avatars, pictures and the load-more row go to
 * listener classes that hold this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter
{
  /**
   * Provides the image loader, the default image and the screen size to the row binding code and
   * to the click listeners.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * This is package-private because MessageHistoryPopulateTask assigns the list view's message
   * list to it directly.
   */
  ArrayList items;
  final WeShopMessageHistroyListView listView;
  /**
   * Pixel size for avatar requests and views, computed once from 48dp in the constructor.
   */
  private int thumbSize = 0;
  private int typeOther = 1;
  /**
   * The two type values must stay within 0..getViewTypeCount()-1, which here is 0 and 1.
   */
  private int typeSelf = 0;

  public MessageHistoryAdapter(WeShopMessageHistroyListView paramWeShopMessageHistroyListView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.listView = paramWeShopMessageHistroyListView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.thumbSize = DensityUtil.dipToPx(paramBaseActivity, 48.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position serves as the id, so ids shift whenever rows are inserted at the top.
    return position;
  }

  @Override
  public final int getItemViewType(int position)
  {
    // The load-more row is typed by whatever isSelf holds on its placeholder item.
    if (((MessageItem)this.items.get(position)).isSelf)
      return this.typeSelf;
    return this.typeOther;
  }

  @Override
  public final int getViewTypeCount()
  {
    // Two types give self and other rows separate recycle pools, so a recycled view always has the
    // layout that matches its row.
    return 2;
  }

  @Override
  public final View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    MessageItem localMessageItem = (MessageItem)this.items.get(position);
    View localView;
    if (localMessageItem.id != 0L)
    {
      MessageHistoryViewHolder localMessageHistoryViewHolder;
      // Only views carrying a holder are reused. A load-more row has no tag, so when one is
      // recycled into a message position a fresh layout is inflated instead.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMessageHistoryViewHolder = (MessageHistoryViewHolder)paramView.getTag();
        localView = paramView;
      }
      else
      {
        localMessageHistoryViewHolder = new MessageHistoryViewHolder(this.listView);
        // The layout is picked when the view is inflated. Later reuse depends on getItemViewType
        // so that a self row never receives an other-layout view.
        if (localMessageItem.isSelf)
          localView = View.inflate(this.activity, R.layout.message_history_self, null);
        else
          localView = View.inflate(this.activity, R.layout.message_history_other, null);
        localMessageHistoryViewHolder.timeText = ((TextView)localView.findViewById(R.id.message_time));
        localMessageHistoryViewHolder.avatarView = ((ImageView)localView.findViewById(R.id.message_avatar));
        localView.findViewById(R.id.message_bubble);
        localMessageHistoryViewHolder.messageText = ((TextView)localView.findViewById(R.id.message_text));
        localView.findViewById(R.id.message_progress);
        localMessageHistoryViewHolder.pictureView = ((ImageView)localView.findViewById(R.id.message_picture));
        localView.setTag(localMessageHistoryViewHolder);
      }
      // The avatar is requested as a thumbSize square, and the default image shows until it
      // arrives.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localMessageItem.avatarUrl, this.thumbSize, this.thumbSize), localMessageHistoryViewHolder.avatarView, this.activity.defaultImage, this.thumbSize, this.thumbSize, null, 0);
      // A new listener is set on each bind so that a reused view opens the item it now shows, not
      // the one it showed before.
      localMessageHistoryViewHolder.avatarView.setOnClickListener(new MessageHistoryAvatarClickListener(this, localMessageItem));
      if ((localMessageItem.content != null) && (!localMessageItem.content.equals("")))
      {
        localMessageHistoryViewHolder.messageText.setVisibility(View.VISIBLE);
        // The bubble text is capped at half the screen width. For example, a 1080px screen gives a
        // 540px limit.
        localMessageHistoryViewHolder.messageText.setMaxWidth(1 * this.activity.screenWidth / 2);
        localMessageHistoryViewHolder.messageText.setText(localMessageItem.content);
      }
      else
      {
        localMessageHistoryViewHolder.messageText.setVisibility(View.GONE);
      }
      // The populate task blanks the time of a message within 20 minutes of the one before it, so
      // this row shows no time stamp.
      if (localMessageItem.time.equals(""))
      {
        localMessageHistoryViewHolder.timeText.setVisibility(View.GONE);
      }
      else
      {
        localMessageHistoryViewHolder.timeText.setVisibility(View.VISIBLE);
        localMessageHistoryViewHolder.timeText.setText(localMessageItem.time);
      }
      // An imageId of 0 means the message has no picture.
      if (localMessageItem.imageId == 0L)
      {
        localMessageHistoryViewHolder.pictureView.setVisibility(View.GONE);
      }
      else
      {
        localMessageHistoryViewHolder.pictureView.setVisibility(View.VISIBLE);
        localMessageHistoryViewHolder.pictureView.setOnClickListener(new MessageHistoryImageClickListener(this, localMessageItem));
      }
    }
    else if (WeShopMessageHistroyListView.isLoading(this.listView) && paramView != null && paramView.getTag() == null)
    {
      // While a load runs, a load-more row coming back is returned unchanged, so it is not
      // rebuilt mid-request.
      localView = paramView;
    }
    else
    {
      // "Load more" row shown above the oldest message
      localView = this.inflater.inflate(R.layout.message_load_row, null);
      // The load-more row reuses a generic row layout: only its label stays visible and every
      // other part is hidden.
      localView.findViewById(R.id.load_more_label).setVisibility(View.VISIBLE);
      localView.findViewById(R.id.image).setVisibility(View.GONE);
      localView.findViewById(R.id.row_arrow).setVisibility(View.GONE);
      localView.findViewById(R.id.row_summary).setVisibility(View.GONE);
      localView.findViewById(R.id.row_info).setVisibility(View.GONE);
      localView.findViewById(R.id.row_subtitle).setVisibility(View.GONE);
      localView.findViewById(R.id.title).setVisibility(View.GONE);
      // Clicking the row loads the next older page.
      localView.setOnClickListener(new MessageHistoryRetryClickListener(this));
    }
    return localView;
  }
}
