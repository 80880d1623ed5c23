/*
 * Fetches app settings for the current login token and the app channel, and reports the outcome to
 * the popup's activity on the main thread. The network call runs on an IO scheduler. The view
 * hears back only through onSettingsResponse, and transport errors are left to BaseObserver.
 */
package com.velrilia.ll.presenter

import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ITipPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ITipPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

open class TipPresenter : BasePresenter<ITipPopup>(),
    ITipPresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger: Logger =
            Logger.getLogger(
                TipPresenter::class.java
            )
    }

    override fun getSettings() {
        webApi
            .getSettingsWithApkType(loginService.getToken(), AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                // The view is not notified of request errors here; only BaseObserver's own
                // handling runs.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    // A success with data passes (true, data, ""), and a success with null data
                    // returns silently. Any other response passes (false, null, message).
                    if (response.isSuccess()) {
                        val settingsResponse = response.data ?: return
                        getView().getActivity()?.onSettingsResponse(true, settingsResponse, "")
                    } else {
                        getView().getActivity()?.onSettingsResponse(false, null, response.getMessage())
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
     * Shows the message through ToastUtils directly rather than through the view.
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }
}
