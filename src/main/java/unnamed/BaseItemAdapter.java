package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2672211.BaseActivity;

/** An adapter over a list of records whose rows the subclass builds in getItemView. */
public abstract class BaseItemAdapter extends BaseAdapter {
	public BaseItemAdapter(BaseActivity activity, AdapterCallback callback, List items) {
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
