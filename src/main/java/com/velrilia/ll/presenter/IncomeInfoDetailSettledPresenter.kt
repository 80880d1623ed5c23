/*
 * Loads paged income lists (bonus, chat, gift, frozen, not-frozen, per-day not-frozen and withdraw
 * history) through WebApi and hands each result to the attached view. Every request subscribes on
 * the RxJava io scheduler and delivers on the Android main thread. On a successful response the
 * server's page number is stored in the shared curPage before the list reaches a view callback. A
 * failed response is shown as a toast. First-page methods always ask for page 1 with 20 items, and
 * the matching "More" methods ask for curPage + 1, so a first-page call should come before its
 * "More" counterpart. DeptEntity lists get their giver_avatar replaced by a signed URL from
 * ossService before the view sees them.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.BaseResponse
import com.pridedex.interfaces.entities.BonusResponse
import com.pridedex.interfaces.entities.ChargeResponse
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.TotalNotFrozenEntity
import com.pridedex.interfaces.entities.UnfrozenEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IIncomeInfoDetailSettledPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IIncomeInfoDetailSettledActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.log4j.Logger
import javax.inject.Inject

/**
 * Presenter for the settled income detail screen; every view callback goes through view.get()?.,
 * so when get() returns null the result or toast is dropped without error.
 */
class IncomeInfoDetailSettledPresenter : BasePresenter<IIncomeInfoDetailSettledActivity>(), IIncomeInfoDetailSettledPresenter {

    companion object {
        private val logger = Logger.getLogger(IncomeInfoDetailSettledPresenter::class.java)
    }

    /**
     * The three injected fields are lateinit, so calling any request method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi

    /**
     * One page cursor shared by all seven lists and only written in onNext, which observeOn
     * delivers on the main thread. It keeps the page the server last reported for whichever list
     * succeeded last, so requestMoreChat right after requestGift asks for chat page 2 even if no
     * chat page was loaded. Errors and unsuccessful responses leave it unchanged, so a failed
     * "More" call can be retried and asks for the same page again.
     */
    private var curPage = 1

    /**
     * Loads the first bonus page; the token is read at call time, so a token change affects only
     * later requests.
     */
    override fun requestBonus() {
        webApi.requestBonus(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BonusResponse>> {
                    // super.onError runs first, then the throwable becomes user text through the
                    // showCustomMsg extension.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BonusResponse>) {
                        super.onNext(value)
                        // value.data is only read on success, so a failed response with empty data
                        // never reaches the list or curPage.
                        if (value.isSuccess) {
                            val list = value.data.list
                            // The cursor takes the page the server returns rather than the
                            // requested 1, so "More" calls follow the server's numbering.
                            curPage = value.data.page
                            view.get()?.onBonusResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
                        }
                    }

                    // onComplete and onSubscribe only delegate to BaseObserver, and this class
                    // keeps no reference to the Disposable it receives.
                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }

    /**
     * Loads the first chat page; the result is wrapped as BaseResponse<DeptEntity>, the same shape
     * as the gift and freeze lists.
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

                    override fun onNext(value: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            // The avatars are signed in place on the received entities, on the
                            // main thread, after observeOn; a null avatar is passed to
                            // signImageUrl as an empty string instead of being skipped.
                            list.forEach {
                                it.giver_avatar = ossService.signImageUrl(it.giver_avatar?:"")
                            }
                            view.get()?.onChatResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Loads the first not-frozen page for one day; day is passed to the API unchanged, and
     * UnfrozenEntity items get no avatar signing.
     */
    override fun requestDayNotFreeze(day: String) {
        webApi.requestNotFreezeDept(loginService.token, 1, 20, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<UnfrozenEntity>>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BaseResponse<UnfrozenEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            // The view gets a separate callback for a first page, so it can tell a
                            // fresh list from an appended page.
                            view.get()?.onDayNotFreezeResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Loads the first frozen page from requestFreezeDept, but reports it through onGiftResponse
     * like requestGift, so the only difference the view sees is the tag string.
     */
    override fun requestFreeze() {
        webApi.requestFreezeDept(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            list.forEach {
                                it.giver_avatar = ossService.signImageUrl(it.giver_avatar?:"")
                            }
                            // The "freeze" tag tells onGiftResponse that this list is the frozen
                            // one and not the gift list, which uses "done".
                            view.get()?.onGiftResponse("freeze", list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Loads the first gift page; its handling is the same as requestFreeze apart from the endpoint
     * and the "done" tag.
     */
    override fun requestGift() {
        webApi.requestGiftDept(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            list.forEach {
                                it.giver_avatar = ossService.signImageUrl(it.giver_avatar?:"")
                            }
                            // The "done" tag lets the view's shared gift callback keep this list
                            // apart from the "freeze" one.
                            view.get()?.onGiftResponse("done", list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Loads the first page of charge records for the logged-in user, filtered by the type string
     * "withdraw", and it also passes loginService.userId, unlike the other lists.
     */
    override fun requestHistory() {
        webApi.requestChargeList(loginService.token, 1, 20, loginService.userId, "withdraw")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                    // This onError only delegates to BaseObserver and shows no toast, unlike the
                    // other lists, so a network failure here leaves the view unchanged.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(value: BaseResponseEntity<ChargeResponse>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            // The cursor is set before the list is read here, the reverse of the
                            // other handlers; the order has no effect because both values come
                            // from the same response.
                            curPage = value.data.page
                            val list = value.data.list
                            view.get()?.onHistoryResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Asks for the page after curPage. Example: requestBonus returns page 1, so curPage = 1 and
     * this asks for page 2; if the server answers page 2, the next call asks for page 3.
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

                    override fun onNext(value: BaseResponseEntity<BonusResponse>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            // Results go to onMoreBonusResponse instead of onBonusResponse, so the
                            // view can add them to what it already shows.
                            view.get()?.onMoreBonusResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Next chat page after curPage; to stay in step, curPage must last have been set by a chat
     * response.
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

                    override fun onNext(value: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            // Appended chat items are signed the same way as the first page, so
                            // every avatar in the list the view builds is already signed.
                            list.forEach {
                                it.giver_avatar = ossService.signImageUrl(it.giver_avatar?:"")
                            }
                            view.get()?.onMoreChatResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Next not-frozen page for day; curPage is not tied to any day, so the day passed here should
     * match the one from the earlier requestDayNotFreeze, or paging continues on another day's
     * list.
     */
    override fun requestMoreDayNotFreeze(day: String) {
        webApi.requestNotFreezeDept(loginService.token, curPage + 1, 20, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<UnfrozenEntity>>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BaseResponse<UnfrozenEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            view.get()?.onMoreDayNotFreezeResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Next frozen page, again reported through the gift callback with the "freeze" tag.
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

                    override fun onNext(value: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            list.forEach {
                                it.giver_avatar = ossService.signImageUrl(it.giver_avatar?:"")
                            }
                            // Same "freeze" tag as the first page, so onMoreGiftResponse adds to
                            // the frozen list and not to the gift list.
                            view.get()?.onMoreGiftResponse("freeze", list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Next gift page from curPage + 1, reported with the "done" tag.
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

                    override fun onNext(value: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            list.forEach {
                                it.giver_avatar = ossService.signImageUrl(it.giver_avatar?:"")
                            }
                            view.get()?.onMoreGiftResponse("done", list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Next withdraw history page for the current userId; like requestHistory, a thrown error shows
     * no toast.
     */
    override fun requestMoreHistory() {
        webApi.requestChargeList(loginService.token, curPage + 1, 20, loginService.userId, "withdraw")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                    // Delegates only, so a failed page leaves curPage unchanged and the next call
                    // asks for the same page again.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(value: BaseResponseEntity<ChargeResponse>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            curPage = value.data.page
                            val list = value.data.list
                            view.get()?.onMoreHistoryResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Next page of the total not-frozen list, using the same endpoint as requestNotFreeze but
     * without a day, unlike requestMoreDayNotFreeze.
     */
    override fun requestMoreNotFreeze() {
        webApi.requestTotalNotFreezeDept(loginService.token, curPage + 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            // Appended TotalNotFrozenEntity items go to the view as received, with
                            // no avatar signing.
                            view.get()?.onMoreNotFreezeResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
     * Loads the first total not-frozen page from requestTotalNotFreezeDept and resets the paging
     * position to whatever page the server reports.
     */
    override fun requestNotFreeze() {
        webApi.requestTotalNotFreezeDept(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onNext(value: BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>) {
                        super.onNext(value)
                        if (value.isSuccess) {
                            val list = value.data.list
                            curPage = value.data.page
                            // First-page callback for the total list; requestMoreNotFreeze
                            // continues from the curPage set here.
                            view.get()?.onNotFreezeResponse(list)
                        } else {
                            view.get()?.showToast(value.message)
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
