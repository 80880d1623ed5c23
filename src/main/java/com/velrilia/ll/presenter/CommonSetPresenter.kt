/*
 * Loads the current user's settings for the common settings screen, and uploads changed Boolean
 * settings as a JSON body. After a failed upload it loads the settings again, so the screen shows
 * what the server holds. Both calls run on the io scheduler and deliver on the main thread through
 * view.get()?. onCreate needs the view to be a LifecycleOwner.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ICommonSetPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ICommonSetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger

/**
 * 通用设置界面Presenter
 */
class CommonSetPresenter : BasePresenter<ICommonSetActivity>(),
    ICommonSetPresenter {

    companion object {
        private val logger: Logger = Logger.getLogger(CommonSetPresenter::class.java)
    }

    /**
     * These are lateinit injected fields and must be set before requestSetting or updateClient
     * runs.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * initObservers casts the view to LifecycleOwner with a non-null cast, so creating this
     * presenter with a missing or non-LifecycleOwner view throws.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        val owner = view.get() as LifecycleOwner
    }

    /**
     * 获取设置
     */
    override fun requestSetting() {
        // Sends both the token and the user id. Success gives the view true, the data (possibly
        // null) and an empty message; failure gives false, null and the server's message.
        webApi.requestSetting(loginService.token, loginService.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Setting>> {
                override fun onNext(response: BaseResponseEntity<Setting>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val data : Setting? = response.data
                        view.get()?.onSettingResponse(true,data,"")
                    } else {
                        // 返回错误信息到界面
                        view.get()?.onSettingResponse(false,null, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Network errors go through the same callback, with the message taken from
                    // getShowCustomMsg.
                    view.get()?.onSettingResponse(false,null, getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    /**
     * 更新设置到服务器
     */
    override fun updateClient(map : MutableMap<String, Boolean>){
        // The user id and token are read when the call is made, so they reflect the login state at
        // that moment.
        val uid = loginService.userId
        val token = loginService.token
        // The whole map is serialized by JsonUtils.paramsMap2Json and sent as one UTF-8 JSON body,
        // so every entry in the map is submitted together.
        webApi.updateSetting(token, uid,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    logger.info(response)
                    // On success the view only gets a toast. On failure it gets the server's
                    // message and the settings are fetched again, so controls the user changed go
                    // back to the stored values.
                    if (response.isSuccess) {
                        view.get()?.showToast("设置成功")
                    } else {
                        view.get()?.showToast(response.message)
                        // 重新获取设置刷新页面
                        requestSetting()
                    }
                }

                // Errors show no toast here. The screen is refreshed only through requestSetting,
                // whose own error path reports to the view.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 失败时，重新获取设置刷新页面
                    requestSetting()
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
