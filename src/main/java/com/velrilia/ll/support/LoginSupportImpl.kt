/*
 * Keeps the app's login session. It runs the login requests (password, Wx code, stored open id)
 * and writes the returned user, tokens and flags into in-memory fields, ClientPref_ and
 * SPStaticUtils; logout clears all of these. Every request runs on the io scheduler and is handled
 * on the main thread, and results are broadcast on LiveEventBus keys rather than returned. A
 * successful login calls recordAccount, then loginSuccess, which starts a one-minute heartbeat,
 * refreshes the profile and registers for location updates, and then sets up OSS. Getters read
 * memory first and fall back to stored preferences, so they still answer after a process restart.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import deviceid.DeviceIdUtils
import prefs.ClientPref_
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.velrilia.ll.utils.MobclickAgentUtils
import com.velrilia.ll.view.activity.login.LoginNewActivity
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.base.utils.LocationUtils
import com.pridedex.base.utils.RandomKeyUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.oss.OssInfoData
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport

import io.rong.imkit.RongIM

import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.sharedpreferences.Pref
import org.apache.log4j.Logger

/**
 * AndroidAnnotations keeps a single instance, so the init block's bus observers, the main-looper
 * handler and the heartbeat chain are shared by every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
open class LoginSupportImpl(val context: Context) : ILoginSupport {

    companion object {
        private val logger = Logger.getLogger(LoginSupportImpl::class.java)
        /**
         * Sentinel for an id-card status that has not been fetched. isIdCardAuth treats it as not
         * authenticated, and loginReset restores it.
         */
        private const val ID_CARD_DEFAULT = -10
    }

    /**
     * The in-memory user. It stays null until a login, a profile fetch, updateUserInfo, or the
     * lazy parse of the stored user_info JSON in getClient or isLoggedIn fills it. Most getters
     * prefer it over ClientPref_.
     */
    private var client: User? = null

    /**
     * Filled by AndroidAnnotations. It holds the persisted user id, tokens, credentials and flags
     * that back the getters when client is empty.
     */
    @Pref
    lateinit var clientPref: ClientPref_

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var routerService: IRouterManager

    private lateinit var setting: Setting

    /**
     * Written only by setTCMode and read only by isTCMode.
     */
    private var supportTCMode: Boolean = false

    /**
     * Written by setTheTargetDiamondGood and read by getDiamondGood.
     */
    var targetDiamondGood: DiamondGoodsBean? = null

    private var targetUser: ClientEntity? = null

    @Inject
    lateinit var webApi: WebApi

    /**
     * Memory copies of the auth and IM tokens. While a copy is empty, the next getToken or
     * getImToken reloads it from clientPref.
     */
    private var mToken = ""
    private var mRongyunToken = ""
    /**
     * Id-card status, where 1 means authenticated. It starts at ID_CARD_DEFAULT and loginReset
     * puts it back there.
     */
    private var mIdCardStatus = ID_CARD_DEFAULT

    private val isGoodsRequesting by lazy {
        AtomicBoolean(false)
    }

    private val sdfDate by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    private var avatarCache = ""

    /**
     * Lazy main-looper Handler. It drives timeTask and the delayed key_login_success post in
     * loginWithWx.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Heartbeat loop. Each run schedules the next one before anything else, so the chain continues
     * even when a beat is skipped. Only handler.removeCallbacks in doLogout stops it.
     */
    private val timeTask = object : Runnable {
        override fun run() {
            // 1 * 60 * 1000 = 60000 ms, which gives one beat per minute.
            handler.postDelayed(this, (1 * 60 * 1000).toLong())
            val token = getToken()
            // A blank token skips only this beat, because the next run is already queued.
            if (token.isBlank()) return
            webApi.heartBeat(token)
                .subscribeOn(Schedulers.io())//订阅在子线程
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                    override fun onNext(t: BaseResponseEntity<Boolean>) {
                        super.onNext(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
        }
    }

    init {
        // This must run first, because webApi, ossService and routerService are only assigned
        // here.
        ComponentUtils.inject(this, context)
        // observeForever has no lifecycle owner, so these observers live as long as the singleton.
        // An update-avatar event only clears avatarCache.
        LiveEventBus.get("key_update_avatar", Boolean::class.java).observeForever {
            avatarCache = ""
        }
        // Any key_token_invalid post forces the local doLogout and does not call the server logout
        // endpoint.
        LiveEventBus.get("key_token_invalid", Boolean::class.java)
            .observeForever {
                doLogout()
            }


    }

    /**
     * 请求对象存储初始化信息
     */
    private fun initOss(id: String, token: String) {
        // Nothing is returned to the caller. On success the OssInfoData configures ossService. A
        // non-success response is ignored, and errors only reach BaseObserver.
        webApi.requestOssSetting(id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<OssInfoData>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResponseEntity<OssInfoData>) {
                    if (t.isSuccess) {
                        val ossInfo = t.data
                        ossService.initService(ossInfo)
                    }
                }

            })
    }

    private fun initOssSigned(id: String, token: String): Single<Boolean> {
        // Single form of the OSS setup. Success maps to true and a non-success response to false,
        // while a network error reaches the subscriber as an error. The request runs on io even
        // though subscribeOn comes after observeOn, and map, including initService, runs on the
        // main thread. None of this happens until the returned Single is subscribed.
        return webApi.requestOssSettingSigned(id, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                if (it.isSuccess) {
                    it.data.let { data ->
                        ossService.initService(data)
                    }
                    return@map true
                } else return@map false
            }
    }


    /**
     * Wipes every persisted login trace in SPStaticUtils and ClientPref_, plus the id-card status,
     * avatarCache and the memory tokens. loginWithOpenId, loginWithPwd, loginWithWx and doLogout
     * all call it.
     */
    private fun loginReset() {
        mIdCardStatus = ID_CARD_DEFAULT
        avatarCache = ""
        SPStaticUtils.put("is_login", false)
        SPStaticUtils.put("sex", 0)
        SPStaticUtils.put("nickname", "")
        SPStaticUtils.put("avatar", "")
        SPStaticUtils.put("system_user_phone", "")
        SPStaticUtils.put("user_info", "")
        clientPref.apply {
            userId().put("")
            loginOpenId().put("")
            account().put("")
            password().put("")
            smsCode().put("")
            cachedLoginInfo().put("")
            token().put("")
            rongyunToken().put("")
            isAutoLogin.put(false)
            // -1 marks sex as unset. getSex falls back to this preference when client is null or
            // its sex is -1.
            sex().put(-1)
            isRealPeople.put(false)
            isWhiteFemale.put(false)
        }
        // The prefs were emptied above, so after these lines getToken and getImToken return empty
        // strings.
        mToken = ""
        mRongyunToken = ""
    }

    /**
     * Shared follow-up after every successful login or user update. relog is stored as the
     * auto-login flag: the Wx, open-id and onLoginSuccess paths pass true, while the password
     * path, getUserInfo and updateUserInfo pass false.
     */
    private fun loginSuccess(relog: Boolean) {
        // Every call queues another run of timeTask. removeCallbacks in doLogout removes all
        // pending runs.
        handler.post(timeTask)
        clientPref.isAutoLogin.put(relog)
        // refreshClient and getCertifyStatus use getUserId and getToken. The user id and token
        // must therefore be stored, in memory or in prefs, before this call.
        refreshClient()
        SPStaticUtils.remove("wechat_error_number")
        getCertifyStatus()
        // Registered with 60*60*1000 = 3,600,000 and 0. Both callbacks skip a null Location and
        // otherwise send the coordinates through updateLocation.
        LocationUtils.register(
            context, 60 * 60 * 1000L,
            0, object : LocationUtils.OnLocationChangeListener {
                override fun getLastKnownLocation(locatione: Location?) {
                    logger.info(locatione)
                    logger.info("location getLastKnownLocation")
                    if (locatione == null) return
                    updateLocation(locatione.latitude, locatione.longitude)
                }

                override fun onLocationChanged(location: Location?) {
                    logger.info(location)
                    logger.info("location onLocationChanged")
                    if (location == null) return
                    updateLocation(location.latitude, location.longitude)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    logger.info(provider)
                }

            }
        )
    }


    /**
     * Silent re-login used by reLogin. The body is type 4 with the stored openId, built by string
     * concatenation.
     */
    private fun loginWithOpenId(openId: String) {
        val jsonBody = "{\"type\":4,\"openId\":\"" + openId + "\"}"
        webApi.login(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonBody
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<LoginEntity>> {
                override fun onNext(t: BaseResponseEntity<LoginEntity>) {
                    if (t.isSuccess) {
                        val loginEntity = t.data
                        // A success response without a user returns early. Prefs stay as they were
                        // and nothing is posted.
                        client = loginEntity.user ?: return
                        // An empty password and sms code are written, replacing any stored values.
                        recordAccount(
                            client!!, client!!.phone ?: "",
                            "", client!!.id ?: "",
                            client!!.open_id ?: "",
                            "", client!!.sex, client!!.real_people,client!!.is_white_female, loginEntity.token, loginEntity.rongyunToken
                        )
                        loginSuccess(true)
                        initOss()
                        // Listeners receive the IM token as the payload of key_login_success.
                        LiveEventBus.get<String>("key_login_success")
                            .post(loginEntity.rongyunToken)
                    } else {
                        // Any non-success response wipes the stored open id as well, so a later
                        // reLogin has nothing to retry with.
                        loginReset()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LiveEventBus.get<Throwable>("key_login_failed").post(e)
                    loginReset()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * When logged in, doLogout runs after the server answers, whether it succeeds or fails. When
     * not logged in, doLogout runs at once. A logged-in state with a blank user id returns without
     * any reset.
     */
    private fun logoutAndReset() {
        if (isLoggedIn()) {
            if (getUserId().isBlank())return
            webApi.logout(getToken(), getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onNext(t: BaseResponseEntity<Any>) {
                        super.onNext(t)
                        doLogout()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        doLogout()
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                })
        } else {
            doLogout()
        }
    }

    /**
     * Persists a login result: the user JSON goes into user_info, and the credentials and flags
     * into ClientPref_. A null or empty token leaves both the memory and stored copies unchanged,
     * so a response without a token keeps the previous one.
     */
    private fun recordAccount(
        userInfo: User?,
        account: String,
        pwd: String,
        userId: String,
        openId: String,
        smsCode: String,
        sex: Int,
        realPeople:Boolean,
        isWhiteFemale:Boolean,
        token: String?,
        rongyunToken: String?
    ) {
        if (userInfo != null) {
            SPStaticUtils.put("user_info", GsonUtils.toJson(userInfo))
        }
        clientPref.apply {
            userId().put(userId)
            loginOpenId().put(openId)
            account().put(account)
            password().put(pwd)
            smsCode().put(smsCode)
            sex().put(sex)
            isRealPeople.put(realPeople)
            this.isWhiteFemale.put(isWhiteFemale)
        }
        if (!token.isNullOrEmpty()) {
            mToken = token;
            clientPref.token().put(token)
        }
        if (!rongyunToken.isNullOrEmpty()) {
            mRongyunToken = rongyunToken
            clientPref.rongyunToken().put(rongyunToken)
        }
    }

    /**
     * Copies the server profile onto the existing client object field by field, so references
     * already holding client see the change. When client is null nothing is copied, but user_info
     * is still overwritten.
     */
    private fun updateClient2user(it: ClientEntity) {
        client?.apply {
            id = it.id
            open_id = it.open_id
            wx_id = it.wx_id
            age = it.age
            avatar = it.avatar
            nickname = it.nickname
            name = it.name
            sex = it.sex
            appcode = it.appcode
            phone = it.phone
            height = it.height
            income = it.income
            marital_status = it.marital_status
            description = it.description
            status = it.status
            online_status = it.online_status
            is_new = it.is_new
            channel_id = it.channel_id
            hometown = it.hometown
            longitude = it.longitude
            latitude = it.latitude
            wallet = it.wallet
            id_card_verify_status = it.id_card_verify_status
            real_photo_verify_status = it.real_photo_verify_status
            video_verify_status = it.video_verify_status
            like_amount = it.like_amount
            beLiked_amount = it.beLiked_amount
            beLooked_amount = it.beLooked_amount
            bothLike_amount = it.bothLike_amount
            is_my_like = it.is_my_like
            current_city = it.current_city
            voice = it.voice
            voice_duration = voice_duration
            real_people = it.real_people
            real_name = it.real_name
            occupation = it.occupation
            isNearby = it.isNearby
            is_high_quality = it.is_high_quality
            hasChat = it.hasChat
            is_white_female = it.is_white_female
            isPromotion = it.isPromotion
        }
        // The ClientEntity is stored as JSON under user_info. getClient and isLoggedIn later parse
        // it as User, matching by field name.
        SPStaticUtils.put("user_info", GsonUtils.toJson(it))
    }


    /**
     * The coordinates are cached in SPStaticUtils even without a token. Only when a token exists
     * are they sent to the server as a longitude/latitude JSON body.
     */
    private fun updateLocation(latitude: Double, longitude: Double) {
        SPStaticUtils.put("latitude", latitude.toString())
        SPStaticUtils.put("longitude", longitude.toString())
        val data = mapOf("longitude" to longitude, "latitude" to latitude)
        logger.info("token:" + getToken())
        val paramsMap2Json = JsonUtils.paramsMap2Json(data)
        if (getToken().isBlank()) return
        webApi.updateClient(
            getToken(),
            getUserId(),
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                paramsMap2Json
            )
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            )
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    logger.info(t)
                    if (t.isSuccess) {
                        logger.info("更新定位信息")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * Local logout: stops the heartbeat, clears stored login state, logs out of RongIM and opens
     * LoginNewActivity with this context. It also runs after the server logout and on
     * key_token_invalid.
     */
    override fun doLogout() {
        handler.removeCallbacks(timeTask)
        loginReset()
        RongIM.getInstance().logout()
        LoginNewActivity.start(context)
    }

    /**
     * 直接取个人信息
     */
    override fun getClient(): User {
        // Returns client, parsing user_info when client is null. A parse failure is swallowed, and
        // an empty user_info leaves client null, so the final !! throws. Call it only when a user
        // is logged in or stored.
        try {
            if (client == null) {
                client = GsonUtils.fromJson(SPStaticUtils.getString("user_info"), User::class.java)
            }
        } catch (e: Exception) {
        }
        return client!!
    }

    /**
     * Fetches the user's own client info and posts is_on_video_call on key_get_is_on_video_call.
     * Nothing is posted on failure.
     */
    override fun getConversationState() {
        if(getUserId().isEmpty()) return
        webApi.requestClientInfo(getToken(),getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if(t.isSuccess){
                        LiveEventBus.get<Int>("key_get_is_on_video_call").post(t.data.is_on_video_call)
                    }else{
                        logger.info("")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    /**
     * Returns the memory token or loads it from ClientPref_. If the pref is empty, the token stays
     * empty and the pref is read again on every call.
     */
    override fun getImToken(): String {
        if (mRongyunToken.isNotEmpty()) {
            return mRongyunToken;
        }
        mRongyunToken = clientPref.rongyunToken().get()
        return mRongyunToken;
    }

    override fun getSetting(): Setting? {
        return setting
    }

    override fun getTargetDiamondGood() {
    }

    override fun getDiamondGood(): DiamondGoodsBean? {
        return targetDiamondGood
    }

    /**
     * Example: client.sex = 2 returns 2, while a null client or client.sex = -1 returns the stored
     * sex, which is -1 after loginReset.
     */
    override fun getSex(): Int {
        if (client == null || client?.sex == -1) {
            return clientPref.sex().get()
        }
        return client!!.sex
    }

    override fun getTargetUser(): ClientEntity? {
        return targetUser
    }

    /**
     * Uses the same memory-then-pref lookup as getImToken. recordAccount and loginReset keep the
     * two copies in step.
     */
    override fun getToken(): String {
        if (mToken.isNotEmpty()) {
            return mToken
        }
        mToken = clientPref.token().get()
        return mToken
    }

    /**
     * 直接取UserId
     */
    override fun getUserId(): String {
        // Returns the client id when client holds a non-empty one, otherwise the stored userId,
        // which is empty after loginReset. Several requests return early on that empty value.
        if (client == null || client?.id.isNullOrEmpty()) {
            return clientPref.userId().get()
        }
        return client!!.id ?: ""
    }

    override fun getOpenId(): String {
        return clientPref.loginOpenId().get()
    }

    /**
     * Loads the full User. On success it replaces client, stores sex, the real-people flag and the
     * id, and runs loginSuccess(false), which also turns auto-login off.
     */
    override fun getUserInfo() {
        if(getUserId().isBlank()) return
        logger.error("getUserInfo:$mIdCardStatus")
        webApi.requestUserInfo(getToken(),getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<User>>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<User>) {
                    super.onNext(t)
                    if(t.isSuccess){
                        client = t.data?:return
                        clientPref.sex().put(client!!.sex)
                        clientPref.isRealPeople.put(client!!.real_people)
                        clientPref.userId().put(client!!.id)
                        loginSuccess(false)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * Posts the Boolean result to free_video. Unlike most requests here, it sends without checking
     * for a user id.
     */
    override fun getVideoStatus(targetUserId: String) {
        webApi.getVideoStatus(getToken(),targetUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if(t.isSuccess){
                        LiveEventBus.get<Boolean>("free_video").post(t.data)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * Returns false at once when no user id is known, otherwise the Single from initOssSigned.
     */
    override fun initOssSingle(): Single<Boolean> {
        if (getUserId().isBlank()) return Single.just(false)
        return initOssSigned(getUserId(), getToken())
    }

    override fun isAuditMode(): Boolean {
        return false
    }

    override fun isAutoLogin(): Boolean {
        return clientPref.isAutoLogin.get()
    }

    /**
     * The default status triggers getCertifyStatus and answers false. Only status 1 counts as
     * authenticated.
     */
    override fun isIdCardAuth(): Boolean {
        if (mIdCardStatus == ID_CARD_DEFAULT) {
            getCertifyStatus()
            return false
        }
        return mIdCardStatus == 1
    }

    /**
     * True once client is set or can be parsed from user_info. A failed parse is ignored and
     * counts as not logged in.
     */
    override fun isLoggedIn(): Boolean {
        if (client == null) {
            try {
                client = GsonUtils.fromJson(SPStaticUtils.getString("user_info"), User::class.java)
            } catch (e: Exception) {
            }
        }
        return client != null
    }

    override fun isPromotion(): Boolean {
        return client?.isPromotion ?: false
    }

    /**
     * True only when the real-people flag is set and the sex code is 2.
     */
    override fun isRealFemalePeople(): Boolean {
        return isRealPeople() && getSex() == 2
    }

    /**
     * A non-null client wins. The stored flag is only read when client is null.
     */
    override fun isRealPeople(): Boolean {
        if (client != null) {
            return client!!.real_people
        }
        return clientPref.isRealPeople.get()
    }

    /**
     * Only a visitor with more than 20000 total diamonds gets true. For example, 25000.0 gives
     * true, exactly 20000.0 gives false, and a missing wallet counts as 0.0.
     */
    override fun isShowBindPhone(): Boolean {
        if (client == null) return false
        return (if (isVisitorMode()) (client!!.wallet?.total_diamonds ?: 0.0) > 20000 else false)
    }

    override fun isTCMode(): Boolean {
        return supportTCMode
    }

    /**
     * A visitor is a client whose phone is an empty string. A null client or a null phone gives
     * false.
     */
    override fun isVisitorMode(): Boolean {
        return client?.phone?.isEmpty() ?: false
    }

    override fun isWhiteFemale(): Boolean {
        if (client != null) {
            return client!!.is_white_female
        }
        return clientPref.isWhiteFemale.get()
    }

    /**
     * @param phone 账号
     * @param pwd   密码
     */
    override fun loginWithPwd(phone: String, pwd: String) {
        // Password login. It sends device and channel info with the credentials and stores the
        // phone as the account on success. Failures post to key_login_response, and network errors
        // also post to key_login_failed.
        val oaid = DeviceIdUtils.getOaid(context)
        val imie = DeviceIdUtils.getImei(context)
        // The channel stored under sharetrace_invite_channel_id is sent when non-empty. Otherwise
        // AppConfigUtils.getChannelId() is sent.
        val data = mapOf(
            "clearWaterBag" to 1, //是否处理水袋
            "type" to 1,
            "phone" to phone,
            "password" to pwd,
            "channelId" to if (!SPStaticUtils.getString("sharetrace_invite_channel_id")
                    .isNullOrEmpty()
            ) SPStaticUtils.getString("sharetrace_invite_channel_id") else AppConfigUtils.getChannelId(),
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "imei" to imie,
            "androidId" to DeviceUtils.getAndroidID(),
            "oaid" to oaid,
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),//外网IP地址
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(), // 当前app版本
            "system_version" to DeviceUtils.getSDKVersionName(), // 手机系统版本
            "channelType" to AppConfigUtils.getChannel(),  //渠道名称
            "randomKey" to RandomKeyUtils.createRandomKey(),
            "brand" to if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand()
        )
        val paramsMap2Json = JsonUtils.paramsMap2Json(data)
        webApi.login(
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                paramsMap2Json
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<LoginEntity>> {
                override fun onNext(t: BaseResponseEntity<LoginEntity>) {
                    if (t.isSuccess) {
                        val loginEntity = t.data
                        client = loginEntity.user
                        // The account is kept; the password is not stored.
                        recordAccount(
                            client!!, phone, "", client!!.id ?: "",
                            client!!.open_id ?: "", "", client!!.sex,
                            client!!.real_people,client!!.is_white_female, loginEntity.token,
                            loginEntity.rongyunToken
                        )
                        // Passing false turns auto-login off after a password login.
                        loginSuccess(false)
                        initOss()
                        LiveEventBus.get<String>("key_login_success")
                            .post(loginEntity.rongyunToken)
                    } else {
                        // The server's message is posted, then the stored login state is cleared.
                        LiveEventBus.get<String>("key_login_response")
                            .post(t.message)
                        loginReset()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LiveEventBus.get<Throwable>("key_login_failed").post(e)
                    // showCustomMsg converts the error into the text posted to key_login_response.
                    LiveEventBus.get<String>("key_login_response")
                        .post(e.showCustomMsg)
                    loginReset()
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Wx code login. The imei and oaid come from values stored in SPStaticUtils, not from
     * DeviceIdUtils as in loginWithPwd.
     */
    @SuppressLint("MissingPermission")
    override fun loginWithWx(code: String) {
        // isNullOrBlank is used here, unlike isNullOrEmpty in loginWithPwd. A whitespace-only
        // invite channel therefore also falls back to AppConfigUtils.
        val data = mapOf(
            "type" to 3,
            "wechatCode" to code,
            "invitationCode" to SPStaticUtils.getString("sharetrace_invite_code"),
            "channelId" to if (!SPStaticUtils.getString("sharetrace_invite_channel_id")
                    .isNullOrBlank()
            ) SPStaticUtils.getString("sharetrace_invite_channel_id") else AppConfigUtils.getChannelId(),
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "imei" to SPStaticUtils.getString("phone_imei"),
            "androidId" to DeviceUtils.getAndroidID(),
            "oaid" to SPStaticUtils.getString("oaid"),
            "mac" to SPStaticUtils.getString("phone_mac"),
            "ip" to SPStaticUtils.getString("out_net_ip"),//外网IP地址
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(), // 当前app版本
            "system_version" to DeviceUtils.getSDKVersionName(), // 手机系统版本
            "channelType" to AppConfigUtils.getChannel(),  //渠道名称
            "randomKey" to RandomKeyUtils.createRandomKey(),
            "clearWaterBag" to 1, //是否处理水袋
            "brand" to if (AppUtils.getDeviceBrand() == null) "" else AppUtils.getDeviceBrand()
        )
        Log.i("channel_init-->", "渠道：" + data["channelType"] + "   channelId: "+ data["channelId"] +"   version: "+ data["app_version"] +"   clearWaterBag: "+ data["clearWaterBag"])
        val paramsMap2Json = JsonUtils.paramsMap2Json(data)
        webApi.login(
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                paramsMap2Json
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<LoginEntity>> {
                override fun onNext(t: BaseResponseEntity<LoginEntity>) {
                    if (t.isSuccess) {
                        val loginEntity = t.data
                        client = loginEntity.user
                        //保存账号密码
                        recordAccount(
                            client!!, client!!.phone ?: "",
                            "", client!!.id ?: "",
                            client!!.open_id ?: "",
                            "", client!!.sex, client!!.real_people,client!!.is_white_female, loginEntity.token,
                            loginEntity.rongyunToken
                        )
                        // ActivityCollector.lastActivity must be non-null here, otherwise !!
                        // throws before loginSuccess runs.
                        MobclickAgentUtils(ActivityCollector.lastActivity!!).handleOneClickWechatLoginSuccessful()
                        loginSuccess(true)
                        initOss()
                        // key_login_success is posted 500 ms after the success work above.
                        handler.postDelayed({
                            LiveEventBus.get<String>("key_login_success")
                                .post(loginEntity.rongyunToken)
                        }, 500)
                    } else {
                        // Failure counter. A read of -1 starts it at 1, and any other value goes
                        // up by one, so 2 becomes 3. loginSuccess removes the key, so any later
                        // successful login resets it.
                        val errorNumber = SPStaticUtils.getInt("wechat_error_number")
                        if (errorNumber == -1) {
                            SPStaticUtils.put("wechat_error_number", 1)
                        } else {
                            SPStaticUtils.put("wechat_error_number", errorNumber + 1)
                        }
                        loginReset()

                        ToastUtils.showShort(t.message)

                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LiveEventBus.get<Throwable>("key_login_failed").post(e)
                    loginReset()
                }


                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }


            })
    }

    /**
     * Finishes a login performed elsewhere. It reports a registration event when flagged, stores
     * the user with code in the smsCode slot, runs loginSuccess(true) and returns the OSS Single,
     * which the caller must subscribe to.
     */
    override fun onLoginSuccess(loginBean: LoginEntity, code: String): Single<Boolean> {
        if (loginBean.registration) {
            ConvertReportHelper.onEventRegister("login", true)
        }
        client = loginBean.user
        // Open-id users are marked for auto-login here. loginSuccess(true) below then writes true
        // for every user.
        if (!client!!.open_id.isNullOrBlank()) {
            clientPref.isAutoLogin.put(true)
        }
        //保存账号密码
        recordAccount(
            client!!, client!!.phone ?: "",
            "", client!!.id ?: "", client!!.open_id ?: "",
            code, client!!.sex, client!!.real_people,client!!.is_white_female,
            loginBean.token,
            loginBean.rongyunToken
        )
        loginSuccess(true)
        return initOssSingle()
    }

    /**
     * Logs out through the server first when logged in. doLogout is the local-only path.
     */
    override fun logout() {
        logoutAndReset()
    }

    /**
     * Re-login order: a stored open id wins. Otherwise a stored account with a non-blank password
     * is used, and with neither nothing happens. Every recordAccount call in this class stores an
     * empty password.
     */
    override fun reLogin() {
        val openIdNew = getOpenId()
        if (!openIdNew.isNullOrBlank()) {
            loginWithOpenId(openIdNew)
            return
        }
        val account = clientPref.account().get()
        val password = clientPref.password().get()
        val inviteCode = clientPref.smsCode().get()
        if (account.isNullOrBlank()) {
            return
        }
        if (!password.isNullOrBlank()) {
            loginWithPwd(account, password)
        }
    }

    /**
     * Refreshes the user's own profile. The in-memory client keeps the unsigned avatar, while the
     * copy posted to key_update_im_user_info carries the URL signed by ossService.
     */
    override fun refreshClient() {
        if (getUserId().isEmpty()) {
            return
        }
        webApi.requestClientInfo(getToken(), getUserId()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val data = t.data
                        // This must run before data.avatar is replaced below, otherwise client and
                        // user_info would store the signed URL.
                        updateClient2user(data)

                        LiveEventBus.get<Boolean>("key_info_updated").post(true)
                        data.avatar = ossService.signImageUrl(data.avatar ?: "")
                        LiveEventBus.get<ClientEntity>("key_update_im_user_info").post(data)
                        clientPref.sex().put(data.sex)
                        clientPref.userId().put(data.id)
                        clientPref.isWhiteFemale.put(data.is_white_female)
                        clientPref.isRealPeople.put(data.real_people)
                    } else {
                        logger.info("")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * Same refresh as refreshClient, but with no user-id check and no key_info_updated post. The
     * callback gets true on success and false on a failed response or an error.
     */
    override fun refreshClientForRegister(callback: IBaseCallback<Boolean>?) {
        webApi.requestClientInfo(getToken(), getUserId()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback?.onSuccess(false)
                }

                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val data = t.data
                        updateClient2user(data)

                        data.avatar = ossService.signImageUrl(data.avatar ?: "")
                        LiveEventBus.get<ClientEntity>("key_update_im_user_info").post(data)
                        clientPref.sex().put(data.sex)
                        clientPref.userId().put(data.id)
                        clientPref.isWhiteFemale.put(data.is_white_female)
                        clientPref.isRealPeople.put(data.real_people)
                        callback?.onSuccess(true)
                    } else {
                        logger.info("")
                        callback?.onSuccess(false)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * Fetches another user's info for IM. The signed avatar is set on the same object that becomes
     * targetUser.
     */
    override fun refreshIMClient(clientId: String) {
        if (clientId.isEmpty()) {
            return
        }
        webApi.requestClientInfo(getToken(), clientId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val data = t.data
                        data.avatar = ossService.signImageUrl(data.avatar ?: "")

                        LiveEventBus.get<ClientEntity>("key_update_im_user_info").post(data)
                        // setTargetUser ignores the call when the id equals the user's own id.
                        setTargetUser(t.data)
                    } else {
                        logger.info("")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * Binds a Wx code to the current user through the login endpoint with type 4. getClient()
     * throws when no user is known. On success the stored open id is set and auto-login turned on,
     * so reLogin will take the open-id path.
     */
    override fun registerWx(code: String) {
        val userEntity: User? = getClient()
        val data = mapOf("type" to 4, "wechatCode" to code, "userId" to userEntity?.id.toString())
        webApi.login(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "{\"type\":4,\"wechatCode\":\"" + code + "\",\"userId\":\"" + getClient()?.id + "\"}"
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<LoginEntity>> {
                override fun onNext(t: BaseResponseEntity<LoginEntity>) {
                    if (t.isSuccess) {
                        val loginEntity = t.data
                        // Only open_id changes in memory; the other client fields stay as they
                        // were.
                        client?.open_id = loginEntity.user.open_id
                        clientPref.loginOpenId().put(loginEntity.user.open_id)
                        clientPref.isAutoLogin.put(true)
                        LiveEventBus.get<Boolean>("key_info_updated").post(true)
                    } else {
                        LiveEventBus.get<String>("key_register_wx").post(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LiveEventBus.get<String>("key_register_wx").post(e.toString())
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
            })

    }

    /**
     * Keeps the previous target when given null or the user's own entity.
     */
    override fun setTargetUser(clientEntity: ClientEntity?) {
        if (clientEntity != null && clientEntity.id != getUserId()) {
            targetUser = clientEntity
        }
    }

    /**
     * Null is ignored. Otherwise the given user replaces client, its sex, real-people flag and id
     * are stored, and loginSuccess(false) runs, restarting the refresh, the heartbeat and the
     * location registration.
     */
    override fun updateUserInfo(user: User?) {
        if (user == null) return
        client = user
        clientPref.sex().put(client!!.sex)
        clientPref.isRealPeople.put(client!!.real_people)
        clientPref.userId().put(client!!.id)
        loginSuccess(false)
    }

    override fun initOss() {
        // OSS setup is skipped when no user id is known.
        if (getUserId().isBlank()) return
        initOss(getUserId(), getToken())
    }

    override fun setTheTargetDiamondGood(bean: DiamondGoodsBean?) {
        targetDiamondGood = bean
    }

    override fun setTCMode(tcMode: Boolean) {
        supportTCMode = tcMode
    }

    /**
     * Signs the avatar on every call. A null client or avatar passes an empty string to
     * signImageUrl.
     */
    override fun getAvatar(): String {
        val avatar = client?.avatar ?: ""
        return ossService.signImageUrl(avatar)
    }

    /**
     * Returns the same value as getToken.
     */
    override fun getToken2(): String {
        return getToken()
    }

    override fun getCertifyStatus() {
    }


}
