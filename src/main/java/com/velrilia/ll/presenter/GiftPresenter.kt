/*
 * Drives a gift popup: it loads the gift catalogue and the user's backpack from the web API, signs
 * their image and animation URLs, and then hands the lists to the attached view. Sending a gift is
 * a two-stage chain: a consumption check first, then the actual send, which only runs when the
 * remaining diamonds cover the price. After a successful send, the client is refreshed, the result
 * is broadcast on the event bus, and a gift message is inserted into IM. An info-updated bus event
 * is observed between onCreate and onDestroy.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GiftEntity
import com.pridedex.interfaces.entities.GiftResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IGiftPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IGiftPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.callkit.R
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

/**
 * Every view callback goes through view.get()?., so a result that arrives after the view is gone
 * is dropped rather than delivered.
 */
open class GiftPresenter : BasePresenter<IGiftPopup>(), IGiftPresenter {

    companion object {
        private val logger = Logger.getLogger(GiftPresenter::class.java)
    }

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    private val giftListObserver: Observer<List<*>> by lazy {
        Observer { gift ->
            logger.info(gift)
            val list = gift as ArrayList<GiftEntity>
            view.get()?.onGiftListChanged(list)
        }
    }

    private val giftObserver: Observer<Boolean> by lazy {
        Observer { result ->
            view.get()?.onGiftSendResponse(result)
        }
    }

    private val giftErrorObserver: Observer<String> by lazy {
        Observer { error ->
            view.get()?.toast(error)
        }
    }

    /**
     * Ignores the event payload and only tells the view that info changed.
     */
    private val infoUpdateObserver: Observer<Boolean> by lazy {
        Observer {
            view.get()?.onInfoUpdated()
        }
    }

    /**
     * observeForever is not bound to any lifecycle, so this registration stays active until
     * removeObservers runs. Calling it twice without a removal in between would only re-add the
     * same observer instance.
     */
    private fun initObservers() {
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_info_updated", Boolean::class.java).observeForever(infoUpdateObserver)
    }

    private fun removeObservers() {
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_info_updated", Boolean::class.java).removeObserver(infoUpdateObserver)
    }

    /**
     * Registers the bus observer after the base class has attached the view.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * Unregisters the forever-observer. Without this, the presenter would keep receiving events
     * after its view is destroyed.
     */
    override fun onDestroy(view: Any?) {
        super.onDestroy(view)

        removeObservers()
    }

    /**
     * Fetches page 1 with a page size of 999 in a single request. The refresh flag does not change
     * the request.
     */
    override fun requestGift(refresh: Boolean) {
        val pageSize = 999
        webApi.requestGifts(loginService.token, 1, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<GiftResponse>> {
                override fun onNext(response: BaseResponseEntity<GiftResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val list = response.data.list
                        val defaultValues = response.data.defaultValues
                        // Replaces each gift's image and animation paths in place with the signed
                        // URLs before the view sees the list. A null path is passed to the signer
                        // through orEmpty().
                        for(gift in list) {
                            val sign = ossService.signImageUrl(gift.gift_img.orEmpty())
                            val signGa = ossService.signImageUrl(gift.gift_ae.orEmpty())
                            gift.gift_img = sign
                            gift.gift_ae = signGa
                        }
                        // The gift list and the default count options from the same response are
                        // delivered in that order.
                        view.get()?.onGiftListChanged(list)
                        view.get()?.onGiftCountListChanged(defaultValues)
                    }
                    else {
                        // On a failed response, only the server message is shown and the lists are
                        // left unchanged.
                        view.get()?.toast(response.message)
                    }
                }
            })
    }

    /**
     * Same signing flow as requestGift, but for the user's backpack. Only the list is forwarded;
     * the default values are read but not passed on.
     */
    override fun requestKnapsack() {
        webApi.requestBackpackGifts(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<GiftResponse>> {
                override fun onNext(response: BaseResponseEntity<GiftResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val list = response.data.list
                        val defaultValues = response.data.defaultValues
                        for(gift in list) {
                            val sign = ossService.signImageUrl(gift.gift_img.orEmpty())
                            val signGa = ossService.signImageUrl(gift.gift_ae.orEmpty())
                            gift.gift_img = sign
                            gift.gift_ae = signGa
                        }

                        view.get()?.onKnapsackListChanged(list)
                    }
                    else
                        view.get()?.toast(response.message)
                }
            })
    }

    override fun sendGift(gift: GiftEntity, recipientId: String, total: Int, giftFrom: String) {
        // Body for the consumption check; it names the receiver and marks the type as gift.
        val map = mapOf("receiverId" to recipientId, "type" to "gift")
        // Body for the second request; total is the number of gifts being sent.
        val mapSendGift = mapOf("recipientId" to recipientId, "giftId" to gift.id, "total" to total, "giftFrom" to giftFrom)
        webApi.checkConsumption(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // Only send the gift when the remaining diamonds cover its full price
                        if (response.data.remainDiamonds >= gift.diamond_count * total) {
                            webApi.sendGift(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(mapSendGift)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                                    override fun onNext(response: BaseResponseEntity<Boolean>) {
                                        super.onNext(response)
                                        if (response.isSuccess) {
                                            val data = response.data
                                            // Refreshes the client so that getWallet can later
                                            // reflect the new balance.
                                            refreshClient()
                                            view.get()?.onGiftSendResponse(data)
                                            // Broadcasts the send result on the bus for listeners
                                            // other than this view.
                                            com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_gift_send_response").post(data)
                                            // Records the sent gift in the IM conversation using
                                            // the gift's current image and animation URLs, which
                                            // the list requests have already replaced with signed
                                            // ones.
                                            imService.insertGiftMessage(recipientId, 1, gift.gift_name, gift.gift_img!!, total, gift.id, gift.diamond_count, gift.gift_ae!!)
                                        }
                                        else {
                                            // A failure message containing either of these two
                                            // phrases is treated as a balance problem; any other
                                            // failure message is posted on a separate bus key
                                            // instead of reaching the view.
                                            if (response.message.contains("余额不足") || response.message.contains("请先充值")) {
                                                view.get()?.onBalanceNotEnough(response.message)
                                            }
                                            else com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_gift_send_response_tan").post(response.message)
                                        }
                                    }
                                })
                        } else {
                            view.get()?.onBalanceNotEnough(response.message)
                        }
                    } else {
                        // A failed consumption check skips the view and shows a styled toast
                        // directly.
                        ToastUtils.make().setBgResource(R.drawable.bg_yellow_round_big).show(response.message)
                    }
                }
            })
    }

    /**
     * Returns 0f when the client has no wallet.
     */
    override fun getWallet(): Float {
        return loginService.client.wallet?.diamondCount ?: 0f
    }

    override fun refreshClient() {
        loginService.refreshClient()
    }
}
