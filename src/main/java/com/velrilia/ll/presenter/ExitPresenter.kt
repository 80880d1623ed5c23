/*
 * Loads either the current conversation partner or a close friend for an exit popup, then lets the
 * user open a conversation with that person. In onCreate it subscribes to the event bus key. A
 * non-blank id sets userType 0 and calls getClient. A blank id sets userType 1 and calls
 * getExitRetain, which passes any returned uid to getClient or else tells the view no client
 * exists. getClient signs the avatar URL, hands the client and the current userType to the view,
 * and stores the client as the target user. targetId holds the id startConversation opens. The
 * view must be a LifecycleOwner when onCreate runs, or the cast throws.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IExitPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IExitPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

class ExitPresenter : BasePresenter<IExitPopup>(), IExitPresenter {
    companion object {
        //日志
        private val logger = Logger.getLogger(ExitPresenter::class.java)
    }

    //注入网络接口
    @Inject
    lateinit var webApi: WebApi

    //注入ImSupport
    @Inject
    lateinit var imService: IImSupport

    //注入 LoginSupport
    @Inject
    lateinit var loginService: ILoginSupport

    //注入 IOssSupport
    @Inject
    lateinit var ossService: IOssSupport
    //类型 : 闲聊 or 密友信息
    private var userType: Int = 0
    /**
     * Starts empty, so calling startConversation before any event or lookup passes an empty id to
     * imService.
     */
    private var targetId: String = ""
    override fun getClient(targetId: String) {
        // An empty id returns before targetId changes or the view is notified.
        if (targetId.isEmpty()) return
        // Stored before the request, so startConversation uses this id even if the lookup fails.
        this.targetId = targetId
        webApi.requestClientInfo(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity?>> {
                // Errors only reach BaseObserver's handler, and the view gets no callback on this
                // path.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(value: BaseResponseEntity<ClientEntity?>) {
                    super.onNext(value)
                    if (value.isSuccess()) {
                        // A success with null data ends silently, with no view callback and no
                        // stored target user.
                        val client = value.getData() ?: return
                        //签名头像地址
                        client.setAvatar(ossService.signImageUrl(client.getAvatar() ?: ""))
                        //通知view
                        view.get()?.onClientResponse(userType, client)
                        //保存服务端返回的user信息
                        loginService.setTargetUser(value.getData())
                    } else {
                        // A server-side failure is reported the same way as having no close
                        // friend.
                        view.get()?.onNoClientResponse()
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

    override fun getExitRetain() {
        webApi.getExitRetain(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CloseFriendsEntity?>> {
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(value: BaseResponseEntity<CloseFriendsEntity?>) {
                    super.onNext(value)
                    if (value.isSuccess()) {
                        //判断是否有密友 有密友就去拿密友信息 没密友就走原来的流程
                        val uid = value.getData()?.getUid()
                        // A null payload ends here without notifying the view.
                        value.getData() ?: return
                        // A blank uid such as "" or " " counts as no close friend.
                        if (!uid.isNullOrBlank()) {
                            // getClient overwrites targetId with the friend's uid, so
                            // startConversation then opens the friend's conversation.
                            getClient(value.getData()!!.getUid())
                        }else{
                            view.get()?.onNoClientResponse()
                        }
                    } else {
                        // Unlike in getClient, a failed response is shown as a toast message
                        // rather than sent to onNoClientResponse.
                        view.get()?.toast(value.getMessage())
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

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
        removeObservers()
    }

    /**
     * 初始化Observers
     */
    private fun initObservers() {
        // The observer is bound to the view's lifecycle, so event delivery follows that owner's
        // state.
        LiveEventBus.get("key_conversations_target_id", String::class.java)
            .observe(view.get() as LifecycleOwner, Observer {
                logger.info(it)
                // Assigned before branching. A blank id stays stored until getExitRetain leads to
                // a getClient call that replaces it.
                targetId = it
                if (it.isNullOrBlank()) {
                    // getClient's onNext reads userType later, so it must be set before the
                    // request starts. Here 1 marks the close-friend path.
                    userType =1
                    getExitRetain()
                } else {
                    // 0 marks a direct lookup of the given conversation id.
                    userType =0
                    getClient(targetId)
                }
            })
    }

    /**
     * 移除observer
     */
    private fun removeObservers() {

    }


    override fun startConversation(context: Context) {
        // Uses whatever targetId was stored last, from the event or from the close-friend lookup.
        imService.startConversation(context, targetId)
    }

    override fun getConversations() {
        imService.getConversation()
    }
}
