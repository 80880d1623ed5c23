/*
 * Sends profile changes for the current user to the server and reports the result to an autograph
 * view. updateProfile turns the given map into a JSON body, posts it with the login token, and on
 * success shows a toast and calls updateSuccess; otherwise it shows the server message. onCreate
 * runs the base setup before initObservers, which reads the attached view as a LifecycleOwner.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IAutographPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IAutographActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

/**
 *描述：修改用户信息
 **/
open class AutographPresenter : BasePresenter<IAutographActivity>(), IAutographPresenter {

    companion object {
        private val logger: Logger = Logger.getLogger(AutographPresenter::class.java)
    }

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()

    }

    /**
     * Any map, including an empty one, is sent as a request; its keys and values appear in the
     * body as JsonUtils renders them.
     */
    override fun updateProfile(map: Map<String, Any>) {
        val token = loginService.token
        webApi.updateProfile(token, RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.paramsMap2Json(map)
        ))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // This handler logs the whole response and does not call super.onNext.
                override fun onNext(response: BaseResponseEntity<Any>) {
                    logger.info(response)
                    if (response.isSuccess) {
                        view.get()?.showToast("设置成功")
                        view.get()?.updateSuccess()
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
     * 初始化监听对象
     */
    private fun initObservers() {
        // The cast throws if the view is null or is not a LifecycleOwner.
        val activity = view.get() as LifecycleOwner
    }
}
