/*
 * Binds comment items to rows of the comment list and wires each row's reply, approve, avatar and
 * delete taps to listeners that carry this adapter. The list's action item type decides which
 * actions a row offers: type 222 shows the approval area with its count and hides the reply icon,
 * and any other type does the reverse. Avatar, name, time and content are hidden when empty and
 * shown otherwise. Only comments with a non-null avatar URL get a row built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * 评论列表Adapter类
 */
public final class WeShopCommentAdapter extends BaseItemAdapter {
    /**
     * The comment list view whose handler, progress dialog, comment input and action item the
     * listeners use.
     */
    final WeShopCommentListView listView;
    BaseActivity activity;
    private LayoutInflater inflater;
    private int avatarSize;
    /**
     * A raw list; each element is cast to CommentItem when a row is built.
     */
    ArrayList items;

    public WeShopCommentAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, AdapterCallback paramAdapterHelper, ArrayList paramArrayList){
        super(paramBaseActivity, paramAdapterHelper, paramArrayList);
        this.listView = paramWeShopCommentListView;
        this.activity = paramBaseActivity;
        this.inflater = LayoutInflater.from(paramBaseActivity);
        this.items = paramArrayList;
        // The avatar size is 40 dp in pixels, used for the image URL and for both load dimensions.
        this.avatarSize = DensityUtil.dipToPx(paramBaseActivity, 40.0F);
    }

    @Override
    public final int getCount(){
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt){
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt){
        return paramInt;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
    	
        CommentViewHolder holder = null;
        
        final CommentItem comment = (CommentItem) items.get(position);
        // A null entry returns the recycled view unchanged, which may itself be null.
        if (comment == null) {
            return convertView;
        }
        
        // A null avatar URL also returns convertView as it was given, while an empty URL still
        // builds the row and only hides the avatar.
        if (comment.avatarUrl != null) {
            // A recycled view with no tag is treated like a missing one and re-inflated, so every
            // row that is used has a holder tag.
            if ((convertView == null) || (convertView.getTag() == null)) {
                convertView = inflater.inflate(R.layout.weshop_comment_item, null);
                
                holder = new CommentViewHolder(listView);
                
                holder.avatar = ((ImageView) convertView.findViewById(R.id.avatar));
                holder.nameText = ((TextView) convertView.findViewById(R.id.comment_nickname));
                holder.vipIcon = ((ImageView) convertView.findViewById(R.id.comment_nickname_vip));
                holder.timeText = ((TextView) convertView.findViewById(R.id.comment_time));
                holder.contentText = ((TextView) convertView.findViewById(R.id.comment_content));
                holder.replyIcon = ((ImageView) convertView.findViewById(R.id.reply_image));
                holder.deleteText = ((TextView) convertView.findViewById(R.id.reply_view));
                holder.pictures = ((LayoutImageView) convertView.findViewById(R.id.comment_pictures));
                holder.countText = ((TextView) convertView.findViewById(R.id.zan_text));
                holder.actionLayout = ((LinearLayout) convertView.findViewById(R.id.action_layout));
                
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }
            
            // Type 222 shows the approve area and refreshes its count label, for example the
            // approve string, a space and 4.
            if (WeShopCommentListView.getActionItem(listView).type == 222) {
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.replyIcon.setVisibility(View.GONE);
                holder.countText.setText(activity.getResources().getString(R.string.approve) + " " + comment.approveCount);
            } else {
                holder.replyIcon.setVisibility(View.VISIBLE);
                holder.actionLayout.setVisibility(View.GONE);
            }
            
            // Pictures show only for a non-null, non-empty list; otherwise the picture view is
            // hidden so a recycled row drops the last row's images.
            if ((comment.pictures != null) && (comment.pictures.size() > 0)) {
                holder.pictures.setVisibility(View.VISIBLE);
                holder.pictures.setImageResource(activity, comment.pictures);
            } else {
                holder.pictures.setVisibility(View.GONE);
            }
            
            // A non-empty URL is loaded at the avatar size with the activity's default image
            // passed to the loader; an empty URL hides the avatar.
            if (!comment.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }
            
            if (!comment.nickname.equals("")) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(comment.nickname);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
            
            // User type 0 hides the badge, 1 shows the employee icon, and any other value shows
            // the gold icon.
            if (comment.userType != 0) {
                holder.vipIcon.setVisibility(View.VISIBLE);
                if (comment.userType == 1) {
                    holder.vipIcon.setImageResource(R.drawable.icon_employee);
                } else {
                    holder.vipIcon.setImageResource(R.drawable.icon_gold);
                }
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }
            
            if (!comment.time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(comment.time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            
            if (!comment.content.equals("")) {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(comment.content);
            } else {
                holder.contentText.setVisibility(View.GONE);
            }
            
            // The delete link is visible and gets a listener only for comments that can be
            // deleted.
            if (comment.canDelete == true) {
                holder.deleteText.setVisibility(View.VISIBLE);
                holder.deleteText.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
            } else {
                holder.deleteText.setVisibility(View.GONE);
            }
            
            // Listeners are rebuilt on every bind so that they carry this row's comment and
            // position, not those of the row the view last showed.
            holder.replyIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
            // The approve listener gets the holder so that a successful approval can update this
            // row's count text.
            holder.actionLayout.setOnClickListener(new ApproveClickListener(this, comment, holder));
            holder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
        }
        
        return convertView;
    }
}
