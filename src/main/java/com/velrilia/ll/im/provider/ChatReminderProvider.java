/*
 * Renders a ChatReminderMessage in the imkit message list as a centered line with no bubble,
 * showing two underlined prompts: one for a voice call and one for a video call. The constructor
 * fixes the layout flags, onCreateMessageContentViewHolder inflates the row, and
 * bindMessageContentViewHolder fills in the text and sets up the taps. Taps start no call here.
 * Each tap posts true on a LiveEventBus key, so a subscriber on that key must place the call. The
 * sex value picks the he or she wording in both the row and the summary.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrilia.ll.im.ChatReminderMessage;
import com.pridedex.base.utils.AppUtils;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ChatReminderProvider extends BaseMessageItemProvider<ChatReminderMessage> {

    public ChatReminderProvider() {
        // Aliases the inherited config. Avatar, read state, bubble, progress and the sender-name
        // prefix are all turned off, which leaves a plain centered notice.
        MessageItemProviderConfig mConfig = this.mConfig;

        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conv_chat_reminder_layout, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder,
                                                ViewHolder viewHolder1,
                                                ChatReminderMessage content,
                                                UiMessage message,
                                                int i,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView tvVoice = (TextView) viewHolder.getView(R.id.tv_voice);
        TextView tvFace = (TextView) viewHolder.getView(R.id.tv_face);

        View llVoiceCall = (LinearLayout) viewHolder.getView(R.id.ll_voice);
        View llVideoCall = (LinearLayout) viewHolder.getView(R.id.ll_video);

        // Paint.setFlags replaces the whole flag set rather than adding to it, which is why
        // anti-aliasing has to be switched back on right after.
        tvVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvVoice.getPaint().setAntiAlias(true);
        tvFace.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFace.getPaint().setAntiAlias(true);

        // Only sex 1 gets the he wording. Any other value, including 0, falls through to the she
        // wording.
        if (content.getSex() == 1){
            tvVoice.setText("听听他的声音");
            tvFace.setText("看看他的脸庞");
        }else {
            tvVoice.setText("听听她的声音");
            tvFace.setText("看看她的脸庞");
        }

        llVoiceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isRapidClick flags are ignored, so a burst of presses posts once.
                if (AppUtils.isRapidClick()){
                    return;
                }
                // The payload is always true, so subscribers learn only that a voice call was
                // asked for, not which conversation or user it concerns.
                LiveEventBus.get("key_conversation_voice_call").post(true);

            }
        });

        llVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isRapidClick()){
                    return;
                }
                LiveEventBus.get("key_conversation_video_call").post(true);

            }
        });


    }

    @Override
    public Spannable getSummarySpannable(Context context, ChatReminderMessage message) {
        // The summary follows the same sex rule as the row: 1 gives the he wording, and anything
        // else gives the she wording.
        if (message.getSex() == 1){
            return new SpannableString("快去跟他视频/语音聊天吧");
        }else {
            return new SpannableString("快去跟她视频/语音聊天吧");
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Lets the kit route a message to this provider only when its content is a
        // ChatReminderMessage. Null content fails the instanceof check.
        return messageContent instanceof ChatReminderMessage;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, ChatReminderMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so the row itself claims no click. The two prompts carry their own
        // listeners set during binding.
        return false;
    }
}
