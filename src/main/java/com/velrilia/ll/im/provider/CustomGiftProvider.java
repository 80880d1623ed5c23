/*
 * Renders a GiftCustomMessage as a centered row with no bubble, showing the gift image, a
 * sent-or-received label, and the gift name with its count. bindMessageContentViewHolder reads
 * every shown value from the message. Tapping the image copies the gift fields into a
 * ChatGiftEntity and posts it on the LiveEventBus key key_chat_gift_more, leaving any follow-up to
 * a subscriber. The type value drives both the row label and the summary, with 1 meaning sent.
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

import com.velrilia.ll.im.GiftCustomMessage;
import com.pridedex.base.utils.AppUtils;
import com.pridedex.base.widget.transform.GlideCircleTransform;
import com.pridedex.interfaces.entities.ChatGiftEntity;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import com.jeremyliao.liveeventbus.LiveEventBus;
import imageloader.ImageLoader2;

public class CustomGiftProvider extends BaseMessageItemProvider<GiftCustomMessage> {

    public CustomGiftProvider() {
        // Aliases the inherited config. Avatar, bubble and read state end up off, so the gift
        // shows as a centered notice.
        MessageItemProviderConfig mConfig = this.mConfig;

        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;

        mConfig.showReadState = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conv_gift_message_layout, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder,
                                                ViewHolder viewHolder1,
                                                GiftCustomMessage content,
                                                UiMessage message,
                                                int i,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {
        final GiftCustomMessage customMessage = content;
        ImageView ivIcon = (ImageView) viewHolder.getView(R.id.iv_icon);
        TextView tvName = (TextView) viewHolder.getView(io.rong.callkit.R.id.tv_name);
        TextView tvText = (TextView) viewHolder.getView(io.rong.callkit.R.id.tv_text);


        // No image load is started when the URL is null or empty.
        if (!TextUtils.isEmpty(customMessage.getGift_img())){
            ImageLoader2.getInstance().loadImage(viewHolder.getContext(),
                    customMessage.getGift_img(),
                    new GlideCircleTransform(),
                    ivIcon);
        }

        // Type 1 shows the sent label. Every other type, including 0, shows the received label.
        if (customMessage.getType() == 1){
            tvName.setText("送出礼物");
        }else {
            tvName.setText("收到礼物");
        }

        // Concatenation turns, for example, the name Rose and a count of 3 into Rosex3. A null
        // name appears as the word null.
        tvText.setText(customMessage.getGift_name() + "x" + customMessage.getCount());


        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isRapidClick flags are ignored, so a quick double tap posts one
                // entity.
                if (AppUtils.isRapidClick()){
                    return;
                }
                // The entity is built at tap time from the captured message. It carries type, gift
                // id, name, image, diamond count and the getGiftAe value, in the constructor's
                // argument order.
                ChatGiftEntity chatGiftEntity = new ChatGiftEntity(customMessage.getType(),
                        customMessage.getGiftId(),
                        customMessage.getGift_name(),
                        customMessage.getGift_img(),
                        customMessage.getDiamondCount(),
                        customMessage.getGiftAe());
                LiveEventBus.get("key_chat_gift_more").post(chatGiftEntity);
            }
        });

    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftCustomMessage message) {
        // Uses the same type rule as the row label: 1 is sent, and anything else is received.
        if (message.getType() == 1){
            return new SpannableString("[送出礼物]");
        }else {
            return new SpannableString("[收到礼物]");

        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Routes only GiftCustomMessage contents to this provider.
        return messageContent instanceof GiftCustomMessage;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, GiftCustomMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // There is no row-level click handling; only the image listener reacts to taps.
        return false;
    }
}
