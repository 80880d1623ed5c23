/*
 * Presenter for the online-users screen. It starts IM chats or video calls, checks a consumption
 * cost for a target user, and loads a paged list of recently online users. Each WebApi call
 * carries the login token, subscribes on the io scheduler and observes on the main thread.
 * Unsuccessful responses become toasts, and successful ones call back into the view. curPage is
 * the paging state shared by the two list loaders, and avatar URLs are signed through the OSS
 * service before a list is handed to the view.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.reactivex.schedulers.Schedulers
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IOnlinePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IOnlineActivity
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class OnlinePresenter: BasePresenter<IOnlineActivity>(), IOnlinePresenter {

    @Inject
    lateinit var webApi: WebApi
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var imService: IImSupport

    /**
     * Holds the page number from the last successful list response. For example, after a first
     * load returns page 1, a load-more asks for page 2, and if that answer says page 2 the next
     * asks for page 3. A failed request leaves curPage unchanged, so a retry asks for the same
     * page again.
     */
    private var curPage = 1

    override fun onCreate(view: IOnlineActivity?) {
        super.onCreate(view)
        initObservers()
    }

    override fun smsContact(context: Context, targetId: String) {
        imService.startConversation(context, targetId)
    }

    override fun videoContact(context: Context, targetId: String) {
        imService.startSingleVideoCall(context, targetId, false)
    }

    override fun checkConsumption(targetId: String, text: String) {
        // The JSON body has exactly two fields: the target id as receiverId and the caller's text
        // as type.
        val map: Map<String, String> = mapOf(
                "receiverId" to targetId,
                "type" to text
        )
        webApi.checkConsumption(loginService.token,
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                    override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(response)
                        // An unsuccessful response shows the server message and skips
                        // onFemaleCost. This observer has no onError override, so transport errors
                        // get only BaseObserver's own handling.
                        if (!response.isSuccess()) {
                            getView().get()?.showToast(response.message)
                            return
                        }
                        getView().get()?.onFemaleCost(response.data)
                    }

                })
    }

    override fun getOnlineList() {
        // Always asks for page 1 with the same fixed 15 that load-more sends, so it acts as a
        // refresh.
        webApi.getRecentOnline(loginService.token, 1, 15
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SuggestListInfoEntity>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView().get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(response: BaseResponseEntity<SuggestListInfoEntity>) {
                        super.onNext(response)
                        if (!response.isSuccess()) {
                            getView().get()?.showToast(response.message)
                            return
                        }
                        // Takes the page number from the response instead of assuming 1.
                        curPage = response.data.page
                        val list = response.data.list
                        for (item in list) {
                            // A null avatar is signed as an empty string, and each item is updated
                            // in place before the list is passed on.
                            item.avatar = ossService.signImageUrl(item.avatar ?: "")
                        }
                        getView().get()?.responseOnline(list)
                    }
                })
    }

    override fun getMoreOnlineList() {
        // Requests the page after the last one recorded. Two overlapping calls would both ask for
        // the same page, because curPage changes only when a response arrives.
        webApi.getRecentOnline(loginService.token,curPage + 1,15
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SuggestListInfoEntity>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView().get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(response: BaseResponseEntity<SuggestListInfoEntity>) {
                        super.onNext(response)
                        if (!response.isSuccess()) {
                            getView().get()?.showToast(response.message)
                            return
                        }
                        curPage = response.data.page
                        val list = response.data.list
                        for (item in list) {
                            item.avatar = ossService.signImageUrl(item.avatar ?: "")
                        }
                        // More results go to responseMoreOnline, which is a separate callback from
                        // the refresh path's responseOnline.
                        getView().get()?.responseMoreOnline(list)
                    }
                })
    }

    /**
     * 初始化监听
     */
    private fun initObservers() {
        // The view must be a LifecycleOwner, since this cast throws otherwise during onCreate.
        val owner: LifecycleOwner = getView().get() as LifecycleOwner
    }

    companion object {
        private val logger = Logger.getLogger(OnlinePresenter::class.java)
    }
}
