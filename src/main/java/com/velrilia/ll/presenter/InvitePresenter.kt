/*
 * Drives the invite screen: a paged list of invited clients, the app settings for this channel and
 * the invite link, each fetched from the web API with the login token. curPage holds the page last
 * asked for; refreshClient resets it to 1, while refreshClientMore advances it and records that
 * page in pendingMorePage. requestDataList loads 10 entries per page, replaces each avatar with a
 * signed URL and sends page 1 to onInviteResponse and later pages to onMoreInviteResponse. A
 * failed "more" load moves curPage back through rollbackMorePage. All requests run on the IO
 * scheduler and report on the main thread.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.entities.InvitEntity
import com.pridedex.interfaces.entities.InviteResponse
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IInvitePresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IInviteActivity

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.apache.log4j.Logger

open class InvitePresenter : BasePresenter<IInviteActivity>(), IInvitePresenter {

    companion object {
        private val logger = Logger.getLogger(InvitePresenter::class.java)
    }

    //页码从1开始
    private var curPage: Int = 1

    // Page most recently requested by refreshClientMore
    private var pendingMorePage: Int = 0

    /**
     * Steps back only when the failed page is both the newest "more" request and still the current
     * page. Example: curPage 2, refreshClientMore makes it 3 with pending 3, and a failure for
     * page 3 returns curPage to 2. If refreshClient ran in the meantime, curPage is 1, page 3 no
     * longer matches and nothing changes.
     */
    private fun rollbackMorePage(page: Int) {
        if (page == pendingMorePage && page == curPage) {
            curPage--
        }
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    /**
     * 请求客户列表
     */
    private fun requestDataList(page: Int) {
        webApi.apply {
            // Page size is fixed at 10 entries.
            this.requestInviteList(loginService.token, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<InviteResponse>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A network or parsing error is treated like a server failure for paging,
                        // but it shows no toast.
                        rollbackMorePage(page)
                    }

                    override fun onNext(it: BaseResponseEntity<InviteResponse>) {
                        super.onNext(it)
                        if (it.isSuccess()) {
                            val inviteResponse = it.data
                            // Avatar URLs are overwritten in the response objects before the view
                            // receives them, so the view only sees signed URLs.
                            inviteResponse.list.forEach { entity: InvitEntity ->
                                //头像
                                entity.avatar =
                                    ossService.signImageUrl(entity.avatar)
                            }

                            // This reads the page that was requested, so a refresh made while a
                            // "more" request is still running does not change its branch.
                            if (page == 1) {
                                view.get()?.onInviteResponse(
                                    inviteResponse
                                )
                            } else {
                                view.get()?.onMoreInviteResponse(
                                    inviteResponse
                                )
                            }
                        } else {
                            // A failed "more" page steps curPage back, so the next load asks for
                            // it again.
                            rollbackMorePage(page)
                            // The toast shows the server message after any rollback.
                            view.get()?.showToast(it.message)
                        }
                    }
                })
        }
    }

    /**
     * 获取设置
     */
    override fun getSettings() {
        webApi.apply {
            // The channel from AppConfigUtils selects which settings the server returns.
            this.getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On error the view gets a failure with no settings and the exception's
                        // display message.
                        view.get()?.onSettingsResponse(false, null, e.getShowCustomMsg())
                    }

                    override fun onNext(it: BaseResponseEntity<SettingsResponse>) {
                        super.onNext(it)
                        if (it.isSuccess()) {
                            // A successful reply whose data is null triggers no callback at all.
                            it.data?.let {
                                view.get()
                                    ?.onSettingsResponse(true, it, "")
                            }
                            return@onNext
                        }

                        view.get()
                            ?.onSettingsResponse(false, null, it.message)
                    }
                })
        }
    }

    override fun refreshClient() {
        curPage = 1
        // Does not clear pendingMorePage, so a "more" request still running cannot roll curPage
        // back from 1.
        this.requestDataList(1)
    }

    override fun refreshClientMore() {
        curPage++
        pendingMorePage = curPage
        // The page is recorded before the request starts, so rollbackMorePage can match it when
        // the reply fails.
        this.requestDataList(curPage)
    }

    override fun requestInviteUrl() {
        webApi.apply {
            requestInviteUrl(loginService.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                    // A failed invite-link request only gets the base error handling; the view
                    // receives no callback.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(it: BaseResponseEntity<String>) {
                        super.onNext(it)
                        if (!it.isSuccess()) {
                            view.get()?.showToast(it.message)
                            return
                        }

                        // The view receives the link only when the reply is marked successful.
                        view.get()?.onUrlResponse(it.data)
                    }
                })
        }
    }

    override fun requestInviteList() {
        // Reloads whatever page is current; when curPage is above 1 the result goes to
        // onMoreInviteResponse, and a failure moves curPage back only if that page is still
        // pendingMorePage.
        requestDataList(curPage)
    }
}
