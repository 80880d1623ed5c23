/*
 * Loads the income screen's data from WebApi and passes each result to the view: card and
 * certification details, settings, withdrawal info, and four paged lists (bonus, chat, freeze,
 * gift). Every public method sends one request with the login token, subscribes on the io
 * scheduler and observes on the Android main thread, then calls one view callback. Results are
 * dropped when view.get() returns null. curPage is the only state the methods share: each paged
 * success writes it and each "More" call reads it, so a More call should follow the first-page
 * call of the same list. The private payType helper only builds a JSON withdrawal body and sends
 * nothing.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.BaseResponse
import com.pridedex.interfaces.entities.BonusResponse
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IIncomeInfoPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IIncomeInfoActivity
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IncomeInfoPresenter: BasePresenter<IIncomeInfoActivity>(), IIncomeInfoPresenter {
    /**
     * Page number most recently reported by the server for any of the four paged lists. It starts
     * at 1. Bonus, chat, freeze and gift all write this one field. Example: after requestChat
     * returns page 1, requestMoreChat asks for page 2. If requestGift then succeeds with page 1,
     * the next requestMoreChat asks for page 2 again.
     */
    private var curPage = 1

    companion object {
        private val logger = Logger.getLogger(IncomeInfoPresenter::class.java)
    }

    /**
     * Provides the token sent with every request, and the user id sent by requestWithdraw. Because
     * the field is lateinit, calling any request method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * Every network call goes through this API object. Each call returns an observable that the
     * methods below schedule and subscribe to.
     */
    @Inject
    lateinit var webApi: WebApi

    /**
     * Signs the avatar URLs in the chat, freeze and gift lists before those lists reach the view.
     */
    @Inject
    lateinit var ossService: IOssSupport

    // Builds the JSON withdrawal body; bank card requests carry only amount and pay type.
    private fun payType(payType: Int, crystal: Float,
                        account: String, phone: String,
                        name: String, nameId: String): RequestBody {
        // Only 0 selects "bankcard". Every other value, including negatives, selects "alipay" and
        // the longer body below.
        val payTypeString = if (payType == 0) "bankcard" else "alipay"
        if (payType == 0) {
            val map = mapOf(
                "amount" to crystal,
                "payType" to payTypeString
            )
            // The body is sent as JSON with a UTF-8 content type. JsonUtils serialises the map,
            // and the Float amount goes into the map unchanged.
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map))
        }

        // The Alipay body carries the account, phone, name and nameId fields. nameId is sent under
        // the key "cardNo". Example: payType 1 with crystal 10.5 gives a map with amount 10.5,
        // payType "alipay" and the four string fields as passed.
        val map = mapOf(
            "amount" to crystal,
            "payType" to payTypeString,
            "alipayAccount" to account,
            "phone" to phone,
            "name" to name,
            "cardNo" to nameId
        )

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.paramsMap2Json(map))
    }

    /**
     * Requests the card details needed before a withdrawal. On success, t.data goes to
     * onCardInformation. When the server reports failure, its message is shown as a toast instead.
     */
    override fun getCardInformation() {
        webApi.getBeforeWithdraw(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawCardEntity>> {
                // Network and parse errors reach only BaseObserver here, so the view gets no
                // callback and no toast for them.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<WithdrawCardEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // If view.get() is null the data is discarded. The request has no other
                        // effect.
                        view.get()?.onCardInformation(t.data)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Fetches the user's certification status. On success it is passed to onStatusChanged, and a
     * server failure is shown as a toast. Errors go only to BaseObserver, as in
     * getCardInformation.
     */
    override fun getCertifyStatus() {

        webApi.getVerifyStatus(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CertifyStatusEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<CertifyStatusEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        view.get()?.onStatusChanged(t.data)
                    } else {
                        view.get()?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            } )
    }

    /**
     * Fetches settings filtered by the channel from AppConfigUtils.getChannel(). The outcome goes
     * to onSettingsResponse as a success flag, the data (null on failure) and a message (empty on
     * success).
     */
    override fun getSettings() {

        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport or parse failures become (false, null, e.showCustomMsg). The view
                    // gets the same callback shape as for a server-side failure.
                    view.get()?.onSettingsResponse(false, null, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // A successful response with null data returns without calling the view at
                        // all. A caller waiting for onSettingsResponse gets no callback in that
                        // case.
                        val settingsResponse = t.data ?: return
                        view.get()?.onSettingsResponse(true, settingsResponse, "")
                    } else {
                        view.get()?.onSettingsResponse(false, null, t.message)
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
     * Sends the same request as getSettings but reports to onUserSettingsResponse, so the view can
     * tell the two flows apart. The same rule applies: null data on success produces no callback.
     */
    override fun getUserSettings()  {
        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onUserSettingsResponse(false, null, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val settingsResponse = t.data ?: return
                        view.get()?.onUserSettingsResponse(true, settingsResponse, "")
                    } else {
                        view.get()?.onUserSettingsResponse(false, null, t.message)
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
     * Loads the first bonus page, always page 1 with page size 20. The list goes to
     * onBonusResponse.
     */
    override fun requestBonus() {

        webApi.requestBonus(loginService.token, 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BonusResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BonusResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val result = t.data.list
                        // curPage is set to the page number in the response, not to the literal 1.
                        // requestMoreBonus then asks for that value plus one.
                        curPage = t.data.page
                        view.get()?.onBonusResponse(result)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Loads the first chat page (page 1, size 20). Each entry's avatar is signed before the list
     * goes to onChatResponse.
     */
    override fun requestChat() {

        webApi.requestChatDept(loginService.token, 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val result = t.data.list
                        curPage = t.data.page
                        for (entity in result) {
                            // Each entity's avatar is replaced in place with the signed URL. A
                            // null avatar is passed to signImageUrl as an empty string, so
                            // whatever it returns for "" becomes the avatar.
                            entity.giver_avatar = ossService.signImageUrl(entity.giver_avatar ?: "")
                        }
                        view.get()?.onChatResponse(result)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Loads the first freeze page (page 1, size 20). It reuses the gift callback with the tag
     * "freeze".
     */
    override fun requestFreeze() {

         webApi.requestFreezeDept(loginService.token, 1, 20)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>>{
                 override fun onError(e: Throwable) {
                     super.onError(e)
                     view.get()?.showToast(e.showCustomMsg)
                 }

                 override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                     super.onNext(t)
                     if (t.isSuccess) {
                         val freezeList = t.data.list
                         curPage = t.data.page
                         for (entity in freezeList) {
                             entity.giver_avatar = ossService.signImageUrl(entity.giver_avatar ?: "")
                         }
                         // The "freeze" tag is how the shared onGiftResponse callback tells this
                         // list from the gift list, which uses "done".
                         view.get()?.onGiftResponse("freeze", freezeList)
                     } else {
                         view.get()?.showToast(t.message)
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
     * Loads the first gift page (page 1, size 20). Avatars are signed and the list goes to
     * onGiftResponse with the tag "done".
     */
    override fun requestGift() {
        webApi.requestGiftDept(loginService.token, 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val result = t.data.list
                        curPage = t.data.page
                        for (entity in result) {
                            entity.giver_avatar = ossService.signImageUrl(entity.giver_avatar ?: "")
                        }
                        view.get()?.onGiftResponse("done", result)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Requests the next bonus page as curPage + 1 with size 20. Example: curPage 2 requests page
     * 3. The result goes to onMoreBonusResponse, so the view can append it instead of replacing
     * the list.
     */
    override fun requestMoreBonus() {

        webApi.requestBonus(loginService.token, curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BonusResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BonusResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val bonusList = t.data.list
                        // curPage changes only on a successful response. After an error or a
                        // server failure it keeps its value, so the next call asks for the same
                        // page again.
                        curPage = t.data.page
                        view.get()?.onMoreBonusResponse(bonusList)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Requests the next chat page (curPage + 1, size 20). Avatars are signed the same way as in
     * requestChat, and the page goes to onMoreChatResponse.
     */
    override fun requestMoreChat() {

        webApi.requestChatDept(loginService.token, curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val chatList = t.data.list
                        // On success curPage takes the server's page value. Example: curPage 1
                        // requests page 2, and a response reporting page 2 leaves curPage at 2 for
                        // the next call.
                        curPage = t.data.page
                        for (entity in chatList) {
                            entity.giver_avatar = ossService.signImageUrl(entity.giver_avatar ?: "")
                        }
                        view.get()?.onMoreChatResponse(chatList)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Requests the next freeze page (curPage + 1, size 20). It goes to onMoreGiftResponse tagged
     * "freeze", which matches the first-page tag.
     */
    override fun requestMoreFreeze() {

        webApi.requestFreezeDept(loginService.token, curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val freezeResult = t.data.list
                        curPage = t.data.page
                        for (entity in freezeResult) {
                            entity.giver_avatar = ossService.signImageUrl(entity.giver_avatar ?: "")
                        }
                        view.get()?.onMoreGiftResponse("freeze", freezeResult)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Requests the next gift page (curPage + 1, size 20). It goes to onMoreGiftResponse tagged
     * "done".
     */
    override fun requestMoreGift() {

        webApi.requestGiftDept(loginService.token, curPage + 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val resultList = t.data.list
                        // curPage is shared, so a gift request that succeeds after a freeze page
                        // also resets the page that requestMoreFreeze will build on.
                        curPage = t.data.page
                        for (entity in resultList) {
                            entity.giver_avatar = ossService.signImageUrl(entity.giver_avatar ?: "")
                        }
                        view.get()?.onMoreGiftResponse("done", resultList)
                    } else {
                        view.get()?.showToast(t.message)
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
     * Uses a different endpoint from getSettings: the token is sent with no channel argument. The
     * result goes to the same onSettingsResponse callback.
     */
    override fun requestSetting() {

        webApi.requestSettings(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onSettingsResponse(false, null, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // Unlike getSettings, a successful response is forwarded as (true, data,
                        // "") even when data is null. The view must accept a null result on
                        // success.
                        val result = t.data
                        view.get()?.onSettingsResponse(true, result, "")
                    } else {
                        view.get()?.onSettingsResponse(false, null, t.message)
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
     * Asks for withdrawal information, sending the token and the user id from loginService. The
     * outcome goes to onResponseWithdraw as a success flag, data and message.
     */
    override fun requestWithdraw() {

        webApi.requestWithdraw(loginService.token, loginService.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WithdrawEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On error the view still gets a callback, (false, null, e.showCustomMsg), so
                    // it can leave any waiting state it entered.
                    view.get()?.onResponseWithdraw(false, null, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<WithdrawEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // On success the server's message is passed along with the data, not
                        // replaced by an empty string as in the settings callbacks.
                        view.get()?.onResponseWithdraw(true, t.data, t.message)
                    } else {
                        view.get()?.onResponseWithdraw(false, null, t.message)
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
}
