/*
 * Starts the activity described by the given intent after putting the sourceId of list entry 0
 * into it as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutImageView;

import java.util.List;

public final class SourceClickItem0 implements View.OnClickListener 
{
	
	private Intent intent;
	private List datalist;
	private BaseActivity parent;
	public SourceClickItem0(LayoutImageView parent2, Intent intent2, List datalist2, BaseActivity parent) {
		intent = intent2;
		datalist = datalist2;
		this.parent = parent;
	}
	@Override
	public void onClick(View v)
	{
		// The same Intent object is reused on every click, so putExtra replaces the previous
		// SourceID; the list needs at least 1 entry.
		intent.putExtra("SourceID", ((SourceInfo)datalist.get(0)).sourceId);
		parent.startActivity(intent);
	}

}
