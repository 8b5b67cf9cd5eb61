/*
 * Caches the date, time, description and root views of one logistics row; LogisticAdapter stores
 * it as the row's tag.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopLogisticView;

public final class LogisticHolder {
    TextView dateLabel;
    TextView timeView;
    TextView descView;
    RelativeLayout rootLayout;

    LogisticHolder(WeShopLogisticView logisticView) {
        super();
    }
}
