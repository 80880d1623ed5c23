// Stand-in for RongCloud CallKit (io.rong.callkit.RongCallKit), which no registry here serves:
// starts one-to-one calls on SingleCallActivity, opens it for incoming calls, and has the caller put
// a CallSTerminateMessage summary into the conversation when a call ends. No audio or video.
package io.rong.callkit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCallKit {
    private static final String TAG = "RongCallKit";

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO,
        CALL_MEDIA_TYPE_VIDEO
    }

    private static Context sContext;

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        if (RongCallClient.getInstance().getCallSession() != null) {
            RLog.e(TAG, "a call is already in progress");
            return;
        }
        Intent intent = new Intent(context, SingleCallActivity.class);
        intent.putExtra(SingleCallActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(SingleCallActivity.EXTRA_MEDIA_TYPE, mediaType == CallMediaType.CALL_MEDIA_TYPE_VIDEO
                ? RongCallCommon.CallMediaType.VIDEO.name() : RongCallCommon.CallMediaType.AUDIO.name());
        intent.putExtra(SingleCallActivity.EXTRA_ACTION, SingleCallActivity.ACTION_OUTGOING_CALL);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Stand-in internal, called once by IMCenter.init. */
    public static void onKitInit(Application application) {
        sContext = application;
        RongCallClient.init();
        RongConfigCenter.conversationConfig().addMessageProvider(new CallEndMessageItemProvider());
        RongCallClient.setReceivedCallListener(session -> {
            Intent intent = new Intent(sContext, SingleCallActivity.class);
            intent.putExtra(SingleCallActivity.EXTRA_TARGET_ID, session.getTargetId());
            intent.putExtra(SingleCallActivity.EXTRA_MEDIA_TYPE, session.getMediaType().name());
            intent.putExtra(SingleCallActivity.EXTRA_ACTION, SingleCallActivity.ACTION_INCOMING_CALL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sContext.startActivity(intent);
        });
        RongCallClient.getInstance().addCallListener(new RongCallClient.CallEventListener() {
            @Override
            public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
                sendSummary(session, reason);
            }
        });
    }

    private static void sendSummary(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        if (!session.getCallerUserId().equals(session.getSelfUserId())) {
            return;
        }
        long duration = session.getActiveTime() == 0 ? 0 : (session.getEndTime() - session.getActiveTime()) / 1000;
        Message message = Message.obtain(session.getTargetId(), Conversation.ConversationType.PRIVATE,
                new CallSTerminateMessage(session.getMediaType(), reason, duration));
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }
}
