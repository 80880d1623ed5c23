/*
 * When the message tab host is created, it asks the IM service to recompute the private,
 * new-friend and system unread counts. It also reloads the friend list from its first page. The IM
 * service posts the results on the event bus, where the sub-pages pick them up.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.presenter.IMsgFriPresenter
import com.pridedex.interfaces.support.IContactSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import javax.inject.Inject

/**
 * Presenter of the message tab host. When the tab is created it refreshes the unread counts the
 * sub-pages show and the friend list.
 */
open class MsgFriPresenter : BasePresenter<IBaseView>(), IMsgFriPresenter {

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var suggestService: ISuggestSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var contactService: IContactSupport

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // The three unread updates are only requests. Each count arrives later on its own event
        // bus key.
        imService.updatePrivateUnRead()
        imService.updateNewFriendUnRead()
        imService.updateSystemUnRead()
        // true makes ContactSupportImpl restart at page 1 and clear the friend ids it already
        // holds once the reply succeeds.
        contactService.requestContact(true)
    }
}
