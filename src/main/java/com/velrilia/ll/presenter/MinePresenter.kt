/*
 * Loads account-related data for a profile screen and passes the results to an IMineFragment view.
 * Requests go through WebApi, carry the token from loginService, and run on the io scheduler.
 * Their callbacks run on the Android main thread, so view calls happen there. Each handler checks
 * isSuccess before it reads data, and image URLs are signed through ossService before the view
 * sees them. onCreate also subscribes to app-wide LiveEventBus keys that are bound to the view's
 * lifecycle. Injection must finish before onCreate or any request method runs, because every path
 * reads the lateinit services.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.utils.AesUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.AdsListEntity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.CouponResponse
import com.pridedex.interfaces.entities.InviteResponse
import com.pridedex.interfaces.entities.MomentResponse
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IMinePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IMineFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class MinePresenter : BasePresenter<IMineFragment>(), IMinePresenter {

    /**
     * Injected through javax.inject; reading any of these lateinit services before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imService: IImSupport

    /**
     * Source of the token, user id, sex, avatar and client that every request and local getter
     * reads.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var wxService: IWxSupport

    /**
     * Signs image and avatar URLs in banner and invite responses.
     */
    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Observers are registered only after the base onCreate has run.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        // The cast throws if view is null, if its referent is null, or if the referent is not a
        // LifecycleOwner. The owner binds every observer below to the view's lifecycle, so
        // LiveEventBus removes them when that owner is destroyed.
        val owner = view?.get() as LifecycleOwner

        // The Boolean payload is ignored, so any post on this key triggers onBindPhotoSuccess.
        LiveEventBus.get("key_bing_phone_success", Boolean::class.java)
                .observe(owner, { result: Boolean? ->
                    view?.get()?.onBindPhotoSuccess()
                })

        LiveEventBus.get("key_info_updated", Boolean::class.java)
                .observe(owner, { updated: Boolean? ->
                    logger.info(updated)
                    view?.get()?.onInfoUpdated()
                })

        LiveEventBus.get("key_register_wx", String::class.java)
                .observe(owner, { string: String? ->
                    logger.info(string)
                    view?.get()?.showToast(string)
                })

        // Only the value 4 calls onSwitchTab; a null or any other tab index is dropped.
        LiveEventBus.get("key_switch_tab", Integer.TYPE).observe(owner) { tab ->
            if (tab != null && tab == 4) {
                view?.get()?.onSwitchTab()
            }
        }

        // The flag is inverted before it reaches the view: a post of true calls
        // onShowMsgNotifyPermission(false), and false calls it with true.
        LiveEventBus.get("key_msg_notify_permission", Boolean::class.java)
                .observe(owner) { enabled ->
                    view?.get()?.onShowMsgNotifyPermission(!enabled)
                }
    }

    override fun wxRegister() {
        wxService.register()
    }

    override fun refreshClient() {
        loginService.refreshClient()
    }

    override fun loadBanner(type: Int) {
        // The type argument is passed to the server unchanged. A non-success response reaches
        // neither the view nor a toast, and errors go only to BaseObserver's handler.
        webApi.requestAdvertisements(loginService.token, 1, 999, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<AdsListEntity>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: BaseResponseEntity<AdsListEntity>) {
                        if (t.isSuccess) {
                            // Each image is replaced in place by its signed URL, with null sent as
                            // an empty string, before the list goes to onBannerChanged.
                            t.data.list.forEach {
                                it.image = ossService.signImageUrl(it.image ?: "")
                            }
                            // view?.get() returns null once the view is gone, so a late response
                            // is skipped without error.
                            view?.get()?.onBannerChanged(t.data.list)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {}

                })
    }

    /**
     * Only total, invitationRate, totalInvitedIncome and invitedIncomeToday are passed to the
     * view. A business failure shows the server message as a toast.
     */
    override fun requestInviteList() {
        webApi.requestInviteList(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<InviteResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<InviteResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            t.data.list.forEach {
                                it.avatar = ossService.signImageUrl(it.avatar ?: "")
                            }
                            view?.get()?.onDetailResponse(
                                    t.data.total,
                                    t.data.invitationRate,
                                    t.data.totalInvitedIncome,
                                    t.data.invitedIncomeToday
                            )
                        } else {
                            view?.get()?.showToast(t.message)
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
     * The view always gets exactly one onResponseWithdraw call per outcome: true with data on
     * success, false with null and the server message on a business failure, and false with null
     * and e.showCustomMsg on a transport error.
     */
    override fun requestWithdraw() {
        webApi.requestWithdraw(loginService.token, loginService.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<WithdrawEntity>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            view?.get()?.onResponseWithdraw(true, t.data, t.message)
                        } else {
                            view?.get()?.onResponseWithdraw(false, null, t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.get()?.onResponseWithdraw(false, null, e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    /**
     * Synchronous and local, with no network call. When sex is 1 it returns diamondCount, or 0f if
     * the wallet is null; for any other sex value, such as 2, it returns crystalCount.
     */
    override fun loadWallet(): Float {
        val client = loginService.client
        return if (loginService.sex == 1) {
            client.wallet?.diamondCount ?: 0f
        } else {
            client.wallet!!.crystalCount
        }
    }

    override fun loadSignedAvatar(): String {
        return loginService.avatar
    }

    /**
     * The !! throws NullPointerException when loginService.client is null, so callers need a
     * loaded client.
     */
    override fun getClient(): User = loginService.client!!

    /**
     * On success the status entity goes to onStatusChanged; on a business failure the server
     * message is shown as a toast.
     */
    override fun getCertifyStatus() {
        webApi.getVerifyStatus(loginService.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<CertifyStatusEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<CertifyStatusEntity>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            view?.get()?.onStatusChanged(t.data)
                        } else {
                            view?.get()?.showToast(t.message)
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
     * The reported number is the size of the list in this single response. A failed response, null
     * data or a null list all report 0, so a response with three coupons reports 3.
     */
    override fun getCouponNumber() {
        webApi.requestCoupon(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<CouponResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<CouponResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            view?.get()?.onCouponNumberResponse(t.data?.list?.size ?: 0)
                        } else {
                            view?.get()?.onCouponNumberResponse(0)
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
     * The current user id is sent in two argument positions. A non-success response produces no
     * callback, so the view keeps its previous count.
     */
    override fun getMomentNumber() {
        webApi.loadMoment(loginService.token,
                loginService.userId, 1, 100, false, loginService.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<String>) {
                        super.onNext(t)
                        // The payload is AES-decrypted with AesUtils' key and IV and then parsed
                        // by Gson into MomentResponse. The !! throws if parsing returns null. A
                        // null or empty list reports 0; a list of five moments reports 5.
                        if (t.isSuccess) {
                            // The moment list arrives as an encrypted JSON string
                            val list = GsonUtils.fromJson(
                                    AesUtils.decryptAes(t.data, AesUtils.getAesKey(), AesUtils.getAesIv()),
                                    MomentResponse::class.java)!!.list
                            if (list == null || list.isEmpty()) {
                                view?.get()?.onMomentNumberResponse(0)
                            } else {
                                view?.get()?.onMomentNumberResponse(list.size)
                            }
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

    override fun getAvatarFrame() {
        // Holds only the current user's id, wrapped under the "ids" key.
        val ids = ArrayList<String>()
        ids.add(loginService.userId)
        val params = mapOf("ids" to ids)
        // The request body is built but not sent anywhere
        RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
    }

    /**
     * On success the TaskResponse goes to onTaskState; otherwise the server message is shown as a
     * toast.
     */
    override fun getTaskList() {
        webApi.taskList(loginService.token, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<TaskResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            view?.get()?.onTaskState(t.data)
                        } else {
                            view?.get()?.showToast(t.message)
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
     * The view gets true with the data and an empty message on success, false with null and the
     * server message on a business failure, and false with null and e.showCustomMsg on an error.
     */
    override fun getSettings() {
        webApi.requestSettings(loginService.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            // A successful response with null data returns early, so the view gets
                            // no callback at all in that case.
                            val data = t.data ?: return
                            view?.get()?.onSettingsResponse(true, data, "")
                        } else {
                            view?.get()?.onSettingsResponse(false, null, t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.get()?.onSettingsResponse(false, null, e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                })
    }

    /**
     * Success passes the list of strings to the view as it arrives. A non-success response
     * produces no callback. Only a thrown error reports false with null.
     */
    override fun getPenalizeList() {
        webApi.getPenalizeList(loginService.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<List<String>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<List<String>>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            view?.get()?.onGetPenalizeListResponse(true, t.data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.get()?.onGetPenalizeListResponse(false, null)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                })
    }

    companion object {
        /**
         * One log4j logger shared by all instances; two event observers use it to log their
         * payloads.
         */
        private val logger: Logger = Logger.getLogger(MinePresenter::class.java)
    }
}
