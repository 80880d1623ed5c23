/*
 * Runs the splash screen's startup network work and reports each outcome back to the welcome view.
 * getSettingsMult walks a domain list in order, handing each attempt to getSettingsSequentially,
 * which saves system-user and QR-code preferences and then calls back success or failure. On
 * success, production builds also switch the base URL and the logging hosts to the returned
 * address. getSplashLoginInfo, for a logged-in user only, chains a settings request into a
 * user-info request and then OSS setup, turning each result into a SplashLoginInfoSingleEntity.
 * requestSettings stores a single flag, and onDestroy clears the main-thread handler.
 */
package com.velrilia.ll.presenter

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.target.http.TargetLogInterceptor
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.SplashLoginInfoSingleEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISplashPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IWelcomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SplashPresenter : BasePresenter<IWelcomeActivity>(), ISplashPresenter {

    /**
     * All injected services are lateinit, so injection must finish before any request method runs;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    /**
     * Created lazily on first access and tied to the main looper; the only use shown is clearing
     * its queue in onDestroy.
     */
    private val handle by lazy { Handler(Looper.getMainLooper()) }

    companion object

    /**
     * 使用指定域名获取Settings
     */
    private fun getSettingsSequentially(
        baseUrl: String,
        onSuccess: (SettingsResponse) -> Unit,
        onFailure: () -> Unit
    ) {
        val channel = AppConfigUtils.getChannel()
        // Points Log4JInterceptor at the domain under trial before the request is built.
        com.pridedex.base.http.Log4JInterceptor.setHost(baseUrl)
        webApi.getSettingsWithApkType(loginService.token, channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : com.pridedex.base.base.BaseObserver<BaseResponseEntity<com.pridedex.interfaces.entities.SettingsResponse>> {

                // A network or parse error counts as a failed domain, so the caller moves on to
                // the next index.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 失败时尝试下一个域名
                    onFailure.invoke()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<com.pridedex.interfaces.entities.SettingsResponse>) {
                    super.onNext(response)
                    // A reply only counts as success when isSuccess is true and data is non-null;
                    // a business failure from a reachable domain is also sent to onFailure and
                    // skipped.
                    if (response.isSuccess && null != response.data) {
                        val settings = response.data!!
                        // The five preferences are written only when systemUser is present;
                        // otherwise the values from an earlier run stay stored.
                        if (settings.systemUser != null) {
                            val systemUser = settings.systemUser!!
                            SPStaticUtils.put("system_user_id", systemUser.id)
                            SPStaticUtils.put("qr_code_only", settings.corpQRCodeOnly)
                            SPStaticUtils.put("qr_code_complement", settings.corpQRCodeComplement)
                            SPStaticUtils.put("system_user_name", settings.systemUser!!.name)
                            SPStaticUtils.put("system_user_avatar", settings.systemUser!!.avatar)
                        }
                        onSuccess.invoke(settings)
                    } else {
                        onFailure.invoke()
                    }
                }
            })
    }

    /**
     * 按顺序尝试域名列表获取Settings
     * 请求成功后，使用
     * [TheConstants.AppServer.BASE_URL] 设置为获取到的baseHttp，并保存到AppServer。
     * 按地址顺序访问指定域名列表
     * 如果不通则顺顺序访问下个地址
     * @param index 当前尝试的域名索引
     * @param domains 域名列表
     */
    override fun getSettingsMult(
        index: Int,
        domains: List<String>,
    ) {
        // Ends the recursion: with two domains, index 0 fails, index 1 fails, then index 2 >= 2
        // reports false with null settings. An empty list reports failure at once. The view and
        // its activity must still be attached here.
        if (index >= domains.size) {
            // 所有域名都尝试失败
            view!!.activity!!.onGetSettingMultResponse(false, null)
            return
        }

        val currentBaseUrl = domains[index]

        // The next domain is only tried from inside the previous attempt's onFailure, so the
        // attempts run one after another, never in parallel.
        getSettingsSequentially(
            baseUrl = currentBaseUrl,
            onSuccess = { settings ->
                // 请求成功，设置baseUrl
                if (TheConstants.isProduceUrl) {
                    TheConstants.AppServer.also {
                        // When baseHttp is null, a fixed fallback address is used. The base URL
                        // and both logging hosts are set from the same value so they agree.
                        it.BASE_URL = settings.baseHttp ?: "http://203.0.113.10:8080"
                        com.pridedex.base.http.Log4JInterceptor.setHost(it.BASE_URL)
                        TargetLogInterceptor.host = it.BASE_URL
                    }
                }

                // 处理其他设置项
                imService.pictureIntimacyConfiguration = settings.pictureIntimacyConfiguration
                imService.registerUrl = settings.prootocolUrl.register

                view!!.activity!!.onGetSettingMultResponse(true, settings)
            },
            onFailure = {
                // 当前域名失败，尝试下一个
                getSettingsMult(index + 1, domains)
            }
        )
    }

    /**
     * 获取闪屏页面的登陆信息
     */
    override fun getSplashLoginInfo() {
        // 检查登录状态
        if (!loginService.isLoggedIn()) {
            // With no login, the view gets a failure entity with a fixed message, and no request
            // is made.
            view?.activity?.onGetSplashInfoResponse(
                SplashLoginInfoSingleEntity(
                    false,
                    false,
                    "未登录"
                )
            )
            return

        }
        // 先请求配置信息
        val settingsRequest = webApi
            .getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // 链式调用：先请求配置，再请求用户信息
        settingsRequest.flatMap { response ->
            if (response.isSuccess) {
                // 配置请求成功，保存配置信息
                val settings = response.data
                // 保存图片亲密度配置
                imService.pictureIntimacyConfiguration = settings.pictureIntimacyConfiguration
                // 保存系统用户信息
                settings.systemUser?.let { systemUser ->
                    SPStaticUtils.put("system_user_id", systemUser.id)
                    // Name and avatar are stored only when systemUser exists, but the QR-code
                    // values below are written either way.
                    SPStaticUtils.put("system_user_name", systemUser.name)
                    SPStaticUtils.put("system_user_avatar", systemUser.avatar)
                }
                // 保存二维码信息
                SPStaticUtils.put("qr_code_only", settings.corpQRCodeOnly)
                SPStaticUtils.put("qr_code_complement", settings.corpQRCodeComplement)
            }
            // 配置完成后请求用户信息
            webApi.requestUserInfo(loginService.token, loginService.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<com.pridedex.interfaces.entities.User>> {
                // flatMap forwards errors from both the settings and the user-info request, so
                // either one lands here and is reported with the second flag true and the error
                // message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.activity?.onGetSplashInfoResponse(
                        SplashLoginInfoSingleEntity(
                            false,
                            true,
                            e.message ?: ""
                        )
                    )
                }

                // Only the user-info response reaches this point; a settings response with
                // isSuccess false was skipped inside flatMap and did not stop the chain.
                override fun onNext(response: BaseResponseEntity<com.pridedex.interfaces.entities.User>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // The user is stored before OSS setup starts. The splash result waits for
                        // that setup and uses its boolean as the first flag.
                        loginService.updateUserInfo(response.data)

                        loginService.initOssSingle()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ ossInitSuccess ->
                                view?.activity?.onGetSplashInfoResponse(
                                    SplashLoginInfoSingleEntity(
                                        ossInitSuccess,
                                        false,
                                        ""
                                    )
                                )
                            }, { error ->
                                view?.activity?.onGetSplashInfoResponse(
                                    SplashLoginInfoSingleEntity(
                                        false,
                                        false,
                                        error.message ?: ""
                                    )
                                )
                            })
                    } else {
                        // A user-info business failure is reported with the same flag pattern as a
                        // thrown error, but carries the server's message.
                        view?.activity?.onGetSplashInfoResponse(
                            SplashLoginInfoSingleEntity(
                                false,
                                true,
                                response.message
                            )
                        )
                    }
                }
            })
    }

    override fun onCreate(view: IWelcomeActivity?) {
        super.onCreate(view)
        // Runs after the base presenter has attached the view.
        wxService.initService()
    }

    override fun onDestroy(view: IWelcomeActivity?) {
        super.onDestroy(view)
        // Passing null as the token removes every pending callback and message on this handler.
        handle?.removeCallbacksAndMessages(null)
    }

    override fun requestSettings() {
        // Uses a different endpoint from the other two methods: it sends only the token, with no
        // channel.
        webApi.requestSettings(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<BaseResponseEntity<com.pridedex.interfaces.entities.SettingsResponse>> {

                // Errors go only to the base observer; the view is never notified by this method.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<com.pridedex.interfaces.entities.SettingsResponse>) {
                    super.onNext(response)

                    if (response.isSuccess) {
                        // Null data returns without writing, which leaves any previously stored
                        // flag unchanged.
                        val settings = response.data ?: return
                        // Only the exact string "Y" stores true; any other value, including null,
                        // stores false.
                        if (settings.isEnableBeautyForMale == "Y") {
                            SPStaticUtils.put("is_enable_beauty_for_male", true)
                        } else {
                            SPStaticUtils.put("is_enable_beauty_for_male", false)
                        }
                    }
                }


            })
    }
}
