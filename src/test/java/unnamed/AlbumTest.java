package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client2672211.AlbumActivity;
import cn.zhui.client2672211.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The album: the pictures of the "piclist" extra in a full-screen gallery with "n/N". */
public class AlbumTest extends AppTest {
	@Test
	public void albumShowsThePicturesAndTheSelectedOnesNumber() {
		String[] pictures = { server.url() + "/img/a.png", server.url() + "/img/b.png", server.url() + "/img/c.png" };
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("piclist", pictures)).setup().get();
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		TextView page = (TextView) album.findViewById(R.id.pageIndex);
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("1/3", page.getText().toString());
		gallery.setSelection(2);
		waitFor(() -> "3/3".equals(page.getText().toString()));
	}
}
