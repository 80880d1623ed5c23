/*
 * Runs the phone-binding screen. sandCode asks the server to send an SMS code to a number, and
 * bindPhone sends the number and that code back to confirm it. Both methods build a JSON body by
 * string concatenation and call webApi with the token from loginService. The request runs on an io
 * thread and the reply is handled on the Android main thread. A failed reply in either method
 * shows the server message as a toast on the view.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IPhoneBindPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IPhoneBindActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class PhoneBindPresenter : BasePresenter<IPhoneBindActivity>(),
    IPhoneBindPresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var imService: IImSupport

    /**
     * initObservers runs after super.onCreate and casts view.get() to LifecycleOwner, so the
     * attached view must be a non-null LifecycleOwner or this throws.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * The apply block is empty, so no observers are registered; only the cast takes effect.
     */
    private fun initObservers() {
        (view.get() as LifecycleOwner).apply {
        }
    }

    /**
     * For example, phone 5550100 and code 1234 produce the body
     * {"phone":"5550100","smsCode":"1234"}.
     */
    override fun bindPhone(phone: String, code: String) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code + "\"}")
        webApi.identifyPhone(loginService.getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean?>) {
                    super.onNext(response)
                    // On success, refreshClient runs first, then true is posted on the
                    // "key_bing_phone_success" channel, and only then is the view told the binding
                    // finished.
                    if (response.isSuccess) {
                        run { loginService.refreshClient() }
                        LiveEventBus.get<Any>("key_bing_phone_success")
                            .post(true)
                        // view.get() can be null once the view is gone; the safe call then skips
                        // the callback, while the refresh and the event above still take place.
                        view.get()?.onBindPhone()
                    } else {
                        view.get()?.showToast(response.message)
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
     * Sends {"phone":"…"} to certifySms; a successful reply moves the view to code entry through
     * onInputCode.
     */
    override fun sandCode(phone: String) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"phone\":\"" + phone + "\"}")
        webApi.certifySms(loginService.getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean?>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        view.get()?.onInputCode()
                    } else {
                        view.get()?.showToast(response.message)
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

    companion object {
        private val logger: Logger = Logger.getLogger(PhoneBindPresenter::class.java)
    }
}
