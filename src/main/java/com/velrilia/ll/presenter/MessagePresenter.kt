/*
 * Drives the conversation list tab through three calls. onCreate subscribes the view to unread
 * counts posted on the event bus. getSettings chains two requests: the settings reply stores the
 * picture intimacy threshold in the IM service, and only then is the recently online list fetched
 * and passed to the view. updateSystemUser simply forwards to the IM service.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IMessagePresenter
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IMessageFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * Presenter of the conversation list tab: the IM settings, the recently online users shown in its
 * notice card and the unread count of the tab.
 */
open class MessagePresenter : BasePresenter<IMessageFragment>(), IMessagePresenter {

    companion object {
        private val logger = Logger.getLogger(MessagePresenter::class.java)

        // Only the newest logins are shown in the card.
        private const val ONLINE_LIMIT = 5
    }

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var messagePresenter: IMessagePresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    /**
     * The unread observer is tied to the view's lifecycle, so it stops when the view is destroyed.
     * A null count is shown as 0. When getView().get() yields nothing, the update is dropped.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // The view must be a LifecycleOwner; the observer ends with its lifecycle.
        LiveEventBus.get("key_msg_tab_unread_notify", Int::class.java)
            .observe(view as LifecycleOwner, Observer { unread ->
                getView().get()?.onUpdateUnread(unread ?: 0)
            })
    }

    /**
     * Settings first (the IM picture intimacy threshold), then the recently online users.
     */
    override fun getSettings() {
        // Each call makes a new request with the login token and the app channel. Both requests
        // run on the io scheduler, and their replies arrive on the main thread.
        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse?>> {
                override fun onNext(t: BaseResponseEntity<SettingsResponse?>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // With no data the threshold is left as it was. IMSupportImpl starts it at
                        // 0, so pictures pass until the settings arrive.
                        t.data?.let { imService.setPictureIntimacyConfiguration(it.pictureIntimacyConfiguration) }
                    } else {
                        logger.info("settings: ${t.message}")
                    }
                    // The online list is requested after any settings reply, successful or not. A
                    // request that errors never reaches onNext, so it does not load the online
                    // list either.
                    getOnline()
                }
            })
    }

    override fun updateSystemUser() {
        imService.updateSystemUser()
    }

    private fun getOnline() {
        // Asks for page 1 with ONLINE_LIMIT (5) entries, so only the first five users the server
        // returns reach the view.
        webApi.getRecentOnline(loginService.token, 1, ONLINE_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SuggestListInfoEntity>> {
                override fun onNext(t: BaseResponseEntity<SuggestListInfoEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // A failed reply leaves the view's online list untouched.
                        getView().get()?.responseOnline(t.data.list)
                    }
                }
            })
    }
}
