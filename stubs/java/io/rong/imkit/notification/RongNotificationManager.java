// Stand-in for RongCloud IMKit's notification of new messages (io.rong.imkit.notification), which
// no registry here serves: while the app is in the background, a counted message that the
// interceptor lets through is shown as a system notification that opens its conversation.
package io.rong.imkit.notification;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongNotificationManager {
    private static final String CHANNEL_ID = "rc_notification_id";
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();

    private Context mContext;
    private int mStartedActivities;
    private boolean mChannelRegistered;

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                mStartedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void onReceived(Message message, boolean counted) {
        if (mContext == null || mStartedActivities > 0 || !counted) {
            return;
        }
        DefaultInterceptor interceptor = RongConfigCenter.notificationConfig().getInterceptor();
        if (interceptor != null && interceptor.isNotificationIntercepted(message)) {
            return;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && !mChannelRegistered) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.rc_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            if (interceptor != null) {
                channel = interceptor.onRegisterChannel(channel);
            }
            manager.createNotificationChannel(channel);
            mChannelRegistered = true;
        }
        Intent intent = RouteUtils.conversationIntent(mContext, message.getConversationType(), message.getTargetId(), null);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, message.getTargetId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (interceptor != null) {
            pendingIntent = interceptor.onPendingIntent(pendingIntent, intent);
        }
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(mContext, CHANNEL_ID) : new Notification.Builder(mContext);
        builder.setSmallIcon(mContext.getApplicationInfo().icon)
                .setContentTitle(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId())
                .setContentText(RongConfigCenter.conversationConfig().getMessageSummary(mContext, message.getContent()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (interceptor != null && interceptor.isHighPriorityMessage(message)) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        manager.notify(message.getTargetId().hashCode(), builder.build());
    }
}
