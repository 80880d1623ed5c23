/*
 * Loads paged income-detail lists from WebApi and hands each page to the attached view. The lists
 * are bonus, chat, total and per-day not-frozen, freeze, gift and withdrawal history. Every
 * request sends the login token and a fixed page size of 20. Each first-page method asks for page
 * 1, and each More method asks for the page after curPage. The callbacks run on the Android main
 * thread, copy the page number the server reports into the one shared curPage, and toast the
 * server message when a response is not successful. Chat, freeze and gift entries get their giver
 * avatars rewritten through the OSS support before delivery.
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
import com.pridedex.interfaces.presenter.IIncomeInfoDetailPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IIncomeInfoDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * Presenter whose only mutable state is curPage. The view is reached through view.get(), and every
 * callback uses ?. on it, so a result that arrives while view.get() returns null is dropped
 * without effect.
 */
class IncomeInfoDetailPresenter : BasePresenter<IIncomeInfoDetailActivity>(), IIncomeInfoDetailPresenter {

    /**
     * Supplies the token sent with every request and, for history, the user id. All three injected
     * fields are lateinit, so calling any request before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginService : ILoginSupport

    /**
     * Rewrites giver avatar URLs on DeptEntity lists. Only the chat, freeze and gift paths use it.
     */
    @Inject
    lateinit var ossService : IOssSupport

    /**
     * Each request method below builds one call on this API and subscribes to it immediately.
     */
    @Inject
    lateinit var webApi: WebApi

    /**
     * Single page cursor shared by all seven lists. It starts at 1 and is overwritten with the
     * server-reported page on every successful response, first-page or More. Because it is shared,
     * a More call continues from whichever list succeeded last: if requestGift returns page 1 and
     * then requestMoreBonus returns page 3, requestMoreGift asks for page 4. Calling a list's
     * first-page method before its More method keeps the cursor in step with that list.
     */
    private var curPage = 1

    override fun requestBonus() {
        // Always asks for page 1 with 20 rows, whatever curPage holds. curPage is then replaced by
        // the page the server returns rather than reset locally.
        webApi.requestBonus(loginService.token,1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BonusResponse>> {
                    // Adds nothing beyond the base observer's behaviour. The same holds for each
                    // onSubscribe and onComplete override below.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Failures of the request itself reach here instead of onNext.
                        // showCustomMsg turns the throwable into the toast text. curPage is left
                        // unchanged, so a later More call asks for the same next page again.
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(response: BaseResponseEntity<BonusResponse>) {
                        super.onNext(response)
                        // isSuccess is checked before data is read. Only on success is curPage
                        // updated and the list delivered. Otherwise the server's message is
                        // toasted and curPage stays as it was.
                        if(response.isSuccess){
                            val listData = response.data
                            val list = listData.list
                            // Example: the first call returns page 1, so curPage becomes 1 and
                            // requestMoreBonus will ask for page 2.
                            curPage = listData.page
                            view.get()?.onBonusResponse(list)
                        }else{
                            view.get()?.showToast(response.message)
                        }
                    }
                })

    }

    override fun requestChat() {
        // Same first-page pattern as requestBonus, but for chat entries, whose avatars are
        // rewritten before delivery.
        webApi.requestChatDept(loginService.token,1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(response: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(response)
                        if (response.isSuccess){
                            val data = response.data
                            val list = data.list
                            curPage = data.page
                            // Each entry's giver_avatar is replaced in place with the value
                            // ossService.signImageUrl returns. A null avatar is passed in as an
                            // empty string. This signing runs on the main thread because it
                            // happens after observeOn.
                            list.let {
                                it.forEach { item->
                                    item.giver_avatar=ossService.signImageUrl(item.giver_avatar?:"")
                                }
                            }
                            // The view receives the same list instance whose items were just
                            // mutated.
                            view.get()?.onChatResponse(list)
                        }else{
                            view.get()?.showToast(response.message)
                        }

                    }
                })
    }

    /**
     * The day is forwarded unchanged as the fourth argument, with no format check here. Entries
     * are delivered without any avatar rewriting.
     */
    override fun requestDayNotFreeze(day: String) {
        webApi.requestNotFreezeDept(loginService.token,1,20,day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object  : BaseObserver<BaseResponseEntity<BaseResponse<UnfrozenEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<UnfrozenEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val data = t.data
                            curPage = data.page
                            view.get()?.onDayNotFreezeResponse(data.list)
                        }else{
                            view.get()?.showToast(t.message)
                        }
                    }
                })
    }

    /**
     * Uses the same result type and view callback as requestGift. The two are told apart only by
     * the tag passed to onGiftResponse.
     */
    override fun requestFreeze() {
        webApi.requestFreezeDept(loginService.token,1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val response = t.data
                            val list = response.list
                            curPage = response.page
                            list.forEach { item->
                                item.giver_avatar=ossService.signImageUrl(item.giver_avatar?:"")
                            }
                            // The literal tag "freeze" marks this list for the view. requestGift
                            // passes "done" to the same method, and the two More variants repeat
                            // these tags.
                            view.get()?.onGiftResponse("freeze",list)
                        }else{
                            view.get()?.showToast(t.message)

                        }
                    }

                })

    }

    override fun requestGift() {
        // First page of the gift list, delivered with the "done" tag.
        webApi.requestGiftDept(loginService.token,1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val response = t.data
                            val list = response.list
                            curPage = response.page
                            list.forEach { item->
                                item.giver_avatar=ossService.signImageUrl(item.giver_avatar?:"")
                            }
                            view.get()?.onGiftResponse("done",list)
                        }else{
                            view.get()?.showToast(t.message)

                        }
                    }

                })
    }

    override fun requestHistory() {
        // Fetches withdrawal records. Besides token and paging, it sends loginService.userId and
        // the fixed type string "withdraw". The result is a ChargeResponse rather than the
        // BaseResponse wrapper used by the dept lists.
        webApi.requestChargeList(loginService.token,1,20,loginService.userId,"withdraw")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        // Unlike the other requests, an error here goes only to the base
                        // observer's handler, and no toast is shown.
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(response: BaseResponseEntity<ChargeResponse>) {
                        super.onNext(response)
                        if(response.isSuccess){
                            val data = response.data
                            curPage = data.page
                            view.get()?.onHistoryResponse(data.list)
                        }else{
                            view.get()?.showToast(response.message)
                        }
                    }
                })
    }

    override fun requestMoreBonus() {
        // Asks for curPage + 1. curPage is not advanced before the call, so two More calls made
        // before either responds both request the same page.
        webApi.requestBonus(loginService.token,curPage+1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BonusResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(response: BaseResponseEntity<BonusResponse>) {
                        super.onNext(response)
                        if(response.isSuccess){
                            val listData = response.data
                            val list = listData.list
                            // On success curPage becomes the returned page, for example 2 after a
                            // request for page 2, so the next More call asks for 3. A failure
                            // leaves it unchanged.
                            curPage = listData.page
                            // Uses the More callback, separate from onBonusResponse, so the view
                            // can tell a follow-up page from a first page.
                            view.get()?.onMoreBonusResponse(list)
                        }else{
                            view.get()?.showToast(response.message)
                        }
                    }
                })
    }

    override fun requestMoreChat() {
        // Follow-up chat page. Its items are rewritten through ossService the same way as in
        // requestChat before the view sees them.
        webApi.requestChatDept(loginService.token,curPage+1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(response: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(response)
                        if (response.isSuccess){
                            val data = response.data
                            val list = data.list
                            curPage = data.page
                            list.let {
                                it.forEach { item->
                                    item.giver_avatar=ossService.signImageUrl(item.giver_avatar?:"")
                                }
                            }
                            view.get()?.onMoreChatResponse(list)
                        }else{
                            view.get()?.showToast(response.message)
                        }

                    }
                })
    }

    override fun requestMoreDayNotFreeze(day: String) {
        // The presenter stores no day, so the caller supplies it again. curPage still comes from
        // whichever list succeeded last.
        webApi.requestNotFreezeDept(loginService.token,curPage+1,20,day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<UnfrozenEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<UnfrozenEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val data = t.data
                            curPage = data.page
                            view.get()?.onMoreDayNotFreezeResponse(data.list)
                        }else{
                            view.get()?.showToast(t.message)
                        }
                    }
                })
    }

    override fun requestMoreFreeze() {
        // Next freeze page, delivered to onMoreGiftResponse under the "freeze" tag.
        webApi.requestFreezeDept(loginService.token,curPage+1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val response = t.data
                            val list = response.list
                            curPage = response.page
                            list.forEach { item->
                                item.giver_avatar=ossService.signImageUrl(item.giver_avatar?:"")
                            }
                            view.get()?.onMoreGiftResponse("freeze",list)
                        }else{
                            view.get()?.showToast(t.message)

                        }
                    }

                })
    }

    override fun requestMoreGift() {
        // Next gift page, delivered to onMoreGiftResponse under the "done" tag.
        webApi.requestGiftDept(loginService.token,curPage+1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<DeptEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<DeptEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val response = t.data
                            val list = response.list
                            curPage = response.page
                            list.forEach { item->
                                item.giver_avatar=ossService.signImageUrl(item.giver_avatar?:"")
                            }
                            view.get()?.onMoreGiftResponse("done",list)
                        }else{
                            view.get()?.showToast(t.message)

                        }
                    }

                })
    }

    override fun requestMoreHistory() {
        // Next withdrawal page. The user id is re-read from loginService on each call, and the
        // "withdraw" literal is sent again.
        webApi.requestChargeList(loginService.token,curPage+1,20,loginService.userId,"withdraw")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ChargeResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(response: BaseResponseEntity<ChargeResponse>) {
                        super.onNext(response)
                        if(response.isSuccess){
                            val data = response.data
                            curPage = data.page
                            view.get()?.onMoreHistoryResponse(data.list)
                        }else{
                            view.get()?.showToast(response.message)
                        }
                    }
                })
    }

    override fun requestMoreNotFreeze() {
        // Next page of the total not-frozen list. It uses TotalNotFrozenEntity rather than the
        // per-day UnfrozenEntity.
        webApi.requestTotalNotFreezeDept(loginService.token,curPage+1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val data = t.data
                            curPage = data.page
                            view.get()?.onMoreNotFreezeResponse(data.list)
                        }else{
                            view.get()?.showToast(t.message)
                        }
                    }
                })
    }

    override fun requestNotFreeze() {
        // First page of the total not-frozen list. Unlike requestDayNotFreeze, it takes no day
        // argument.
        webApi.requestTotalNotFreezeDept(loginService.token, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.showToast(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onNext(t: BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>) {
                        super.onNext(t)
                        if(t.isSuccess){
                            val data = t.data
                            curPage = data.page
                            view.get()?.onNotFreezeResponse(data.list)
                        }else{
                            view.get()?.showToast(t.message)
                        }
                    }
                })
    }


    companion object {
        /**
         * Class-level log4j logger held in the companion object, so all instances share it.
         */
        private val logger = Logger.getLogger(IncomeInfoDetailPresenter::class.java)
    }
}
