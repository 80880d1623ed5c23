/*
 * Presenter for a busy popup that makes two server calls on behalf of a target user and reports
 * the outcome to its view. getName fetches the user's profile, passes the nickname to the view and
 * stores the whole profile through the login support. sendOfflineMessages posts the target id and,
 * on success, records the send time in the conversation database before telling the view. Both
 * calls run on the io scheduler, deliver on the main thread and reach the view only while
 * view.get() is non-null. The injected fields are lateinit, so either call made before injection
 * throws.
 */
package com.velrilia.ll.presenter

import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IBusyPresenter
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IBusyPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

open class BusyPresenter : BasePresenter<IBusyPopup>(), IBusyPresenter {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var webApi: WebApi

    override fun getName(targetId: String) {
        // An empty id returns without any network call, so neither the view nor the stored target
        // user is touched.
        if (targetId.isEmpty()) {
            return
        }
        webApi.requestClientInfo(loginService.getToken(), targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                        super.onNext(response)
                        // Only a successful response reaches the view and then updates the stored
                        // target user, in that order; failures and errors go only to BaseObserver.
                        if (response.isSuccess) {
                            view.get()?.onResponseName(response.data.nickname)
                            loginService.setTargetUser(response.data)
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

    override fun sendOfflineMessages(targetId: String) {
        if (targetId.isEmpty()) {
            return
        }
        val contentType = "application/json; charset=utf-8"
        // The body is a JSON object with the single key targetId, sent with the JSON content type
        // above.
        val json = JsonUtils.paramsMap2Json(mapOf(Pair("targetId", targetId)))
        val requestBody = RequestBody.create(MediaType.parse(contentType), json)
        webApi.sendOfflineMessages(loginService.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<Boolean>) {
                        super.onNext(response)
                        // On success the current time in milliseconds is saved under targetId
                        // before the view gets the server's Boolean result; otherwise the server
                        // message is toasted.
                        if (response.isSuccess) {
                            conversationDbService.addOfflineMessage(targetId, System.currentTimeMillis())
                            view.get()?.onResponseOffline(response.data)
                        } else {
                            toast(response.message.toString())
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
     * Shows the text through ToastUtils rather than through the view, so it works even when
     * view.get() is null.
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }

    companion object {
        private val logger = Logger.getLogger(BusyPresenter::class.java)
    }
}
