/*
 * Presenter for the main screen: it ties app-wide LiveEventBus events to the view and to the IM,
 * contact and login services, and makes webApi calls with RxJava that run on the io scheduler and
 * report back on the main thread. onCreate must run first, because it registers the observers and
 * starts the contact request. getSettingsMult tries a list of domains one at a time through
 * getSettingsSequentially. The first good response sets the shared base URL and interceptor hosts,
 * and several settings are saved with SPStaticUtils.
 */
package com.velrilia.ll.presenter

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.target.http.TargetLogInterceptor
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.http.Log4JInterceptor
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IMainPresenter
import com.pridedex.interfaces.support.IContactSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IReportSupport
import com.pridedex.interfaces.view.IMainActivity
import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class MainPresenter: com.pridedex.base.mvp.BasePresenter<IMainActivity>(), IMainPresenter {
    companion object {
        private val logger = Logger.getLogger(MainPresenter::class.java)

        /**
         * 60,000 ms, from 1 × 60 × 1000.
         */
        private const val one_minute: Long = 1 * 60 * 1000
    }

    /**
     * The injected services are lateinit, so using any of them before injection throws
     * UninitializedPropertyAccessException; onCreate uses contactService and imService right away.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var contactService: IContactSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var dataReportService: IReportSupport

    @Inject
    lateinit var webApi: WebApi


    private fun initObservers() {
        // The view must also be a LifecycleOwner, or this cast throws; every observer below is
        // bound to its lifecycle.
        val lifecycleOwner = (view.get() as LifecycleOwner)
        LiveEventBus.get("key_oss_inited", Boolean::class.javaPrimitiveType!!)
                .observe(lifecycleOwner, Observer {
                    // A false value on this key means the storage service failed to start, and the
                    // view shows a toast.
                    if (!it) {
                        (view.get() as IMainActivity?)?.let {
                            it.showToast("oss服务初始化失败")
                        }
                    }
                })
        LiveEventBus.get("key_private_unread", Int::class.javaPrimitiveType!!)
                .observe(lifecycleOwner, Observer { unread ->
                    (view.get() as IMainActivity?)?.let {
                        it.updateMessageUnread(unread)
                    }
                })

        // A login-success event and an IM-init event both lead to the same token check, so either
        // one can start the IM client.
        LiveEventBus.get("key_login_success", String::class.java)
                .observe(lifecycleOwner, Observer<String> { token ->
                    logger.info("LOGIN_SUCCESS + checkRongYunToken")
                    checkRongYunToken(token)
                })

        LiveEventBus.get("key_rongyun_init", String::class.java)
                .observe(lifecycleOwner, Observer<String> { token ->
                    logger.info("RONGYUN_INIT + checkRongYunToken")
                    checkRongYunToken(token)
                })

        // The event value is an error text, and it is forwarded as it is to the server report in
        // rongyunConnect.
        LiveEventBus.get("rongyun_connect", String::class.java)
                .observe(lifecycleOwner, Observer<String> { error ->
                    rongyunConnect(error)
                })

        LiveEventBus.get("key_switch_bottom_tab", Int::class.javaPrimitiveType!!)
                .observe(lifecycleOwner, Observer { index ->
                    (view.get() as IMainActivity?)?.let {
                        it.onSwitchBottomTab(index)
                    }
                })

        LiveEventBus.get("click_float_notify", String::class.java)
                .observe(lifecycleOwner, Observer<String> { friendId ->
                    if (!friendId.isNullOrBlank()) {
                        ActivityCollector.getLastActivity()?.let { mainActivity ->
                            imService.startConversation(mainActivity, friendId)
                        }
                    }
                })
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // The observers read view.get(), so they are registered after super.onCreate; the contact
        // request then starts with the flag true.
        initObservers()
        contactService.requestContact(true)
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
    }

    private fun checkRongYunToken(token: String) {
        // When loginService has no client user, the token is dropped and the IM service is not
        // started.
        val user = loginService.getClient() ?: return
        initIMClient(token, user)
    }

    private fun initIMClient(token: String, user: User) {
        imService.initIMService(token, user)
    }

    override fun logout() {
        loginService.logout()
    }

    override fun rongyunConnect(error: String) {
        // The body is JSON built from the current user id and the given error, sent as UTF-8.
        val map = mapOf("uid" to loginService.getUserId(), "error" to error)
        webApi.rongyunConnect(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(response: BaseResponseEntity<Boolean>) {
                        logger.info(response)
                        response.isSuccess
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }
                })
    }

    override fun uploadLog() {
        // The path saved under "log_path_2" is uploaded only when it is non-empty; a missing key
        // yields no upload.
        if (!TextUtils.isEmpty(SPStaticUtils.getString("log_path_2"))) {
            val file = SPStaticUtils.getString("log_path_2")
            dataReportService.uploadLog(file)
        }
    }

    override fun requestSetting() {
        // Fetches the per-user settings with the current token and user id.
        webApi.requestSetting(loginService.getToken(), loginService.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Setting>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(response: BaseResponseEntity<Setting>) {
                        super.onNext(response)
                        // Only a successful response with non-null data is stored, and only
                        // is_receive_news is kept, under "is_receive_news_open".
                        if (response.isSuccess) {
                            val setting = response.data ?: return
                            SPStaticUtils.put("is_receive_news_open", setting.is_receive_news)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }
                })
    }

    override fun updateUnRead() {
        // Private unread is always refreshed, but new-friend and system unread are refreshed only
        // when both of their ids are non-blank.
        imService.updatePrivateUnRead()
        if (!imService.getNewFriendId().isBlank() && !imService.getSystemId().isBlank()) {
            imService.updateNewFriendUnRead()
            imService.updateSystemUnRead()
        }
    }

    // Tries each domain in turn; once all have failed, falls back to the default server.
    override fun getSettingsMult(index: Int, domains: MutableList<String>) {
        // When production URLs are off, the method returns at once; no request is made and the
        // view gets no callback.
        if(!TheConstants.isProduceUrl){
            return
        }
        // Example: with domains ["a", "b"], index 0 tries "a", and if it fails index 1 tries "b".
        // If that fails too, index 2 reaches the size of 2, so the view gets false and the base
        // URL is reset to the fallback. An empty list goes to the fallback at once.
        if (index >= domains.size) {
            (view.get() as IMainActivity).onGetSettingMultResponse(false, null)
            TheConstants.AppServer.BASE_URL = "http://203.0.113.10:8080"
            Log4JInterceptor.setHost(TheConstants.AppServer.BASE_URL)
            return
        }
        this.getSettingsSequentially(domains[index],
                { response ->
                    TheConstants.AppServer.BASE_URL = response.baseHttp ?: "http://203.0.113.10:8080"
                    Log4JInterceptor.setHost(TheConstants.AppServer.BASE_URL)
                    TargetLogInterceptor.host = TheConstants.AppServer.BASE_URL

                    // The register URL and picture-intimacy settings from the response are passed
                    // to the IM service before the view is told of success.
                    imService.setRegisterUrl(response.prootocolUrl.register)
                    imService.setPictureIntimacyConfiguration(response.pictureIntimacyConfiguration)

                    (view.get() as IMainActivity).onGetSettingMultResponse(true, response)
                }, {
            // On failure, the next domain is tried, so requests run in order and never in
            // parallel.
            this.getSettingsMult(index + 1, domains)
        })
    }

    /**
     * Each attempt ends in exactly one callback: onSuccess for a successful response with data,
     * and onFailure for an error or an unsuccessful or empty response.
     */
    private fun getSettingsSequentially(domain: String, onSuccess: (response: SettingsResponse) -> Unit, onFailure: () -> Unit) {
        val apkType = AppConfigUtils.getChannel()
        // The domain is passed on only through this host setting, since the webApi call below
        // takes no domain, so the host is set before the request is made.
        Log4JInterceptor.setHost(domain)
        webApi.getSettingsWithApkType(loginService.getToken(), apkType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onFailure.invoke()
                    }

                    override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                        super.onNext(response)
                        val data = response.data
                        if (response.isSuccess && data != null) {
                            // The system user and QR code values are saved only when systemUser is
                            // non-null; without it those keys are left unchanged, yet onSuccess
                            // still runs.
                            data.systemUser?.let { systemUser ->
                                SPStaticUtils.put("system_user_id", systemUser.id)
                                SPStaticUtils.put("qr_code_only", data.corpQRCodeOnly)
                                SPStaticUtils.put("qr_code_complement", data.corpQRCodeComplement)
                                SPStaticUtils.put("system_user_name", systemUser.name)
                                SPStaticUtils.put("system_user_avatar", systemUser.avatar)
                            }

                            onSuccess.invoke(data)
                        } else {
                            // A response that is not successful, or that has null data, counts as
                            // a failure, so the caller moves on to the next domain.
                            onFailure.invoke()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }
                })
    }
}
