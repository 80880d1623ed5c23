/*
 * Loads the logged-in user's coupons page by page from WebApi using RxJava, running each request
 * on the IO scheduler and handling its result on the main thread. getCouponList always starts at
 * page 1, and getMoreCouponList asks for the page after the one the server last reported. Both
 * store that reported page in curPage, so a "more" call only moves forward after a successful
 * load. On success the list goes to responseCoupon or responseMoreCoupon on the view. Otherwise
 * the server message is shown as a toast.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.CouponResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ICouponPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ICouponActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.log4j.Logger
import javax.inject.Inject

open class CouponPresenter : BasePresenter<ICouponActivity>(), ICouponPresenter {
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * These injected services must be set before either request method runs, because reading an
     * unset lateinit property throws.
     */
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi
    /**
     * Holds the page number from the last successful response, not a locally counted one; it
     * starts at 1 before any load.
     */
    private var curPage:Int = 1

    override fun getCouponList(){
        // Uses page 1 and size 10 whatever curPage holds, so calling this resets paging once the
        // response arrives.
        webApi.requestCoupon(loginService.getToken(), 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<BaseResponseEntity<CouponResponse>>{
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(response: BaseResponseEntity<CouponResponse>) {
                        super.onNext(response)

                        if (response.isSuccess()){

                            var data = response.data
                            // The server's page value is stored, so the next getMoreCouponList
                            // asks for one past it.
                            curPage = data.page
                            var list = data.list

                            // If the view reference is already cleared, get() returns null and the
                            // list is dropped.
                            view.get()?.responseCoupon(list)
                        }else{
                            view.get()?.showToast(response.message)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }

    override fun getMoreCouponList(){
        // Worked example: after a response reporting page 2, this requests page 3 with size 10.
        webApi.requestCoupon(loginService.getToken(), curPage+1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<BaseResponseEntity<CouponResponse>>{
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(response: BaseResponseEntity<CouponResponse>) {
                        super.onNext(response)

                        if (response.isSuccess()){

                            var data = response.data
                            curPage = data.page
                            var list = data.list

                            // Separate callback from the first load, so the view can append rather
                            // than replace.
                            view.get()?.responseMoreCoupon(list)
                        }else{
                            view.get()?.showToast(response.message)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }

    companion object{
        private val logger = Logger.getLogger(CouponPresenter::class.java)
    }

    private fun initObservers() {
        // Fails at creation if the view is missing or is not a LifecycleOwner.
        val owner = view.get() as LifecycleOwner
    }
}
