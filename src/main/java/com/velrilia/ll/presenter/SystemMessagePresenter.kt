/*
 * Gives the system-message screen its message list and a way to clear the unread count.
 * requestSystemList sends the login token to WebApi on the io scheduler and answers on the main
 * thread: a list on success, or a toast of the server message on refusal. clearUnRead only
 * forwards to the IM service and makes no network call.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.SystemResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISystemMessagePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ISystemMessageActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.log4j.Logger
import javax.inject.Inject

class SystemMessagePresenter : BasePresenter<ISystemMessageActivity>(), ISystemMessagePresenter {
    /**
     * Depends on imService, which is lateinit and must be injected before this is called.
     */
    override fun clearUnRead() {
        imService.clearSystemUnread()
    }

    @Inject
    lateinit var imService: IImSupport
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var webApi: WebApi

    override fun requestSystemList() {
        // The two string arguments are passed to the request as they stand.
        webApi.requestSystemMessage(loginService.token, "1", "99").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SystemResponse>> {
                override fun onNext(response: BaseResponseEntity<SystemResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val list = response.data.list
                        // The list is handed over unfiltered, and nothing happens if the view has
                        // been released.
                        getView().get()?.onListResponse(list)

                    } else
                        getView().get()?.showToast(response.message)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    companion object {
        private val logger = Logger.getLogger(SystemMessagePresenter::class.java)
    }
}
