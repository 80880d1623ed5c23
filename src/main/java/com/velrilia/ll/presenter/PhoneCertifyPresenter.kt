/*
 * Drives a phone-certification popup in two steps. requestSms asks the server to text a code, and
 * identifyPhone submits the phone number with that code. Each method posts a hand-built JSON body
 * with the login token through webApi, runs the request on an io thread and handles the reply on
 * the main thread. A failed reply is toasted on the popup with the server message. A successful
 * identification refreshes the login client and posts true on the "key_bing_phone_success"
 * LiveEventBus channel, and does not call the popup directly.
 */
package com.velrilia.ll.presenter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IPhoneCertifyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IPhoneCertifyPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class PhoneCertifyPresenter : BasePresenter<IPhoneCertifyPopup>(),
    IPhoneCertifyPresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * removeObservers is called after super.onDestroy; like initObservers, it has an empty body.
     */
    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
        removeObservers()
    }

    private fun initObservers() {
    }

    private fun removeObservers() {
    }

    /**
     * Example body: phone 5550100 yields {"phone":"5550100"}; on success the popup switches to
     * code input through onInputCode.
     */
    override fun requestSms(phone: String) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"phone\":\"" + phone  + "\"}")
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
                    }else{
                        view.get()?.toast(response.message)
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
     * Uses the same identifyPhone endpoint and body shape as the bind flow, with the fields phone
     * and smsCode.
     */
    override fun identifyPhone(phone: String, smsCode: String) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + smsCode + "\"}")
        webApi.identifyPhone(loginService.getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean?>) {
                    super.onNext(response)
                    // On success this method calls nothing on the popup, so any follow-up there
                    // has to come from a subscriber to the "key_bing_phone_success" event.
                    if (response.isSuccess) {
                        run { loginService.refreshClient() }
                        LiveEventBus.get<Any>("key_bing_phone_success")
                            .post(true)
                    } else {
                        // Only the failure path reaches the popup, through toast and not
                        // showToast.
                        view.get()?.toast(response.message)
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
        private val logger = Logger.getLogger(PhoneCertifyPresenter::class.java)
    }
}
