/*
 * Supplies rows for the logistics tracking list, one row for each LogisticEntry in the list it
 * holds. Each row is inflated once and then reused through a LogisticHolder kept in the view's
 * tag. Position 0 gets the highlighted style and every other row the plain one. The date label and
 * the trimmed time come from each entry, whose labels LogisticResultRunnable prepares before it
 * hands the list over.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	
	private BaseActivity activity;

    private LayoutInflater inflater;

    private WeShopLogisticView logisticView;

	private List items;

	
	public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity activity, List items) {
        super();
        this.logisticView = logisticView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

	/**
	 * Replaces the list without refreshing the view, so the caller must call notifyDataSetChanged
	 * afterwards, as LogisticResultRunnable does.
	 */
	public final void setItems(List items) {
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

	public final View getView(int position, View convertView, ViewGroup parent) {

        LogisticHolder holder;
        View view = null;
        // A recycled view is reused only if it carries a holder. Otherwise a new row is inflated,
        // and its views are looked up once and cached in the tag.
        if(convertView != null && convertView.getTag() != null) {
            holder = (LogisticHolder)convertView.getTag();
            view = convertView;
        }
        else{
            holder = new LogisticHolder(logisticView);
            view = this.inflater.inflate(R.layout.logistic_row, null);
            holder.dateLabel = (TextView)view.findViewById(R.id.logistic_date);
            holder.timeView = (TextView)view.findViewById(R.id.logistic_time);
            holder.descView = (TextView)view.findViewById(R.id.logistic_text);
            holder.rootLayout = (RelativeLayout)view.findViewById(R.id.logistic_root);
            view.setTag(holder);
        }
        // the newest entry is highlighted
        if(position == 0) {
            holder.rootLayout.setBackgroundResource(R.drawable.logistic_row_latest_bg);
            holder.timeView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            holder.descView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        }
        else{
            // Both branches set the background and the text colours, because a recycled row that
            // once sat at position 0 would otherwise keep the highlighted style.
            holder.rootLayout.setBackgroundResource(R.drawable.logistic_row_bg);
            holder.timeView.setTextColor(Color.parseColor("#444649"));
            holder.descView.setTextColor(Color.parseColor("#444649"));
        }
        LogisticEntry entry = (LogisticEntry)this.items.get(position);
        // An empty label, which later entries of the same day get, hides the date. dateLabel must
        // not be null here, or equals throws.
        if(entry.dateLabel.equals("")) {
            holder.dateLabel.setVisibility(View.GONE);
        }
        else {
            holder.dateLabel.setVisibility(View.VISIBLE);
            holder.dateLabel.setText(entry.dateLabel);
        }

        // Shows the text from after the first space up to the last colon, so a time of the form
        // "yyyy-MM-dd HH:mm:ss" displays "HH:mm". A time without a space and a later colon makes
        // substring throw.
        holder.timeView.setText(entry.time.substring(entry.time.indexOf(" ") + 1, entry.time.lastIndexOf(":")));
        holder.descView.setText(entry.description);
        return view;
    }
}
