/*
 * Loads the purchasable diamond goods from the server on an IO thread and handles the reply on the
 * main thread. The last non-empty result stays in an in-memory cache for the singleton's lifetime.
 * Results reach the UI only through LiveEventBus: a copy of the cache on
 * key_diamond_goods_response, or an error event on failure. The cache list itself is also handed
 * to the app config support.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import android.content.Context
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.IDiamondSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
open class DiamondSupportImpl(val context: Context) : IDiamondSupport {

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossManager: IOssSupport

    @Inject
    lateinit var iAppConfigSupport: IAppConfigSupport

    init {
        ComponentUtils.inject(this, context)
    }

    companion object {
        private val logger = Logger.getLogger(DiamondSupportImpl::class.java)
    }

    private val isGoodsRequesting by lazy { AtomicBoolean(false) }
    /**
     * Cache of the last non-empty goods list, with image URLs already signed. It is touched only
     * inside onNext, which runs on the main thread.
     */
    private val goodList by lazy { mutableListOf<DiamondGoodsBean>() }

    override fun getDiamondGoods(refresh: Boolean) {
            webApi.requestDiamondGoods(loginService.token, 0)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<BaseResponseEntity<List<DiamondGoodsBean>>> {
                        override fun onComplete() {
                            super.onComplete()
                            isGoodsRequesting.set(false)
                        }

                        // A transport failure posts the error event with an empty payload; an
                        // unsuccessful reply posts it with a message instead.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            LiveEventBus.get<Any>("key_diamond_goods_response_error").post("")
                        }

                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                        }

                        override fun onNext(response: BaseResponseEntity<List<DiamondGoodsBean>>) {
                            super.onNext(response)
                            if (response.isSuccess) {
                                val data = response.data
                                // A null or empty list leaves the previous cache in place, so
                                // listeners still get the last known goods. For example, a reply
                                // of 3 items followed by an empty reply posts the same 3 items
                                // again.
                                if (data != null && data.isNotEmpty()) {
                                    goodList.clear()
                                    goodList.addAll(data)
                                    // Signing happens once, as items enter the cache, so a cached
                                    // URL is never signed twice.
                                    goodList.forEach { it.img_url = ossManager.signImageUrl(it.img_url) }
                                }
                                // Listeners receive a copy, so changes they make do not reach the
                                // cache, whereas setGoodsList receives the cache list itself.
                                val toMutableList = goodList.toMutableList()
                                LiveEventBus.get<Any>("key_diamond_goods_response").post(toMutableList)
                                iAppConfigSupport.setGoodsList(goodList)
                            } else {
                                //发送获取充值商品失败
                                LiveEventBus.get<Any>("key_diamond_goods_response_error").post("获取失败")
                            }
                        }

                    })
    }
}
