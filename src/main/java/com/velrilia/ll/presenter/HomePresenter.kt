/*
 * Drives the home screen: it fetches data from WebApi on the io scheduler and delivers each result
 * on the Android main thread to the view through view?.get(), so a missing view makes the callback
 * a no-op. onCreate registers LiveEventBus observers bound to the view's lifecycle; the view must
 * be attached and be a LifecycleOwner by then, or the cast throws. Each request method subscribes
 * its own BaseObserver and forwards only successful data. Banners and free-video tips can reach
 * the view either from a request or from a bus event.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AdsListEntity
import com.pridedex.interfaces.entities.GiftRollResponse
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IHomePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IPopSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.view.IHomeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * Injected services must be set before any request method runs, since each method reads them
 * without checks.
 */
open class HomePresenter: BasePresenter<IHomeFragment>(), IHomePresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var popupService: IPopSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var suggestService: ISuggestSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Subscription of the latest getNewFunctionConfig request; no other method reads or writes it.
     */
    private var disposable: Disposable? = null

    companion object {
        private val logger = Logger.getLogger(HomePresenter::class.java)
    }
    /**
     * observeSticky also delivers the last value posted before registration, so tab-switch and
     * notify-permission events sent before the home view existed still arrive; plain observe only
     * gets later posts.
     */
    private fun initObservers() {
        LiveEventBus.get("key_banner_list_response", List::class.java)
            .observe(view?.get() as LifecycleOwner) {
                logger.info(it)
                // The bus value is typed as a raw List and is cast so it can go to
                // onBannerChanged; these images are passed as received, without the URL signing
                // that loadBanner applies.
                it as ArrayList<AdsEntity>
                view?.get()?.onBannerChanged(it)
            }

        // Bound to the view's lifecycle, so the bus removes it when the view is destroyed.
        LiveEventBus.get("gift_roll_notification", GiftRollResponse::class.java)
            .observe(view?.get() as LifecycleOwner) {
                view?.get()?.onGiftRoll(it)
            }

        LiveEventBus.get("key_switch_tab", Int::class.java)
            .observeSticky(view?.get() as LifecycleOwner) {
                // Only tab value 0 triggers onSwitchTab; any other posted value is ignored.
                if (it == 0) {
                    view?.get()?.onSwitchTab()
                }
            }

        LiveEventBus.get("key_recharge_notify", Int::class.java)
            .observe(view?.get() as LifecycleOwner) {
            }

        LiveEventBus.get("key_next_day_retain", Boolean::class.java)
            .observe(view?.get() as LifecycleOwner) {
            }

        LiveEventBus.get("key_msg_notify_permission", Boolean::class.java)
            .observeSticky(view?.get() as LifecycleOwner) {
                // The view receives the negation of the posted flag, so posting false calls
                // onShowMsgNotifyPermission(true).
                view?.get()?.onShowMsgNotifyPermission(!it)
            }
        LiveEventBus.get("key_app_version_permission", Boolean::class.java)
            .observe(view?.get() as LifecycleOwner) {
                // The posted Boolean is ignored; any post triggers the callback.
                view?.get()?.onAppVersionPermission()
            }
        LiveEventBus.get("free_video", Boolean::class.java)
            .observe(view?.get() as LifecycleOwner) {
                // Same view callback as freeVideo's successful response.
                view?.get()?.onFreeVideoTips(it)
            }
    }
    /**
     * Requests video status with the login token and an empty second argument; only a successful
     * response reaches the view, and errors get just BaseObserver's default handling.
     */
    override fun freeVideo() {
        webApi.getVideoStatus(loginService.token, "").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        view?.get()?.onFreeVideoTips(t.data)
                    }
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
     * Delegates signing to ossService and returns its result unchanged.
     */
    override fun getAvatarUrl(url: String): String = ossService.signImageUrl(url)

    /**
     * On success the view gets true plus the gift list; on failure the server message is shown as
     * a toast. Errors thrown by the request do not reach the view.
     */
    override fun getGiftsPopup() {
        webApi.giftsPopup.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseObserver<BaseResponseEntity<MutableList<GiftRollResponse>>> {

                    override fun onNext(t: BaseResponseEntity<MutableList<GiftRollResponse>>) {
                        if (t.isSuccess) {
                            view?.get()?.onGiftsPopupChanged(true, t.data)
                        } else {
                            view?.get()?.showToast(t.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }
    override fun getNewFunctionConfig() {
        // Cancels a still-running earlier request so that only the newest response can call
        // onNewFunctionConfig.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        webApi.newFunctionConfig.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<BaseResponseEntity<Any>> {

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so the next call can dispose this subscription.
                    disposable = d
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    // Logs the whole response as JSON at error level on every response.
                    logger.error("getNewFunctionConfig:${GsonUtils.toJson(t)}")
                    if (t.isSuccess && t.data != null) {
                        var isEnable = false
                        // Only a String exactly equal to "Y" enables the feature; "y", "N" or a
                        // Boolean true all yield false. A failed response or null data skips the
                        // view call entirely.
                        if (t.data is String && (t.data as String) == "Y") {
                            isEnable = true
                        }
                        view?.get()?.onNewFunctionConfig(isEnable)
                    }
                }
            })
    }

    /**
     * Both failure paths, a thrown error and an unsuccessful response, call the view with false,
     * null settings and a message to show.
     */
    override fun getSettings() {
        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.get()?.onSettingsResponse(false, null, getShowCustomMsg(e))
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            // A successful response with null data returns silently, so the view
                            // gets no settings callback at all.
                            t.data ?: return
                            // The picture intimacy configuration is handed to imService before the
                            // view is notified, so the view's handler already sees it applied.
                            imService.setPictureIntimacyConfiguration(t.data!!.pictureIntimacyConfiguration)
                            view?.get()?.onSettingsResponse(true, t.data!!, "")
                        } else {
                            view?.get()?.onSettingsResponse(false, null, t.message)
                        }
                    }

                })

    }

    /**
     * Asks for the task list with the token and the fixed argument 1, and passes the remaining
     * timestamp to the view on success; t.data!! throws if a successful response carries no data.
     */
    override fun getTaskState() {
        webApi.taskList(loginService.token,1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<TaskResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        view?.get()?.onTaskState(t.data!!.remainTimeStamp)
                    }
                }

            })
    }

    /**
     * Requests advertisements with the token, fixed arguments 1 and 999, and the given type.
     */
    override fun loadBanner(type: Int) {
        webApi.requestAdvertisements(loginService.token, 1, 999, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseObserver<BaseResponseEntity<AdsListEntity>> {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    // These empty overrides do not call super, so BaseObserver's own onComplete
                    // and onSubscribe handling is skipped for this request.
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: BaseResponseEntity<AdsListEntity>) {
                        if (t.isSuccess) {
                            t.data!!
                            val list = t.data!!.list
                            //处理url
                            list.forEach {
                                // Each banner's image is replaced in place by its signed URL; a
                                // null image is signed as an empty string, for example a banner
                                // with image null ends up with signImageUrl("").
                                it.image = ossService.signImageUrl(it.image ?: "")
                            }
                            view?.get()?.onBannerChanged(list)
                        }
                    }

                })
    }


    /**
     * super.onCreate runs first so the view is attached before initObservers casts it to
     * LifecycleOwner.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }
    /**
     * On success a non-null flag goes to the view; null data returns without a callback, and
     * failures are only handled by BaseObserver.
     */
    override fun valentineCheckEnable() {
        webApi.valentineCheckEnable(loginService.token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val isEnable = t.data ?: return
                        view?.get()?.onValentineEnableResponse(isEnable)
                    }
                }

            })
    }
}
