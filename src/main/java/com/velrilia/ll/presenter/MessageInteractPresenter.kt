/*
 * Connects the interaction message screen to the event bus and to the close-friends list endpoint.
 * onCreate registers a listener for each of several bus keys, and each listener forwards its
 * payload to a matching view callback. getInteract loads page 1 and getMoreInteract loads the page
 * after curPage. Both requests use the login token, run on the io scheduler and deliver results on
 * the main thread. Each successful response stores the server's page number in curPage, so
 * getInteract should run before getMoreInteract to page forward from the start. smsContact passes
 * a conversation request to the IM service.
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
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.entities.CloseFriendsResponse
import com.pridedex.interfaces.entities.IntimacyEntity
import com.pridedex.interfaces.entities.OnlineRemindEntity
import com.pridedex.interfaces.entities.UnreadEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.db.CloseFriend
import com.pridedex.interfaces.presenter.IMessageInteractPresenter
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IMessageInteractFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class MessageInteractPresenter: BasePresenter<IMessageInteractFragment>(), IMessageInteractPresenter {

    companion object {
        private val logger = Logger.getLogger(MessageInteractPresenter::class.java)
    }

    /**
     * Page number from the last successful response of either load. It starts at 1 and
     * getMoreInteract asks for the page after it.
     */
    private var curPage: Int = 1

    @Inject
    lateinit var conversationDbService: IConversationDbSupport
    @Inject
    lateinit var imService: IImSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    // Builds the label query body only; no request is sent with it.
    private fun getActivityLabel(listIds: List<String>, list: List<CloseFriendsEntity>) {
        // An empty list returns before any body is built.
        if (list.isEmpty()) {
            return
        }
        val map = mapOf("ids" to listIds)
        val jsonIds =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map))
    }

    // Builds the label query body only; no request is sent with it.
    private fun getMoreActivityLabel(listIds: List<String>, list: List<CloseFriendsEntity>) {
        val map = mapOf("ids" to listIds)
        val jsonIds =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map))
    }

    /**
     * initObservers reads view.get() and casts it, so it runs only after super.onCreate(view) has
     * been given the view.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        // The cast throws if the view is null or does not implement LifecycleOwner.
        val lifecycleOwner = view.get() as LifecycleOwner
        // All listeners are bound to the view's lifecycle, so the bus removes them when the view
        // is destroyed.
        LiveEventBus.get("key_is_refresh_interact", Boolean::class.java)
            .observe(lifecycleOwner, Observer {
                // The Boolean payload is not read, so any post on this key triggers a refresh.
                view.get()?.onRefreshInteract()
            })
        LiveEventBus.get("open_interact_sort", Boolean::class.java)
            .observe(lifecycleOwner, Observer {
                view.get()?.onOpenInteractSort(it)
            })
        LiveEventBus.get("key_close_friend_refresh_notify", CloseFriend::class.java)
            .observe(lifecycleOwner, Observer {
                // The payload's targetId is passed to the view alongside the whole CloseFriend.
                view.get()?.onCloseFriendResponse(it.targetId, it)
            })
        LiveEventBus.get("key_unread_count_interact_notify", UnreadEntity::class.java)
            .observe(lifecycleOwner, Observer {
                view.get()?.onUnreadResponse(it)
            })
        LiveEventBus.get("key_close_friend_refresh_intimacy", IntimacyEntity::class.java)
            .observe(lifecycleOwner, Observer {
                view.get()?.onIntimacyResponse(it)
            })
        LiveEventBus.get("key_find_online_remind_status", OnlineRemindEntity::class.java)
            .observe(lifecycleOwner, Observer {
                // The OnlineRemindEntity is split into its targetId and status before it reaches
                // the view.
                view.get()?.onOnlineRemindStatusResponse(it.targetId, it.status)
            })
        LiveEventBus.get("key_get_close_friend_unread_notify", Boolean::class.java)
            .observe(lifecycleOwner, Observer {
                view.get()?.onSumUnreadResponse(it)
            })
        LiveEventBus.get("key_clear_interact_unread", Boolean::class.java)
            .observe(lifecycleOwner, Observer {
                // As with the refresh key, the posted value is ignored.
                view.get()?.onClearInteractUnreadResponse()
            })
    }

    override fun getInteract(isSort: Boolean) {
        // Requests page 1 with page size 15, a fixed 0, and a sort flag. For example, isSort =
        // true sends 1 and false sends 0.
        webApi.getCloseFriends(loginService.token, 1, 15, 0, if(isSort) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CloseFriendsResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<CloseFriendsResponse>) {
                    super.onNext(t)

                    if (t.isSuccess) {
                        val data = t.data
                        // Keeps the server's page so the next getMoreInteract asks for the
                        // following one. For example, page 1 here makes the next request page 2.
                        curPage = data.page
                        val list = data.list
                        val listIds = mutableListOf<String>()
                        for (entity in list) {
                            // Each avatar is replaced in place by signImageUrl's result, with a
                            // null avatar passed as an empty string. The view therefore receives
                            // the rewritten entities.
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            listIds.add(entity.uid)
                        }
                        view?.get()?.onInteractResponse(true, list)
                    } else {
                        // On failure only the message is shown, and neither curPage nor the view's
                        // list changes.
                        view?.get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport or parsing errors also leave curPage as it was, so a retry of
                    // getMoreInteract asks for the same page.
                    view?.get()?.showToast(e.showCustomMsg)
                }
            })
    }

    override fun getMoreInteract(pageIndex: Int, pageSize: Int, isSort: Boolean) {
        // The page comes from curPage + 1. For example, if the last response reported page 3, this
        // asks for page 4 with size 15 and the same sort flag encoding.
        webApi.getCloseFriends(loginService.token, curPage + 1, 15, 0, if(isSort) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CloseFriendsResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<CloseFriendsResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val data = t.data
                        // curPage advances only here on success, so pages are not skipped after a
                        // failed load.
                        curPage = data.page
                        val list = data.list
                        val listIds = mutableListOf<String>()
                        for (entity in list) {
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            listIds.add(entity.uid)
                        }
                        // The label body is built from the uids gathered for this page only.
                        getMoreActivityLabel(listIds, list)
                        view?.get()?.onMoreInteractResponse(true, list)
                    } else {
                        view?.get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.get()?.showToast(e.showCustomMsg)
                }
            })
    }

    override fun smsContact(context: Context, targetId: String) {
        // Opening the conversation is left entirely to imService for the given targetId.
        imService.startConversation(context, targetId)
    }
}
