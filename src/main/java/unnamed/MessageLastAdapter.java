/*
 * Supplies the rows of the latest-message list, one row for each MessageLastItem: name, unread
 * badge, last content, formatted time and avatar. It passes the activity, callback and list to
 * BaseItemAdapter, but keeps its own reference to the list for counting and binding. Rows are
 * reused through a MessageLastHolder in the view tag, and each bound row gets a click listener for
 * its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageLastAdapter extends BaseItemAdapter {

    private LayoutInflater inflater;
    private WeShopMessageLastListView listView;
    BaseActivity activity;
    /**
     * The same list object handed to the superclass; getCount, getItem and createItemView all read
     * this reference.
     */
    private List items;

    public MessageLastAdapter(WeShopMessageLastListView listView, BaseActivity activity,
            AdapterCallback callback, List items) {
        super(activity, callback, items);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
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

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        MessageLastItem item = (MessageLastItem) this.items.get(position);
        // items with id 0 are not bound to a row
        if (((MessageLastItem) this.items.get(position)).id == 0) {
            // The placeholder view has no tag, so it is never reused as a bound row, and it gets
            // no click listener.
            return new View(this.activity);
        }
        MessageLastHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (MessageLastHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.message_last_row, null);
            holder = new MessageLastHolder(this.listView);
            holder.avatar = ((ImageView) convertView.findViewById(R.id.cell_image));
            holder.nameView = ((TextView) convertView.findViewById(R.id.message_last_name));
            holder.unreadBadge = ((TextView) convertView.findViewById(R.id.message_last_unread));
            holder.contentView = ((TextView) convertView.findViewById(R.id.message_last_content));
            holder.timeView = ((TextView) convertView.findViewById(R.id.message_last_time));
            convertView.setTag(holder);
        }
        holder.nameView.setText(item.name);
        if (item.unreadCount == 0) {
            // INVISIBLE rather than GONE, so the badge keeps its space in the row.
            holder.unreadBadge.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadBadge.setVisibility(View.VISIBLE);
            // Counts above 99 are capped for display: 150 shows "99+" and 7 shows "7".
            if (item.unreadCount > 99) {
                holder.unreadBadge.setText("99+");
            } else {
                holder.unreadBadge.setText("" + item.unreadCount);
            }
        }

        holder.contentView.setText(item.content);
        // Cleared first, so a null, empty or unparseable time leaves the time view blank.
        holder.timeView.setText("");
        try {
            if (item.time != null && !item.time.equals("")) {
                // The time is parsed with the list view's source format and rewritten with its
                // display format.
                holder.timeView.setText(WeShopMessageLastListView.getDisplayDateFormat(this.listView)
                        .format(WeShopMessageLastListView.getSourceDateFormat(this.listView).parse(
                                item.time)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, 0, 0),
                holder.avatar, 0, 0, null, 0);
        // A new listener is set on every bind, because a reused row would otherwise still point at
        // the item it showed before.
        convertView.setOnClickListener(new MessageLastClickListener(this, item));
        return convertView;
    }
}
