/*
 * Renders GiftPlayNotify messages as centred, bubble-less rows that show the gift's icon, a
 * sent-or-received label, and the gift name with its count. The message's type sets the direction
 * in both the row and the conversation summary: type 1 reads as sent, and every other type as
 * received.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrilia.ll.im.GiftPlayNotify;
import com.pridedex.base.widget.transform.GlideCircleTransform;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import imageloader.ImageLoader2;

public class GiftNotificationProvider extends BaseMessageItemProvider<GiftPlayNotify> {

    {
        mConfig.showPortrait = false;//不显示头像
        mConfig.centerInHorizontal = true;//消息显示在水平居中位置
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;//不显示内容背景
        mConfig.showProgress = false;//不显示进度
        // Assigned after the earlier true, so read state ends up hidden.
        mConfig.showReadState = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // The layout and the icon id come from the IM kit's resources, while the two text views
        // are looked up by ids from the call kit's resources.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_notification, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder viewHolder, GiftPlayNotify giftPlayNotify, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(io.rong.callkit.R.id.tv_name);
        TextView tvText = holder.getView(io.rong.callkit.R.id.tv_text);
        // The icon is loaded with a circle crop only when the gift has a non-empty image URL;
        // otherwise the image view is left as it was.
        if (!TextUtils.isEmpty(giftPlayNotify.getGift().getGift_img())){
            ImageLoader2.getInstance().loadImage(holder.getContext(), giftPlayNotify.getGift().getGift_img(), new GlideCircleTransform(), ivIcon);
        }
        if (giftPlayNotify.getType() == 1){
            tvName.setText("送出礼物");
        }else {
            tvName.setText("收到礼物");
        }
        // Joins the name, a literal x and the total with no spaces, e.g. a gift named Rose with
        // total 3 shows Rosex3.
        tvText.setText(giftPlayNotify.getGift().getGift_name() + "x" + giftPlayNotify.getTotal());
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftPlayNotify giftPlayNotify) {
        // Summary text follows the same type rule as the row: type 1 gives [送出礼物], and any other
        // type gives [收到礼物].
        if (giftPlayNotify.getType() == 1){
            return new SpannableString("[送出礼物]");
        }else {
            return new SpannableString("[收到礼物]");
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof GiftPlayNotify;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, GiftPlayNotify giftPlayNotify, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
