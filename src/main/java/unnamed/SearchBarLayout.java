/*
 * Inflates the search bar layout and exposes its text input and search button; the
 * ModulePageLayout argument is unused. SearchClickListener reads the input text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout {
    public EditText input;
    public TextView searchButton;

    public SearchBarLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_search, this);
        this.input = (EditText) findViewById(R.id.search_input);
        // Both lookups must follow inflate, which creates these views.
        this.searchButton = (TextView) findViewById(R.id.search_button);
    }
}
