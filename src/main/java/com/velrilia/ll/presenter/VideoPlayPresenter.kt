/*
 * Backs the video playback screen: each network action builds a request with the token from
 * loginService, sends it through webApi on the io scheduler, and hands the reply to the view on
 * the main thread. A successful reply goes to the view callback for that action, and a failed one
 * becomes a toast of the server message. The contact methods go straight to imService with no
 * request. The view is read through getView().get() only when a reply arrives, so a reply is
 * dropped if that yields null.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CommentBean
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IVideoPlayPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IVideoPlayActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

open class VideoPlayPresenter : BasePresenter<IVideoPlayActivity>(), IVideoPlayPresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var imService: IImSupport

    /**
     * An empty targetId returns before any request. On success the client is both shown and stored
     * as the target user in loginService. A success with null data stops before either step, so
     * the stored target user is left unchanged.
     */
    override fun getClient(targetId: String) {
        if (targetId.isEmpty()) return
        webApi.requestClientInfo(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Network or parse failures surface as a toast of e.showCustomMsg.
                    getView().get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        val data = response.data ?: return
                        getView().get()?.onClientResponse(data)
                        loginService.setTargetUser(response.data)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }
            })
    }

    /**
     * Passes the client to updateUserInfo before starting the call, and the call targets
     * client.id.
     */
    override fun videoContact(context: Context, client: ClientEntity) {
        imService.updateUserInfo(client)
        imService.startSingleVideoCall(context, client.id, false)
    }

    /**
     * Same order as videoContact, but opens a conversation with client.id instead of a call.
     */
    override fun smsContact(context: Context, client: ClientEntity) {
        imService.updateUserInfo(client)
        imService.startConversation(context, client.id)
    }

    /**
     * Sends the one-entry map {"friendCircleId": id} as a UTF-8 JSON body, serialized by
     * JsonUtils.paramsMap2Json. Only on success does the view receive response.data as the like
     * result.
     */
    override fun dynamicLike(id: String) { //点赞
        val params  = mapOf(
            "friendCircleId" to id
        )
        webApi.dynamicLike(loginService.getToken()!!,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    if (response.isSuccess()) {
                        getView().get()?.onDynamicLike(response.data)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }
            })
    }

    /**
     * The body carries shortId, type and comment under those keys, with type kept as a number. On
     * success the view gets data.success and data.msg, and a success with null data reaches no
     * callback.
     */
    override fun videoInteraction(shortId: String, type: Int, comment: String) {
        val params  = mapOf(
            "shortId" to shortId,
            "type" to type,
            "comment" to comment
        )
        webApi.videoInteraction(loginService.getToken()!!,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<CommentBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<CommentBean>) {
                    if (response.isSuccess()) {
                        val data = response.data?: return
                        getView().get()?.onVideoInteraction(data.success,  data.msg)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }
            })
    }

    /**
     * The id is sent under the key targetUid. A success with null data gives neither a callback
     * nor a toast.
     */
    override fun strangerHi(targetId:String) {
        val params  = mapOf(
            "targetUid" to targetId
        )
        webApi.strangerHi(loginService.getToken()!!,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<StrangerHiEntity>) {
                    if (response.isSuccess()) {
                        val data = response.data ?: return
                        getView().get()?.onStrangerHi(data.result, data.msg)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }
            })
    }

    /**
     * Only forwards targetId to loginService.getVideoStatus, and nothing is sent to the view from
     * here.
     */
    override fun videoCardStatus(targetId: String) {
        loginService.getVideoStatus(targetId)
    }

    private fun initObservers() {
        // The cast throws if get() yields null or the view is not a LifecycleOwner, so onCreate
        // fails for such a view.
        val owner = getView().get() as LifecycleOwner
    }

    /**
     * 删除视频
     */
    override fun deleteShortVideo(shortVideoId: String) {
        val params  = mapOf(
            "videoId" to shortVideoId
        )
        webApi.deleteShortVideo(loginService.getToken(),
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // Success reports true with a fixed message meaning the video was deleted,
                        // and the response payload is not read.
                        getView().get()?.onVideoDeleteResponse(true,  "删除成功")
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }
            })
    }

    /**
     * initObservers reads the view through getView(), so it runs only after super.onCreate(view).
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }
}
