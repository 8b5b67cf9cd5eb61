/*
 * Builds the manage-account screen by inflating its layout and storing the list view in the
 * activity's accountList field. It fills the list with four fixed labels through a simple
 * ArrayAdapter, attaches a ManageAccountItemClickListener and sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity manageAccountActivity, Context context)
	{
		super(context);
		activity = manageAccountActivity;
		inflate(context, R.layout.manage_account, this);
		manageAccountActivity.accountList = ((ListView) findViewById(R.id.account_list));
		manageAccountActivity.accountList.setDividerHeight(1);
		// The order of these four labels fixes the positions 0 to 3 that
		// ManageAccountItemClickListener switches on.
		manageAccountActivity.accountList.setAdapter(new ArrayAdapter<String>(manageAccountActivity, android.R.layout.simple_list_item_1, new String[] { manageAccountActivity.getString(R.string.change_username), manageAccountActivity.getString(R.string.manage_change_password), manageAccountActivity.getString(R.string.manage_login), manageAccountActivity.getString(R.string.manage_account_info) }));
		manageAccountActivity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, manageAccountActivity));
		manageAccountActivity.setHeaderTitle(getResources().getString(R.string.manage_account_title), null);
	}
}
