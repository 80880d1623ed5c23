/*
 * Presenter for the certification screen: it queries the user's verification status, checks an
 * Alipay certification result by its id, and binds a WeChat account. WeChat binding runs in steps:
 * `wxBind` starts the flow through the WeChat support, the resulting auth code arrives on the
 * `key_wx_code` bus event, and that calls `wxCertify` to send the code to the server. When the
 * bind succeeds, the presenter fetches the status again and tells the view. Events for updated
 * profile data and phone binding are forwarded to the view, and `onCreate` must run with a view
 * that is a `LifecycleOwner`.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ICertifyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.ICertifyActivity
import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CertifyPresenter: BasePresenter<ICertifyActivity>(), ICertifyPresenter {

    companion object {
        private val logger = Logger.getLogger(CertifyPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi


    /**
     * The `!!` throws `NullPointerException` when no client is logged in.
     */
    override fun getClient(): User {
        return loginService.client!!
    }


    /**
     * The second argument of `onCertifyComplete` is the server's Boolean result, which is passed
     * on success and on failure alike.
     */
    override fun checkAlipayCertify(certifyId: String) {
        webApi.checkAlipayCertify(loginService.token, certifyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    // On a transport error the view is told `(false, false)` before the base
                    // observer handles the error.
                    getView().get()?.onCertifyComplete(false, false)
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    super.onNext(response)
                    if (response.isSuccess)
                        getView().get()?.onCertifyComplete(true, response.data)
                    else
                        getView().get()?.onCertifyComplete(false, response.data)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * The cast throws `ClassCastException` when the view is not a `LifecycleOwner`, and all three
     * listeners are tied to that view's lifecycle.
     */
    private fun initObservers() {
        val owner = getView().get() as LifecycleOwner
        // The Boolean payload is ignored, and any post makes the view reload client data.
        LiveEventBus.get("key_info_updated", Boolean::class.java).observe(owner) {
            getView().get()?.onClientDataChanged()
        }

        // Each WeChat auth code posted on the bus starts a separate `wxCertify` request.
        LiveEventBus.get("key_wx_code", String::class.java).observe(owner) { code->
            wxCertify(code)
        }

        // Despite its name, `code` is the Boolean bind result, which is passed straight to
        // `onBindPhone`.
        LiveEventBus.get("key_bing_phone_success", Boolean::class.java).observe(owner) { code->
            getView().get()?.onBindPhone(code)
        }
    }

    override fun getCertifyStatus() {
        webApi.getVerifyStatus(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CertifyStatusEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // On success the status entity goes to `onStatusChanged`, and on failure the
                // server message is shown as a toast. Transport errors reach only the base
                // observer.
                override fun onNext(response: BaseResponseEntity<CertifyStatusEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val entity = response.data
                        getView().get()?.onStatusChanged(entity)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    override fun wxCertify(wechatCode: String) {
        // Builds a JSON body with the single field `wechatCode`, serialized by Gson.
        val hashMap = HashMap<String, String>()
        hashMap.put("wechatCode", wechatCode)
        val json = Gson().toJson(hashMap)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"),
            json
        )
        webApi.wxBind(loginService.token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // The status request is only started here, so `onBindWx(true)` reaches the
                        // view before the refreshed status arrives through `onStatusChanged`.
                        getCertifyStatus()
                        getView().get()?.onBindWx(true)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    override fun refreshClient() {
        loginService.refreshClient()
    }

    override fun wxBind() {
        wxService.bind()
    }

    /**
     * `super.onCreate` must come first because `initObservers` reads `getView()` to get the
     * lifecycle owner.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
        val status = loginService.client?.status
    }


}
