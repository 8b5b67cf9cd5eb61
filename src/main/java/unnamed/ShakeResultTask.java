/*
 * Fills the shake result panel on the UI thread from the stored shake item, choosing one of four
 * layouts by the view's result type: 18, 12, 11 or 19. Each case loads its images through the
 * activity's image loader and sets its texts. It then puts a click listener on its layout that
 * runs the item's first action. Afterwards the result panel is shown and the loading flag that
 * ShakeRequestTask set is cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CShakeView;

public final class ShakeResultTask implements Runnable {
	final CShakeView shakeView;

	public ShakeResultTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// With no shake item, nothing is shown and the loading flag stays set.
		if (CShakeView.getShakeItem(shakeView) != null) {
			// A result type outside the four cases fills nothing but still shows the panel and
			// clears the loading flag.
			switch (CShakeView.getResultType(shakeView)) {
			case 18:
				// Type 18 fills the banner views: a square image of the view's image size, then
				// the title, the flag icon, the subtitle and the note.
				CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(
						CShakeView.getActivity(shakeView),
						CShakeView.getShakeItem(shakeView).detail.bannerInfo.imageUrl,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),
						CShakeView.getBannerImage(shakeView),
						CShakeView.getActivity(shakeView).defaultImage,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView),
						null, 0);
				CShakeView.getBannerTitle(shakeView).setText(CShakeView.getShakeItem(shakeView).detail.bannerInfo.title);
				// Both branches set the flag icon from bannerInfo.flagged, so a panel shown again
				// never keeps the previous icon.
				if (CShakeView.getShakeItem(shakeView).detail.bannerInfo.flagged) {
					CShakeView.getBannerFlag(shakeView).setImageResource(
							R.drawable.flag_on);
				} else {
					CShakeView.getBannerFlag(shakeView).setImageResource(
							R.drawable.flag_off);
				}
				CShakeView.getBannerSubtitle(shakeView).setText(
						CShakeView.getShakeItem(shakeView).detail.bannerInfo.subtitle);
				CShakeView.getBannerNote(shakeView).setText(
						CShakeView.getShakeItem(shakeView).detail.bannerInfo.note);
				CShakeView.getBannerLayout(shakeView).setOnClickListener(
						new ShakeBannerClickListener(this));
				break;
			case 12:
				// The link icon is a fixed 32dp square converted to pixels, and the same value is
				// used for the URL and for the loader's size.
				int length = DensityUtil.dipToPx(CShakeView
						.getActivity(shakeView), 32.0F);
				CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(
						CShakeView.getActivity(shakeView),
						CShakeView.getShakeItem(shakeView).detail.linkInfo.iconUrl,
						length, length), CShakeView.getLinkIcon(shakeView),
						CShakeView.getActivity(shakeView).defaultImage, length, length,
						null, 0);
				// The name is shown with a trailing colon, so "Shop" becomes "Shop:".
				CShakeView.getLinkName(shakeView).setText(
						CShakeView.getShakeItem(shakeView).detail.linkInfo.name
								+ ":");
				CShakeView.getLinkContent(shakeView).setText(
						CShakeView.getShakeItem(shakeView).detail.linkInfo.content);

				// An empty imageUrl hides the link image with GONE so it takes no space; otherwise
				// the image is made visible and loaded at the image size.
				if (!CShakeView
						.getShakeItem(shakeView).detail.linkInfo.imageUrl.equals("")) {
					CShakeView.getLinkImage(shakeView).setVisibility(View.VISIBLE);
					CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(
							CShakeView.getActivity(shakeView),
							CShakeView.getShakeItem(shakeView).detail.linkInfo.imageUrl,
							CShakeView.getImageSize(shakeView), CShakeView
									.getImageSize(shakeView)), CShakeView.getLinkImage(shakeView),
							CShakeView.getActivity(shakeView).defaultImage,
							CShakeView.getImageSize(shakeView),
							CShakeView.getImageSize(shakeView), null, 0);
				} else {
					CShakeView.getLinkImage(shakeView).setVisibility(View.GONE);
				}

				CShakeView.getLinkLayout(shakeView).setOnClickListener(
						new ShakeLinkClickListener(this));
				break;
			case 11:
				// Type 11 fills the action views: an image, a title, and a description with the
				// price label in front.
				CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(
						CShakeView.getActivity(shakeView),
						CShakeView.getShakeItem(shakeView).detail.actionInfo.imageUrl,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),
						CShakeView.getActionImage(shakeView),
						CShakeView.getActivity(shakeView).defaultImage,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView),
						null, 0);
				CShakeView.getActionTitle(shakeView).setText(
						CShakeView.getShakeItem(shakeView).detail.actionInfo.title);
				// The price string resource and the description are joined with no separator in
				// between.
				CShakeView.getActionDescription(shakeView).setText(
						CShakeView.getActivity(shakeView).getString(R.string.price)
								+ CShakeView.getShakeItem(shakeView).detail.actionInfo.description);

				CShakeView.getActionLayout(shakeView).setOnClickListener(
						new ShakeActionClickListener(this));
				break;
			case 19:
				// Type 19 shows only an image, taken from linkInfo.imageUrl, and sets no texts.
				CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(
						CShakeView.getActivity(shakeView),
						CShakeView.getShakeItem(shakeView).detail.linkInfo.imageUrl,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),
						CShakeView.getMoreImage(shakeView),
						CShakeView.getActivity(shakeView).defaultImage,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView),
						null, 0);

				CShakeView.getMoreLayout(shakeView).setOnClickListener(
						new ShakeMoreClickListener(this));
			}

			// This runs after every case, including an unmatched type, as long as a shake item
			// exists.
			CShakeView.getResultPanel(shakeView).setVisibility(View.VISIBLE);
			CShakeView.setLoading(shakeView, false);
		}
	}
}
