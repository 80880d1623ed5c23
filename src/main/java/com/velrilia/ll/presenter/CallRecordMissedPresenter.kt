/*
 * Presenter for the missed-call log fragment that loads paged call records, checks the cost of
 * contacting a user and opens chats or video calls through the IM support. getCallLog loads page 1
 * and getMoreCallLog loads the page after curPage; both copy the page number the server returns
 * into curPage, so they must run in that order for paging to advance. Each record's avatar is
 * replaced by a URL signed through the OSS support before the list goes to the view. onCreate also
 * subscribes to a refresh event, which requires the view to be a LifecycleOwner.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.CallRecordResponse
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ICallRecordMissedPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ICallLogMissedFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

open class CallRecordMissedPresenter : BasePresenter<ICallLogMissedFragment>(), ICallRecordMissedPresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var ossService: IOssSupport
    /**
     * Last page number the server reported; it starts at 1, so calling getMoreCallLog before any
     * load asks for page 2.
     */
    private var curPage = 1

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // Must follow super.onCreate, since the observer reads the view that the base class has
        // just attached.
        initObservers()
    }

    private fun initObservers() {
        // fails fast when the view is not a LifecycleOwner
        val owner = view.get() as LifecycleOwner
        // The observer is bound to the view's lifecycle, and it ignores the Boolean payload: any
        // post on this key makes the view refresh.
        com.jeremyliao.liveeventbus.LiveEventBus
                .get("key_is_refresh_call_log", Boolean::class.java)
                .observe(owner) { view.get()?.onRefreshCallLog() }
    }

    override fun smsContact(context: Context, targetId: String) {
        imService.startConversation(context, targetId)
    }

    override fun videoContact(context: Context, targetId: String) {
        imService.startSingleVideoCall(context, targetId, false)
    }

    override fun checkConsumption(targetId: String, text: String) {
        val contentType = "application/json; charset=UTF-8"
        // The body carries receiverId and type, the latter being the caller's text unchanged.
        val jsonBody: String = JsonUtils.paramsMap2Json(mapOf(
                Pair("receiverId", targetId),
                Pair("type", text)
        ))
        val requestBody = RequestBody.create(MediaType.parse(contentType), jsonBody)
        webApi.checkConsumption(loginService.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(response)
                        // A successful check hands the cost entity to the view; otherwise the
                        // server message is shown through the view's own toast.
                        if (response.isSuccess) {
                            val data = response.data
                            view.get()?.onFemaleCost(data)
                        } else {
                            view.get()?.showToast(response.message)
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
     * 获取通话记录
     */
    override fun getCallLog(type: String) {
        // Always asks for page 1 with 20 records. The !! throws NullPointerException if getToken
        // returns null. Because subscribeOn applies wherever it sits in the chain, the request
        // still runs on io and results arrive on the main thread.
        webApi.getCallLog(loginService.getToken()!!, 1, 20, type)
                .observeOn( AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<CallRecordResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<CallRecordResponse>) {
                        if (response.isSuccess) {
                            val data = response.data as CallRecordResponse
                            // For example, if the server reports page 1 here, the next
                            // getMoreCallLog requests page 2.
                            curPage = data.getPage()
                            val results = data.getList()
                            for (result in results) {
                                // A null avatar is signed as an empty string, and the signed URL
                                // is written back into the same record.
                                result.setAvatar(ossService?.signImageUrl(if (result.getAvatar() == null) "" else result.getAvatar()))
                            }
                            results.let {
                                view.get()?.responseCallLog(true,"",it)
                            }
                        } else {
                            // A failed first load is reported through responseMoreCallLog with
                            // false and the server message, not through responseCallLog.
                            view.get()?.responseMoreCallLog(false, response.getMessage(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A transport error reports failure with an empty message and no list.
                        view.get()?.responseMoreCallLog(false, "", null)
                    }
                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    override fun getMoreCallLog(type: String) {
        // Requests the page after curPage with the same size; if curPage is 3, page 4 is fetched.
        webApi.getCallLog(loginService.getToken()!!, curPage + 1, 20, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<BaseResponseEntity<CallRecordResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<CallRecordResponse>) {
                        if (response.isSuccess) {
                            val data: CallRecordResponse? = response.getData()
                            // Moving curPage to the returned page lets repeated calls walk
                            // forward; a null data object throws here.
                            curPage = data!!.getPage()
                            val results: List<CallRecordResponse.CallLog> = data.getList()
                            if (results != null) {
                                for (result in results) {
                                    result.setAvatar(ossService?.signImageUrl(if (result.getAvatar() == null) "" else result.getAvatar()))
                                } }
                            // The records, with signed avatars, are passed to the view on success.
                            view.get()?.responseMoreCallLog(true, "", results)
                        } else {
                            view.get()?.responseMoreCallLog(false, response.getMessage(), null)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An error reports failure with an empty message and no list, the same as
                        // in getCallLog.
                        view.get()?.responseMoreCallLog(false, "", null)
                    }
                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    companion object {
        private val logger = Logger.getLogger(CallRecordMissedPresenter::class.java)
    }
}
