// Stand-in for RongCloud IMKit
// (io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider), which no registry here
// serves: draws an HQVoiceMessage with its length; a tap plays it (a second tap stops it).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    private static MediaPlayer sPlayer;
    private static Uri sPlaying;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_hq_voice_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage message,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.rc_voice, holder.getContext().getString(R.string.rc_voice_duration, message.getDuration()));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Plays straight from the local path or the remote URL through a MediaPlayer of its own.
        // IMKit's voice providers play through its AudioPlayManager instead.
        Uri uri = message.getLocalPath() != null ? message.getLocalPath() : message.getMediaUrl();
        boolean same = uri != null && uri.equals(sPlaying);
        stop();
        if (uri == null || same) {
            return true;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(holder.getContext(), uri);
            player.setOnCompletionListener(mp -> stop());
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            sPlayer = player;
            sPlaying = uri;
        } catch (Exception e) {
            RLog.e("HQVoiceProvider", "cannot play " + uri, e);
            stop();
        }
        return true;
    }

    private static void stop() {
        if (sPlayer != null) {
            sPlayer.release();
        }
        sPlayer = null;
        sPlaying = null;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof HQVoiceMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage message) {
        return new SpannableString(context.getString(R.string.rc_message_content_voice));
    }
}
