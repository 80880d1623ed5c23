/*
 * Drives the login screen. It gathers device and channel data from DeviceUtils, the device-id
 * helpers and values stored in SPStaticUtils, turns it into JSON and sends it through the injected
 * WebApi. The token, SMS-code and visitor logins encrypt that JSON with AesUtils and pass it as a
 * string next to an empty body. They then decrypt the reply's data, parse it into a LoginEntity,
 * and return whatever loginService.onLoginSuccess yields as the Single the caller subscribes to.
 * fastLogin sends plain JSON instead and calls onLoginSuccess itself after a delay, while the
 * other calls request an SMS code, fetch a temporary token, register the device, or pick a random
 * nickname and submit default profile data. Results reach the screen through view.instance
 * callbacks, and onCreate registers the LiveEventBus observers that forward WeChat-login and
 * app-version events to the view.
 */
package com.velrilia.ll.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BaseApplication
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.base.utils.RandomKeyUtils
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.TemporaryTokenEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ILoginCodePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.ILoginActivity
import com.velrilia.ll.utils.AesUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

class LoginCodePresenter : BasePresenter<ILoginActivity>(), ILoginCodePresenter {

    /**
     * Created lazily on the main looper and used only by fastLogin to delay the login-success
     * hand-off.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Supplies the token and userId that the authenticated requests send, and receives every
     * successful login through onLoginSuccess.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var imService: IImSupport

    companion object {
        /**
         * The log4j logger is shared by all instances and written to by requestCode and
         * getTemporaryToken.
         */
        private val logger = Logger.getLogger(LoginCodePresenter::class.java)
    }

    //是否已经初始化OSS服务
    private var isOssInit = false
    //是否正在登录
    private var isLogin = false

    /**
     * super.onCreate runs before initObservers, which reads the view instance.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * The view instance is cast with a plain as, so it must be a LifecycleOwner; any other object,
     * or null, makes this throw instead of registering the observers.
     */
    private fun initObservers() {
        (view.instance as LifecycleOwner).run {

            // observeSticky also delivers the last event posted before registration, so an earlier
            // WeChat failure or start still reaches the view. The Boolean payload is ignored, and
            // a failure is reported as loginResponse with an empty string.
            com.jeremyliao.liveeventbus.LiveEventBus.get("key_wx_login_failed", Boolean::class.java).observeSticky(this) {
                view.instance?.loginResponse("")
            }
            com.jeremyliao.liveeventbus.LiveEventBus.get("key_wx_login_start", Boolean::class.java).observeSticky(this) {
                view.instance?.startWxLogin()
            }

            // Plain observe receives only events posted after registration, unlike the two sticky
            // observers above.
            com.jeremyliao.liveeventbus.LiveEventBus.get("key_app_version_permission", Boolean::class.java).observe(this) {
                view.instance?.onAppVersionPermission()
            }

            com.jeremyliao.liveeventbus.LiveEventBus.get("version_number", String::class.java).observe(this) {
                view.instance?.onAppVersionNumber(it)
            }

            // Only a true payload triggers updateInfoForRegister(0); false is ignored.
            com.jeremyliao.liveeventbus.LiveEventBus.get("key_info_updated_forregister", Boolean::class.java).observe(this) {
                if (it) {
                    view.instance?.updateInfoForRegister(0)
                }
            }
        }
    }

    /**
     * Delegates entirely to wxService; nothing here waits for or returns a result.
     */
    override fun loginWx() {
        wxService.login()
    }

    @SuppressLint("MissingPermission")
    override fun updateDevice(channelId: String, channelType: String) {
        // Device-registration body. Identifiers are read fresh from the device, while mac, ip and
        // location come from values stored earlier.
        val androidId = DeviceUtils.getAndroidID()

        // A null OAID or IMEI becomes an empty string, so the JSON always carries both keys.
        val oad = deviceid.DeviceIdUtils.getOaid(BaseApplication.getAppContext()) ?: ""
        val phoneImei = deviceid.DeviceIdUtils.getImei(BaseApplication.getAppContext()) ?: ""

        // The stored share-trace channel id wins whenever it is non-empty. For example, stored "x"
        // with channelId "abc" sends "x", and an empty stored value with "abc" sends "abc".
        // channelType falls back to AppConfigUtils.channel only when the argument is blank.
        val params = mapOf(
            "channel_id" to (if (SPStaticUtils.getString("sharetrace_invite_channel_id").isNullOrEmpty()) channelId else SPStaticUtils.getString(
                "sharetrace_invite_channel_id"
            )),
            "os" to "0",
            "imei" to phoneImei,
            "idfa" to "",
            "androidId" to androidId,
            "oaid" to oad,
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),
            "latitude" to SPStaticUtils.getString("latitude"),
            "longitude" to SPStaticUtils.getString("longitude"),
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "is_phone" to PhoneUtils.isPhone(),
            "is_emulator" to DeviceUtils.isEmulator(),
            "channelType" to (if (channelType.isBlank()) AppConfigUtils.channel else channelType),
            "randomKey" to RandomKeyUtils.getKey(),
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand()),
            "package_name" to BaseApplication.getAppContext().packageName
        )

        Log.i(
            "channel_init_u_device", "渠道：" + params["channelType"] + "   channelId: " + params["channel_id"]
                    + "   version: " + params["app_version"]
        )

        // Sent as plain JSON with no encryption, unlike the three Single-returning logins.
        val jsonString = JsonUtils.paramsMap2Json(params)

        // Sent with the current loginService.token. UpdateDeviceObserver stores the returned
        // device id under "deviceChannelRelativeId", which every login body reads back as
        // deviceId, so a login built before this reply arrives sends whatever value was stored
        // before.
        webApi.updateDevice(
            loginService.token,
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonString)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateDeviceObserver())
    }

    /**
     * No request is built here; the outcome is left to loginService.
     */
    override fun loginPwd(phone: String, pwd: String) {
        loginService.loginWithPwd(
            phone, pwd)
    }

    /**
     * 使用 token 登录
     */
    @SuppressLint("MissingPermission")
    override fun login(
        token: String,
        inviteCode: String,
        channel: String
    ): io.reactivex.Single<Boolean> {
        // Token login. Unlike updateDevice and fastLogin, OAID and IMEI come from stored
        // preferences rather than the device-id helpers.
        val androidId = DeviceUtils.getAndroidID()

        val oad = SPStaticUtils.getString("oaid")
        val phoneImei = SPStaticUtils.getString("phone_imei")

        // The type value differs per login method in this class (5 here, 2, 12 and 6 in the
        // others). The token travels as sytoken, and channelId prefers the stored share-trace id,
        // falling back to AppConfigUtils.channelId when that is empty.
        val params = mapOf(
            "clearWaterBag" to 1,
            "type" to 5,
            "sytoken" to token,
            "invitationCode" to inviteCode,
            "channelId" to if (SPStaticUtils.getString("sharetrace_invite_channel_id")
                    .isNullOrEmpty()
            ) AppConfigUtils.channelId else SPStaticUtils.getString(
                "sharetrace_invite_channel_id"
            ),
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "imei" to phoneImei,
            "androidId" to androidId,
            "oaid" to oad,
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "channelType" to AppConfigUtils.channel,
            "randomKey" to RandomKeyUtils.getKey(),
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand())
        )

        Log.i(
            "channel_init-->", "渠道：" + params["channelType"] + "   channelId: " + params["channelId"]
                    + "   version: " + params["app_version"]
                    + "   clearWaterBag: " + params["clearWaterBag"]
        )

        val jsonString = JsonUtils.paramsMap2Json(params)

        // 加密
        val requestStr = AesUtils.encryptAes(
            jsonString,
            AesUtils.getAesKey(),
            AesUtils.getAesIv()
        )
        // The encrypted JSON is passed only as the first argument of loginSingleBody; the request
        // body itself is an empty JSON-typed RequestBody.
        val rawBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "")
        // subscribeOn puts the request on the io scheduler. Because observeOn(mainThread) comes
        // before flatMap, decryption and Gson parsing run on the main thread.
        return webApi.loginSingleBody(requestStr, rawBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A successful reply is decrypted with the same key and IV used for the request,
                // and the Single then emits whatever onLoginSuccess emits. A failed reply turns
                // into an error Single carrying the server message.
                if (it.isSuccess()) {
                    // 解密
                    val json =
                        AesUtils.decryptAes(it.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                    // 转实体
                    val loginEntity = GsonUtils.fromJson(json, LoginEntity::class.java)
                    loginService.onLoginSuccess(loginEntity, "")
                } else {
                    io.reactivex.Single.error(Throwable(it.message))
                }
            }
    }

    /**
     * 登录
     */
    override fun login(
        phone: String,
        code: String,
        inviteCode: String,
        channel: String
    ): io.reactivex.Single<Boolean> {
        // SMS-code login. channelId comes from the argument when it is non-empty and from
        // AppConfigUtils.channelId otherwise, whereas the token and visitor logins look at the
        // stored share-trace id.
        val androidId = DeviceUtils.getAndroidID()

        val oad = SPStaticUtils.getString("oaid")
        val phoneImei = SPStaticUtils.getString("phone_imei")

        val params = mapOf(
            "type" to 2,
            "smsCode" to code,
            "phone" to phone,
            "invitationCode" to inviteCode,
            "channelId" to if (channel.isEmpty()) AppConfigUtils.channelId else channel,
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "imei" to phoneImei,
            "androidId" to androidId,
            "oaid" to oad,
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "channelType" to AppConfigUtils.channel,
            "randomKey" to RandomKeyUtils.getKey(),
            "clearWaterBag" to 1,
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand())
        )

        Log.i(
            "channel_init-->", "渠道：" + params["channelType"] + "   channelId: " + params["channelId"]
                    + "   version: " + params["app_version"]
                    + "   clearWaterBag: " + params["clearWaterBag"]
        )

        val jsonString = JsonUtils.paramsMap2Json(params)

        // 加密
        val requestStr = AesUtils.encryptAes(
            jsonString,
            AesUtils.getAesKey(),
            AesUtils.getAesIv()
        )
        // Same empty-body request as the token login, with the encrypted JSON passed as the string
        // argument.
        val rawBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "")
        // Same thread placement and reply handling as the token login: decrypt on success, error
        // with the server message otherwise.
        return webApi.loginSingleBody(requestStr, rawBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.isSuccess()) {
                    // 解密
                    val json =
                        AesUtils.decryptAes(it.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                    // 转实体
                    val loginEntity = GsonUtils.fromJson(json, LoginEntity::class.java)
                    loginService.onLoginSuccess(loginEntity, "")
                } else {
                    io.reactivex.Single.error(Throwable(it.message))
                }
            }
    }

    /**
     * Visitor login. Its body carries no imei, oaid, mac or ip, and takes the invitation code from
     * the stored share-trace code.
     */
    override fun loginByVisitor(): io.reactivex.Single<Boolean> {
        val androidId = DeviceUtils.getAndroidID()
        val params = mutableMapOf<String, Any?>(
            "clearWaterBag" to 1,
            "invitationCode" to SPStaticUtils.getString("sharetrace_invite_code"),
            "type" to 12,
            "invitationCode" to SPStaticUtils.getString("sharetrace_invite_code"),
            "channelId" to if (SPStaticUtils.getString("sharetrace_invite_channel_id")
                    .isNullOrEmpty()
            )AppConfigUtils.channelId else SPStaticUtils.getString(
                "sharetrace_invite_channel_id"
            ),
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "androidId" to androidId,
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "channelType" to AppConfigUtils.channel,
            "randomKey" to RandomKeyUtils.getKey(),
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand())
        )
        val jsonString = JsonUtils.paramsMap2Json(params)
        // 加密
        val requestStr = AesUtils.encryptAes(
            jsonString,
            AesUtils.getAesKey(),
            AesUtils.getAesIv()
        )
        val rawBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "")
        // The reply is handled as in the other encrypted logins, so a server failure becomes an
        // error Single with its message.
        return webApi.loginSingleBody(requestStr, rawBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.isSuccess()) {
                    // 解密
                    val json =
                        AesUtils.decryptAes(it.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                    // 转实体
                    val loginEntity = GsonUtils.fromJson(json, LoginEntity::class.java)
                    loginService.onLoginSuccess(loginEntity, "")
                } else {
                    io.reactivex.Single.error(Throwable(it.message))
                }
            }
    }

    /**
     * Sends {"phone": phone} as plain JSON. Only the response's success flag and message reach the
     * view.
     */
    override fun requestCode(phone: String) {
        val map = mapOf(
            "phone" to phone
        )
        webApi.requestCode(
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(
                    map
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(t: BaseResponseEntity<Any>) {
                    // Logs the whole response entity.
                    logger.info(t)
                    if (t.isSuccess) {
                        view.instance?.requestCodeResponse(true, "")
                    } else {
                        view.instance?.requestCodeResponse(false, t.message)
                    }
                }

                // Only BaseObserver handles a transport error here, so the view receives no
                // requestCodeResponse in that case.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            })
    }

    /**
     * 获取临时token和rongyun token
     */
    @SuppressLint("MissingPermission")
    override fun getTemporaryToken(channelId: String, channelType: String) {
        // The channel precedence is the reverse of updateDevice: the argument wins unless blank,
        // and only then is the stored share-trace id used. For example, "" with stored "x" sends
        // "x", while "abc" sends "abc" even when "x" is stored.
        val randomKey = RandomKeyUtils.getKey()

        val androidId = DeviceUtils.getAndroidID()

        val map = mapOf(
            "channel_id" to (if (channelId.isBlank()) SPStaticUtils.getString("sharetrace_invite_channel_id") else channelId),
            "os" to "0",
            "imei" to SPStaticUtils.getString("phone_imei"),
            "idfa" to "",
            "androidId" to androidId,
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
            "channelType" to (if (channelType.isBlank()) AppConfigUtils.channel else channelType),
            "randomKey" to randomKey,
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand())
        )

        // Plain JSON, sent with the current loginService.token.
        webApi.temporaryToken(
            loginService.token,
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<BaseResponseEntity<TemporaryTokenEntity>> {
                override fun onNext(t: BaseResponseEntity<TemporaryTokenEntity>) {
                    super.onNext(t)
                    // Only a successful response with non-null data calls onTemporaryToken; a
                    // failure or null data produces no view callback.
                    if (t.isSuccess) {
                        logger.info("temporary token received")
                        t.data?.let {
                            view.instance?.onTemporaryToken(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * This is a two-step chain: fetch a random nickname, then submit it with submitInfo. Each path
     * ends in one getNicknameAndSubmitResponse call, which is true only when both requests succeed
     * and false on a failure or error at either step.
     */
    override fun getNicknameAndSubmit() {
        webApi.randomNickname()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val nickname = t.data
                        // Fixed profile defaults are sent: sex 1, birthday "1983-01-01", emotional
                        // state -1 and an empty invitation code.
                        submitInfo(1, nickname, "1983-01-01", -1, "")
                    } else {
                        view?.instance?.getNicknameAndSubmitResponse(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.instance?.getNicknameAndSubmitResponse(false)
                }
            })
    }

    /**
     * 提交昵称、性别、年龄、情感状态、上级邀请码
     */
    private fun submitInfo(
        sex: Int,
        nickname: String,
        birthday: String,
        emotionalState: Int,
        invitationCode: String
    ) {
        // emotionalState is sent under the key marital_status, and avatar is always empty.
        val map = mapOf(
            "sex" to sex,
            "nickname" to nickname,
            "birthday" to birthday,
            "marital_status" to emotionalState,
            "avatar" to "",
            "inviter_code" to invitationCode
        )
        val jsonString = JsonUtils.paramsMap2Json(map)
        // Uses the current token and userId from loginService, so it relies on a login having set
        // them.
        webApi.updateClient(
            loginService.token,
            loginService.userId,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(t: BaseResponseEntity<Any>) {
                    if (t.isSuccess) {
                        view?.instance?.getNicknameAndSubmitResponse(true)
                    } else {
                        view?.instance?.getNicknameAndSubmitResponse(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.instance?.getNicknameAndSubmitResponse(false)
                }
            })
    }

    /**
     * Does nothing when no system user id is stored or it is blank. Otherwise it calls
     * updateSystemUser, re-reads the id and opens the conversation with that second value.
     */
    override fun customerService(context: Context) {
        val systemUserId = AppUtils.getSystemUserId()
        if (systemUserId != null && !systemUserId.isBlank()) {
            imService.updateSystemUser()
            val systemUserId2 = AppUtils.getSystemUserId()
            imService.startConversation(context, systemUserId2)
        }
    }

    /**
     * Unlike the other logins, this one sends plain JSON built with GsonUtils.toJson to
     * webApi.login, and the reply's data is already a LoginEntity. The device identifiers are read
     * fresh through the device-id helpers, with null turned into an empty string.
     */
    override fun fastLogin() {
        val oaid = deviceid.DeviceIdUtils.getOaid(BaseApplication.getAppContext()) ?: ""
        val phoneImei = deviceid.DeviceIdUtils.getImei(BaseApplication.getAppContext()) ?: ""
        val androidId = DeviceUtils.getAndroidID()
        val params = mapOf<String, Any?>(
            "clearWaterBag" to 1,
            "invitationCode" to SPStaticUtils.getString("sharetrace_invite_code"),
            "type" to 6,
            "channelId" to if (SPStaticUtils.getString("sharetrace_invite_channel_id")
                    .isNullOrEmpty()
            ) AppConfigUtils.channelId else SPStaticUtils.getString(
                "sharetrace_invite_channel_id"
            ),
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "imei" to phoneImei,
            "androidId" to androidId,
            "oaid" to oaid,
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "channelType" to AppConfigUtils.channel,
            "randomKey" to RandomKeyUtils.getKey(),
            "brand" to (if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand())
        )
        val jsonString = GsonUtils.toJson(params)

        Log.i(
            "channel_init-->", "渠道：" + params["channelType"] + "   channelId: " + params["channelId"]
                    + "   version: " + params["app_version"]
                    + "   clearWaterBag: " + params["clearWaterBag"]
        )

        //开启加载动画
        view.instance?.startLoading()

        // The loading indicator is started just before this request and stopped on both the
        // success and error paths.
        webApi.login(
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                jsonString
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<LoginEntity>> {
                override fun onNext(t: BaseResponseEntity<LoginEntity>) {
                    //关闭加载动画
                    view.instance?.stopLoading()
                    if (t.isSuccess) {
                        val loginEntity = t.data
                        // onLoginSuccess runs on the main looper 500 ms after the indicator stops.
                        handler.postDelayed({
                            loginService.onLoginSuccess(loginEntity, "")
                        }, 500)
                    } else {
                        // A null server message becomes an empty toast string.
                        view.instance?.showToast(t.message ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    //关闭加载动画
                    view.instance?.stopLoading()
                    // The error's custom message is shown, or an empty string when it is null.
                    view.instance?.showToast(e.showCustomMsg ?: "")
                }
            })
    }

}
