/*
 * Fills a person detail page from a loaded result. When profile info is present, it shows the
 * header: avatar, name, flag icon, summary, detail text, three stat buttons and up to two action
 * buttons. Each view whose value is empty or absent is hidden. Separately, the section list gets a
 * new adapter, and the more button appears only when the section has a more action. Click
 * listeners receive this binder, which keeps the activity in a package-visible field.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {
    /**
     * Used for the avatar size, the image URL and the list adapter, and visible to the package
     * classes that are given this binder.
     */
    final BaseActivity activity;

    private PersonDetailPageView page;
    private PersonDetailResult detail;

    public PersonDetailBinder(PersonDetailPageView view, PersonDetailResult result, BaseActivity baseActivity) {
        this.page = view;
        this.detail = result;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        PersonActionButton b;

        // A null result leaves every view as it was. When a result is present, its profile must be
        // non-null, because profile.info is read directly.
        if (this.detail != null) {
            PersonDetailInfo detailInfo = this.detail.profile.info;
            // Missing info hides the whole header, and the primary and secondary buttons are
            // skipped along with it.
            if (detailInfo != null) {
                PersonDetailPageView.getHeaderLayout(this.page).setVisibility(View.VISIBLE);
                if (detailInfo != null) {
                    // Each text field is compared with the empty string, so avatarUrl, name,
                    // summary and detail must be non-null. An empty value hides its view.
                    if (!detailInfo.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(this.page).setVisibility(View.VISIBLE);
                        // The same size is passed as width and height both to the image URL
                        // builder and to the loader below.
                        int avatarSize = DensityUtil.dipToPx(this.activity, 64.0f);
                        // Loads through the hosting activity's image loader, with that activity's
                        // default image, into the avatar view.
                        PersonDetailPageView.getActivity(this.page).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, detailInfo.avatarUrl, avatarSize, avatarSize), PersonDetailPageView.getAvatarView(this.page), PersonDetailPageView.getActivity(this.page).defaultImage, avatarSize, avatarSize, null, 0);
                    }
                    else {
                        PersonDetailPageView.getAvatarView(this.page).setVisibility(View.GONE);
                    }
                    if (!detailInfo.name.equals("")) {
                        PersonDetailPageView.getNameView(this.page).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.page).setText(detailInfo.name);
                    }
                    else {
                        PersonDetailPageView.getNameView(this.page).setVisibility(View.GONE);
                    }
                    // The flag icon is set to one of two drawables every time, so it never keeps
                    // the state of an earlier binding.
                    if (detailInfo.flagged) {
                        PersonDetailPageView.getFlagIcon(this.page).setBackgroundResource(R.drawable.flag_on);
                    }
                    else {
                        PersonDetailPageView.getFlagIcon(this.page).setBackgroundResource(R.drawable.flag_off);
                    }
                    if (!detailInfo.summary.equals("")) {
                        PersonDetailPageView.getSummaryView(this.page).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSummaryView(this.page).setText(detailInfo.summary);
                    }
                    else {
                        PersonDetailPageView.getSummaryView(this.page).setVisibility(View.GONE);
                    }
                    if (!detailInfo.detail.equals("")) {
                        PersonDetailPageView.getDetailView(this.page).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getDetailView(this.page).setText(detailInfo.detail);
                    }
                    else {
                        PersonDetailPageView.getDetailView(this.page).setVisibility(View.GONE);
                    }
                    // Each stat button is a third of the screen width minus 10. A width of 720
                    // gives 240 - 10 = 230, and integer division drops the remainder, so 1000
                    // gives 333 - 10 = 323.
                    PersonDetailPageView.getLeftStatButton(this.page).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.page) / 3) - 10;
                    PersonDetailPageView.getMiddleStatButton(this.page).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.page) / 3) - 10;
                    PersonDetailPageView.getRightStatButton(this.page).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.page) / 3) - 10;
                    // The count goes through StringBuilder, so it is set as text and never passed
                    // to setText(int), which would read it as a string resource id.
                    PersonDetailPageView.getLeftStatCount(this.page).setText(new StringBuilder().append(detailInfo.leftStat.count).toString());
                    PersonDetailPageView.getLeftStatLabel(this.page).setText(detailInfo.leftStat.label);
                    PersonDetailPageView.getMiddleStatCount(this.page).setText(new StringBuilder().append(detailInfo.middleStat.count).toString());
                    PersonDetailPageView.getMiddleStatLabel(this.page).setText(detailInfo.middleStat.label);
                    PersonDetailPageView.getRightStatCount(this.page).setText(new StringBuilder().append(detailInfo.rightStat.count).toString());
                    PersonDetailPageView.getRightStatLabel(this.page).setText(detailInfo.rightStat.label);
                    // Each stat button gets its own listener, and all three share this binder and
                    // the same info object.
                    PersonDetailPageView.getLeftStatButton(this.page).setOnClickListener(new LeftStatClickListener(this, detailInfo));
                    PersonDetailPageView.getMiddleStatButton(this.page).setOnClickListener(new MiddleStatClickListener(this, detailInfo));
                    PersonDetailPageView.getRightStatButton(this.page).setOnClickListener(new RightStatClickListener(this, detailInfo));
                }
                // The primary button shows its label in both states: active uses the filled
                // drawable with white text, and inactive uses the other drawable with its own
                // colour resource.
                b = this.detail.profile.primaryAction;
                if (b != null) {
                    PersonDetailPageView.getPrimaryButton(this.page).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(this.page).setText(b.label);
                    if (b.active) {
                        PersonDetailPageView.getPrimaryButton(this.page).setBackgroundResource(R.drawable.person_detail_mutual_good);
                        PersonDetailPageView.getPrimaryButton(this.page).setTextColor(Color.WHITE);
                    }
                    else {
                        PersonDetailPageView.getPrimaryButton(this.page).setBackgroundResource(R.drawable.person_detail_mutual_bad);
                        PersonDetailPageView.getPrimaryButton(this.page).setTextColor(this.page.getResources().getColor(R.color.person_detail_mutual_bad_label));
                    }
                    // The listener is attached whether or not the action is active.
                    PersonDetailPageView.getPrimaryButton(this.page).setOnClickListener(new PrimaryActionClickListener(this, b));
                }
                else {
                    PersonDetailPageView.getPrimaryButton(this.page).setVisibility(View.GONE);
                }
                b = this.detail.profile.secondaryAction;
                if (b != null) {
                    PersonDetailPageView.getSecondaryButton(this.page).setVisibility(View.VISIBLE);
                    // An inactive secondary action only disables the button, so its text and
                    // listener stay as an earlier binding left them.
                    if (b.active) {
                        PersonDetailPageView.getSecondaryButton(this.page).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(this.page).setText(b.label);
                        PersonDetailPageView.getSecondaryButton(this.page).setOnClickListener(new SecondaryActionClickListener(this, b));
                    }
                    else {
                        PersonDetailPageView.getSecondaryButton(this.page).setEnabled(false);
                    }
                }
                else {
                    PersonDetailPageView.getSecondaryButton(this.page).setVisibility(View.GONE);
                }
            }
            else {
                PersonDetailPageView.getHeaderLayout(this.page).setVisibility(View.GONE);
            }
            // The section is bound even when the header is hidden for lack of info.
            PersonSectionList section = this.detail.section;
            if (section != null) {
                PersonDetailPageView.getSectionList(this.page).setVisibility(View.VISIBLE);
                // A new adapter is built from section.items on every binding and replaces any
                // previous one.
                PersonDetailPageView.getSectionList(this.page).setAdapter(new PersonDetailListAdapter(this.page, this.activity, section.items));
                if (section.moreAction != null) {
                    PersonDetailPageView.getMoreButton(this.page).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(this.page).setOnClickListener(new MoreClickListener(this, section));
                }
                else {
                    PersonDetailPageView.getMoreButton(this.page).setVisibility(View.GONE);
                }
            }
            else {
                // Without a section, both the list and the more button are hidden.
                PersonDetailPageView.getSectionList(this.page).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(this.page).setVisibility(View.GONE);
            }
        }
    }
}
