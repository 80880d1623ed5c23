// Stand-in for RongCloud IMKit (io.rong.imkit.utils.RouteUtils), which no registry here serves:
// opens the kit's screens, as the activities the app registered for them. The conversation screen
// gets the extras "targetId" and "ConversationType" (lower-case type name) plus the caller's bundle.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

public class RouteUtils {
    private static final String TAG = "RouteUtils";

    public enum RongActivityType {
        ConversationActivity,
        ConversationListActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new ConcurrentHashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId,
                                                   Bundle bundle) {
        if (context == null) {
            RLog.e(TAG, "routeToConversationActivity without a context");
            return;
        }
        Intent intent = conversationIntent(context, type, targetId, bundle);
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }

    /** Stand-in internal: the intent that opens a conversation, or null when none is registered. */
    public static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId,
                                            Bundle bundle) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.ConversationActivity);
        if (activity == null) {
            RLog.e(TAG, "no activity registered for " + RongActivityType.ConversationActivity);
            return null;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra("targetId", targetId);
        if (type != null) {
            intent.putExtra("ConversationType", type.name().toLowerCase(Locale.US));
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
