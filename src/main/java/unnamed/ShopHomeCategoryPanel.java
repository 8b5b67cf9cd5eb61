/*
 * RelativeLayout panel that shows shop categories in an expandable list with a header row and a
 * footer, and slides the list in and out with animations. setData builds a CategoryAdapter from
 * the category groups, expands each group that has children and installs a group click listener.
 * showList and hideList start the animations only when the expanded and animating flags allow it.
 * This class only initializes those flags and never changes them itself; its listeners receive the
 * panel.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeCategoryPanel extends RelativeLayout
{
	final WeShopShopHomeView owner;
	ExpandableListView listView;
	LinearLayout footer;
	CategoryAdapter adapter;
	private Animation showAnimation;
	private Animation hideAnimation;
	boolean animating = false;
	boolean expanded = false;

	public ShopHomeCategoryPanel(WeShopShopHomeView paramWeShopShopHomeView, Context paramContext)
	{
		super(paramContext);
		this.owner = paramWeShopShopHomeView;
		inflate(paramContext, R.layout.category_panel, this);
		this.listView = ((ExpandableListView)findViewById(R.id.category_list));
		TextView localTextView = new TextView(paramContext);
		localTextView.setBackgroundColor(paramContext.getResources().getColor(R.color.category_header_background));
		// Padding is in raw pixels and the text size of 20 is in scaled pixels, which are the
		// defaults of these setters.
		localTextView.setPadding(20, 15, 5, 5);
		localTextView.setTextSize(20.0F);
		localTextView.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		localTextView.setText(paramContext.getResources().getString(R.string.category_header));
		// The header is added here, before setData gives the list an adapter, which older Android
		// releases require for header views.
		this.listView.addHeaderView(localTextView);
		this.footer = ((LinearLayout)findViewById(R.id.category_footer));
		this.hideAnimation = AnimationUtils.loadAnimation(paramContext, R.anim.slide_out_top);
		this.showAnimation = AnimationUtils.loadAnimation(paramContext, R.anim.slide_in_top);
		// Only the show animation's duration is set here, to 400 ms; the hide animation keeps the
		// duration from its resource.
		this.showAnimation.setDuration(400L);
		this.showAnimation.setAnimationListener(new PanelShowAnimationListener(this));
		this.hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));
		this.footer.setOnClickListener(new PanelFooterClickListener(this));
		localTextView.setOnClickListener(new PanelHeaderClickListener(this));
	}

	public final void setData(BaseActivity paramBaseActivity, ArrayList paramArrayList)
	{
		this.adapter = new CategoryAdapter(this, paramBaseActivity, paramArrayList);
		this.listView.setAdapter(this.adapter);
		int i = 0;
		while (i < paramArrayList.size())
		{
			// Only groups with at least one child are expanded; for example, with three groups
			// where only the second has children, index 1 is expanded.
			if (((CategoryGroup)paramArrayList.get(i)).children.size() != 0)
				this.listView.expandGroup(i);
			i += 1;
		}
		this.listView.setOnGroupClickListener(new ShopGroupClickListener(this, paramArrayList));
	}

	public final void showList()
	{
		// Does nothing while already expanded or mid-animation, so repeated calls don't restart
		// the slide-in.
		if ((this.expanded) || (this.animating))
			return;
		this.listView.setVisibility(View.VISIBLE);
		this.listView.startAnimation(this.showAnimation);
	}

	public final void hideList()
	{
		// Acts only when expanded and not animating; the footer and list are hidden before the
		// slide-out animation starts.
		if (!this.expanded || this.animating)
			return;
		this.footer.setVisibility(View.GONE);
		this.listView.setVisibility(View.GONE);
		this.listView.startAnimation(this.hideAnimation);
	}
}
