/*
 * Builds card views for a list of ItemGroups, each with a picture sized to one column of the
 * page's content width and an optional HTML title. The constructor fixes the card width and height
 * once from ItemStyle columns and ratio; getView reuses a ModuleCardHolder kept in the view tag
 * and has the owner's image loader fill the picture. The style given at construction decides
 * whether titles are shown.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleCardAdapter extends BaseAdapter {
    private Context context;
    private ItemStyle config;
    private ArrayList items;
    private LayoutInflater inflater;
    private int itemHeight;
    private int itemWidth;
    private ModulePageLayout owner;
    private int style = 0;

    public ModuleCardAdapter(ModulePageLayout layout, Context context, ArrayList items, int style, ItemStyle config) {
        this.owner = layout;
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // Width is content width over columns, e.g. 720 with 3 columns gives 240; zero or negative
        // columns use the full width.
        if (config.columns > 0) {
            this.itemWidth = ModulePageLayout.getContentWidth(layout) / config.columns;
        } else {
            this.itemWidth = ModulePageLayout.getContentWidth(layout);
        }
        // Ratio codes give height from width: 0 and 5 use 1000/1618 (240 gives 148), 1 square, 2
        // three quarters, 3 half, 4 nine sixteenths, 6 a sixth, 7 a third, any other three
        // quarters.
        switch (config.ratio) {
            case 0:
            case 5:
                this.itemHeight = (this.itemWidth * 1000) / 1618;
                break;
            case 1:
                this.itemHeight = this.itemWidth;
                break;
            case 2:
                this.itemHeight = (this.itemWidth * 3) / 4;
                break;
            case 3:
                this.itemHeight = this.itemWidth / 2;
                break;
            case 4:
                this.itemHeight = (this.itemWidth * 9) / 16;
                break;
            case 6:
                this.itemHeight = this.itemWidth / 6;
                break;
            case 7:
                this.itemHeight = this.itemWidth / 3;
                break;
            default:
                this.itemHeight = (this.itemWidth * 3) / 4;
                break;
        }
        this.style = style;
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

    /**
     * Exposes the column width worked out in the constructor.
     */
    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        String empty = "";
        // Each element is cast to ItemGroup, so the list must hold only ItemGroups.
        ItemGroup itemGroup = (ItemGroup) this.items.get(position);
        ModuleCardHolder holder;
        // Only a new view gets its sizes and title visibility set; recycled views keep what
        // creation applied, which holds because style and config are fixed after construction.
        if (convertView == null) {
            holder = new ModuleCardHolder(this);
            view = this.inflater.inflate(R.layout.module_card, null);
            holder.image = (ImageView) view.findViewById(R.id.card_image);
            holder.image.getLayoutParams().width = this.itemWidth;
            holder.image.getLayoutParams().height = this.itemHeight;
            holder.title = (TextView) view.findViewById(R.id.item_title);
            // Styles 0, 1 and 3 show a title of card width unless hideTitle is set; style 2 hides
            // it; other values keep the layout's default.
            switch (this.style) {
                case 0:
                case 1:
                case 3:
                    if (this.config.hideTitle) {
                        holder.title.setVisibility(View.GONE);
                    } else {
                        holder.title.setVisibility(View.VISIBLE);
                        holder.title.getLayoutParams().width = this.itemWidth;
                    }
                    break;
                case 2:
                    holder.title.setVisibility(View.GONE);
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (ModuleCardHolder) convertView.getTag();
            view = convertView;
        }
        // Without an image of its own, a content item falls back to its cover or thumbnail
        String imageUrl = (itemGroup.info.type != 2 || itemGroup.info.content == null || !itemGroup.image.equals(empty)) ? itemGroup.image : itemGroup.info.content.cover != null ? itemGroup.info.content.cover.url.equals(empty) ? empty : itemGroup.info.content.cover.url : itemGroup.info.content.thumbUrl.equals(empty) ? empty : itemGroup.info.content.thumbUrl;
        // An empty URL shows no picture, so a recycled card drops the one it had.
        if (!imageUrl.equals(empty)) {
            // ApiClient.getImageUrl builds the request for the card's width and height, and the
            // owner's default image stands in while loading.
            ModulePageLayout.getImageLoader(this.owner).loadImage(this.context, ApiClient.getImageUrl(this.context, imageUrl, this.itemWidth, this.itemHeight), holder.image, ModulePageLayout.getDefaultImage(this.owner), this.itemWidth, this.itemHeight, null, 0);
        } else {
            ModulePageLayout.getImageLoader(this.owner).loadImage(this.context, empty, holder.image, null, this.itemWidth, this.itemHeight, null, 0);
        }
        // Only styles 0 and 1 with titles enabled get text here; an empty title hides the view so
        // a recycled card shows no stale text.
        if (this.style <= 1 && !this.config.hideTitle) {
            if (itemGroup.title.equals(empty)) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(itemGroup.title));
            }
        }
        return view;
    }
}
