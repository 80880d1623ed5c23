/*
 * Loads and saves the user's WeChat settings for the set-WeChat screen. Both calls send the login
 * token, run on an IO thread and return on the main thread. getWechatInfo gives the fetched info
 * to onWechatInfo. submitWechatSettings posts intimacy and code and gives the returned status to
 * onSubmitWechatSettings. Either call shows a toast, not a callback, when the request fails or the
 * server rejects it.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.WechatInfoEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISetWechatPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ISetWechatActivity
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

open class SetWechatPresenter : BasePresenter<ISetWechatActivity>(), ISetWechatPresenter {

    companion object {
        private val logger = Logger.getLogger(SetWechatPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi


    /**
     * The token is read at call time, so the request carries whatever token the login service
     * holds then.
     */
    override fun getWechatInfo() {
        webApi.getWechatInfo(loginService.getToken())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WechatInfoEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.getShowCustomMsg())
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<WechatInfoEntity>) {
                    super.onNext(t)
                    // A reply with isSuccess false never reaches onWechatInfo; only its message is
                    // shown.
                    if (t.isSuccess()) {
                        view.get()?.onWechatInfo(t.data)
                    } else {
                        view.get()?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }


    /**
     * The map keeps intimacy as an Int, so JsonUtils gets a number, not a string, for that key.
     */
    override fun submitWechatSettings(intimacy: Int, code: String) {
        val map = mapOf(
            "intimacy" to intimacy,
            "code" to code
        )
        // For example, intimacy 2 and code "abc" give a body built by JsonUtils.paramsMap2Json
        // from {intimacy=2, code=abc}, sent as UTF-8 JSON.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"),
            JsonUtils.paramsMap2Json(map)
        )
        webApi.submitWechatSetting(loginService.getToken(), body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WechatStatusEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.getShowCustomMsg())
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<WechatStatusEntity>) {
                    super.onNext(t)
                    // t.data is passed on as it is, so the view gets any null data that a
                    // successful reply carries.
                    if (t.isSuccess()) {
                        view.get()?.onSubmitWechatSettings(t.data)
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
        // The cast throws if the attached view is absent or is not a LifecycleOwner, which would
        // make onCreate fail.
        val owner = view.get() as LifecycleOwner
    }
}
