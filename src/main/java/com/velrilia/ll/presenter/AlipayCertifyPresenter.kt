/*
 * Requests an Alipay certification for a name and ID number and hands the outcome to the view. The
 * fields are put into a JSONObject, which escapes their values, and sent as a JSON body along with
 * the login token. The request runs on the io scheduler and its result is delivered on the main
 * thread. Every response or error ends in one onAlipayCertify call with a success flag, data and
 * message.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.AlipayCertifiedEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IAlipayCertifyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IAlipayCertifyActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger
import org.json.JSONObject

open class AlipayCertifyPresenter : BasePresenter<IAlipayCertifyActivity>(), IAlipayCertifyPresenter {

    companion object {
        private val logger = Logger.getLogger(AlipayCertifyPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var webApi: WebApi

    override fun onCreate(view: Any?) {
        super.onCreate(view)

        initObservers()
    }

    /**
     * Casts the view to LifecycleOwner, which throws if the view is not one; the block itself
     * registers nothing.
     */
    private fun initObservers() {
        (view.get() as LifecycleOwner).apply {

        }
    }

    override fun getAlipayCertify(certName: String, certNo: String, bizCode: String, returnUrl: String) {
        webApi.getAlipayCertify(
            loginService.getToken(),
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSONObject()
                    .put("certName", certName)
                    .put("certNo", certNo)
                    .put("bizCode", bizCode)
                    .put("returnUrl", returnUrl)
                    .toString()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: BaseObserver<BaseResponseEntity<AlipayCertifiedEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<AlipayCertifiedEntity>) {
                    super.onNext(response)
                    // A success passes the data with an empty message; a failure passes null data
                    // and the server's message.
                    if (response.isSuccess) {
                        view.get()?.onAlipayCertify(true, response.data, "")
                    } else {
                        view.get()?.onAlipayCertify(false, null, response.message)
                    }
                }

                // Transport errors are reported through the same failure callback, using
                // showCustomMsg as the message, so the view handles only one failure path.
                override fun onError(e: Throwable) {
                    super.onError(e)

                    view.get()?.onAlipayCertify(false, null, e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


}
