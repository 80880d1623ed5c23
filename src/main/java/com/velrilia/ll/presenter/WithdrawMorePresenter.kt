/*
 * Runs a withdrawal screen: it loads settings, the withdrawal summary and saved card details,
 * submits withdrawals, and opens a customer-service chat. Each network call sends loginService's
 * token, runs on the io scheduler and delivers on the main thread. It then branches on isSuccess
 * to call the matching view method or show a toast. payType builds the JSON body used by
 * withdrawal. A successful withdrawal triggers requestWithdraw again so the view receives fresh
 * summary data. customerService works through imService and the system user id stored by AppUtils.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IWithdrawMorePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IWithdrawalActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class WithdrawMorePresenter : BasePresenter<IWithdrawalActivity>(),
    IWithdrawMorePresenter {

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var wxService: IWxSupport

    /**
     * Provides the token used by every request here, and the userId that requestWithdraw also
     * needs.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }


    private fun initObservers() {
        // The view attached in onCreate must be a non-null LifecycleOwner, or this cast throws.
        val lifecycleOwner = getView().view as LifecycleOwner
    }

    // Builds the withdraw request body; type 0 is a bank card, anything else sends the alipay account details
    private fun payType(payType: Int, crystal:Float, account:String, phone:String, name:String, nameId:String): RequestBody {
        // Only 0 maps to "bankcard"; any other value, such as 1 or -1, maps to "alipay".
        val type = if (payType == 0) {
            "bankcard"
        }else{
            "alipay"
        }
        if (payType == 0) {
            // account, phone, name and nameId are ignored on this branch, so (0, 50.0f, …) sends
            // only amount 50.0 and payType bankcard.
            val map: Map<String, Any> = mapOf("amount" to crystal, "payType" to type)
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))
        }else {
            // Every argument is sent on this branch, with nameId placed under the key cardNo.
            val map: Map<String, Any> = mapOf("amount" to crystal, "payType" to type, "alipayAccount" to account, "phone" to phone, "name" to name, "cardNo" to nameId)
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))
        }
    }



    override fun requestSetting() {
        webApi.requestSettings(loginService.token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // On success the view gets the data with an empty message; on failure it gets null
                // data and the server's message.
                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val info = response.data
                        getView().view?.onSettingsResponse(true, info, "")
                    } else {
                        getView().view?.onSettingsResponse(false, null, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport errors use the same failure callback as server failures, so the
                    // view handles both in one place.
                    getView().view?.onSettingsResponse(false, null, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun requestWithdraw() {
        webApi.requestWithdraw(loginService.token, loginService.userId).subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<WithdrawEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val info = response.data
                        // Unlike requestSetting, success here also forwards the server's message
                        // to the view.
                        getView().view?.onResponseWithdraw(true, info, response.message)
                    } else {
                        getView().view?.onResponseWithdraw(false, null, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors reuse the failure callback with null data and a display message from
                    // getShowCustomMsg.
                    getView().view?.onResponseWithdraw(false, null, e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun getCardInformation() {
        webApi.getBeforeWithdraw(loginService.token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawCardEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<WithdrawCardEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val card = response.data
                        getView().view?.onCardInformation(card)
                    } else {
                        // A server-side failure shows a toast and does not call onCardInformation.
                        getView().view?.showToast(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // No view method is called on error, so the view gets no callback for a failed
                    // card lookup.
                    super.onError(e)

                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun withdrawal(type: Int, crystal:Float, account:String, phone:String, name:String, nameId:String) {
        // payType builds the body from the arguments before the request starts.
        webApi.withdraw(loginService.token, payType(type, crystal, account, phone, name, nameId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // requestWithdraw delivers its result asynchronously, so onWithdrawal runs
                        // before the refreshed data reaches onResponseWithdraw.
                        requestWithdraw()
                        getView().view?.onWithdrawal()
                    }else{
                        getView().view?.showToast(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // As with the card lookup, an error here reaches neither onWithdrawal nor a
                    // toast.
                    super.onError(e)

                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun customerService(context: Context) {
        val id = AppUtils.getSystemUserId()
        // A null or blank system user id ends the call with no conversation opened.
        if (id.isNullOrBlank()){
            return
        }
        // The id is read again after updateSystemUser, and the conversation uses this fresh value
        // rather than the one checked above.
        imService.updateSystemUser()
        val imId = AppUtils.getSystemUserId()
        imService.startConversation(context, imId)
    }

    companion object {
        private val logger = Logger.getLogger(
            WithdrawMorePresenter::class.java
        )
    }
}
