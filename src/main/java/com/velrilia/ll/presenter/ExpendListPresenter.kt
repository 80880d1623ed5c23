/*
 * Loads a paged expend list from WebApi, 20 items per request, and hands it to the view.
 * requestExpendList always asks for page 1, while loadMoreExpendList asks for curPage + 1. Both
 * set curPage to the page number in a successful response, so loading more continues from the last
 * page the server confirmed. Lists go to onListResponse or onMoreListResponse, and server failures
 * go to showToast.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.ExpendResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IExpendListPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IExpendListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

open class ExpendListPresenter : BasePresenter<IExpendListActivity>() , IExpendListPresenter {

    companion object {
        private val logger: Logger = Logger.getLogger(ExpendListPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Page number last reported by the server; it starts at 1, so a load-more before any refresh
     * asks for page 2.
     */
    private var curPage = 1;

    override fun requestExpendList() {
        // A refresh always fetches page 1 with size 20, whatever curPage currently holds.
        webApi.requestExpendList(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ExpendResponse>> {
                    // Network errors reach only BaseObserver; the view is not told.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BaseResponseEntity<ExpendResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            // The page number is taken from the response rather than computed
                            // locally; if the server returns page 3, the next load-more asks for
                            // page 4.
                            curPage = t.data.page
                            val list= t.data.list;
                            (view.get() as? IExpendListActivity)?.onListResponse(list)
                        } else {
                            (view.get() as? IExpendListActivity)?.showToast(t.message)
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

    override fun loadMoreExpendList() {
        // Asks for the page after the last confirmed one, with the same page size of 20.
        webApi.requestExpendList(loginService.token, curPage + 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ExpendResponse>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BaseResponseEntity<ExpendResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            // Only a successful response moves curPage, so after a failed
                            // load-more the next call asks for the same page again.
                            curPage = t.data.page
                            val list= t.data.list;
                            (view.get() as? IExpendListActivity)?.onMoreListResponse(list)
                        } else {
                            (view.get() as? IExpendListActivity)?.showToast(t.message)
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
