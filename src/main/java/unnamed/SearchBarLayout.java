package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.ModulePageLayout;

/**
 * Inflated search bar. It exposes the text input read by SearchClickListener and the search button
 * view.
 */
public final class SearchBarLayout extends LinearLayout {
    public EditText input;
    public TextView searchButton;

    public SearchBarLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, 2130903112, this);
        this.input = (EditText) findViewById(2131296554);
        this.searchButton = (TextView) findViewById(2131296553);
    }
}
