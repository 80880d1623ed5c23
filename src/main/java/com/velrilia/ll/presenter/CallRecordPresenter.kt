/*
 * Presenter for the call log screen: it loads call history in pages of 20 from `WebApi` using the
 * login token, signs each entry's avatar through the OSS support, and hands the list to the view.
 * `curPage` is the only state shared between `getCallLog` and `getMoreCallLog`, so a first load
 * must run before paging continues from the page the server returned. It also asks the server what
 * contacting a user costs, and opens an IM conversation or a video call through the IM support.
 * `onCreate` must run with a view that is a `LifecycleOwner`, because it registers a bus listener
 * that makes the view reload its call log.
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
import com.pridedex.interfaces.presenter.ICallRecordPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ICallLogFragment
import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CallRecordPresenter:  BasePresenter<ICallLogFragment>(), ICallRecordPresenter {

    companion object{
        private val logger = Logger.getLogger(CallRecordPresenter::class.java)
    }
    /**
     * The four injected fields are `lateinit`, so calling any request method before injection
     * throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    /**
     * Holds the last page number reported by the server, not a count of pages requested. For
     * example, if the first load returns page 1, the next `getMoreCallLog` asks for page 2.
     */
    private var curPage = 1



    /**
     * The cast throws ClassCastException when the view is not a LifecycleOwner. The refresh
     * listener is tied to that lifecycle, so it is removed when the view is destroyed.
     */
    private fun initObservers(){
        /*视图须为 LifecycleOwner*/
        val owner = getView().get() as LifecycleOwner
        // The Boolean payload is ignored, so any post under this key triggers a reload, whatever
        // its value.
        LiveEventBus.get("key_is_refresh_call_log", Boolean::class.java).observe(owner) {
            // The view is looked up again when the event arrives, so nothing is called if the
            // reference has been cleared by then.
            getView().get()?.onRefreshCallLog()
        }
    }

    /*查询联系对方所需的消费*/
    override fun checkConsumption(targetId: String, text: String) {
        // The caller's `text` is sent as the `type` field, next to the target user's id as
        // `receiverId`.
        val params = mapOf<String, String>("receiverId" to targetId, "type" to text)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.checkConsumption(loginService.token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: BaseObserver<BaseResponseEntity<FemaleCostEntity>>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(response)
                    // On success the cost entity goes to `onFemaleCost`, and on failure the server
                    // message is shown as a toast. Transport errors only reach
                    // `BaseObserver.onError`, so the view gets no callback for them.
                    if (response.isSuccess) {
                        val entity = response.data
                        getView().get()?.onFemaleCost(entity)

                    } else
                        getView().get()?.showToast(response.message)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })

    }

    override fun smsContact(context: Context, targetId: String) {
        imService.startConversation(context, targetId)
    }

    override fun videoContact(context: Context, targetId: String) {
        imService.startSingleVideoCall(context, targetId, false)
    }

    /**
     * `super.onCreate` comes first because `initObservers` reads `getView()`, which needs the view
     * attached.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun getCallLog(type: String) {
        // Always asks for page 1 with page size 20. The `!!` throws `NullPointerException` when
        // there is no login token.
        webApi.getCallLog(loginService.token!!, 1, 20, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<CallRecordResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<CallRecordResponse>) {
                    if (response.isSuccess){
                        val data = response.data
                        // Resets paging to the page the server returned, so the next
                        // `getMoreCallLog` continues from this first page.
                        curPage = data.page
                        data.list.forEach {
                            // A null avatar is signed as an empty string. The list items are
                            // changed in place before they are passed to the view.
                            it.avatar = ossService.signImageUrl(it.avatar ?: "")
                        }

                        // Success goes to `responseCallLog`, but a failed first load is reported
                        // through `responseMoreCallLog` with a null list.
                        getView().get()?.responseCallLog(true, "", data.list)
                    }else{
                        getView().get()?.responseMoreCallLog(false, response.message, null)
                    }

                }

                // Network errors are reported with an empty message and a null list.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.responseMoreCallLog(false, "", null)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    override fun getMoreCallLog(type: String) {
        // Asks for the page after the last one returned, for example page 4 when `curPage` is 3. A
        // failed request leaves `curPage` unchanged, so a retry asks for the same page again.
        webApi.getCallLog(loginService.token!!, curPage + 1, 20, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<CallRecordResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<CallRecordResponse>) {
                    if (response.isSuccess) {
                        val data = response.data
                        curPage = data.page
                        data.list.forEach {
                            it.avatar = ossService.signImageUrl(it.avatar ?: "")
                        }
                        getView().get()?.responseMoreCallLog(true, "", data.list)
                    } else {
                        getView().get()?.responseMoreCallLog(false, response.message, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.responseMoreCallLog(false, "", null)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


}
