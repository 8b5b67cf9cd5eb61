package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2672211.BaseActivity;

/** A list adapter whose rows are made by createItemView. */
public abstract class BaseItemAdapter extends BaseAdapter {
	protected final AdapterCallback callback;

	public BaseItemAdapter(BaseActivity activity, AdapterCallback callback, List items) {
		this.callback = callback;
	}

	public abstract View createItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}
}
