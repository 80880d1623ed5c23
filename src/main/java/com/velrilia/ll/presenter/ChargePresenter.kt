/*
 * Drives a diamond purchase screen. It loads goods, places orders, and fetches settings and the
 * agreement for the view. Order placement and goods loading are handed to injected support
 * services that return nothing here. The view is updated from LiveEventBus events instead, which
 * `initObservers` subscribes to in `onCreate` and binds to the view's lifecycle. Settings and
 * agreement data come from `WebApi` calls run on the IO scheduler, with results delivered on the
 * main thread. Every view call goes through `view.get()?`, so it is skipped whenever that returns
 * null.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IChargePresenter
import com.pridedex.interfaces.support.IDiamondSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IRechargeSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IChargeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

open class ChargePresenter : BasePresenter<IChargeActivity>(), IChargePresenter {

    companion object {
        private val logger = Logger.getLogger(ChargePresenter::class.java)
    }

    @Inject
    protected lateinit var chargeService: IRechargeSupport

    @Inject
    protected lateinit var diamondService: IDiamondSupport

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var webApi: WebApi

    @Inject
    protected lateinit var wxService: IWxSupport

    /**
     * 确认支付
     */
    override fun confirmCharge(payType: String, good: DiamondGoodsBean) {
        // Only the goods id and payment type are passed on. The order result reaches the view
        // through the `key_request_order` and `key_request_order_error` events.
        logger.info(good)
        chargeService.requestOrder(good.id, payType)
    }

    override fun getAgreement() {
        // Settings are requested for the app's channel, unlike `requestSetting`, which sends only
        // the token.
        webApi.getSettingsWithApkType(loginService.getToken(), AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onAgreementResponse(false, null, e.showCustomMsg)
                }

                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // A successful response with null data returns without calling the view,
                        // so the screen gets no agreement callback in that case.
                        val agreementUrl = response.data ?: return
                        view.get()?.onAgreementResponse(true, agreementUrl, "")
                    } else {
                        view.get()?.onAgreementResponse(false, null, response.message)
                    }
                }
            })
    }

    // Index of the last goods item marked as default, 0 if none is.
    private fun getPosition(lists: ArrayList<DiamondGoodsBean>): Int {
        var ret = 0
        // For default flags [0, 1, 0, 1] the loop ends with 3, because later matches overwrite
        // earlier ones. An empty list also yields 0.
        lists.indices.forEach { i ->
            val it = lists[i]
            if (it.default == 1) {
                ret = i
            }
        }
        return ret
    }

    private fun initObservers() {
        // The view must implement `LifecycleOwner`, or this cast throws `ClassCastException`. The
        // observers below stop together with that lifecycle.
        val owner = view.get() as LifecycleOwner
        com.jeremyliao.liveeventbus.LiveEventBus.get(
            "key_diamond_goods_response",
            List::class.java
        ).observe(owner) {
            logger.info(it)
            // The bus is keyed with the raw `List` type, so the payload is cast to `ArrayList` to
            // match `getPosition` and `onGoodsChanged`.
            @Suppress("UNCHECKED_CAST")
            it as ArrayList<DiamondGoodsBean>
            view.get()?.onGoodsChanged(it, getPosition(it))
        }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_diamond_goods_response_error", String::class.java).observe(owner) {
            view.get()?.onGoodsChangedError(it)
        }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_request_order", PayEntity::class.java).observe(owner) {
            logger.info(it)
            // A null order payload is ignored and does not start payment.
            it?.let { payEntity ->
                view.get()?.onStartPay(payEntity)
            }
        }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_request_order_error", String::class.java).observe(owner) {
            logger.info(it)
            view.get()?.onPayError(it)
        }
        // The sticky observer also receives a value posted before registration, so an update made
        // earlier still reaches the view. The Boolean value itself is not used.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_info_updated", Boolean::class.java).observeSticky(owner) {
            logger.info(it)
            view.get()?.onInfoUpdated()
        }
    }

    override fun loadWallet(): Float {
        // Returns 0 when the client has no wallet.
        return loginService.getClient().wallet?.diamondCount ?: 0f
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // Runs after `super.onCreate`, so that `view.get()` can return the view that
        // `initObservers` casts and observes with.
        initObservers()
    }

    override fun requestSetting() {
        webApi.requestSettings(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onSettingsResponse(false, null, e.showCustomMsg)
                }

                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        view.get()?.onSettingsResponse(true, response.data, "")
                    } else {
                        view.get()?.onSettingsResponse(false, null, response.message)
                    }
                }
            })
    }

    override fun loadSignedAvatar(): String {
        return loginService.getAvatar()
    }

    override fun refreshClient() {
        loginService.refreshClient()
    }

    override fun requestDiamondGood(refresh: Boolean) {
        // The `refresh` flag is passed on unchanged. Any resulting goods list arrives through the
        // bus events rather than a return value.
        diamondService.getDiamondGoods(refresh)
    }
}
