/*
 * List adapter for person detail records. getView inflates person_detail_item once per row view,
 * caches its subviews in a PersonDetailViewHolder tag, then binds one PersonDetailItem. Each
 * optional part, such as avatar, name, title, image or inner record, and summary, is shown only
 * when its string is non-empty. The record image takes priority over the inner record block. Image
 * and row clicks get fresh listeners on every bind, since row views are recycled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailListAdapter extends BaseAdapter {
	
	private LayoutInflater  inflater;
	/**
	 * Holds the caller's list itself, so the adapter reflects later changes to it once notified.
	 */
	private ArrayList items;
	/**
	 * Package-visible so the click listeners can start activities through adapter.activity.
	 */
	BaseActivity activity;

	PersonDetailListAdapter(PersonDetailPageView paramPersonDetailPage, BaseActivity baseActivity, ArrayList items) {
		this.items = items;
		activity = baseActivity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int paramInt) {
		// The id is simply the position.
		return paramInt;
	}

	public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		PersonDetailItem item = (PersonDetailItem)items.get(paramInt);
		if (item == null) {
			// A null entry returns the incoming row view untouched.
			return convertView;
		}
		final PersonDetailViewHolder holder;
		// A new holder is built whenever the recycled view carries no PersonDetailViewHolder tag,
		// so the cast in the else branch cannot fail.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PersonDetailViewHolder)) {
			holder = new PersonDetailViewHolder(this, (byte)0);
			convertView = inflater.inflate(R.layout.person_detail_item, null);
			holder.userFace = ((ImageView) convertView.findViewById(R.id.ivuserface));
			holder.userName = ((TextView) convertView.findViewById(R.id.user_name));
			holder.title = ((TextView) convertView.findViewById(R.id.story_title));
			holder.image = ((ImageView) convertView.findViewById(R.id.ivheadlogo));
			holder.innerLayout = ((RelativeLayout) convertView.findViewById(R.id.commutotal));
			holder.innerTitle = ((TextView) convertView.findViewById(R.id.TVtitle));
			holder.innerDescription = ((TextView) convertView.findViewById(R.id.TVdesc));
			holder.innerLogo = ((ImageView) convertView.findViewById(R.id.ivlogo));
			holder.summary = ((TextView) convertView.findViewById(R.id.Tsummary));
			holder.comments = ((TextView) convertView.findViewById(R.id.ivlogostatus));
			holder.pv = ((TextView) convertView.findViewById(R.id.ivpv));
			// Caching the holder as the tag spares repeated findViewById calls on later binds of
			// this row view.
			convertView.setTag(holder);
		} else {
			holder = (PersonDetailViewHolder) convertView.getTag();
		}

		// 显示用户头像	
		if (!item.userFace.equals("")) {
			// Every optional part sets its visibility on both branches, because a recycled row may
			// still show the previous item's state.
			holder.userFace.setVisibility(View.VISIBLE);
			// 32dp converts to pixels for the device. On a 2.0 density screen that is 64px, which
			// is used both in the image URL and as the loader's target size.
			int picside = DensityUtil.dipToPx(activity, 32.0F);
			String picUrl = ApiClient.getImageUrl(activity, item.userFace, picside, picside);
			activity.imageLoader.loadImage(activity, picUrl, holder.userFace, activity.defaultImage, picside, picside, null, 0);
		} else {
			holder.userFace.setVisibility(View.GONE);
		}
		
		// 显示用户姓名
		if (!item.userName.equals("")) {
			holder.userName.setVisibility(View.VISIBLE);
			holder.userName.setText(item.userName);
		}else{
			holder.userName.setVisibility(View.GONE);
		}
		
		// 显示记录名称 
		if (!item.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
		}else{
			holder.title.setVisibility(View.GONE);
		}
		
		// 显示记录图片
		if (!item.image.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			// A record image hides the inner block, so the two never show together.
			holder.innerLayout.setVisibility(View.GONE);
			// The same 150dp square is used for the record image and the inner logo.
			int picside = DensityUtil.dipToPx(activity, 150.0F);
			String picUrl = ApiClient.getImageUrl(activity, item.image, picside, picside);
			activity.imageLoader.loadImage(activity, picUrl, holder.image, activity.defaultImage, picside, picside, null, 0);
			// The listener is replaced on each bind so the click opens the current item's image.
			holder.image.setOnClickListener(new PersonDetailImageClickListener(this, item));
		} else {
			// With neither an image nor inner info, both areas collapse.
			if (item.innerInfo == null) {
				holder.innerLayout.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			} else {
				holder.innerLayout.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				if (item.innerInfo != null) {
					InnerItemInfo headerInfo = item.innerInfo;
					
					// 显示记录标题
					if (!headerInfo.title.equals("")) {
						holder.innerTitle.setVisibility(View.VISIBLE);
						holder.innerTitle.setText(headerInfo.title);
					} else {
						holder.innerTitle.setVisibility(View.GONE);
					}

					// 显示记录摘要
					if (!headerInfo.description.equals("")) {
						holder.innerDescription.setVisibility(View.VISIBLE);
						holder.innerDescription.setText(headerInfo.description);
					} else {
						holder.innerDescription.setVisibility(View.GONE);
					}

					// 显示记录logo
					if (!headerInfo.logo.equals("")) {
						holder.innerLogo.setVisibility(View.VISIBLE);
						int picside = DensityUtil.dipToPx(activity, 150.0F);
						String picUrl = ApiClient.getImageUrl(activity, headerInfo.logo, picside, picside);
						activity.imageLoader.loadImage(activity, picUrl, holder.innerLogo, activity.defaultImage, picside, picside, null, 0);
						// A logo click opens the inner record's logo through
						// PersonDetailHeaderClickListener.
						holder.innerLogo.setOnClickListener(new PersonDetailHeaderClickListener(this, headerInfo));
					}else{
						holder.innerLogo.setVisibility(View.GONE);
					}
					// Counts are appended to localized prefixes. These lines run only when inner
					// info is present.
					holder.comments.setText(activity.getString(R.string.comments_prefix) + headerInfo.comments);
					holder.pv.setText(activity.getString(R.string.pv_prefix) + headerInfo.pv);
				}
			}
		}

		// 显示评论
		if (!item.summary.equals("")) {
			holder.summary.setVisibility(View.VISIBLE);
			holder.summary.setText(item.summary);
		}else{
			holder.summary.setVisibility(View.GONE);
		}
		
		// New touch and click listeners on every bind keep a recycled row tied to the item now
		// shown.
		convertView.setOnTouchListener(new PersonDetailItemTouchListener(this));
		// The background is reset to the list row colour on each bind.
		convertView.setBackgroundColor(convertView.getResources().getColor(R.color.list_row_background));
		convertView.setClickable(true);
		convertView.setOnClickListener(new PersonDetailItemClickListener(this, item));

		return convertView;
	}
}
