/*
 * Asks the server to create a payment order for a diamond item and reports the result on
 * LiveEventBus rather than returning it. requestOrder sends the item id and service type as a JSON
 * body with the login token, calls on an IO thread, and handles the reply on the main thread. A
 * successful response posts its PayEntity on "key_request_order"; an unsuccessful one posts its
 * message on "key_request_order_error". Network errors reach only BaseObserver's onError, so
 * listeners on neither key hear of them.
 */
package com.velrilia.ll.support

import android.content.Context

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IRechargeSupport

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
open class RechargeSupportImpl(private val context: Context) : IRechargeSupport {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger = Logger.getLogger(RechargeSupportImpl::class.java)
    }

    /**
     * Injection must finish before requestOrder, which reads loginService and webApi.
     */
    init {
        ComponentUtils.inject(this, context)
    }

    override fun requestOrder(diamondId: String, serviceType: String) {
        val params = mutableMapOf<String, String>()
        params["diamondId"] = diamondId
        // The service type is sent under the key serverType.
        params["serverType"] = serviceType
        webApi.requestOrder(
            loginService.token,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<PayEntity>> {
                // These overrides only call BaseObserver.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<PayEntity>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        // The order data is logged before it is posted to listeners.
                        logger.info(response.data)
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_request_order").post(response.data)
                    } else {
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_request_order_error").post(response.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
}
