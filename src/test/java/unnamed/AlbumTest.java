/*
 * Drives the product page through to its picture album. A type 8 action for source id 1 is
 * dispatched from a bare host activity, and the page it starts is built. A click on the first item
 * of the page's picture gallery must start AlbumActivity. The album is then built from that same
 * intent and checked for three pictures, with a position label that follows the selection from
 * "1/3" to "3/3".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client2672211.AlbumActivity;
import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.PictureGallery;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The album, opened by a tap on the product page's gallery: the item's pictures full-screen with "n/N". */
public class AlbumTest extends AppTest {
	@Test
	public void aTapOnTheProductsGalleryOpensTheAlbumOfItsPictures() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogUtil.handleAction(host, new ActionItem(new JSONObject().put("type", 8).put("sourceId", "1").put("keepHistory", true)), null);
		// The page is started by the dispatcher, so this polls until an intent is queued. peek
		// leaves the intent in place, and getNextStartedActivity on the next line then takes it.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		PictureGallery pictures = page.findViewById(cn.zhui.client2672211.R.id.weshop_detail_gallery);
		pictures.performItemClick(pictures.getChildAt(0), 0, 0);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		TextView index = (TextView) album.findViewById(R.id.pageIndex);
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("1/3", index.getText().toString());
		// Selection is zero-based, so index 2 is the third picture. The label changes only after
		// the selection is handled, which is why the test polls for "3/3" instead of asserting at
		// once.
		gallery.setSelection(2);
		waitFor(() -> "3/3".equals(index.getText().toString()));
	}
}
