/*
 * Presenter for a video-call screen that fetches data over the network for its view and hands the
 * results back. Each request method sends the login token through webApi, runs on the IO scheduler
 * and delivers results on the main thread. The view is reached through view.get() each time, so
 * results arrive only if the view is still there. onCreate must run before close-call events can
 * reach the view. A successful client lookup also stores that client in the login service.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import io.reactivex.schedulers.Schedulers
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IVideoBusyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IVideoBusyActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

class VideoBusyPresenter : BasePresenter<IVideoBusyActivity>(),
    IVideoBusyPresenter {
    /**
     * These injected services must be set before any request method runs, otherwise reading the
     * lateinit field throws.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger: Logger = Logger.getLogger(VideoBusyPresenter::class.java)
    }

    override fun onCreate(params: Any?) {
        super.onCreate(params)
        initObservers()
    }

    private fun initObservers() {
        // The view must be present and implement LifecycleOwner when onCreate runs, or this cast
        // fails. Binding to its lifecycle stops delivery once the view is destroyed.
        val owner = view.get() as LifecycleOwner
        // The Boolean payload is ignored, so any posted value, true or false, closes the call.
        LiveEventBus.get("close_call", Boolean::class.java).observe(owner) {
            view.get()?.onCloseCall()
        }
    }

    override fun sendVirtualHangUp(targetId: String?) {
        // A null or empty id sends nothing, but a blank id such as a single space is still sent.
        if (targetId.isNullOrEmpty()) return
        val params = mapOf("targetId" to targetId)
        val paramsJson = JsonUtils.paramsMap2Json(params)
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson)

        webApi.sendVirtualHangUp(token = loginService.getToken(), body = body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data: Boolean? = t.getData()
                    }
                }
            })
    }

    //获取关联用户昵称
    override fun getName(targetId: String?) {
        if (targetId == null || targetId.isEmpty()) {
            return
        }
        webApi.requestClientInfo(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // Null data on success ends quietly, so neither the nickname nor the
                        // stored target user changes.
                        val data = t.getData() ?: return
                        view.get()?.onResponseName(data.nickname)
                        // The view gets the nickname first, then the whole client entity is kept
                        // for later use through the login service.
                        loginService.setTargetUser(data)
                    } else {
                        view.get()?.showToast(t.getMessage().toString())
                    }
                }
            })
    }

    override fun getCharge(targetId: String?) {

        // Unlike the other requests, a null or blank target is not rejected: it is sent as an
        // empty receiverId. For example, "  " becomes "". The type is always videoCall.
        val params = mapOf(
            "receiverId" to if (targetId.isNullOrBlank()) "" else targetId,
            "type" to "videoCall"
        )
        webApi.checkConsumption(
            loginService.getToken(),
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(params)
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                override fun onNext(t: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data: FemaleCostEntity = t.getData()
                        view.get()?.onFemaleCost(data)
                    } else {
                        // A failed cost check only shows the server message, and onFemaleCost is
                        // not called.
                        view.get()?.showToast(t.getMessage())
                    }
                }
            })
    }

    override fun getShortVideo(targetId: String?) {
        if (targetId.isNullOrBlank()) return
        // Requests the first page with at most 9 entries for this target.
        webApi.getShortVideoList(loginService.getToken(), targetId, "true", 1, 9)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data = t.data
                        // Missing data or an empty list ends quietly without telling the view.
                        if (data == null) return

                            val list = data.getList()
                            if (list.isNullOrEmpty()) {
                                return
                            } else {
                                //签名
                                list.forEach {
                                    // Each item's cover and url are replaced in place with signed
                                    // values. A null field is signed as an empty string.
                                    it.cover = ossService.signImageUrl(it.cover ?: "")
                                    it.url = ossService.signImageUrl(it.url ?: "")
                                }
                                // Picks one entry at random among the valid indices. With 9 items
                                // the index is 0 to 8, so each response shows one video.
                                val index: Int = list.indices.random()
                                view.get()?.onShortVideoResponse(list[index])
                            }
                    } else view.get()?.showToast(t.getMessage())
                }
            })
    }
}
