/*
 * Drives the pay popup: it loads settings through the web API, hands goods loading, client refresh
 * and order creation to injected services, and passes their results back to the view. onCreate
 * subscribes to LiveEventBus keys bound to the view's lifecycle. The results of requestDiamondGood
 * and confirmCharge therefore come back later as bus events, not as return values. Every callback
 * reads view.get() and skips the view when it is null, so results that arrive after the view is
 * gone are dropped.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IPayPresenter
import com.pridedex.interfaces.support.IDiamondSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IRechargeSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IPayPopup
import javax.inject.Inject
import org.apache.log4j.Logger

class PayPresenter : BasePresenter<IPayPopup>(), IPayPresenter {
    /**
     * All five injected services are lateinit, so injection must finish before onCreate or any
     * request runs; reading one earlier throws.
     */
    @Inject
    lateinit var diamondService: IDiamondSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var chargeService: IRechargeSupport

    @Inject
    lateinit var webApi: WebApi

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // Subscriptions are bound to the view as a LifecycleOwner, so they follow the view's
        // lifecycle rather than this presenter's.
        initObservers()
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
        removeObservers()
    }

    override fun requestSetting() {
        // The token is read when the call is made. The request runs on the io scheduler and its
        // callbacks on the main thread, so they can touch the view.
        webApi.requestSettings(loginService.token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    // Success passes the data with an empty message; failure passes null data and
                    // the server message, and onError passes the throwable's custom message
                    // instead.
                    if (response.isSuccess) {
                        val data = response.data
                        view.get()?.onSettingsResponse(true, data, "")
                    } else {
                        view.get()?.onSettingsResponse(false, null, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onSettingsResponse(false, null, e.showCustomMsg)
                }

            })
    }

    override fun requestDiamondGood(refresh: Boolean) {
        // No result is returned here; the goods list arrives on key_diamond_goods_response and
        // reaches onGoodsChanged.
        diamondService.getDiamondGoods(refresh)
    }

    override fun refreshClient() {
        loginService.refreshClient()
    }

    override fun loadWallet(): Float {
        // If the wallet or its diamondCount is null, the result is 0f, so a missing wallet reads
        // as an empty balance.
        return loginService.getClient().wallet?.diamondCount ?: 0f
    }

    override fun confirmCharge(payType: String, good: DiamondGoodsBean) {
        // Only the good's id and the pay type are sent; the outcome arrives on key_request_order
        // or key_request_order_error.
        chargeService.requestOrder(good.id, payType)
    }

    private fun initObservers() {
        // The view must be set and must be a LifecycleOwner when onCreate runs; otherwise this
        // cast throws.
        val owner = view.get() as LifecycleOwner

        // The key is typed only as List, so the element type is asserted by the cast below; a
        // payload that is not an ArrayList throws there.
        LiveEventBus.get("key_diamond_goods_response", List::class.java)
            .observe(owner) {
                logger.info(it)
                @Suppress("UNCHECKED_CAST")
                val goods = it as ArrayList<DiamondGoodsBean>
                view.get()?.onGoodsChanged(goods)
            }

        LiveEventBus.get("key_request_order", PayEntity::class.java)
            .observe(owner) {
                logger.info(it)
                // Null order payloads are ignored, so onStartPay only ever gets a real PayEntity.
                it?.let {
                    view.get()?.onStartPay(it)
                }
            }

        LiveEventBus.get("key_request_order_error", String::class.java)
            .observe(owner) {
                logger.info(it)
                view.get()?.onPayError(it)
            }

        LiveEventBus.get("key_info_updated", Boolean::class.java)
            .observe(owner) {
                // Only true triggers onInfoUpdated; a false event is ignored.
                if (it) {
                    view.get()?.onInfoUpdated()
                }
            }
    }

    private fun removeObservers() {
    }

    companion object {
        /**
         * Shared by all instances and used to log each incoming order, error and goods payload.
         */
        private val logger: Logger = Logger.getLogger(PayPresenter::class.java)
    }
}
