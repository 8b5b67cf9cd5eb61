/*
 * A Handler subclass that adds no behaviour: it ignores the gallery passed to its constructor and
 * hands every message to Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    
    public GalleryHandler(CListGalleryView galleryview) {
    }
    
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
