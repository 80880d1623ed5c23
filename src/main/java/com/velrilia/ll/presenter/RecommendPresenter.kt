/*
 * Supplies the recommendation screen with lists of strangers and handles greetings and opening
 * chats. Each list request goes through the same pipeline: ask the web API for a page, AES-decrypt
 * the returned string, parse it with Gson into a SuggestListInfoEntity, replace every media URL
 * with a signed one through the OSS support, and pass the list to the view. The first load also
 * prefetches page 2. Each load-more hands out the prefetched page when it is exactly the next one,
 * otherwise requests that page, and then prefetches one page further. The fields curPage and
 * nextPageListWrapperEntity carry this paging state between calls.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.entity.NextPageListWrapperEntity
import com.velrilia.ll.utils.AesUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IRecommendPresenter
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.view.IRecommendFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

/**
 * onCreate must run first, with a view that is a LifecycleOwner. The network methods return at
 * once and report back later through the view's callbacks.
 */
class RecommendPresenter: BasePresenter<IRecommendFragment>(), IRecommendPresenter {

    companion object{
        private val logger = Logger.getLogger(RecommendPresenter::class.java)
        /**
         * The first load and the prefetch use this size. onLoadMore passes the literal 20, which
         * currently has the same value.
         */
        private val pageSize = 20
    }

    /**
     * These lateinit fields must be injected before any method that uses them runs, or the access
     * throws.
     */
    @Inject
    lateinit var webApi:WebApi

    @Inject
    lateinit var iAppConfigSupport: IAppConfigSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var suggestService: ISuggestSupport

    @Inject
    lateinit var ossService: IOssSupport

    /**
     * Page number of the list last delivered to the view. It is taken from the server's page field
     * or from a used prefetch. It starts at 1, so the first load-more asks for page 2.
     */
    private var curPage = 1

    // prefetched page, handed out by onLoadMore when it is the next one
    private var nextPageListWrapperEntity: NextPageListWrapperEntity? = null


    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // The event-bus observers are registered only here, so events posted before onCreate are
        // not handled by this presenter.
        initObservers()
    }


    override fun loadBanner() {
    }


    private fun initObservers() {
        (getView().get() as LifecycleOwner).run {

            LiveEventBus.get("key_refresh_recommend",Boolean::class.java)
                    .observe(this, Observer {
                        // The event's Boolean value is ignored. Every such event reloads the first
                        // page with isHighQualityMale set to false.
                        loadSuggestList(true, false)
                    })

            LiveEventBus.get("refresh_button",Boolean::class.java)
                    .observe(this, Observer {
                        // Passes a result of 0 and an empty message straight to the view, with no
                        // network call.
                        getView().get()?.onStrangerHi(0,"")
                    })
        }
    }

    override fun loadSuggestList(refresh: Boolean,isHighQualityMale: Boolean) {

        // Always requests page 1. The work runs on the IO scheduler and the callbacks run on the
        // main thread, so the paging fields are written on the main thread.
        webApi.requestStrangers(loginService.token,loginService.userId, 1, pageSize,false, isHighQualityMale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<String>> {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<String>) {
                        if (t.isSuccess) {
                            // The payload arrives as an AES-encrypted string and must be decrypted
                            // with the app's key and IV before it can be parsed as JSON.
                            val s = AesUtils.decryptAes(t.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                            // A parse failure is routed to onError so the view still gets a
                            // failure callback. The return skips signing and delivery.
                            var suggestList = try {
                                GsonUtils.fromJson(s, SuggestListInfoEntity::class.java)
                            } catch (e: Exception) {
                                onError(e)
                                return
                            }
                            // curPage follows the page number the server reports, not the 1 that
                            // was requested.
                            curPage = suggestList.page
                            var strangerList = suggestList.list
                            // Each single media field is replaced by its signed URL. A null field
                            // is signed as an empty string, so it becomes whatever signImageUrl
                            // returns for "".
                            strangerList.forEach {
                                it.avatar = ossService.signImageUrl(it.avatar?:"")
                                it.voice = ossService.signImageUrl(it.voice?:"")
                                it.shortVideoCover = ossService.signImageUrl(it.shortVideoCover?:"")
                                it.shortVideo = ossService.signImageUrl(it.shortVideo?:"")
                                it.albums?.run {
                                    // The index moves in step with forEach, so each album entry is
                                    // overwritten in place with its own signed URL.
                                    var index = 0
                                    forEach { photo ->
                                        this[index] = ossService.signImageUrl(photo?:"")
                                        index ++
                                    }
                                }
                            }
                            getView().get()?.onSuggestListChanged(true,"",strangerList)

                            // Clear-then-add restarts the stored recommend list with this page.
                            // Prefetched pages are later appended after it.
                            iAppConfigSupport.clearRecommendList()
                            iAppConfigSupport.addRecommendList(strangerList)
                        } else {
                            getView().get()?.onSuggestListChanged(false,t.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Any error, including a parse failure, reports a fixed failure message
                        // with a null list.
                        getView().get()?.onSuggestListChanged(false,"获取数据失败", null)
                    }

                    override fun onComplete() {
                        super.onComplete()

                    }
                })

        // The prefetch starts right away, alongside the page-1 request rather than after it. The
        // two responses can arrive in either order.
        onLoadNextPage(isHighQualityMale, 2)
    }

    override fun onLoadMore(isHighQualityMale: Boolean) {
        // The prefetch is reused only if it exists, has a non-empty list and its loadPage is
        // exactly curPage + 1. For example, with curPage 1 and loadPage 2, page 2 is delivered,
        // curPage becomes 2 and page 3 is prefetched. The entity is not cleared afterwards. If
        // this runs again before page 3 arrives, loadPage 2 no longer equals 3, so the code falls
        // through to the network request.
        if (nextPageListWrapperEntity != null && nextPageListWrapperEntity?.list != null&&nextPageListWrapperEntity!!.list.isNotEmpty()) {
            nextPageListWrapperEntity?.apply {
                if (this.loadPage == curPage + 1) {

                    getView().get()?.onMoreSuggest(true,"",this.list)
                    curPage = nextPageListWrapperEntity!!.loadPage
                    onLoadNextPage(isHighQualityMale,curPage + 1)
                    return
                }
            }
        }
        // When there is no usable prefetch, page curPage + 1 is requested directly. Its response
        // later sets curPage from the server's page field.
        webApi.requestStrangers(loginService.token,loginService.userId, curPage + 1,20, false, isHighQualityMale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<String>) {
                        if (t.isSuccess) {
                            val s = AesUtils.decryptAes(t.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                            var suggestList = try {
                                GsonUtils.fromJson(s, SuggestListInfoEntity::class.java)
                            } catch (e: Exception) {
                                onError(e)
                                return
                            }
                            curPage = suggestList.page
                            var strangerList = suggestList.list
                            strangerList.forEach {
                                it.avatar = ossService.signImageUrl(it.avatar?:"")
                                it.voice = ossService.signImageUrl(it.voice?:"")
                                it.shortVideoCover = ossService.signImageUrl(it.shortVideoCover?:"")
                                it.shortVideo = ossService.signImageUrl(it.shortVideo?:"")
                                it.albums?.run {
                                    var index = 0
                                    forEach { photo ->
                                        this[index] = ossService.signImageUrl(photo?:"")
                                        index ++
                                    }
                                }
                            }
                            // Unlike the first load, this path does not add to the list stored in
                            // iAppConfigSupport.
                            getView().get()?.onMoreSuggest(true,"",strangerList)
                        } else {
                            getView().get()?.onMoreSuggest(false,t.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView().get()?.onMoreSuggest(false,"获取数据失败", null)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })

        curPage.toString()

        // The request above is asynchronous, so curPage still holds its old value here. The
        // prefetch asks for the page after the one requested above.
        onLoadNextPage(isHighQualityMale,curPage + 2)
    }

    /**
     * Fetches page nextPage in the background and signs its URLs. The list is appended to the
     * stored recommend list and kept as the prefetch, tagged with nextPage. Nothing is sent to the
     * view.
     */
    fun onLoadNextPage(isHighQualityMale: Boolean, nextPage: Int) {

        webApi.requestStrangers(loginService.token,loginService.userId, nextPage, pageSize,false, isHighQualityMale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<String>) {
                        if (t.isSuccess) {
                            val s = AesUtils.decryptAes(t.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                            var suggestList = GsonUtils.fromJson(s, SuggestListInfoEntity::class.java)
                            var strangerList = suggestList.list
                            strangerList.forEach {
                                it.avatar = ossService.signImageUrl(it.avatar?:"")
                                it.voice = ossService.signImageUrl(it.voice?:"")
                                it.shortVideoCover = ossService.signImageUrl(it.shortVideoCover?:"")
                                it.shortVideo = ossService.signImageUrl(it.shortVideo?:"")
                                it.albums?.run {
                                    var index = 0
                                    forEach { photo ->
                                        this[index] = ossService.signImageUrl(photo?:"")
                                        index ++
                                    }
                                }
                            }

                            // The page is stored before the view has shown it, so the stored list
                            // can hold pages the user has not reached yet.
                            iAppConfigSupport.addRecommendList(strangerList)
                            nextPageListWrapperEntity = NextPageListWrapperEntity(nextPage,strangerList)
                        } else {
                            // When the server reports failure, the prefetch is dropped, so the
                            // next load-more goes to the network.
                            nextPageListWrapperEntity = null

                        }
                    }

                    override fun onError(e: Throwable) {
                        // A network error only reaches BaseObserver and leaves any earlier
                        // prefetch in place. The loadPage check in onLoadMore decides whether that
                        // prefetch is ever used.
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()

                    }
                })
    }

    /**
     * Opens a conversation through the IM support, keyed by a MessageResourceType.
     */
    override fun smsContact(context: Context,targetId: String,type: MessageResourceType) {
        imService.startConversation(context, targetId, type)
    }

    override fun getClient(): User {
        return loginService.client
    }

    override fun strangerHi(targetId: String) {
        // The request body becomes a JSON object with the single key targetUid.
        var map = mapOf("targetUid" to targetId)


        // The `!!` on the token throws if no token is set, before any request is made.
        webApi.strangerHi(loginService.token!!, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object :BaseObserver<BaseResponseEntity<StrangerHiEntity>>{
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<StrangerHiEntity>) {
                        when {
                            t.isSuccess -> {
                                // A successful response without data returns silently, and the
                                // view gets no callback.
                                val data = t.data ?: return
                                getView().get()?.onStrangerHi(data.result,data.msg)
                            }
                            else -> {
                                // A server-side failure is shown as a toast of its message.
                                // Network errors only go to BaseObserver.
                                getView().get()?.showToast(t.message)
                            }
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
     * An overload that passes a numeric action type to the IM support instead of a
     * MessageResourceType.
     */
    override fun smsContact(context: Context, targetId: String, actionType: Int) {
        imService.startConversation(context, targetId, actionType)
    }

}
