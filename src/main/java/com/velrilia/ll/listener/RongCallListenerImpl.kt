/*
 * Provides a call listener whose every callback is empty, so an open subclass overrides only the
 * events it needs and the rest are silently ignored. No state is kept and no call order is
 * required; each callback just receives whatever the call library passes, and most of those
 * arguments are nullable.
 */
package com.velrilia.ll.listener

import android.view.SurfaceView

import io.rong.calllib.IRongCallListener
import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallSession

open class RongCallListenerImpl : IRongCallListener {
    override fun onCallIncoming(callSession: RongCallSession?, localVideo: SurfaceView?) {

    }

    override fun onCallOutgoing(callSession: RongCallSession?, localVideo: SurfaceView?) {

    }

    override fun onCallConnected(callSession: RongCallSession?, localVideo: SurfaceView?) {

    }

    /**
     * Both session and reason are nullable, so overrides must check them before use.
     */
    override fun onCallDisconnected(callSession: RongCallSession?, reason: RongCallCommon.CallDisconnectedReason?) {

    }

    override fun onRemoteUserInvited(userId: String?, mediaType: RongCallCommon.CallMediaType?) {

    }

    override fun onRemoteUserRinging(userId: String?) {

    }

    override fun onRemoteUserAccept(userId: String?, mediaType: RongCallCommon.CallMediaType?) {

    }

    override fun onRemoteUserJoined(
        userId: String?,
        mediaType: RongCallCommon.CallMediaType?,
        userType: Int,
        remoteVideo: SurfaceView?
    ) {

    }

    override fun onRemoteUserLeft(userId: String?, reason: RongCallCommon.CallDisconnectedReason?) {

    }

    override fun onMediaTypeChanged(
        userId: String?,
        mediaType: RongCallCommon.CallMediaType?,
        video: SurfaceView?
    ) {

    }

    override fun onError(errorCode: RongCallCommon.CallErrorCode?) {

    }

    override fun onRemoteCameraDisabled(userId: String?, disabled: Boolean) {

    }

    override fun onRemoteMicrophoneDisabled(userId: String?, disabled: Boolean) {

    }

    override fun onNetworkSendLost(lossRate: Int, delay: Int) {

    }

    override fun onNetworkReceiveLost(userId: String?, lossRate: Int) {

    }

    /**
     * Parameters arrive as height and then width, the reverse of the usual width-then-height
     * order.
     */
    override fun onFirstRemoteVideoFrame(userId: String?, height: Int, width: Int) {

    }

    override fun onFirstRemoteAudioFrame(userId: String?) {

    }

    override fun onAudioLevelSend(audioLevel: String?) {

    }

    /**
     * The level map may be null, so overrides must handle that before iterating.
     */
    override fun onAudioLevelReceive(audioLevel: HashMap<String, String>?) {

    }

    override fun onRemoteUserPublishVideoStream(
        userId: String?,
        streamId: String?,
        tag: String?,
        surfaceView: SurfaceView?
    ) {

    }

    /**
     * Unlike the publish callback, this one passes no SurfaceView.
     */
    override fun onRemoteUserUnpublishVideoStream(userId: String?, streamId: String?, tag: String?) {

    }
}
