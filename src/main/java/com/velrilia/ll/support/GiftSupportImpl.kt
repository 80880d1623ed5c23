/*
 * Loads the gift catalogue and sends gifts through WebApi, and reports every outcome on
 * LiveEventBus channels instead of returning values. requestGift keeps an in-memory copy of the
 * list, signs each image URL through ossService before storing it, and uses an atomic flag so only
 * one catalogue fetch is in flight. sendGift posts a JSON body and broadcasts the response data,
 * the server message, or false. Network calls run on the io scheduler and callbacks run on the
 * main thread, so the cache is only rewritten there.
 */
package com.velrilia.ll.support

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.GiftEntity
import com.pridedex.interfaces.entities.GiftResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IGiftSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger
import org.json.JSONObject

/**
 * Singleton scope means the cached list and the request flag are shared by every caller of this
 * bean.
 */
@EBean(scope = EBean.Scope.Singleton)
open class GiftSupportImpl(val context: Context) : IGiftSupport {

    init {
        // Injection happens during construction, so the lateinit fields below are set before any
        // method can use them.
        ComponentUtils.inject(this, context)
    }

    @Inject
    lateinit var webApi: WebApi
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport

    companion object {
        private val logger = Logger.getLogger(GiftSupportImpl::class.java)
    }

    /**
     * A successful fetch replaces the whole list, and every broadcast sends a copy, so listeners
     * never hold the live cache.
     */
    private val giftList: MutableList<GiftEntity> by lazy {
        ArrayList<GiftEntity>()
    }

    private val isGiftRequesting: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }


    override fun requestGift(refresh: Boolean) {
        // Serve the cached list unless a refresh is requested or nothing is cached yet
        if (!refresh && !giftList.isNullOrEmpty()) {
            LiveEventBus.get<Any>("key_gift_list_response").broadcast(giftList.toMutableList())
            return
        }
        // Only one fetch runs at a time: getAndSet returns true while a request is in flight, so
        // later callers return without a broadcast. The flag is cleared in onComplete or onError.
        if (isGiftRequesting.getAndSet(true))
            return
        webApi.requestGifts(loginService.getToken(), 1, 999)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<GiftResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        isGiftRequesting.set(false)
                    }

                    override fun onNext(response: BaseResponseEntity<GiftResponse>) {
                        super.onNext(response)
                        // A non-success response broadcasts nothing and leaves the cache
                        // unchanged, but onComplete still clears the flag.
                        if (response.isSuccess) {
                            logger.info(response)
                            // map changes each entity in place and returns the same object, so the
                            // stored entities carry signed URLs, and a null image is signed as an
                            // empty string.
                            var list = response.data!!.list!!.map {
                                it.gift_img = ossService.signImageUrl(it.gift_img ?: "")
                                it
                            }
                            // Clearing before adding makes the cache exactly the latest server
                            // list rather than a merge.
                            giftList.clear()
                            giftList.addAll(list)
                            LiveEventBus.get<Any>("key_gift_list_response").broadcast(giftList.toMutableList())
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After an error nothing is broadcast, so listeners waiting for the list
                        // hear nothing, but the next call can fetch again.
                        isGiftRequesting.set(false)
                    }
                })
    }

    override fun sendGift(gift: GiftEntity, recipientId: String, total: Int) {
        val giftId = gift.id
        webApi.sendGift(loginService.getToken(),
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        "{\"recipientId\":" + JSONObject.quote(recipientId) + ",\"giftId\":\"" + giftId + "\",\"total\":" + total + "}"
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    // One channel carries mixed types: the Boolean data, the server message
                    // string, or false on error, so listeners must check the type.
                    override fun onNext(response: BaseResponseEntity<Boolean>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            val data = response.data
                            LiveEventBus.get<Any>("key_gift_send_response").broadcast(data)
                            // The client is refreshed only after a successful send.
                            loginService.refreshClient()
                        } else {
                            LiveEventBus.get<Any>("key_gift_send_response").broadcast(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed call broadcasts false, the same value a successful response
                        // could carry as its data.
                        LiveEventBus.get<Any>("key_gift_send_response").broadcast(false)
                    }
                })

    }


}
