/*
 * Sends app events and device details to the backend and uploads local log files to object
 * storage. Construction injects the services, then subscribes to two event-bus keys so chat room
 * status changes and recharge results are reported without callers invoking this class. Most
 * reports follow one path: build a parameter map, serialize it to JSON, wrap it in a UTF-8 JSON
 * RequestBody, call a WebApi endpoint with the login token, work on the IO scheduler and handle
 * the reply on the main thread. Log files instead go through IOssSupport with an object key built
 * from the user id and a minute-precision timestamp.
 */
package com.velrilia.ll.support

import io.reactivex.android.schedulers.AndroidSchedulers
import com.jeremyliao.liveeventbus.LiveEventBus
import logging.AppLog
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.base.utils.RandomKeyUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.CallRecordResponse
import com.pridedex.interfaces.entities.RechargeResultEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IReportSupport
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * Singleton scope means init runs once for the shared instance, so each event-bus observer is
 * registered only once.
 */
@EBean(scope = EBean.Scope.Singleton)
open class ReportSupportImpl(val context: Context) : IReportSupport {
    companion object {
        private val logger: Logger = Logger.getLogger(ReportSupportImpl::class.java)
    }

    /**
     * Filled by ComponentUtils.inject in init; lateinit means reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport


    init {
        // Must come before the observers, because their handlers read webApi and loginService,
        // which are unset until injection.
        ComponentUtils.inject(this, context)
        // Report chat room status changes and recharge results posted on the event bus
        LiveEventBus.get("key_chat_room_status", String::class.java).observeForever {
            chatroomStatus(it)
        }
        LiveEventBus.get("key_recharge_result", RechargeResultEntity::class.java).observeForever {
            rechargeResult(it)
        }
    }

    /**
     * Shows the message with the long toast duration.
     */
    private fun toast(info: String) {
        ToastUtils.make().setDurationIsLong(true).show(info)
    }


    /**
     * Requires a logged-in user: the `!!` on the token throws NullPointerException when it is
     * null, before any request is made.
     */
    override fun callLog(rcRoomId: String, callLog: String) {
        val params = mapOf<String, Any?>(
            "rcRoomId" to rcRoomId,
            "rcLog" to callLog
        )
        // subscribeOn(io) moves the network call off the UI thread, and observeOn(main) makes
        // onNext run on the main thread.
        webApi.reportCallLog(
            loginService.token!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    if (response.isSuccess) {
                        // Only a successful reply posts true on key_is_refresh_call_log, so
                        // subscribers to that key refresh after the log is stored.
                        LiveEventBus.get<Any>("key_is_refresh_call_log").post(true)
                    }
                }
            })
    }

    /**
     * Unlike the other reports, this one checks the token first, because it is also driven by bus
     * events that can arrive before login.
     */
    override fun chatroomStatus(action: String) {
        val params = mapOf<String, Any?>(
            "action" to action
        )
        // A null or empty token makes the status change get dropped without a request, e.g. an
        // event posted while logged out.
        if (loginService.token.isNullOrEmpty()) {
            return
        }
        webApi.chatroomStatus(
            loginService.token!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    response.isSuccess
                }
            })
    }

    /**
     * Sends only the room id; like callLog, it requires a non-null token.
     */
    override fun communicationFaceless(roomId: String) {
        val params = mapOf<String, Any?>(
            "roomId" to roomId
        )
        webApi.faceless(
            loginService.token!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    response.isSuccess
                }
            })
    }

    override fun getCallLog() {
        // The page arguments are fixed, and the reply is not stored or posted anywhere.
        webApi.getCallLog(loginService.token!!, 1, 10, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CallRecordResponse>> {
                override fun onNext(response: BaseResponseEntity<CallRecordResponse>) {
                    response.isSuccess
                }
            })
    }


    /**
     * Suppresses the lint permission check for the device-identifier calls below.
     */
    @SuppressLint("MissingPermission")
    override fun plugin(isEnableAccessibility: Boolean) {
        // Several values are read back from SPStaticUtils keys written elsewhere; a missing key
        // gives an empty string, and phone_is_root falls back to false.
        val params = mapOf<String, Any?>(
            "isEnableAccessibility" to isEnableAccessibility,
            "channel_id" to "",
            "os" to "0",
            "imei" to SPStaticUtils.getString("phone_imei"),
            "idfa" to "",
            "androidId" to DeviceUtils.getAndroidID(),
            "oaid" to SPStaticUtils.getString("oaid"),
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),
            "latitude" to SPStaticUtils.getString("latitude"),
            "longitude" to SPStaticUtils.getString("longitude"),
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "is_phone" to PhoneUtils.isPhone(),
            "is_emulator" to DeviceUtils.isEmulator(),
            "is_root" to SPStaticUtils.getBoolean("phone_is_root", false),
            "channelType" to "",
            "randomKey" to RandomKeyUtils.randomKey()
        )
        webApi.plugin(
            loginService.token!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    response.isSuccess
                }
            })

    }

    override fun rcVoiceAndVideoLog(roomId: String, localPath: String) {
        // For user u1 and room r1 this builds "u1/voice/video/r1_<yyyy-MM-dd HH:mm>.log", so two
        // uploads for the same room within one minute produce the same key.
        val objectKey = loginService.userId + "/voice/video/" + roomId + "_" + AppUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm") + ".log"
        // The upload outcome is only written to AppLog, and nothing is reported back to the
        // caller.
        ossService.asyncPutVideo(loginService.userId, loginService.token, objectKey, localPath, object : ICallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                AppLog.info("log上报成功")
            }

            override fun onError(error: Exception) {
                AppLog.error("log上报失败")
            }

        })
    }

    /**
     * Invoked by the key_recharge_result observer; it forwards four fields of the entity as the
     * JSON body.
     */
    override fun rechargeResult(rechargeResultEntity: RechargeResultEntity) {
        webApi.rechargeResult(loginService.token!!,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(mapOf<String, Any?>(
                "orderId" to rechargeResultEntity.orderId,
                "serverType" to rechargeResultEntity.serverType,
                "code" to rechargeResultEntity.code,
                "originCode" to rechargeResultEntity.originCode
            )))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    response.isSuccess
                }
            })
    }

    override fun uploadLog(localPath: String) {
        // For user u1 this builds "u1/log/android/<yyyy-MM-dd HH:mm>.log"; with no room id in the
        // key, uploads within the same minute share one key.
        val objectKey = loginService.userId + "/log/android/" + AppUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm") + ".log"
        ossService.asyncPutVideo(loginService.userId, loginService.token, objectKey, localPath, object : ICallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                // Logs the key, the result and the signed URL from ossService for the uploaded
                // object.
                AppLog.info("log上报成功-->  " + objectKey + "   " + result + "    " + ossService.signImageUrl(objectKey))
                // log_path_2 is cleared only on a true result, so a false result or an error keeps
                // the stored path.
                if (result){
                    SPStaticUtils.put("log_path_2", "")
                }
            }

            override fun onError(error: Exception) {
                AppLog.error("log上报失败-->  $error")
            }

        })
    }


}
