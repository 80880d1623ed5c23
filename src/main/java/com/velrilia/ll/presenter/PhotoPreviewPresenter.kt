/*
 * Presenter behind a photo preview screen that turns view actions into instant-messaging calls and
 * token-authenticated web requests. The two contact actions hand the client entity to the IM
 * service before opening a text conversation or a single video call by the client's id. The
 * greeting, client lookup, like and comment actions each send a request with the login token, run
 * it on the IO scheduler and deliver the result on the Android main thread to the view. An
 * unsuccessful response reaches the view as a toast of its message. getClient also stores the
 * fetched client as the login service's target user.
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
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IPhotoPreviewPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IPhotoPreviewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.AppLog
import okhttp3.MediaType
import okhttp3.RequestBody

open class PhotoPreviewPresenter : BasePresenter<IPhotoPreviewActivity>() , IPhotoPreviewPresenter {

    /**
     * All three services are field-injected lateinit properties, so injection must happen before
     * any presenter method runs or the first access throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var imService: IImSupport

    @Inject
    protected lateinit var webApi: WebApi

    private fun initObservers() {
        val owner = view.get() as LifecycleOwner
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun smsContact(context: Context, client: ClientEntity) {
        // User info is updated before the conversation is opened; videoContact keeps the same
        // order before starting the call.
        imService.updateUserInfo(client)
        imService.startConversation(context, client.id)
    }

    override fun videoContact(context: Context, client: ClientEntity) {
        imService.updateUserInfo(client)
        imService.startSingleVideoCall(context, client.id, false)
    }

    /**
     * Sends the JSON body {"targetUid": targetId}; the token must be non-null, since `!!` throws
     * before any request is made.
     */
    override fun strangerHi(targetId: String) {
        val map = mapOf(
                "targetUid" to targetId
        )
        // In RxJava the position of subscribeOn in the chain does not matter, so the request still
        // runs on the IO scheduler and onNext runs on the main thread even though observeOn comes
        // first.
        webApi.strangerHi(loginService.token!!, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {

                    override fun onNext(response: BaseResponseEntity<StrangerHiEntity>) {
                        if (response.isSuccess()) {
                            // A successful response with null data ends here without any view
                            // callback.
                            val data = response.data ?: return
                            // If view.get() returns null, the result is dropped.
                            view.get()?.onStrangerHi(data.result, data.msg)
                        } else {
                            view.get()?.onToast(response.message)
                        }
                    }

                })
    }

    override fun getClient(targetId: String) {
        // An empty id returns at once, with no request and no view callback.
        if (targetId.isEmpty()) {
            return
        }

        webApi.requestClientInfo(loginService.token, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                    // After the base handling, a network failure reaches the view as a toast built
                    // from the throwable's showCustomMsg.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.onToast(e.showCustomMsg)
                    }

                    override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                        super.onNext(response)
                        if (response.isSuccess()) {
                            (response.data ?: return).let {
                                view.get()?.onClientResponse(it)
                            }
                            // This is stored only after the view has been told, and it is the same
                            // non-null entity the view received.
                            loginService.targetUser = response.data
                        } else {
                            view.get()?.onToast(response.message)
                        }
                    }

                })
    }

    override fun dynamicLike(id: String) {
        val map = mapOf(
                "friendCircleId" to id
        )
        // Sends {"friendCircleId": id}, with the same non-null token requirement and scheduler
        // setup as strangerHi.
        webApi.dynamicLike(loginService.token!!, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {

                    override fun onNext(response: BaseResponseEntity<Boolean>) {
                        if (response.isSuccess()) {
                            // The payload may be null; it is then logged as "null" and passed to
                            // the view unchanged.
                            AppLog.log(response.data.toString())

                            view.get()?.onDynamicLike(response.data)
                        } else {
                            view.get()?.onToast(response.message)
                        }
                    }

                })
    }

    override fun dynamicComment(id: String, text: String?, targetId: String) {
        // The text must be non-null, because `text!!` throws while this map is built, before any
        // request is sent.
        val map = mapOf(
                "friendCircleId" to id,
                "text" to text!!
        )
        webApi.dynamicComment(loginService.token!!, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map))).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {

                    override fun onNext(response: BaseResponseEntity<StrangerHiEntity>) {
                        if (response.isSuccess()) {
                            (response.data ?: return).let {
                                // The view gets back the same text that was sent, alongside the
                                // server's result and message.
                                view.get()?.onDynamicComment(it.result, it.msg, text)
                            }
                        } else {
                            view.get()?.onToast(response.message)
                        }
                    }

                })
    }

}
