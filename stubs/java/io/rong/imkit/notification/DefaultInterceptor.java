// Stand-in for RongCloud IMKit (io.rong.imkit.notification.DefaultInterceptor), which no registry
// here serves: the app's say over the kit's new-message notification (see RongNotificationManager).
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

public class DefaultInterceptor {

    /** true: show no notification for this message. */
    public boolean isNotificationIntercepted(Message message) {
        return false;
    }

    public boolean isHighPriorityMessage(Message message) {
        return false;
    }

    public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
        return pendingIntent;
    }

    public NotificationChannel onRegisterChannel(NotificationChannel defaultChannel) {
        return defaultChannel;
    }
}
