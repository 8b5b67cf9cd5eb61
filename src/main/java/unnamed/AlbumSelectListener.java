/*
 * Keeps the album page counter in step with the gallery selection and lets the popup take touches
 * only on the first picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
	private AlbumLayout layout;
	AlbumSelectListener(AlbumLayout layout, AlbumActivity activity) {
		this.layout = layout;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if(position==0){
			this.layout.activity.popup.setTouchable(true);
			}
		else{
			this.layout.activity.popup.setTouchable(false);
			}
		
		// Positions are zero-based, so selecting position 2 of 5 pictures shows 3/5.
		AlbumActivity.getPageText(this.layout.activity).setText(position + 1 + "/" + AlbumActivity.getPicList(this.layout.activity).length);
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
	
}
