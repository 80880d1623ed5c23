// Stand-in for RongCloud CallLib (io.rong.calllib.IRongCallListener), which no registry here serves:
// call events. There is no media here, so every SurfaceView argument is null and the media, network
// and stream events are never raised.
package io.rong.calllib;

import android.view.SurfaceView;

import java.util.HashMap;

public interface IRongCallListener {
    void onCallIncoming(RongCallSession callSession, SurfaceView localVideo);

    void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo);

    void onCallConnected(RongCallSession callSession, SurfaceView localVideo);

    void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason);

    void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType);

    void onRemoteUserRinging(String userId);

    void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType);

    void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo);

    void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason);

    void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video);

    void onError(RongCallCommon.CallErrorCode errorCode);

    void onRemoteCameraDisabled(String userId, boolean disabled);

    void onRemoteMicrophoneDisabled(String userId, boolean disabled);

    void onNetworkSendLost(int lossRate, int delay);

    void onNetworkReceiveLost(String userId, int lossRate);

    void onFirstRemoteVideoFrame(String userId, int height, int width);

    void onFirstRemoteAudioFrame(String userId);

    void onAudioLevelSend(String audioLevel);

    void onAudioLevelReceive(HashMap<String, String> audioLevel);

    void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView);

    void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag);
}
