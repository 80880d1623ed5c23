/*
 * Reports a target to the server and passes the result to the bound report screen. submit puts the
 * target id and reason into a JSON body and posts it with the login token. The request runs on an
 * IO thread and its result comes back on the main thread. On success it calls onReportResponse; on
 * an error or a rejected response it shows a toast. onCreate lets the base class attach the view
 * before initObservers reads it.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IReportPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IReportActivity
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

open class ReportPresenter : BasePresenter<IReportActivity>(), IReportPresenter {
    companion object {
        private val logger = Logger.getLogger(ReportPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var webApi: WebApi

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }


    override fun submit(targetId: String, content: String) {
        // For example, submit("42", "spam") sends {"informants_id":"42","reason":"spam"}.
        val json = JSONObject().put("informants_id", targetId).put("reason", content).toString()
        val postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        webApi.report(loginService.getToken(), postBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.getShowCustomMsg())
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    // A reply can arrive and still have isSuccess false; then the server's message
                    // is shown and onReportResponse is not called.
                    if (t.isSuccess()) {
                        view.get()?.onReportResponse()
                    } else {
                        view.get()?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


    /**
     * 初始化监听者
     */
    private fun initObservers() {
        // The cast throws if the view is absent or is not a LifecycleOwner, so onCreate fails for
        // such a view.
        val owner = view.get() as LifecycleOwner
    }
}
