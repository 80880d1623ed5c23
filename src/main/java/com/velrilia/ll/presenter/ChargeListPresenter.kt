/*
 * Loads a paged list of charge records and submits a withdraw request for the signed-in user,
 * using the token and user id from the login service on every call. Each request runs on the IO
 * scheduler and delivers its result on the Android main thread, so the view callbacks and the
 * shared `curPage` field are only touched there. `requestChargeList` starts from page 1, and
 * `loadMoreChargeList` asks for the page after the one the server last reported. Paging therefore
 * depends on which of these calls succeeded last.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.ChargeResponse
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IChargeListPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IChargeListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

open class ChargeListPresenter : BasePresenter<IChargeListActivity>(), IChargeListPresenter {

    companion object {
        private val logger = Logger.getLogger(ChargeListPresenter::class.java)
    }

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var webApi: WebApi

    /**
     * Last page number reported by the server, not counted locally. The next load-more request
     * uses it as its base.
     */
    private var curPage = 1

    /**
     * Requests page `curPage + 1` with 20 items. For example, if `curPage` is 3, page 4 is
     * requested. `curPage` changes only when a successful response arrives, so a failed request
     * leaves it unchanged and a retry asks for the same page again.
     */
    override fun loadMoreChargeList(type: String) {
        webApi.requestChargeList(loginService.getToken(), curPage + 1, 20, loginService.getUserId(), type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                override fun onNext(response: BaseResponseEntity<ChargeResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val data = response.data
                        // Takes the page from the response instead of incrementing, so whatever
                        // page the server answered with becomes the base for the next request.
                        curPage = data.page
                        val list = data.list
                        // The page goes to the view's more-list callback, which is separate from
                        // the first-page `onListResponse`.
                        view.get()?.onMoreListResponse(list)
                    } else {
                        view.get()?.showToast(response.message)
                    }
                }

                // Only the `BaseObserver` default handling runs here; the view receives no list
                // callback on failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * Always asks for page 1 and then overwrites `curPage` with the returned page. This restarts
     * paging, for example after the `type` filter changes.
     */
    override fun requestChargeList(type: String) {
        webApi.requestChargeList(loginService.getToken(), 1, 20, loginService.getUserId(), type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<ChargeResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val data = response.data
                        curPage = data.page
                        val list = data.list
                        view.get()?.onListResponse(list)
                    } else {
                        view.get()?.showToast(response.message)
                    }
                }
            })
    }

    /**
     * The view gets one callback for both outcomes. On success it receives the data with the
     * server message. On failure it receives null with either the server message or the
     * exception's `showCustomMsg`.
     */
    override fun requestWithdraw() {
        webApi.requestWithdraw(loginService.getToken(), loginService.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onResponseWithdraw(false, null, e.showCustomMsg)
                }

                override fun onNext(response: BaseResponseEntity<WithdrawEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        view.get()?.onResponseWithdraw(true, response.data, response.message)
                    } else {
                        view.get()?.onResponseWithdraw(false, null, response.message)
                    }
                }
            })
    }
}
