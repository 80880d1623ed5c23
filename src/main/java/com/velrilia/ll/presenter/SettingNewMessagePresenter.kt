/*
 * Reads and updates the user's message settings for the new-message settings screen.
 * requestSkinSwitch fetches the settings with the token and user id. It reports to
 * onSkinSwitchResponse as (true, data, "") on success and (false, null, message) on a request
 * error. updateSetting posts a map of boolean flags. On success it shows a toast and saves the new
 * value of is_receive_news to SharedPreferences. Both calls run on an IO thread and deliver
 * results on the main thread.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISettingNewMessagePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ISettingNewMessageActivity
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

open class SettingNewMessagePresenter : BasePresenter<ISettingNewMessageActivity>(), ISettingNewMessagePresenter {
    companion object {
        private val logger = Logger.getLogger(SettingNewMessagePresenter::class.java)
    }

    @Inject
    lateinit var imService : IImSupport
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var webApi: WebApi


    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }


    /**
     * A reply that arrives with isSuccess false leads to no view call at all, so the screen hears
     * only about success or a request error.
     */
    override fun requestSkinSwitch() {
        webApi.requestSetting(
            loginService.getToken(),
            loginService.getUserId()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Setting>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onSkinSwitchResponse(false, null, e.getShowCustomMsg())
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Setting>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        view.get()?.onSkinSwitchResponse(true, response.data, "")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * The subscribeOn and observeOn calls come in reverse order here, but the request still runs
     * on IO and onNext still runs on the main thread. A request error goes only to BaseObserver
     * and shows no toast.
     */
    override fun updateSetting(map: Map<String, Boolean>) {
        val userId = loginService.getUserId()
        val token = loginService.getToken()
        webApi.updateSetting(
            token,
            userId,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    // The whole response is logged before it is checked.
                    logger.info(response)
                    if (response.isSuccess()) {
                        view.get()?.showToast("设置成功")
                        // getValue throws if the map has no "is_receive_news" key, so callers must
                        // always include it. For example, mapOf("is_receive_news" to false) stores
                        // false under "is_receive_news_open".
                        SPStaticUtils.put("is_receive_news_open", map.getValue("is_receive_news"))
                    } else {
                        view.get()?.showToast(response.message)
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
        // The cast throws if the view is absent or is not a LifecycleOwner.
        val owner = view.get() as LifecycleOwner
    }
}
