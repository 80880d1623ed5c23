// Stand-in for RongCloud Push (io.rong.push.notification.PushNotificationMessage), which no registry
// here serves: the content of a push notification.
package io.rong.push.notification;

import android.os.Bundle;

/**
 * Built only from a broadcast Bundle's string extras, and a missing key leaves its field null; the
 * RongCloud Push class is Parcelable.
 */
public class PushNotificationMessage {
    private final String pushId;
    private final String conversationType;
    private final String targetId;
    private final String senderId;
    private final String objectName;
    private final String pushContent;
    private final String pushData;

    PushNotificationMessage(Bundle extras) {
        pushId = extras.getString("pushId");
        conversationType = extras.getString("conversationType");
        targetId = extras.getString("targetId");
        senderId = extras.getString("senderId");
        objectName = extras.getString("objectName");
        pushContent = extras.getString("pushContent");
        pushData = extras.getString("pushData");
    }

    public String getPushId() {
        return pushId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
