/*
 * Drives the phone-number login screen: it requests an SMS code, performs the encrypted login, and
 * fills in a default profile for a new account. Results go back to the attached ILoginSmsActivity
 * through view callbacks. Network calls are subscribed on the io scheduler and their results
 * delivered on the Android main thread. getNicknameAndSubmit chains into submitInfo, so the
 * profile update starts only after a random nickname has been fetched, and any failure along the
 * way ends in getNicknameAndSubmitResponse(false). login alone returns a Single instead of
 * subscribing, leaving the caller to subscribe and handle the outcome.
 */
package com.velrilia.ll.presenter

import io.reactivex.Single
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.utils.AesUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.base.utils.RandomKeyUtils
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ILoginPhonePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ILoginSmsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class LoginPhonePresenter : BasePresenter<ILoginSmsActivity>(), ILoginPhonePresenter {
    companion object {
        private val logger = Logger.getLogger(LoginPhonePresenter::class.java)
    }

    /**
     * Supplies the token and user id for the profile update and turns a decrypted login response
     * into the result of login.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    private var isLogin: Boolean = false
    private var isOssInit: Boolean = false

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * The view is cast to LifecycleOwner, so it must be one when onCreate runs or the cast throws;
     * the observer is tied to that lifecycle.
     */
    private fun initObservers() {
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_info_updated_forregister", Boolean::class.java)
            .observe(view.get() as LifecycleOwner) {
                // Only a true event triggers a refresh; a false event is ignored.
                if (it) {
                    view.get()?.updateInfo(0)
                }
            }
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
    }

    override fun customerService(context: Context) {
        // Without a stored system user id there is no one to talk to, so no conversation is opened
        // and the IM service is not touched.
        if (AppUtils.getSystemUserId().isNullOrBlank()) {
            return
        }
        // The system user is refreshed before the conversation with that same id is started.
        imService.updateSystemUser()

        imService.startConversation(
            context,
            AppUtils.getSystemUserId()
        )
    }

    override fun getNicknameAndSubmit() {
        webApi.randomNickname()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.get()?.getNicknameAndSubmitResponse(false)
                }

                override fun onNext(response: BaseResponseEntity<String>) {
                    super.onNext(response)
                    // A successful nickname fetch immediately submits a default profile: sex 1,
                    // the fetched nickname, a fixed birthday, emotional state -1 and no invitation
                    // code.
                    if (response.isSuccess()) {
                        submitInfo(
                            1,
                            response.data!!,
                            "1983-01-01",
                            -1,
                            ""
                        )
                    } else {
                        view?.get()?.getNicknameAndSubmitResponse(false)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()

                }

            })
    }

    /**
     * Maps the arguments onto the server's field names, such as emotionalState to marital_status
     * and invitationCode to inviter_code, with avatar always empty. It then posts them as a JSON
     * body authorised by loginService's token and user id.
     */
    private fun submitInfo(
        sex: Int,
        nickname: String,
        birthday: String,
        emotionalState: Int,
        invitationCode: String
    ) {
        val params = mapOf(
            "sex" to sex,
            "nickname" to nickname,
            "birthday" to birthday,
            "marital_status" to emotionalState,
            "avatar" to "",
            "inviter_code" to invitationCode,
        )
        val json = JsonUtils.paramsMap2Json(params)
        webApi.updateClient(
            loginService.token,
            loginService.userId,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Any?>) {
                    // Both outcomes use the same view callback, so the view sees only success or
                    // failure and no server message.
                    if (t.isSuccess()) {
                        view?.get()?.getNicknameAndSubmitResponse(true)
                    } else {
                        view?.get()?.getNicknameAndSubmitResponse(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.get()?.getNicknameAndSubmitResponse(false)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Sends the phone number as a one-field JSON body. The view receives an empty message on
     * success, the server's message on a rejected request, or e.showCustomMsg on a transport
     * error.
     */
    override fun requestCode(phone: String) {
        val params = mapOf(
            "phone" to phone
        )
        webApi.requestCode(
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(params)
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any?>) {
                    logger.info(response)
                    if (response.isSuccess()) {
                        view.get()?.requestLoginSmsResponse(true, "")
                    } else {
                        view.get()?.requestLoginSmsResponse(false, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.requestLoginSmsResponse(false, e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Builds the full login payload, encrypts it, and returns a Single that succeeds with
     * loginService.onLoginSuccess's result or fails with the server's message.
     */
    @SuppressLint("MissingPermission")
    override fun login(
        phone: String,
        code: String,
        inviteCode: String,
        channel: String
    ): Single<Boolean> {
        // Device identifiers are read from values stored earlier under fixed preference keys. The
        // Android id, model, versions and brand are read live from the device.
        val params = mapOf(
            "type" to 2,
            "smsCode" to code,
            "phone" to phone,
            "invitationCode" to inviteCode,

            "channelId" to if (channel.isNotEmpty()) {
                // A non-empty channel argument wins; for example, passing "" falls back to
                // AppConfigUtils.channelId.
                channel
            } else {
                AppConfigUtils.channelId
            },
            "deviceId" to com.blankj.utilcode.util.SPStaticUtils.getString("deviceChannelRelativeId"),
            "imei" to com.blankj.utilcode.util.SPStaticUtils.getString("phone_imei"),
            "androidId" to DeviceUtils.getAndroidID(),
            "oaid" to com.blankj.utilcode.util.SPStaticUtils.getString("oaid"),
            "mac" to com.blankj.utilcode.util.SPStaticUtils.getString("phone_mac"),
            "ip" to com.blankj.utilcode.util.SPStaticUtils.getString("out_net_ip"),

            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "channelType" to AppConfigUtils.channel,
            "randomKey" to RandomKeyUtils.getRandomKey(),
            "clearWaterBag" to 1,
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand())
        )
        // Logs the channel type, channel id, app version and clearWaterBag values actually placed
        // in the payload.
        Log.i("channel_init-->","渠道：${params["channelType"]}   channelId: ${params["channelId"]}   version: ${params["app_version"]}   clearWaterBag: ${params["clearWaterBag"]}")
        // The login parameters travel AES-encrypted; the response data is decrypted with the same key and IV.
        val requestString =
            AesUtils.encryptAes(JsonUtils.paramsMap2Json(params), AesUtils.getAesKey(), AesUtils.getAesIv())
        // The encrypted payload travels as the first argument, while the request body itself is an
        // empty JSON string.
        return webApi.loginSingleBody(
            requestString,
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "")
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).flatMap {
                // On success the decrypted data is parsed into a LoginEntity and handed to
                // loginService with an empty second argument, and that Single becomes the result.
                // Otherwise the stream errors with a Throwable carrying the response message,
                // which reaches the subscriber's onError.
                if (it.isSuccess()) loginService.onLoginSuccess(
                    GsonUtils.fromJson(
                        AesUtils.decryptAes(
                            it.data,
                            AesUtils.getAesKey(),
                            AesUtils.getAesIv()
                        ), LoginEntity::class.java
                    ), ""
                ) else Single.error(Throwable(it.message))
            }
    }

}
