/*
 * Sends crystal-exchange and withdraw-info requests to the web API and passes each outcome to the
 * attached exchange view. Both methods read the token from loginService when they are called, run
 * the request on the io scheduler and deliver the result on the Android main thread. The
 * response's isSuccess flag picks which view callback to make. If view.get() returns null, the
 * result is dropped. The injected lateinit fields must be set before either method runs, or
 * accessing them throws.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IExchangeCrystalPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IExchangeCrystalActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

class ExchangeCrystalPresenter : BasePresenter<IExchangeCrystalActivity>(), IExchangeCrystalPresenter {
    companion object {
        //日志
        private val logger = Logger.getLogger(ExchangeCrystalPresenter::class.java)
    }

    //注入服务
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    //注入网络接口
    @Inject
    lateinit var webApi: WebApi

    //兑换水晶
    override fun exchange(crystalCount: String) {
        // The count is sent under the key amount exactly as given, with no parsing or range check
        // here.
        val params = mapOf("amount" to crystalCount)
        // The body is typed as UTF-8 JSON, so the server receives a JSON object rather than form
        // fields.
        val reqBody =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.exchange(loginService.getToken(), reqBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                // Transport or parse errors only show a toast, and onExchange is never called on
                // this path, so the view gets no false result.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.get()?.showToast(t.showCustomMsg)
                }

                override fun onNext(value: BaseResponseEntity<Boolean?>) {
                    super.onNext(value)
                    // Both branches pass the server message. Only the flag differs, and the
                    // Boolean payload in the response is never read.
                    if (value.isSuccess()) {
                        view.get()?.onExchange(true, value.getMessage())
                    } else {
                        view.get()?.onExchange(false, value.getMessage())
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

    override fun requestWithdraw() {
        // The withdraw lookup is keyed by both the token and the current user id from
        // loginService.
        webApi.requestWithdraw(loginService.getToken(), loginService.getUserId()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawEntity?>> {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Unlike exchange, errors go through the same callback as server failures,
                    // with false and null data, so the view handles a single path.
                    view.get()?.onResponseWithdraw(false, null,t.showCustomMsg)
                }

                override fun onNext(value: BaseResponseEntity<WithdrawEntity?>) {
                    super.onNext(value)
                    if (value.isSuccess()) {
                        // The data is typed WithdrawEntity?, so it can still be null even on
                        // success, and the view must allow for that.
                        view.get()?.onResponseWithdraw(true, value.getData(), value.getMessage())
                    } else {
                        view.get()?.onResponseWithdraw(false, null, value.getMessage())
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
}
