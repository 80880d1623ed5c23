/*
 * Loads the close-friends list from the web API one page at a time, signs each friend's avatar URL
 * through the OSS service, and hands the list to the view; it also forwards settings results and
 * several event-bus notifications to the view. Every network call runs on the io scheduler and
 * delivers on the main thread. Every result goes through view.get()?, so nothing is delivered
 * while no view is attached. getInteract always asks for page 1, and getMoreInteract asks for
 * curPage + 1. Both store the page number the server returns, so loading more relies on a first
 * page having been loaded. onCreate needs the view to be a LifecycleOwner, because initObservers
 * casts it to one.
 */
package com.velrilia.ll.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.entities.CloseFriendsResponse
import com.pridedex.interfaces.entities.IntimacyEntity
import com.pridedex.interfaces.entities.OnlineRemindEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.UnreadEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.db.CloseFriend
import com.pridedex.interfaces.presenter.ICloseFriendsPresenter
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ICloseFriendsFragment

import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger

/**
 * 密友列表界面Presenter
 */
class CloseFriendsPresenter : BasePresenter<ICloseFriendsFragment>(),
    ICloseFriendsPresenter {

    companion object {
        private val logger = Logger.getLogger(CloseFriendsPresenter::class.java)
    }

    /**
     * These injected fields are lateinit, so injection must finish before any request method runs;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var imService: IImSupport

    /**
     * The page number from the last successful list response, starting at 1. Example: the first
     * load returns page 1, so loading more asks for page 2; if that returns page 2, the next
     * request asks for page 3. A failed request leaves the value unchanged, so a retry asks for
     * the same page again.
     */
    private var curPage = 1

    /**
     * 进入聊天界面
     */
    override fun smsContact(context: Context,  targetId : String) {
        // Opening the conversation is left to the IM service, which gets the caller's context and
        // the target id.
        imService.startConversation(context,targetId)
    }

    /**
     * 获取设置
     */
    override fun requestSetting() {
        // Only the token is sent. The view gets one callback in every case: true with the data
        // (which may be null) and an empty message, or false with null and a message.
        webApi.requestSettings(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val data : SettingsResponse? = response.data
                        view.get()?.onSettingsResponse(true,data,"")
                    } else {
                        // 返回错误信息到界面
                        view.get()?.onSettingsResponse(false,null, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport errors use the same callback as server-side failures, with
                    // getShowCustomMsg turning the throwable into the message text, so the view
                    // handles both in one place.
                    view.get()?.onSettingsResponse(false,null, getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    private fun getActivityLabel(listIds : List<String>, list: List<CloseFriendsEntity>){
        val params = mapOf("ids" to listIds)
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
    }

    private fun getMoreActivityLabel(listIds : List<String>, list: List<CloseFriendsEntity>){
        val params = mapOf("ids" to listIds)
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
    }

    /**
     * 获取密友列表
     * @param isSort 是否排序
     */
    override fun getInteract(isSort: Boolean) {
        // isSort maps to orderTrust 1 when true and 0 when false.
        val sort = if (isSort) 1 else 0
        // Always asks for page 1 with 15 items and updateDate 1, whatever was loaded before, so
        // each call acts as a fresh first load.
        webApi.getCloseFriends(loginService.token,
            curPage = 1,
            pageSize = 15,
            updateDate = 1,
            orderTrust = sort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CloseFriendsResponse>> {
                override fun onNext(response: BaseResponseEntity<CloseFriendsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // The page number comes from the server's reply rather than being assumed,
                        // and getMoreInteract builds its next request from it.
                        curPage = response.data.page
                        val list = response.data.list
                        val listIds : MutableList<String?> = mutableListOf()
                        for(entity in list){
                            // Each entity's avatar is replaced in place with the signed URL before
                            // the list reaches the view. A null avatar is passed as an empty
                            // string, so every entity gets whatever the signer returns.
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            listIds.add(entity.uid)
                        }
                        // Only success reaches the list callback. Server failures and errors are
                        // shown as a toast instead, so the view's list stays as it was.
                        view.get()?.onInteractResponse(true,list)
                    } else {
                        // 返回错误信息到界面
                        view.get()?.showToast(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(getShowCustomMsg(e))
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
     * 获取下一页密友列表
     * @param isSort 是否排序
     */
    override fun getMoreInteract(pageIndex: Int, pageSize: Int, isSort: Boolean) {
        val sort = if (isSort) 1 else 0
        // The page requested is curPage + 1 with a fixed size of 15, using the same sorting and
        // updateDate values as the first load.
        webApi.getCloseFriends(loginService.token,
            curPage + 1,
            15,
            updateDate = 1,
            orderTrust = sort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CloseFriendsResponse>> {
                override fun onNext(response: BaseResponseEntity<CloseFriendsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // curPage moves forward only when the server reports success, using the
                        // page number it returns.
                        curPage = response.data.page
                        val list = response.data.list
                        val listIds : MutableList<String?> = mutableListOf()
                        for(entity in list){
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            listIds.add(entity.uid)
                        }
                        // Results go to the separate "more" callback, so the view can tell
                        // appended pages apart from a first load.
                        view.get()?.onMoreInteractResponse(true,list)
                    } else {
                        // 返回错误信息到界面
                        view.get()?.showToast(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(getShowCustomMsg(e))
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
     * initObservers casts view.get() to LifecycleOwner with a non-null cast, so a missing view, or
     * one that is not a LifecycleOwner, makes this throw.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        val owner = view.get() as LifecycleOwner

        // These subscriptions are bound to the owner and are removed when it is destroyed. Each
        // handler goes through view.get()?, so events arriving with no view are ignored.
        LiveEventBus.get("key_is_refresh_interact", Boolean::class.java).observe(owner) {
            // The Boolean payload is not read; any post on this key triggers a refresh.
            view.get()?.onRefreshInteract()
        }
        /**
         * 接收新的密友通知
         * */
        LiveEventBus.get("key_close_friend_refresh_notify", CloseFriend::class.java).observe(owner) {
            // The target id is passed separately, along with the whole CloseFriend record.
            view.get()?.onCloseFriendResponse(it.targetId,it)
        }
        /**
         * 未读消息
         */
        LiveEventBus.get("key_unread_count_close_friend_notify", UnreadEntity::class.java).observe(owner) {
            view.get()?.onUnreadResponse(it)
        }
        /**
         * 亲密度
         * */
        LiveEventBus.get("key_close_friend_refresh_intimacy", IntimacyEntity::class.java).observe(owner) {
            view.get()?.onIntimacyResponse(it)
        }
        /**
         * 在线通知
         * */
        LiveEventBus.get("key_find_online_remind_status", OnlineRemindEntity::class.java).observe(owner) {
            // Only the target id and status are forwarded from the entity.
            view.get()?.onOnlineRemindStatusResponse(it.targetId,it.status)
        }

        // This observer, and the unread-clear one below, are bound to the owner's lifecycle,
        // like the subscriptions above.
        LiveEventBus.get("key_get_close_friend_unread_notify", Boolean::class.java).observe(owner
        ) {
            // The Boolean posted on this key is handed to the view unchanged.
            view.get()?.onSumUnreadResponse(it)
        }

        /**
         * 清除密友未读消息
         */
        LiveEventBus.get("key_clear_interact_unread", Boolean::class.java).observe(owner
        ) {
            // As with the refresh key, the payload is ignored, and any post clears the unread
            // state.
            view.get()?.onClearInteractUnreadResponse()
        }
    }

}
