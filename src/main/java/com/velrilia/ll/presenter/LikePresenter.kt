/*
 * Presenter for a screen that lists likes. It loads pages of like entries from the web API using
 * the login token and signs each entry's avatar URL through the OSS support. It then hands the
 * list to the attached view, either as a fresh list or as an appended page. The curPage field
 * links the two loaders: the first load always asks for page 1, and each load-more asks for one
 * past the page the server last reported. onCreate also subscribes the view to a refresh event.
 * Other calls check a consumption cost, send a greeting, or open chat and video calls through the
 * IM support. Each request is subscribed on the IO scheduler and its results are observed on the
 * main thread.
 */
package com.velrilia.ll.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.LikeResponse
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ILikePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ILikeActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger

class LikePresenter : BasePresenter<ILikeActivity>(),
        ILikePresenter {

    @Inject
    protected lateinit var webApi: WebApi

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var ossService: IOssSupport

    @Inject
    protected lateinit var imService: IImSupport

    /**
     * Holds the page number from the last successful like-list response, not the last page
     * requested, and both loaders overwrite it. For example, after a response reporting page 3,
     * the next getMoreLikeList requests page 4, while a new getLikeList resets it to whatever page
     * the server returns for page 1.
     */
    private var curPage: Int = 1

    companion object {
        private val logger = Logger.getLogger(LikePresenter::class.java)
    }


    /**
     * initObservers runs only after the base onCreate has finished.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        // The attached view must be a LifecycleOwner; if it is not, or if the reference is empty,
        // this cast throws.
        val owner = view.get() as LifecycleOwner
        // The subscription is bound to the view's lifecycle, so each Int posted under this key
        // reaches onRefreshList unchanged only while that owner is active.
        LiveEventBus.get("key_refresh_look_me_list", Int::class.java).observe(owner, Observer {
            view.get()?.onRefreshList(it)
        })
    }

    /**
     * Sends receiverId and type as a JSON body. A success flag delivers the cost data to
     * onFemaleCost, and a failure flag shows the server message. Transport errors go only to
     * BaseObserver, so no toast is shown here.
     */
    override fun checkConsumption(targetId: String, text: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap.put("receiverId", targetId)
        paramsMap.put("type", text)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(paramsMap))
        webApi.checkConsumption(loginService.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            val data = t.data
                            view.get()?.onFemaleCost(data)
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    /**
     * isActive decides whether the follower's or the user's avatar gets signed.
     */
    override fun getLikeList(type: String, isActive: Boolean) {
        // Always requests the first page with the same fixed arguments that getMoreLikeList uses,
        // and the page echoed back becomes the new curPage.
        webApi.getLikes(loginService.getToken(), 1, 15, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<LikeResponse>> {

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(t: BaseResponseEntity<LikeResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            val data = t.data
                            curPage = data.page
                            // The list is changed in place before it is handed to the view, so the
                            // view receives entries whose avatar fields are already signed.
                            var list = t.data.list
                            list.forEach {
                                // isActive chooses which avatar field of each entry is replaced by
                                // its signed URL; the other field is left as the server sent it.
                                if (isActive) {
                                    // A null avatar is replaced before signing, so signImageUrl
                                    // always receives a non-null value.
                                    it.follower_avatar = ossService.signImageUrl(it.follower_avatar ?: "")
                                } else {
                                    it.user_avatar = ossService.signImageUrl(it.user_avatar ?: "")
                                }
                            }
                            view.get()?.responseLike(list)
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    /**
     * Mirrors getLikeList but continues from curPage and appends through responseMoreLike. If a
     * request fails, curPage stays unchanged, so the next call asks for the same page again.
     */
    override fun getMoreLikeList(type: String, isActive: Boolean) {
        webApi.getLikes(loginService.getToken(), curPage + 1, 15, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<LikeResponse>> {

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(t: BaseResponseEntity<LikeResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            val data = t.data
                            // Saving the returned page lets each later load-more advance one page
                            // past it.
                            curPage = data.page
                            var list = t.data.list
                            list.forEach {
                                if (isActive) {
                                    it.follower_avatar = ossService.signImageUrl(it.follower_avatar ?: "")
                                } else {
                                    it.user_avatar = ossService.signImageUrl(it.user_avatar ?: "")
                                }
                            }
                            view.get()?.responseMoreLike(list)
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    override fun smsContact(context: Context, targetId: String) {
        imService.startConversation(context, targetId)
    }

    override fun videoContact(context: Context, targetId: String) {
        imService.startSingleVideoCall(context, targetId, false)
    }

    /**
     * Sends the target as targetUid in a JSON body. The result flag and message are passed to
     * onStrangerHi, and a failure flag shows the server message instead.
     */
    override fun strangerHi(id: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap.put("targetUid", id)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(paramsMap))
        // The token is forced non-null here, so this throws when no token is available.
        // subscribeOn still applies to the source even though it comes after observeOn, so the
        // request runs on IO and the result is delivered on the main thread.
        webApi.strangerHi(loginService.getToken()!!, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BaseResponseEntity<StrangerHiEntity>) {
                        if (t.isSuccess) {
                            // A successful response without data ends here quietly, and the view
                            // receives no callback.
                            val data = t.data ?: return
                            view.get()?.onStrangerHi(data.result, data.msg)
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }
}
