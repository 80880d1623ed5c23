/*
 * Fetches advertisement banners and client profiles through WebApi on an io thread, handles the
 * responses on the Android main thread and keeps in-memory lists that later calls check before
 * using the network. Results are mostly delivered as LiveEventBus posts rather than return values;
 * only getTargetClient returns anything, and only for a client already held in memory. Image and
 * avatar URLs go through ossService.signImageUrl before they are stored or posted. The injected
 * services are filled in by the init block, which must finish before any method runs. strangerList
 * is only read and replaced item by item here; nothing in this class appends to it.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AdsListEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * Singleton scope means the lists, bannerType and the request flag below are shared by every
 * caller of this instance.
 */
@EBean(scope = EBean.Scope.Singleton)
class SuggestSupportImpl(
        val context: Context
) : ISuggestSupport {
    companion object {
        private const val pageSize = 20
        private val logger = Logger.getLogger(SuggestSupportImpl::class.java)
    }


    /**
     * Set by getAndSet in getBanner and cleared in onError or onComplete, so at most one banner
     * request is in flight.
     */
    private val isBannerRequesting by lazy {
        AtomicBoolean(false)
    }

    private val isStrangerRequesting by lazy {
        AtomicBoolean(false)
    }

    private val bannerList by lazy {
        mutableListOf<AdsEntity>()
    }

    /**
     * Holds the type that bannerList was loaded for. It stays null until the first successful
     * response, so the first getBanner call always goes to the network. Example: after type 1 is
     * loaded, getBanner(false, 2) finds a mismatch and fetches.
     */
    private var bannerType: Int? = null

    private val strangerList by lazy {
        mutableListOf<ClientEntity>()
    }

    /**
     * Entries are only appended, and lookups use firstOrNull, so the earliest stored entry for an
     * id is the one returned.
     */
    private val clientCache by lazy {
        mutableListOf<ClientEntity>()
    }

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport


    /**
     * The lateinit fields below are only set here; touching them before injection throws
     * UninitializedPropertyAccessException.
     */
    init {
        ComponentUtils.inject(this, context)
    }

    override fun getBanner(refresh: Boolean, type: Int) {
        if (!refresh && bannerType == type && bannerList.isNotEmpty()) {
            // A cached list is replayed only when refresh is false and it holds this type; the copy keeps subscribers
            // from seeing later clear/addAll on the shared list.
            LiveEventBus.get<Any>("key_banner_list_response").post(bannerList.toMutableList())
            return
        }
        // getAndSet returns the previous value. If it was true, this call returns without posting,
        // and its caller gets the list from the request already running, which posts to the same
        // channel.
        if (isBannerRequesting.getAndSet(true)) {
            return
        }
        webApi.requestAdvertisements(loginService.getToken(), 1, 999, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<AdsListEntity>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isBannerRequesting.set(false)
                    }

                    override fun onNext(response: BaseResponseEntity<AdsListEntity>) {
                        // On a failed response nothing is posted and bannerList keeps its old
                        // contents. The flag is still cleared in onComplete.
                        if (response.isSuccess) {
                            logger.info(response)
                            response.data.apply {
                                list.forEach {
                                    // A null image becomes an empty string before signing.
                                    it.image = ossService.signImageUrl(it.image ?: "")
                                }
                                // Clearing before addAll replaces the list instead of merging it,
                                // so bannerList only ever holds one type.
                                bannerList.clear()
                                bannerList.addAll(response.data.list)
                                bannerType = type
                                LiveEventBus.get<Any>("key_banner_list_response").post(bannerList.toMutableList())
                            }
                        }
                    }

                    override fun onComplete() {
                        isBannerRequesting.set(false)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }


    // Returns a cached client right away; otherwise fetches it and publishes it on the userId channel, returning null meanwhile.
    override fun getTargetClient(userId: String): ClientEntity? {
        // clientCache is checked before strangerList. Both hits call imService.updateUserInfo, so
        // the IM side is refreshed even when no request is made.
        clientCache.firstOrNull {
            it.id == userId
        }?.run {
            imService.updateUserInfo(this)
            return this
        }
        strangerList.firstOrNull {
            it.id == userId
        }?.run {
            imService.updateUserInfo(this)
            return this
        }
        // There is no in-flight guard, so each call for an id that is not held in memory starts
        // its own request.
        webApi.requestClientInfo(loginService.getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            response.data.apply {
                                avatar = ossService.signImageUrl(avatar ?: "")
                                clientCache.add(this)
                                // The channel key is the userId string itself, so a subscriber
                                // must listen on that exact id to receive the client.
                                LiveEventBus.get<Any>(userId).post(this)
                                imService.updateUserInfo(this)
                                loginService.setTargetUser(response.data)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
        return null
    }

    /**
     * Always refetches the client, but applies the result only if that id is already in
     * strangerList.
     */
    override fun updateLike(userId: String) {
        // An empty id returns before any request is made.
        if (userId.isEmpty()) {
            return
        }
        webApi.requestClientInfo(loginService.getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        logger.info(e.toString())
                    }

                    override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            response.data.apply {
                                avatar = ossService.signImageUrl(avatar ?: "")
                                val index = strangerList.indexOfFirst {
                                    it.id == userId
                                }
                                // indexOfFirst gives -1 when the id is missing. In that case the
                                // fetched client is dropped and nothing is posted.
                                if (index != -1) {
                                    strangerList[index] = this
                                    LiveEventBus.get<Any>("key_notify_item").post(this)
                                }
                            }
                        } else {
                            // On a failed response the message is only logged, and strangerList is
                            // left unchanged.
                            logger.info(response.message)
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
