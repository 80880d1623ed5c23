// Stand-in for RongCloud IMKit
// (io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider), which no registry here
// serves: draws an ImageMessage from its remote url, or its local file while it is being sent.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    public ImageMessageItemProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage message,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        ImageView image = holder.getView(R.id.rc_image);
        Uri uri = message.getRemoteUri() != null ? message.getRemoteUri()
                : message.getLocalUri() != null ? message.getLocalUri() : message.getThumUri();
        if (uri == null) {
            image.setImageDrawable(null);
            return;
        }
        RongConfigCenter.featureConfig().getKitImageEngine().loadImage(holder.getContext(), uri.toString(), image);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A tap is not handled here, whereas the IMKit provider opens the picture viewer for the
        // tapped image and reports the tap as handled.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage message) {
        return new SpannableString(context.getString(R.string.rc_message_content_image));
    }
}
