// Stand-in for RongCloud CallKit's call summary row (io.rong.callkit), which no registry here
// serves: draws a CallSTerminateMessage as "video/voice call" with the talk time, or the end reason
// as the viewer sees it.
package io.rong.callkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class CallEndMessageItemProvider extends BaseMessageItemProvider<CallSTerminateMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.callkit_call_end_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                                CallSTerminateMessage message, UiMessage uiMessage, int position,
                                                List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Context context = holder.getContext();
        String detail;
        if (message.getDuration() > 0) {
            detail = context.getString(R.string.callkit_talk_time, String.format(Locale.US, "%02d:%02d",
                    message.getDuration() / 60, message.getDuration() % 60));
        } else {
            boolean caller = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
            RongCallCommon.CallDisconnectedReason reason = caller ? message.getReason() : message.getReason().forRemote();
            detail = context.getString(SingleCallActivity.reasonText(reason));
        }
        holder.setText(R.id.callkit_call_end_text, context.getString(mediaName(message)) + "  " + detail);
    }

    private static int mediaName(CallSTerminateMessage message) {
        return message.getMediaType() == RongCallCommon.CallMediaType.VIDEO
                ? R.string.callkit_video_call : R.string.callkit_voice_call;
    }

    /**
     * Taps on a call summary do nothing in this stub and are not consumed, because it returns
     * false. In RongCloud's CallKit, tapping this row calls the peer again with the same media
     * type.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, CallSTerminateMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CallSTerminateMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CallSTerminateMessage message) {
        return new SpannableString("[" + context.getString(mediaName(message)) + "]");
    }
}
