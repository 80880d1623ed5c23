/*
 * Presenter for a withdrawal screen that sends requests through WebApi with the token from
 * ILoginSupport and reports the results to the attached IWithdrawActivity. Each request runs on
 * the RxJava io scheduler and is observed on the Android main thread, so every view callback
 * happens on the UI thread. A successful withdraw starts two refreshes, requestWithdraw and
 * requestChargeList, and the second one reuses the list type kept in the type field. Both injected
 * fields must be set before any request method runs, because reading an uninitialized lateinit
 * property throws.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ChargeResponse
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IWithdrawPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IWithdrawActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

class WithdrawPresenter : BasePresenter<IWithdrawActivity>(), IWithdrawPresenter {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Holds the last type passed to requestChargeList. A successful withdraw reads it so that the
     * refreshed list matches the one the view last asked for.
     */
    private var type:String  = ""

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        view.get().let { it as LifecycleOwner }.apply {

        }
    }

    /**
     * Builds the JSON body for withdraw. A payType of 0 selects "bankcard" and sends only amount
     * and payType; any other value selects "alipay" and also sends account and phone. For example,
     * payType 1, crystal 50.0, account "a" and phone "p" give a four-entry map, which
     * JsonUtils.paramsMap2Json serializes. The local type shadows the class field and leaves it
     * unchanged.
     */
    fun payType(payType:Int,crystal:Float,account:String,phone:String): RequestBody? {
        val type = if (payType == 0) "bankcard" else "alipay"
        if (payType == 0) {
            val map = mapOf<String, Any>(
                "amount" to crystal,
                "payType" to type
            )
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))
        } else {
            val map = mapOf<String, Any>(
                "amount" to crystal,
                "payType" to type,
                "alipayAccount" to account,
                "phone" to phone
            )
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))
        }
    }

    /**
     * Posts the withdrawal. A successful response refreshes the withdraw data and the charge list,
     * and a failed response shows the server message as a toast.
     */
    override fun withdraw(payType:Int,crystal:Float,account:String,phone:String) {
        webApi.withdraw(loginService.token,payType(payType, crystal, account, phone))
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseEntity: BaseResponseEntity<Any>) {
                    super.onNext(responseEntity)
                    if (responseEntity.isSuccess) {
                        requestWithdraw()
                        requestChargeList(type)
                    } else {
                        view.get().let { it as IWithdrawActivity? }?.showToast(responseEntity.message)
                    }
                }

                // Only the base handling runs here, so this observer does not pass a transport
                // error on to the view.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


    /**
     * Stores type before the request so that a later successful withdraw can refresh the same
     * list. The request also sends the user id and the fixed arguments 1 and 99.
     */
    override fun requestChargeList(type: String) {
        this.type = type
        webApi.requestChargeList(loginService.token,1,99,loginService.userId,type)
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseEntity: BaseResponseEntity<ChargeResponse>) {
                    super.onNext(responseEntity)
                    if (responseEntity.isSuccess) {
                        val list = responseEntity.data.list
                        // The cast to a nullable type, followed by ?., skips the callback whenever
                        // view.get() returns null. The same guard protects every view call in this
                        // class.
                        view.get().let { it as IWithdrawActivity? }?.onListResponse(list)
                    } else {
                        view.get().let { it as IWithdrawActivity? }?.showToast(responseEntity.message)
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

    /**
     * Fetches settings and answers the view through onSettingsResponse in every case. Success
     * passes the data with an empty message, a failed response passes null with the server
     * message, and an error passes null with e.showCustomMsg.
     */
    override fun requestSetting() {
        webApi.requestSettings(loginService.token)
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseEntity: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(responseEntity)
                    if (responseEntity.isSuccess) {
                       val entity =  responseEntity.data
                        view.get().let { it as IWithdrawActivity? }?.onSettingsResponse(true,
                            entity,"")
                    } else {
                        view.get().let { it as IWithdrawActivity? }?.onSettingsResponse(false,
                            null,responseEntity.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get().let { it as IWithdrawActivity? }?.onSettingsResponse(false,null,e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()

                }
            })
    }

    /**
     * Fetches withdraw data for the current user and reports it through onResponseWithdraw. Unlike
     * requestSetting, success also passes the server message, and errors use e.showCustomMsg.
     */
    override fun requestWithdraw() {
        webApi.requestWithdraw(loginService.token,loginService.userId)
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseEntity: BaseResponseEntity<WithdrawEntity>) {
                    super.onNext(responseEntity)
                    if (responseEntity.isSuccess) {
                       view.get().let { it as IWithdrawActivity? }?.onResponseWithdraw(true,
                           responseEntity.data,responseEntity.message)
                    } else {
                        view.get().let { it as IWithdrawActivity? }?.onResponseWithdraw(false,
                            null,responseEntity.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get().let { it as IWithdrawActivity? }?.onResponseWithdraw(false,
                        null,e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    companion object {
        private val logger = Logger.getLogger(WithdrawPresenter::class.java)
    }
}
