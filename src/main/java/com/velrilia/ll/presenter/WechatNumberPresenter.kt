/*
 * Sends a code to the server to change the user's WeChat setting and passes the outcome to the
 * attached view. The injected webApi and loginService supply the endpoint and the auth token. The
 * request runs on the io scheduler and its callbacks run on the main thread. A successful response
 * hands the returned status entity to the view, while a server-side failure or a thrown error
 * shows a toast. onCreate must run first so the view is attached before submitWechatSettings
 * reports back to it.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IWechatNumberPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IWechatNumberActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class WechatNumberPresenter : BasePresenter<IWechatNumberActivity>(),
    IWechatNumberPresenter {

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }


    private fun initObservers() {
        // The attached view must be a non-null LifecycleOwner, otherwise this cast throws during
        // onCreate.
        val lifecycleOwner = getView().view as LifecycleOwner
    }

    override fun submitWechatSettings(it: String) {
        val map: MutableMap<String?, Any?> = mutableMapOf()
        map["code"] = it
        // The body is a JSON object with the single key "code", so submitting "abc" sends code set
        // to "abc", encoded as UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map))
        // The token from loginService authorizes the call, and observeOn moves the callbacks below
        // onto the UI thread.
        webApi.modifyWechatSetting(loginService.token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WechatStatusEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<WechatStatusEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // The safe call drops the result if the view has gone by the time the
                        // response arrives.
                        getView().view?.onSubmitWechatSettings(t.data)
                    }else{
                        getView().view?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Network and parsing failures are turned into a user-facing message by
                    // getShowCustomMsg before being shown.
                    getView().view?.showToast(e.getShowCustomMsg())
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    companion object {
        private val logger = Logger.getLogger(
            WechatNumberPresenter::class.java
        )
    }
}
