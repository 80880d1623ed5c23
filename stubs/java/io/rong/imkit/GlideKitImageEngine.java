// Stand-in for RongCloud IMKit (io.rong.imkit.GlideKitImageEngine), which no registry here serves:
// loads portraits and pictures of the chat screens with Glide; the app may override a method.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {

    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadConversationListPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                                             Conversation conversation) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void loadConversationPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                                         Message message) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
