/*
 * Presenter for the new-friend screen. It forwards clear-unread, fetch and accept-or-decline calls
 * to the injected contact and IM services, and it takes their results back from two LiveEventBus
 * keys. Those keys are subscribed once in onCreate: the request list arrives on one key, and
 * handled outcomes arrive on the other. Both lateinit services must be injected before any method
 * runs.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.AddFriendResponse
import com.pridedex.interfaces.presenter.INewFriendPresenter
import com.pridedex.interfaces.support.IContactSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.view.INewFriendActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject
import org.apache.log4j.Logger

open class NewFriendPresenter : BasePresenter<INewFriendActivity>(), INewFriendPresenter {

    @Inject
    lateinit var contactService: IContactSupport
    @Inject
    lateinit var imService: IImSupport

    override fun onCreate(view: INewFriendActivity?) {
        super.onCreate(view)
        initObservers()
    }

    override fun clearUnread() {
        imService.clearFriendUnread()
    }

    override fun requestNewFriend(refresh: Boolean) {
        contactService.getFriendRequest(refresh)
    }

    override fun handleRequest(friendRequest: AddFriendResponse, agree: Boolean) {
        // Only the request's id and the agree flag reach the contact service.
        contactService.handleRequest(friendRequest.id, agree)
    }

    /**
     * 监听
     */
    private fun initObservers() {
        // The cast throws if the view is not a LifecycleOwner, and binding to its lifecycle limits
        // delivery to while that owner is active.
        val owner: LifecycleOwner = getView().get() as LifecycleOwner
        LiveEventBus
                .get("key_friend_request_list_response", MutableList::class.java)
                .observe(owner) { list ->
                    val friends = list as ArrayList<AddFriendResponse>
                    // The safe call skips the update when get() returns null.
                    getView().get()?.onFriendChanged(friends)
                }
        LiveEventBus
                .get("key_handle_friend_response", Boolean::class.java)
                .observe(owner) { b ->
                    if (b) {
                        getView().get()?.onHandleFriendComplete(b)
                    }
                }
    }

    companion object {
        private val logger = Logger.getLogger(NewFriendPresenter::class.java)
    }

}
