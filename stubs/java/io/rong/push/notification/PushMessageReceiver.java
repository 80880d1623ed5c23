// Stand-in for RongCloud Push (io.rong.push.notification.PushMessageReceiver), which no registry here
// serves: a receiver the app subclasses to hear of push notifications arriving or being tapped. It
// hands on broadcasts with the actions below; as there is no vendor push channel here, nothing in
// this stand-in sends them.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        PushNotificationMessage message = new PushNotificationMessage(extras);
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, PushType.RONG, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, PushType.RONG, message);
        }
    }

    /** true: the receiver showed the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage notificationMessage);

    /** true: the receiver handled the tap. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage notificationMessage);
}
