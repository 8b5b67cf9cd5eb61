/*
 * Supplies the rows of a BaseMenuBar from a list of ActionItem entries. Each row is a recycled
 * view or a fresh inflation of the menubar item layout, with an ActionItemViewHolder as its tag.
 * Menu types 100, 101, 102 and 105 get fixed icons, texts and their own listeners. Any other type
 * picks a built-in icon from its action id and title, or else loads a remote icon. The menuBar and
 * activity fields are package-visible so these listeners can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter
{
  final BaseMenuBar menuBar;
  Activity activity;
  private ArrayList items;
  String title;
  private LayoutInflater inflater;

  public MenuBarAdapter(BaseMenuBar paramBaseMenuBar, Activity paramActivity, ArrayList paramArrayList, String paramString)
  {
    menuBar = paramBaseMenuBar;
    activity = paramActivity;
    items = paramArrayList;
    title = paramString;
    inflater = ((LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
    View itemView;
    // A null entry reuses whatever view was passed in, which may be null.
    if (actionItem == null)
    {
      itemView = convertView;
    }
    else
    {
      ActionItemViewHolder holder;
      // Only a view tagged with this adapter's holder type is reused; any other view is replaced
      // by a fresh inflation.
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ActionItemViewHolder))
      {
        holder = (ActionItemViewHolder)convertView.getTag();
        itemView = convertView;
      }
      else
      {
        holder = new ActionItemViewHolder(this);
        itemView = inflater.inflate(R.layout.menubar_item, null);
        holder.icon = ((ImageView)itemView.findViewById(R.id.menubar_icon));
        holder.title = ((TextView)itemView.findViewById(R.id.menubar_title));
        itemView.setTag(holder);
      }
      // The menu type chooses the row's content. Each listener gets this adapter so it can reach
      // the menu bar and the activity.
      switch (actionItem.menuType)
      {
      // Type 100 is the home entry: HomeClickListener toggles the menu and returns to main.
      case 100:
        holder.icon.setBackgroundResource(R.drawable.menu_home);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_home));
        itemView.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(R.drawable.menu_more);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_more));
        itemView.setOnClickListener(new MenuBarMoreClickListener(this));
        break;
      // Type 102 runs the menu bar's refresh listener, if one is set, through
      // RefreshClickListener.
      case 102:
        holder.icon.setBackgroundResource(R.drawable.menu_refresh);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_refresh));
        itemView.setOnClickListener(new RefreshClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(R.drawable.menu_download);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_download));
        itemView.setOnClickListener(new MenuBarDownloadClickListener(this));
        break;
      default:
        // pick a built-in icon from the action id and the item title
        int iconRes = 0;
        try
        {
          int zid = actionItem.zid;
          int actionId = actionItem.actionId;
          String itemTitle = actionItem.title;
          // The first matching rule wins, so order matters. Action ids 401 and 800 ignore the
          // title. For action id 500, its own title rules come first, then the title-only rules,
          // then the plain 500 fallback. E.g. action id 500 with a title matching none of the
          // strings gets R.drawable.menu_icon_member.
          if (actionId == 401)
          {
            iconRes = R.drawable.menu_icon_action401;
          }
          else if ((zid == 5) && (actionId == 1) && (itemTitle.indexOf(activity.getString(R.string.menu_keyword_news)) != -1))
          {
            // Reached only for zid 5 and action id 1 with a title that contains the news keyword.
            iconRes = R.drawable.menu_icon_news;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(R.string.menu_keyword_cart)) != -1))
          {
            iconRes = R.drawable.menu_icon_cart;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(R.string.menu_keyword_order)) != -1))
          {
            iconRes = R.drawable.menu_icon_order;
          }
          else if (actionId == 800)
          {
            iconRes = R.drawable.menu_icon_action800;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(R.string.menu_keyword_favorite)) != -1))
          {
            iconRes = R.drawable.menu_icon_favorite;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(R.string.menu_keyword_message)) != -1))
          {
            iconRes = R.drawable.menu_icon_message;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(R.string.menu_keyword_settings)) != -1))
          {
            iconRes = R.drawable.menu_icon_settings;
          }
          else if ((itemTitle.indexOf(activity.getString(R.string.menu_keyword_search)) != -1) || (itemTitle.indexOf(activity.getString(R.string.menu_keyword_query)) != -1))
          {
            // Search accepts either of two keywords. From here on the rules test the title alone,
            // for any action id.
            iconRes = R.drawable.menu_icon_search;
          }
          else if (itemTitle.indexOf(activity.getString(R.string.menu_keyword_map)) != -1)
          {
            iconRes = R.drawable.menu_icon_map;
          }
          else if (itemTitle.indexOf(activity.getString(R.string.menu_keyword_share)) != -1)
          {
            iconRes = R.drawable.menu_icon_share;
          }
          else if (itemTitle.indexOf(activity.getString(R.string.menu_keyword_about)) != -1)
          {
            iconRes = R.drawable.menu_icon_about;
          }
          else if (actionId == 500)
          {
            iconRes = R.drawable.menu_icon_member;
          }
          else
          {
            iconRes = 0;
          }
        }
        catch (Exception localException)
        {
          // With a null title, indexOf throws and this sets 0. Rules that match before the title
          // is read still apply, so action ids 401 and 800 keep their icons.
          iconRes = 0;
        }
        // Zero means no built-in icon, so the remote icon is loaded instead. With no URL the icon
        // is cleared.
        if (iconRes != 0)
        {
          holder.icon.setBackgroundResource(iconRes);
        }
        else if ((actionItem.iconUrl != null) && (!actionItem.iconUrl.equals("")))
        {
          // The 32x32 size token becomes 64x64 and is stored back on the item, so a later bind
          // finds 64x64 already there and the replace changes nothing. The icon is then loaded at
          // 128 by 128 through the menu bar's image loader.
          actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionItem.iconUrl, holder.icon, null, 128, 128, null, 0);
        }
        else
        {
          // Both background and image are cleared, since a recycled row may carry either a
          // built-in or a remote icon.
          holder.icon.setBackgroundResource(0);
          holder.icon.setImageDrawable(null);
        }
        // An empty or missing title clears the row's title text.
        if ((actionItem.title != null) && (!actionItem.title.equals(""))) {
          holder.title.setText(actionItem.title);
        }
        else
        {
          holder.title.setText("");
        }
        // Each bind installs a new listener tied to this row's own item.
        itemView.setOnClickListener(new MenuBarActionClickListener(this, actionItem));
        break;
      }
    }
    return itemView;
  }
}
