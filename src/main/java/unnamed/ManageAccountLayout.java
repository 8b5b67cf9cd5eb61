package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity a, Context c)
	{
		super(c);
		activity = a;
		inflate(c, 2130903137, this);
		a.accountList = ((ListView) findViewById(2131296590));
		a.accountList.setDividerHeight(1);
		a.accountList.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, new String[] { a.getString(2131165346), a.getString(2131165249), a.getString(2131165348), a.getString(2131165349) }));
		a.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, a));
		a.setHeaderTitle(getResources().getString(2131165280), null);
	}
}
