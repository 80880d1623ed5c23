/*
 * Loads the crystal exchange list in pages of 20 and passes each page to the exchange-list view.
 * getExchangeCrystalList fetches page 1 and getMoreExchangeCrystalList fetches the page after
 * curPage. Requests run on the io scheduler and replies are handled on the Android main thread.
 * Replies that arrive but are not successful become toasts of the server's message, and errors go
 * only to BaseObserver.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.ExchangeResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IExchangeCrystalListPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IExchangeCrystalListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class ExchangeCrystalListPresenter : BasePresenter<IExchangeCrystalListActivity>(), IExchangeCrystalListPresenter {

    companion object {
        private val logger = org.apache.log4j.Logger.getLogger(ExchangeCrystalListPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    /**
     * Reset to the first page by getExchangeCrystalList and advanced by getMoreExchangeCrystalList.
     */
    private var curPage = 1

    /**
     * Fetches page 1 with 20 items. Unlike the "more" call, a successful reply sets curPage to the
     * constant 1 instead of the reply's page.
     */
    override fun getExchangeCrystalList() {
        webApi.exchangeList(loginService.getToken(), 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ExchangeResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<ExchangeResponse>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        curPage = 1
                        // An empty first page is reported to the view as null rather than as a
                        // response with an empty list.
                        if (response.data.list.isNotEmpty()) {
                            view.get()?.onExchangeList(response.data)
                        } else {
                            view.get()?.onExchangeList(null)
                        }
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

    override fun getMoreExchangeCrystalList() {
        // Requests the page after curPage. The whole reply is passed on even when its list is
        // empty, with no mapping to null as on the first page.
        webApi.exchangeList(loginService.getToken(), curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ExchangeResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<ExchangeResponse>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        // For example, curPage 1 requests page 2, and a reply with page 2 makes
                        // the next call ask for page 3. A failed reply keeps curPage, so a retry
                        // repeats the same page.
                        curPage = response.data.page
                        view.get()?.onMoreExchangeList(response.data)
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

}
