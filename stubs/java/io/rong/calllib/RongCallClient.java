// Stand-in for RongCloud CallLib (io.rong.calllib.RongCallClient), which no registry here serves:
// one-to-one call signalling without media. Invite, ringing, accept and hangup travel as
// CallSignalMessage over the IM connection; an unanswered call ends after 60 s. Events go to the
// VoIP listener and the kit's listeners on the main thread.
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.calllib.message.CallSignalMessage;
import io.rong.common.RLog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCallClient {
    private static final String TAG = "RongCallClient";
    private static final long RING_TIMEOUT = 60_000L;
    private static final RongCallClient INSTANCE = new RongCallClient();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IRongCallListener> mListeners = new CopyOnWriteArrayList<>();
    private IRongCallListener mVoIPCallListener;
    private IRongReceivedCallListener mReceivedCallListener;
    private RongCallSession mSession;
    private boolean mIncoming;
    private boolean mInitialized;

    private final Runnable mTimeout = () -> {
        if (mSession != null && mSession.getActiveTime() == 0) {
            end(mIncoming ? RongCallCommon.CallDisconnectedReason.NO_RESPONSE
                    : RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE, true);
        }
    };

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** Stand-in internal: registers the call messages and starts listening for signals. */
    public static void init() {
        if (INSTANCE.mInitialized) {
            return;
        }
        INSTANCE.mInitialized = true;
        RongIMClient.registerMessageType(CallSignalMessage.class);
        RongIMClient.registerMessageType(CallSTerminateMessage.class);
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (message.getContent() instanceof CallSignalMessage) {
                    INSTANCE.onSignal(message, (CallSignalMessage) message.getContent());
                    return true;
                }
                return false;
            }
        });
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        INSTANCE.mReceivedCallListener = listener;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        mVoIPCallListener = listener;
    }

    /** Stand-in internal: the kit's own listeners (call screen, summaries). */
    public void addCallListener(IRongCallListener listener) {
        mListeners.add(listener);
    }

    public void removeCallListener(IRongCallListener listener) {
        mListeners.remove(listener);
    }

    /** The call in progress, or null. */
    public RongCallSession getCallSession() {
        return mSession;
    }

    /**
     * In this stub, userIds and observerUserIds are ignored. Only targetId is invited, and every
     * signal goes over a private conversation whatever conversationType says. RongCloud's CallLib
     * invites the users in userIds, which is how it places group calls.
     */
    public void startCall(Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                          List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        if (mSession != null) {
            RLog.e(TAG, "a call is already in progress");
            return;
        }
        String me = RongIMClient.getInstance().getCurrentUserId();
        mSession = new RongCallSession(UUID.randomUUID().toString(), conversationType, targetId, mediaType, me, me, extra);
        mIncoming = false;
        final RongCallSession session = mSession;
        // In this stub the local video view handed to listeners is always null, for video calls
        // too. The same holds for onCallIncoming and onCallConnected. RongCloud's CallLib passes a
        // SurfaceView with the local camera picture for a video call.
        dispatch(l -> l.onCallOutgoing(session, null));
        dispatch(l -> l.onRemoteUserInvited(targetId, mediaType));
        signal(session, CallSignalMessage.INVITE, null);
        mHandler.postDelayed(mTimeout, RING_TIMEOUT);
    }

    public void acceptCall(String callId) {
        final RongCallSession session = mSession;
        if (session == null || !mIncoming || session.getActiveTime() != 0 || !session.getCallId().equals(callId)) {
            return;
        }
        mHandler.removeCallbacks(mTimeout);
        session.setActiveTime(System.currentTimeMillis());
        signal(session, CallSignalMessage.ACCEPT, null);
        dispatch(l -> l.onCallConnected(session, null));
        // The remote video view is null here as well. RongCloud's CallLib gives a SurfaceView for
        // the peer's video in a video call.
        dispatch(l -> l.onRemoteUserJoined(session.getTargetId(), session.getMediaType(), 1, null));
    }

    public void hangUpCall(String callId) {
        if (mSession != null && mSession.getCallId().equals(callId)) {
            hangUpCall();
        }
    }

    public void hangUpCall() {
        if (mSession == null) {
            return;
        }
        end(mSession.getActiveTime() != 0 ? RongCallCommon.CallDisconnectedReason.HANGUP
                : mIncoming ? RongCallCommon.CallDisconnectedReason.REJECT
                : RongCallCommon.CallDisconnectedReason.CANCEL, true);
    }

    private void onSignal(Message message, CallSignalMessage signal) {
        String from = message.getSenderUserId();
        final RongCallSession session = mSession;
        boolean current = session != null && session.getCallId().equals(signal.getCallId());
        switch (String.valueOf(signal.getAction())) {
            case CallSignalMessage.INVITE:
                onInvite(message, signal);
                break;
            case CallSignalMessage.RINGING:
                if (current && !mIncoming) {
                    dispatch(l -> l.onRemoteUserRinging(from));
                }
                break;
            case CallSignalMessage.ACCEPT:
                if (current && !mIncoming && session.getActiveTime() == 0) {
                    mHandler.removeCallbacks(mTimeout);
                    session.setActiveTime(System.currentTimeMillis());
                    dispatch(l -> l.onRemoteUserAccept(from, session.getMediaType()));
                    dispatch(l -> l.onRemoteUserJoined(from, session.getMediaType(), 1, null));
                    dispatch(l -> l.onCallConnected(session, null));
                }
                break;
            case CallSignalMessage.HANGUP:
                if (current) {
                    RongCallCommon.CallDisconnectedReason reason;
                    try {
                        reason = RongCallCommon.CallDisconnectedReason.valueOf(signal.getReason()).forRemote();
                    } catch (RuntimeException e) {
                        reason = RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP;
                    }
                    if (session.getActiveTime() != 0) {
                        final RongCallCommon.CallDisconnectedReason left = reason;
                        dispatch(l -> l.onRemoteUserLeft(from, left));
                    }
                    end(reason, false);
                }
                break;
            default:
                break;
        }
    }

    private void onInvite(Message message, CallSignalMessage signal) {
        String from = message.getSenderUserId();
        if (System.currentTimeMillis() - message.getSentTime() > RING_TIMEOUT) {
            return;
        }
        RongCallCommon.CallMediaType mediaType;
        try {
            mediaType = RongCallCommon.CallMediaType.valueOf(signal.getMediaType());
        } catch (RuntimeException e) {
            mediaType = RongCallCommon.CallMediaType.AUDIO;
        }
        String me = RongIMClient.getInstance().getCurrentUserId();
        RongCallSession invited = new RongCallSession(signal.getCallId(), Conversation.ConversationType.PRIVATE, from,
                mediaType, from, me, null);
        if (mSession != null) {
            signal(invited, CallSignalMessage.HANGUP, RongCallCommon.CallDisconnectedReason.BUSY_LINE);
            return;
        }
        mSession = invited;
        mIncoming = true;
        signal(invited, CallSignalMessage.RINGING, null);
        dispatch(l -> l.onCallIncoming(invited, null));
        if (mReceivedCallListener != null) {
            mReceivedCallListener.onReceivedCall(invited);
        }
        mHandler.postDelayed(mTimeout, RING_TIMEOUT);
    }

    private void end(RongCallCommon.CallDisconnectedReason reason, boolean tellRemote) {
        final RongCallSession session = mSession;
        if (session == null) {
            return;
        }
        mHandler.removeCallbacks(mTimeout);
        mSession = null;
        session.setEndTime(System.currentTimeMillis());
        if (tellRemote) {
            signal(session, CallSignalMessage.HANGUP, reason);
        }
        dispatch(l -> l.onCallDisconnected(session, reason));
    }

    private void signal(final RongCallSession session, String action, RongCallCommon.CallDisconnectedReason reason) {
        CallSignalMessage content = new CallSignalMessage(action, session.getCallId(), session.getMediaType().name(),
                reason == null ? null : reason.name());
        Message message = Message.obtain(session.getTargetId(), Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (session != mSession) {
                    return;
                }
                dispatch(l -> l.onError(RongCallCommon.CallErrorCode.NETWORK_UNAVAILABLE));
                end(RongCallCommon.CallDisconnectedReason.NETWORK_ERROR, false);
            }
        });
    }

    private interface Event {
        void send(IRongCallListener listener);
    }

    private void dispatch(Event event) {
        if (mVoIPCallListener != null) {
            event.send(mVoIPCallListener);
        }
        for (IRongCallListener listener : mListeners) {
            event.send(listener);
        }
    }

    /** Unused media events of IRongCallListener, for listeners that only want the call events. */
    public abstract static class CallEventListener implements IRongCallListener {
        @Override
        public void onCallIncoming(RongCallSession callSession, SurfaceView localVideo) {
        }

        @Override
        public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        }

        @Override
        public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        }

        @Override
        public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        }

        @Override
        public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
        }

        @Override
        public void onRemoteUserRinging(String userId) {
        }

        @Override
        public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
        }

        @Override
        public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType,
                                       SurfaceView remoteVideo) {
        }

        @Override
        public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
        }

        @Override
        public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
        }

        @Override
        public void onError(RongCallCommon.CallErrorCode errorCode) {
        }

        @Override
        public void onRemoteCameraDisabled(String userId, boolean disabled) {
        }

        @Override
        public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
        }

        @Override
        public void onNetworkSendLost(int lossRate, int delay) {
        }

        @Override
        public void onNetworkReceiveLost(String userId, int lossRate) {
        }

        @Override
        public void onFirstRemoteVideoFrame(String userId, int height, int width) {
        }

        @Override
        public void onFirstRemoteAudioFrame(String userId) {
        }

        @Override
        public void onAudioLevelSend(String audioLevel) {
        }

        @Override
        public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
        }

        @Override
        public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
        }

        @Override
        public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
        }
    }
}
