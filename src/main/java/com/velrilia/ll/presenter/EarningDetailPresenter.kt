/*
 * Fetches earning records filtered by type and day, 20 per page, and fetches the list of earning
 * types, handing each result to the revenue-details view. requestEarningDetail loads page 1 and
 * requestMoreEarningDetail loads curPage + 1, and each sets curPage from the reply's page.
 * Requests run on the io scheduler and results are handled on the Android main thread.
 * Earning-type results come back through one callback that carries a message and a nullable
 * entity. Failed list replies come back as a toast instead.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.BaseResponse
import com.pridedex.interfaces.entities.EarningEntity
import com.pridedex.interfaces.entities.EarningTypeEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IEarningDetailPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IRevenueDetailsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class EarningDetailPresenter : BasePresenter<IRevenueDetailsActivity>(), IEarningDetailPresenter {


    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    /**
     * Holds the last page number the server reported for the earning list. It is not tied to type
     * or day. After changing either, requestEarningDetail has to run before asking for more;
     * otherwise the next page number of the old query is requested with the new filter.
     */
    private var curPage = 1

    /**
     * Requests page 1 for the given type and day, and passes the reply's list to the view as it
     * is.
     */
    override fun requestEarningDetail(type: String, day: String) {
        webApi.earningList(loginService.getToken(), type, day, 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<EarningEntity>>> {
                // List failures reach only BaseObserver's handling, and curPage keeps its old
                // value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<BaseResponse<EarningEntity>>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        val baseResponse = response.data
                        // A first-page reply with page 1 makes the next "more" call ask for page
                        // 2.
                        curPage = baseResponse.page
                        val list = baseResponse.list
                        view.get()?.onEarningDetailResponse(list)
                    } else {
                        view.get()?.showToast(response.message)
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

    /**
     * Reports through onEarningTypeResponse(message, entity). On success the message is empty and
     * the entity is present. On a failed reply or an error the message is set and the entity is
     * null.
     */
    override fun requestEarningType() {
        webApi.earningType(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<EarningTypeEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors raised by the request or its parsing pass the text from showCustomMsg
                    // as the message, paired with a null entity.
                    view.get()?.onEarningTypeResponse(e.showCustomMsg, null)
                }

                override fun onNext(response: BaseResponseEntity<EarningTypeEntity>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        // A successful reply whose data is null returns here with no view
                        // callback, so the view gets neither a type nor an error message.
                        val earnType = response.data ?: return
                        view.get()?.onEarningTypeResponse("", earnType)
                    } else {
                        view.get()?.onEarningTypeResponse(response.message, null)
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

    override fun requestMoreEarningDetail(type: String, day: String) {
        // With curPage at 3 this asks for page 4 of 20 items. The reply's page then replaces
        // curPage, and the list goes to onMoreEarningDetailResponse, keeping it apart from
        // first-page results.
        webApi.earningList(loginService.getToken(), type, day, curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<EarningEntity>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<BaseResponse<EarningEntity>>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        val baseResponse = response.data
                        curPage = baseResponse.page
                        val list = baseResponse.list
                        view.get()?.onMoreEarningDetailResponse(list)
                    } else {
                        // A failed "more" reply leaves curPage as it was, so a retry asks for the
                        // same page again.
                        view.get()?.showToast(response.message)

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

}
