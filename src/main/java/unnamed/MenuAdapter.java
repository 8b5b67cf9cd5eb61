/*
 * Supplies the option menu rows for OptionListActivity. getView reuses any tagged recycled row and
 * sets its title and an icon looked up by name through DensityUtil.getDrawableId. It then attaches
 * a click listener chosen by the item's type and a MenuTouchListener bound to the row position.
 * Every call also resets the list view's background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.R;

import java.util.ArrayList;

/**
 * Builds the option menu rows from OptionItem entries: title, icon and a click action chosen by the
 * item's type.
 */
public final class MenuAdapter extends BaseAdapter
{
  final OptionListActivity activity;
  /**
   * This empty list is always replaced by the constructor's argument.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public MenuAdapter(OptionListActivity paramOptionListActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramOptionListActivity;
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
    // The item's type is used as its id, so two items of the same type share an id.
    return ((OptionItem)this.items.get(paramInt)).type;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Object localObject = paramView;
    MenuViewHolder localMenuViewHolder;
    OptionItem localOptionItem = (OptionItem)this.items.get(paramInt);
    // For a null entry the recycled view is returned untouched, which may itself be null.
    if (localOptionItem == null)
      return (View)localObject;
    // Any tagged recycled row is assumed to hold a MenuViewHolder.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localMenuViewHolder = (MenuViewHolder)paramView.getTag();
    } else {
      localMenuViewHolder = new MenuViewHolder(this);
      localObject = this.inflater.inflate(R.layout.menucell, null);
      localMenuViewHolder.label = ((TextView)((View)localObject).findViewById(R.id.menucell_label));
      localMenuViewHolder.icon = ((ImageView)((View)localObject).findViewById(R.id.menucell_image));
      ((View)localObject).setTag(localMenuViewHolder);
    }
    localMenuViewHolder.label.setText(localOptionItem.title);
    // With useAltIcons, position 0 uses icon_menu0 and positions 1–5 use icon_menu2 to icon_menu6,
    // so icon_menu1 is skipped. Position 6 or above keeps the recycled icon. Without useAltIcons,
    // position 3, for example, uses icon_menu3.
    if (this.activity.useAltIcons)
      switch(paramInt){
      case 0:
        localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + paramInt));
        break;
      case 1:
        localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
        break;
      case 2:
        localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
        break;
      case 3:
        localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
        break;
      case 4:
        localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
        break;
      case 5:
        localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
        break;
      default:
        break;
      }
    else
      localMenuViewHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + paramInt));
    // Types 1–7 each get their own listener. Any other type keeps the listener a recycled row
    // already had.
    switch(localOptionItem.type){
    case 1:
      ((View)localObject).setOnClickListener(new OptionAccountClickListener(this));
      break;
    case 2:
      ((View)localObject).setOnClickListener(new SettingsClickListener(this));
      break;
    case 3:
      ((View)localObject).setOnClickListener(new UpdateCheckClickListener(this));
      break;
    case 4:
      ((View)localObject).setOnClickListener(new OptionAboutClickListener(this));
      break;
    case 5:
      ((View)localObject).setOnClickListener(new OptionClearCacheClickListener(this));
      break;
    case 6:
      ((View)localObject).setOnClickListener(new ManageAccountMenuClickListener(this));
      break;
    case 7:
      ((View)localObject).setOnClickListener(new OptionLogoutClickListener(this));
      break;
    default:
    }
    ((View)localObject).setOnTouchListener(new MenuTouchListener(this, paramInt));
    // This runs for every row but always sets the same background on the whole list.
    this.activity.listView.setBackgroundResource(R.drawable.cell_menubg);
    return (View)localObject;
  }
}
