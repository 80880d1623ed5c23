/*
 * Runs the client side of audio and video calls against a server through WebApi and reports
 * results on LiveEventBus channels and in toasts. createRoom stores the rcRoomId and the chatroom
 * id the server returns. startAudio, startVideo, the disconnect calls and the check tasks then
 * send that stored roomId, so they carry an empty id until a createRoom succeeds. Each request
 * builds a JSON body from a map, sends the login token, runs on the io scheduler and is observed
 * on the Android main thread. A refused start or create clears roomId and posts true on
 * hang_up_phone_notify.
 */
package com.velrilia.ll.support

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.AudioVideoResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationSupport
import com.pridedex.interfaces.support.ILoginSupport

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * The singleton scope means one instance, and so one roomId and rcRoomId, is shared by every
 * caller in the app.
 */
@EBean(scope = EBean.Scope.Singleton)
class ConversationSupportImpl(val context: Context) : IConversationSupport {

    companion object {
        private val logger = Logger.getLogger(ConversationSupportImpl::class.java)

        /**
         * The delay is in milliseconds: 60000 makes each check task run again 60 seconds after a
         * successful reply.
         */
        const val DELAY = 60000L
    }

    init {
        // The init block passes this instance to ComponentUtils.inject before any method can run;
        // a lateinit field read while still unset throws.
        ComponentUtils.inject(this, context)
    }

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    /**
     * The id of the current chatroom, or empty when there is none. It is set only in createRoom's
     * success path and cleared by stopCall, the two disconnect methods and a refused check.
     */
    private var roomId = ""

    /**
     * Set only by createRoom. Only the check tasks read it; the other methods use their own
     * rcRoomId argument.
     */
    private var rcRoomId = ""

    /**
     * Clears roomId but keeps rcRoomId, then posts true on hang_up_phone_notify and shows the
     * message. Every refused start or create ends here.
     */
    private fun stopCall(message: String) {
        roomId = ""
        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("hang_up_phone_notify").post(true)
        ToastUtils.make().show(message)
    }

    /**
     * The rcRoomId parameter hides the field of the same name, so the body carries the caller's
     * value, not the one createRoom stored.
     */
    override fun disconnectAudio(rcRoomId: String, endType: String) {
        val params = mapOf(
            "roomId" to roomId,
            "rcRoomId" to rcRoomId,
            "endType" to endType
        )
        webApi.disconnectAudio(
            loginService.getToken(),
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<BaseResponseEntity<AudioVideoResponse>> {
                override fun onNext(response: BaseResponseEntity<AudioVideoResponse>) {
                    super.onNext(response)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }
        )

        // This runs right after subscribe, not when the reply arrives. The map above has already
        // captured the old roomId, so the request still sends it, and the id is cleared even if
        // the request later fails.
        roomId = ""
    }

    override fun disconnectVideo(rcRoomId: String, endType: String) {
        val params = mapOf(
            "roomId" to roomId,
            "rcRoomId" to rcRoomId,
            "endType" to endType
        )
        webApi.disconnectVideo(
            loginService.getToken(),
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<BaseResponseEntity<AudioVideoResponse>> {
                override fun onNext(response: BaseResponseEntity<AudioVideoResponse>) {
                    super.onNext(response)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }
        )
        // As in disconnectAudio, roomId is cleared without waiting for the reply.
        roomId = ""
    }

    private val handler by lazy {
        // Binds to the looper of the thread that first reads handler, and the double-bang throws
        // if that thread has none. In the task callbacks that read it, onNext runs on the main
        // thread, so there it binds to the main looper.
        Handler(Looper.myLooper()!!)
    }

    // Checks the running audio call and reschedules itself every DELAY while the server accepts it
    private val audioTask: Runnable by lazy {
        Runnable {
            val params = mapOf(
                "rcRoomId" to rcRoomId
            )
            // roomId and rcRoomId are read when the task runs, not when it is created, so a run
            // after stopCall sends an empty roomId.
            webApi.checkAudio(
                loginService.getToken(),
                roomId,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        // The self-reference works because the lazy value has been built by the
                        // time the Runnable runs. There is no onError override, so a failed
                        // request does not reschedule and the loop stops.
                        handler.postDelayed(audioTask, DELAY)
                    } else {
                        // Removes any copy still pending so the loop ends once the server refuses
                        // the call.
                        handler.removeCallbacks(audioTask)

                        roomId = ""
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("hang_up_phone_notify").post(true)
                        ToastUtils.make().show(response.getMessage())
                    }
                }
            })
        }
    }

    // Checks the running video call and reschedules itself every DELAY while the server accepts it
    private val videoTask: Runnable by lazy {
        Runnable {
            val params = mapOf(
                "rcRoomId" to rcRoomId
            )
            webApi.checkVideo(
                loginService.getToken(),
                roomId,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        handler.postDelayed(videoTask, DELAY)
                    } else {
                        handler.removeCallbacks(videoTask)

                        roomId = ""
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("hang_up_phone_notify").post(true)
                        ToastUtils.make().show(response.getMessage())
                    }
                }
            })
        }
    }

    override fun startAudio(targetId: String, rcRoomId: String, sessionId: String) {
        // If checkRealCertify returns false, the method returns with no request and no event.
        if (!checkService.checkRealCertify()) {
            return
        }
        // chatroomId is the roomId from the last successful createRoom, or empty if there was
        // none.
        val params = mapOf(
            "chatroomId" to roomId,
            "sessionId" to sessionId,
            "rcRoomId" to rcRoomId
        )

        webApi.startAudio(
            loginService.getToken(),
            targetId,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<AudioVideoResponse>> {
            override fun onNext(response: BaseResponseEntity<AudioVideoResponse>) {
                super.onNext(response)
                // Success needs two checks: the envelope's isSuccess and then the data's
                // getSuccess. A failure at either level goes to stopCall with the message from
                // that level.
                if (response.isSuccess()) {
                    response.getData()?.let {
                        if (it.getSuccess()) {
                            // Posts the argument rcRoomId, not the stored field.
                            com.jeremyliao.liveeventbus.LiveEventBus.get<String>("accept_call_notify").post(
                                rcRoomId
                            )
                        } else {
                            stopCall(it.getErrMsg())
                        }
                    }
                } else {
                    stopCall(response.getMessage())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    override fun startVideo(targetId: String, rcRoomId: String, sessionId: String) {
        if (!checkService.checkRealCertify()) {
            return
        }
        val params = mapOf(
            "chatroomId" to roomId,
            "sessionId" to sessionId,
            "rcRoomId" to rcRoomId
        )

        webApi.startVideo(
            loginService.getToken(),
            targetId,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<AudioVideoResponse>> {
            override fun onNext(response: BaseResponseEntity<AudioVideoResponse>) {
                super.onNext(response)
                if (response.isSuccess()) {
                    // As in startAudio, a successful envelope with null data is silently ignored.
                    val data = response.getData() ?: return
                    if (data.getSuccess()) {
                        com.jeremyliao.liveeventbus.LiveEventBus.get<String>("accept_call_notify").post(rcRoomId)
                    } else {
                        stopCall(data.getErrMsg())
                    }
                } else {
                    stopCall(response.getMessage())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Unlike disconnectAudio, this sends an empty endType plus the facelessReport flag and leaves
     * roomId as it is.
     */
    override fun activeDisconnectAudio(rcRoomId: String, facelessReport: Boolean) {
        val params = mapOf(
            "roomId" to roomId,
            "rcRoomId" to rcRoomId,
            "endType" to "",
            "facelessReport" to facelessReport
        )

        webApi.activeDisconnectAudio(
            loginService.getToken(),
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
            override fun onNext(response: BaseResponseEntity<Any>) {
                super.onNext(response)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * The video version of activeDisconnectAudio; roomId is left unchanged here too.
     */
    override fun activeDisconnectVideo(rcRoomId: String, facelessReport: Boolean) {
        val params = mapOf(
            "roomId" to roomId,
            "rcRoomId" to rcRoomId,
            "endType" to "",
            "facelessReport" to facelessReport
        )
        webApi.activeDisconnectVideo(
            loginService.getToken(),
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
            override fun onNext(response: BaseResponseEntity<Any>) {
                super.onNext(response)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    private var isDisconnect = false

    /**
     * The result goes out on key_request_audio: true on full success; false when the request
     * errors or the data is null; the server message as a String when the envelope fails.
     */
    override fun createRoom(targetId: String, rcRoomId: String, type: String, isRandomChat: Boolean) {
        val params = mapOf(
            "rcRoomId" to rcRoomId,
            "type" to type,
            "isRandomChat" to isRandomChat
        )
        webApi.createRoom(
            loginService.getToken(),
            targetId,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<AudioVideoResponse>> {

            override fun onError(e: Throwable) {
                super.onError(e)
                // Posts false so listeners waiting on this request still get an answer when the
                // request errors.
                com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("key_request_audio").post(false)
            }

            override fun onNext(response: BaseResponseEntity<AudioVideoResponse>) {
                super.onNext(response)
                isDisconnect = false
                if (response.isSuccess()) {
                    val audioVideoResponse = response.getData()
                    if (audioVideoResponse == null) {
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("key_request_audio").post(false)
                        return
                    }
                    if (audioVideoResponse.getSuccess()) {

                        // The label is needed because the bare name means the parameter here, not
                        // the field.
                        this@ConversationSupportImpl.rcRoomId = rcRoomId
                        // If the chatroom or its id is null, the method returns before
                        // "key_request_audio" is posted, so listeners get neither true nor false
                        // for this request. rcRoomId has already been stored at this point.
                        roomId = audioVideoResponse.getChatroom()?.getId() ?: return
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("key_request_audio").post(true)
                    } else {
                        // A refusal inside the data ends through stopCall with the data's error
                        // message and posts nothing on key_request_audio.
                        stopCall(response.getData().getErrMsg())
                    }
                } else {
                    // When the envelope fails, the message is posted first and then stopCall posts
                    // hang_up_phone_notify and shows the same text as a toast.
                    com.jeremyliao.liveeventbus.LiveEventBus.get<String>("key_request_audio").post(response.getMessage())
                    stopCall(response.getMessage())
                }
            }
        })
    }
}
