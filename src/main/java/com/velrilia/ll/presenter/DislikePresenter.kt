/*
 * Loads the user's blacklist in pages of 20 and removes single entries through the injected web
 * API, passing each result to the view. requestDislikeList fetches page 1 and getMoreDislikeList
 * fetches the page after curPage. Both take curPage from the reply's page field, so a reload
 * followed by any number of "more" calls walks the pages in order. Each request runs on the io
 * scheduler and its reply is handled on the Android main thread. That thread is where avatars are
 * signed, curPage is written and the view is called. Replies that arrive but are not successful
 * reach the view as a toast of the server's message.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.DislikeItemEntity
import com.pridedex.interfaces.entities.DislikeResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IDislikePresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IBlackListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

open class DislikePresenter : BasePresenter<IBlackListActivity>(), IDislikePresenter {

    companion object {
        private val logger = org.apache.log4j.Logger.getLogger(DislikePresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    /**
     * Last page loaded. requestDislikeList sets it from the reply, so a reload resets it to 1 and a
     * later "more" call goes on from there.
     */
    private var curPage = 1

    override fun getMoreDislikeList() {
        // Asks for the page after the last one loaded, 20 items per page. With curPage at 1 this
        // requests page 2, and a reply carrying page 2 makes the next call request page 3. curPage
        // changes only when a reply arrives, so a second call made before that asks for the same
        // page number.
        webApi.getBlacklist(loginService.getToken(), curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<DislikeResponse>> {
                // On failure only BaseObserver's handling runs: this method makes no view callback
                // and leaves curPage as it was.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<DislikeResponse>) {
                    super.onNext(response)
                    // A reply that arrives but is not successful leaves curPage unchanged and only
                    // shows the server's message.
                    if (response.isSuccess()) {
                        val dislikeResponse = response.data
                        val list = dislikeResponse.list
                        // The page is taken from the reply rather than from the requested curPage
                        // + 1, so the server's number decides where the next request continues.
                        curPage = dislikeResponse.page
                        // Avatars are rewritten in place before the list reaches the view. A null
                        // avatar becomes an empty string and is not signed. Any other value is
                        // replaced by the signed URL returned by ossService.
                        for (entity in list) {
                            if (entity.avatar == null) {
                                entity.avatar = ""
                                continue
                            }
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                        }

                        // If view.get() returns null the page is dropped, although curPage has
                        // already moved on.
                        view.get()?.onMoreListResponse(list)
                    } else {
                        view.get()?.showToast(response.message)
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

    /**
     * Sends the entry's uid as targetId. This presenter keeps no copy of the list, so updating
     * what is shown is left to the view through onRemoveBlacklist, which gets the Boolean data
     * from the reply.
     */
    override fun remove(blackBean: DislikeItemEntity) {
        val params = mapOf(
            "targetId" to blackBean.uid
        )
        // The body is a JSON object with the single key targetId, built by
        // JsonUtils.paramsMap2Json and sent with a UTF-8 JSON media type.
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.removeBlacklist(loginService.getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        view.get()?.onRemoveBlacklist(response.data)
                    } else {
                        view.get()?.showToast(response.message)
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

    /**
     * Handled the same way as getMoreDislikeList, except that it always asks for page 1 and
     * delivers through onListResponse instead of onMoreListResponse.
     */
    override fun requestDislikeList() {
        webApi.getBlacklist(loginService.getToken(), 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<DislikeResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<DislikeResponse>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        val dislikeResponse = response.data
                        val list = dislikeResponse.list
                        curPage = dislikeResponse.page
                        for (entity in list) {
                            if (entity.avatar == null) {
                                entity.avatar = ""
                                continue
                            }
                            // signImageUrl runs on the main thread inside onNext, once for each
                            // entry whose avatar is not null.
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                        }

                        view.get()?.onListResponse(list)
                    } else {
                        view.get()?.showToast(response.message)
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
