package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Menu list adapter over a raw list of ActionItem. A null entry hands back convertView unchanged,
 * and that may be null.
 */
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
    inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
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
    if (actionItem == null)
    {
      itemView = convertView;
    }
    else
    {
      ActionItemViewHolder holder;
      // A view is reused only if its tag is an ActionItemViewHolder; anything else is inflated
      // anew.
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ActionItemViewHolder))
      {
        holder = (ActionItemViewHolder)convertView.getTag();
        itemView = convertView;
      }
      else
      {
        holder = new ActionItemViewHolder(this);
        itemView = inflater.inflate(2130903106, null);
        holder.icon = ((ImageView)itemView.findViewById(2131296545));
        holder.title = ((TextView)itemView.findViewById(2131296290));
        itemView.setTag(holder);
      }
      // Menu types 100, 101, 102 and 105 get a built-in icon, title and listener. Every other type
      // takes the default path.
      switch (actionItem.menuType)
      {
      case 100:
        holder.icon.setBackgroundResource(2130837615);
        holder.title.setText(menuBar.getResources().getString(2131165263));
        itemView.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(2130837617);
        holder.title.setText(menuBar.getResources().getString(2131165242));
        itemView.setOnClickListener(new MenuBarMoreClickListener(this));
        break;
      case 102:
        holder.icon.setBackgroundResource(2130837620);
        holder.title.setText(menuBar.getResources().getString(2131165241));
        itemView.setOnClickListener(new RefreshClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(2130837623);
        holder.title.setText(menuBar.getResources().getString(2131165339));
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
          // strings gets 2130837632.
          if (actionId == 401)
          {
            iconRes = 2130837610;
          }
          else if ((zid == 5) && (actionId == 1) && (itemTitle.indexOf(activity.getString(2131165239)) != -1))
          {
            iconRes = 2130837599;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(2131165321)) != -1))
          {
            iconRes = 2130837628;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(2131165240)) != -1))
          {
            iconRes = 2130837613;
          }
          else if (actionId == 800)
          {
            iconRes = 2130837611;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(2131165322)) != -1))
          {
            iconRes = 2130837622;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(2131165227)) != -1))
          {
            iconRes = 2130837621;
          }
          else if ((actionId == 500) && (itemTitle.indexOf(activity.getString(2131165230)) != -1))
          {
            iconRes = 2130837614;
          }
          else if ((itemTitle.indexOf(activity.getString(2131165231)) != -1) || (itemTitle.indexOf(activity.getString(2131165232)) != -1))
          {
            iconRes = 2130837608;
          }
          else if (itemTitle.indexOf(activity.getString(2131165233)) != -1)
          {
            iconRes = 2130837618;
          }
          else if (itemTitle.indexOf(activity.getString(2131165234)) != -1)
          {
            iconRes = 2130837630;
          }
          else if (itemTitle.indexOf(activity.getString(2131165235)) != -1)
          {
            iconRes = 2130837629;
          }
          else if (actionId == 500)
          {
            iconRes = 2130837632;
          }
          else
          {
            iconRes = 0;
          }
        }
        catch (Exception localException)
        {
          // A null title or any other failure here only means no built-in icon.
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
          // Rewrites the item's own URL, e.g. ".../32x32/a.png" becomes ".../64x64/a.png". Later
          // binds find no "32x32" and leave it unchanged.
          actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionItem.iconUrl, holder.icon, null, 128, 128, null, 0);
        }
        else
        {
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
        itemView.setOnClickListener(new MenuBarActionClickListener(this, actionItem));
        break;
      }
    }
    return itemView;
  }
}
