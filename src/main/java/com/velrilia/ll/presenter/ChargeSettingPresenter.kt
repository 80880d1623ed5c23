/*
 * Fetches and updates charge-related settings from the backend for a view, using the injected
 * WebApi and the login support's token and user id. Each request runs on the io scheduler and
 * hands its result over on the Android main thread. The result reaches the view only if the view
 * reference still returns one. Both read requests report either success with the payload and an
 * empty message, or failure with null data and a message. updateSetting sends a map as JSON and
 * then calls requestSetting again, so the view shows the stored state whatever the outcome.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IChargeSettingPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IChargeSettingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

/**
 * The two lateinit fields are set by injection, so any request method called before injection
 * throws when it reads them.
 */
class ChargeSettingPresenter : BasePresenter<IChargeSettingActivity>(), IChargeSettingPresenter {
    companion object {
        @JvmStatic
        private val logger: Logger = Logger.getLogger(ChargeSettingPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Loads the settings list; onSettingsResponse is the one callback for both a server-side
     * failure and a transport error.
     */
    override fun getSettings() {
        webApi.requestSettings(loginService.token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                        super.onNext(response)
                        // A response that is not a success still arrives through onNext, so
                        // failure is split off here rather than in onError.
                        if (response.isSuccess) {
                            val settings = response.data
                            view.get()?.onSettingsResponse(true, settings, "")
                        } else {
                            view.get()?.onSettingsResponse(false, null, response.message)
                        }
                    }


                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // showCustomMsg turns the throwable into the message text passed to the
                        // view.
                        view.get()?.onSettingsResponse(false, null, e.showCustomMsg)
                    }

                })
    }

    /**
     * The base setup runs first so the view is attached before initObservers reads it.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * Fetches the current user's single setting record using both token and user id; its result
     * goes to onSettingResponse, not onSettingsResponse.
     */
    override fun requestSetting() {
        webApi.requestSetting(loginService.token, loginService.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : BaseObserver<BaseResponseEntity<Setting>> {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                            }

                            override fun onNext(response: BaseResponseEntity<Setting>) {
                                super.onNext(response)
                                if (response.isSuccess) {
                                    val data = response.data
                                    view.get()?.onSettingResponse(true, data, "")
                                } else {
                                    view.get()?.onSettingResponse(false, null, response.message)
                                }

                            }

                            override fun onComplete() {
                                super.onComplete()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                view.get()?.onSettingResponse(false, null, e.showCustomMsg)
                            }

                        }
                )

    }

    /**
     * Token and user id are read once before the call, and the map is turned into a JSON request
     * body by JsonUtils.paramsMap2Json.
     */
    override fun updateSetting(map: Map<String, Int>) {
        val userId = loginService.getUserId()
        val token = loginService.token
        webApi.updateSetting(
                token, userId,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))
        )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    // Both branches call requestSetting, so after any server reply the view
                    // reloads its setting state. On success a confirmation toast is shown;
                    // otherwise the toast shows the server message.
                    override fun onNext(response: BaseResponseEntity<Any>) {
                        logger.info(response)
                        if (response.isSuccess) {
                            requestSetting()
                            view.get()?.showToast("设置成功")
                        } else {
                            view.get()?.showToast(response.message)
                            requestSetting()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    // A transport error also triggers a reload, so the view goes back to whatever
                    // the server currently holds.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        requestSetting()
                    }

                })
    }

    /**
     * The cast throws if the view is null or is not a LifecycleOwner, so onCreate needs a view
     * that implements LifecycleOwner.
     */
    private fun initObservers() {
        val owner = view.get() as LifecycleOwner
    }
}
