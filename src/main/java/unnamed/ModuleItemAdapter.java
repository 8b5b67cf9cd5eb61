/*
 * Renders ItemGroups as rows with an optional icon, title and subtitle, each hidden when its value
 * is empty. The icon size is fixed in the constructor from ItemStyle.iconLevel, and getView reuses
 * a ModuleItemHolder kept in the view tag while the owner's image loader fills the icon. Title and
 * subtitle colours come from the same ItemStyle.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {
    private Context context;
    private ItemStyle config;
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Icon size in pixels, used both for the image URL request and the load.
     */
    private int imageSize;
    private ModulePageLayout owner;

    public ModuleItemAdapter(ModulePageLayout layout, Context context, ArrayList items, ItemStyle config) {
        this.owner = layout;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // Level 1 gives 32dp, 2 gives 64dp, 3 and any other value 96dp, each converted to pixels
        // by DensityUtil.dipToPx.
        switch (config.iconLevel) {
            case 1:
                this.imageSize = DensityUtil.dipToPx(this.context, 32.0f);
                return;
            case 2:
                this.imageSize = DensityUtil.dipToPx(this.context, 64.0f);
                return;
            case 3:
                this.imageSize = DensityUtil.dipToPx(this.context, 96.0f);
                return;
            default:
                this.imageSize = DensityUtil.dipToPx(this.context, 96.0f);
                return;
        }
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ModuleItemHolder moduleItemHolder;
        ItemGroup itemGroup = (ItemGroup) this.items.get(position);
        // A recycled view without a tag is inflated anew, so the cast below only sees holders set
        // here.
        if (convertView == null || convertView.getTag() == null) {
            moduleItemHolder = new ModuleItemHolder(this);
            view = this.inflater.inflate(R.layout.module_item, null);
            moduleItemHolder.title = (TextView) view.findViewById(R.id.item_title);
            moduleItemHolder.subtitle = (TextView) view.findViewById(R.id.module_item_subtitle);
            moduleItemHolder.image = (ImageView) view.findViewById(R.id.module_item_image);
            view.setTag(moduleItemHolder);
        } else {
            moduleItemHolder = (ModuleItemHolder) convertView.getTag();
            view = convertView;
        }
        // Every branch below sets visibility, because a recycled row may still show the previous
        // item's state.
        if (itemGroup.image.equals("")) {
            moduleItemHolder.image.setVisibility(View.GONE);
        } else {
            moduleItemHolder.image.setVisibility(View.VISIBLE);
            // Passes imageSize as width and 0 as height, unlike the card adapter which passes both
            // sides.
            ModulePageLayout.getImageLoader(this.owner).loadImage(this.context, ApiClient.getImageUrl(this.context, itemGroup.image, this.imageSize), moduleItemHolder.image, ModulePageLayout.getDefaultImage(this.owner), this.imageSize, 0, null, 0);
        }
        // Null or empty titles hide the view; otherwise text and the configured title colour are
        // set on each bind.
        if (itemGroup.title == null || itemGroup.title.equals("")) {
            moduleItemHolder.title.setVisibility(View.GONE);
        } else {
            moduleItemHolder.title.setVisibility(View.VISIBLE);
            moduleItemHolder.title.setText(itemGroup.title);
            moduleItemHolder.title.setTextColor(this.config.titleColor);
        }
        // Subtitle follows the same rule with the subtitle colour.
        if (itemGroup.subtitle == null || itemGroup.subtitle.equals("")) {
            moduleItemHolder.subtitle.setVisibility(View.GONE);
        } else {
            moduleItemHolder.subtitle.setVisibility(View.VISIBLE);
            moduleItemHolder.subtitle.setText(itemGroup.subtitle);
            moduleItemHolder.subtitle.setTextColor(this.config.subtitleColor);
        }
        return view;
    }
}
