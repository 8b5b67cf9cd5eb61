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
		inflate(c, R.layout.manage_account, this);
		a.accountList = ((ListView) findViewById(R.id.account_list));
		a.accountList.setDividerHeight(1);
		a.accountList.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, new String[] { a.getString(R.string.change_username), a.getString(R.string.manage_change_password), a.getString(R.string.manage_login), a.getString(R.string.manage_account_info) }));
		a.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, a));
		a.setHeaderTitle(getResources().getString(R.string.manage_account_title), null);
	}
}
