/*
 * Presenter for the settings screen. Each request method reads the current token (and sometimes
 * the user id) from loginService, calls one WebApi endpoint on the io scheduler, and handles the
 * result on the Android main thread. It reports back through callbacks on the view returned by
 * view?.get(), so a missing view just drops the result. The three injected fields are lateinit and
 * must be injected before any method runs. updateSetting depends on requestSkinSetting: when an
 * update fails, it fetches the settings from the server again.
 */
package com.velrilia.ll.presenter

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISettingPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ISettingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

/**
 * 设置
 */
open class SettingPresenter : BasePresenter<ISettingActivity>(), ISettingPresenter {

    /**
     * Shared by every request method; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webApi: WebApi

    /**
     * Token and user id are read from here at the moment each request is built, not cached in the
     * presenter.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * Only customerService uses this.
     */
    @Inject
    lateinit var imService: IImSupport

    companion object {
        /**
         * Only cancellation and updateSetting log the raw response.
         */
        private val logger = Logger.getLogger(SettingPresenter::class.java)
    }

    /**
     * The base setup runs first, then initObservers; initObservers has an empty body, so nothing
     * further is registered here.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {

    }

    /**
     * A null or blank system user id (for example "  ") makes this do nothing, and the view gets
     * no callback. Otherwise the IM system user is refreshed before the conversation is opened
     * with that id.
     */
    override fun customerService(context: Context) {
        if (!AppUtils.getSystemUserId().isNullOrBlank()) {
            imService.updateSystemUser()
            imService.startConversation(context, AppUtils.getSystemUserId())
        }
    }

    /**
     * The view learns the outcome only through onCancellationResponse. Success carries a fixed
     * confirmation text; a server rejection carries the server's message.
     */
    override fun cancellation() {
        webApi.cancellation(token = loginService.getToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                // Transport or parsing failures report false, with the text produced by
                // getShowCustomMsg.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.get()?.onCancellationResponse(false, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // The raw response is logged before branching on isSuccess.
                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    logger.info(response)
                    if (response.isSuccess()) {
                        view?.get()?.apply {
                            onCancellationResponse(true, "您的注销申请已提交成功，将尽快处理！")
                        }
                    } else view?.get()?.apply {
                        onCancellationResponse(false, response.message)
                    }
                }

            })
    }

    override fun getSettings() {
        // The channel from AppConfigUtils is sent as apkType, so the settings returned depend on
        // the build channel.
        webApi.getSettingsWithApkType(token = loginService.getToken(), apkType = AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)

                    view?.get()?.onSettingsResponse(false, null, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)

                    // If the call succeeds but data is null, the let block is skipped and the view
                    // receives no callback at all.
                    if (response.isSuccess()) {
                        response.data?.let { data ->
                            view?.get()?.onSettingsResponse(true, data, "")
                        }
                    } else {
                        view?.get()?.onSettingsResponse(false, null, response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }
            })
    }

    override fun getCitySwitch() {
        // The switch value is a bare Int whose meaning is decided by the server and the view.
        webApi.getCitySwitch(token = loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Int>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The value 0 is reported for any error.
                    view?.get()?.onGetCitySwitch(false, 0, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // The server message is forwarded in both branches, and missing data becomes 0.
                // The view therefore always receives a non-null Int, even on failure.
                override fun onNext(response: BaseResponseEntity<Int>) {
                    super.onNext(response)

                    if (response.isSuccess()) {
                        view?.get()?.onGetCitySwitch(true, response.data ?: 0, response.message)
                    } else {
                        view?.get()?.onGetCitySwitch(false, response.data ?: 0, response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }
            })
    }

    /**
     * The body is a one-key JSON object built by GsonUtils; for example, value 2 becomes
     * {"type":2}.
     */
    override fun setCitySwitch(value: Int) {
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"),
            GsonUtils.toJson(mapOf("type" to value))
        )
        webApi.setCitySwitch(token = loginService.getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Int>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Same contract as getCitySwitch: an error reports false with value 0.
                    view?.get()?.onSetCitySwitch(false, 0, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // The value echoed by the server is passed on; it is not the requested value. A
                // null echo becomes 0.
                override fun onNext(response: BaseResponseEntity<Int>) {
                    super.onNext(response)

                    if (response.isSuccess()) {
                        view?.get()?.onSetCitySwitch(true, response.data ?: 0, response.message)
                    } else {
                        view?.get()?.onSetCitySwitch(false, response.data ?: 0, response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }
            })
    }

    /**
     * Fetches settings without the apkType used by getSettings. This is also the refetch that
     * updateSetting triggers after a failed update.
     */
    override fun requestSkinSetting() {
        webApi.requestSettings(token = loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)

                    view?.get()?.onSkinSettingsResponse(false, null, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)

                    // As in getSettings, a success with null data produces no callback.
                    if (response.isSuccess()) {
                        response.data?.let { data ->
                            view?.get()?.onSkinSettingsResponse(true, data, "")
                        }
                    } else {
                        view?.get()?.onSkinSettingsResponse(false, null, response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }
            })
    }

    /**
     * Unlike the other requests, a transport error here never reaches the view; only
     * BaseObserver's handling runs.
     */
    override fun getCertifyStatus() {
        webApi.getVerifyStatus(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CertifyStatusEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(response: BaseResponseEntity<CertifyStatusEntity>) {
                    super.onNext(response)
                    // On success, data goes to onStatusChanged unchecked, so the view may receive
                    // null. On failure, the server message is shown as a toast instead.
                    if (response.isSuccess()) {
                        view?.get()?.onStatusChanged(response.data)
                    } else {
                        view?.get()?.showToast(response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    override fun requestSkinSwitch() {
        // Sends both the token and the user id, and fetches a single Setting rather than a
        // SettingsResponse.
        webApi.requestSetting(token = loginService.getToken(), userId = loginService.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Setting>> {
                override fun onError(e: Throwable) {
                    super.onError(e)

                    view?.get()?.onSkinSwitchResponse(false, null, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(response: BaseResponseEntity<Setting>) {
                    super.onNext(response)

                    if (response.isSuccess()) {

                        // Plain let, without a null check, so success with null data still calls
                        // onSkinSwitchResponse(true, null, "").
                        response.data.let { data ->
                            view?.get()?.onSkinSwitchResponse(true, data, "")
                        }
                    } else {
                        view?.get()?.onSkinSwitchResponse(false, null, response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }
            })
    }

    /**
     * The map of setting keys to booleans is converted to JSON by JsonUtils.paramsMap2Json.
     * Success shows a toast. Failure, whether rejected by the server or a transport error, leads
     * to requestSkinSetting, so the view can resync through onSkinSettingsResponse.
     */
    override fun updateSetting(map: Map<String, Boolean>) {
        val userId = loginService.getUserId()
        val token = loginService.getToken()
        // observeOn is placed before subscribeOn here, the reverse of the other methods. The
        // request still runs on io, because subscribeOn affects the subscription wherever it
        // appears in the chain.
        webApi.updateSetting(
            token = token,
            userId = userId,
            body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any?>> {

                // This handler does not call super.onNext; it only logs the response and then
                // branches on isSuccess.
                override fun onNext(response: BaseResponseEntity<Any?>) {
                    logger.info(response)
                    if (response.isSuccess()) {
                        view?.get()?.apply {
                            showToast("设置成功")
                        }
                    } else {
                        view?.get()?.apply {
                            showToast(response.message)
                        }
                        // 重新拉取服务端设置
                        requestSkinSetting()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }

                // A transport error shows no toast from this method; it only triggers the same
                // refetch as a server rejection.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    requestSkinSetting()
                }
            })
    }

    /**
     * Purely local: it delegates to loginService, makes no WebApi call and sends no view callback.
     */
    override fun logout() {
        loginService.logout()
    }
}
