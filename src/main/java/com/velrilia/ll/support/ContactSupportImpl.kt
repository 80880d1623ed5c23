/*
 * A singleton holding friend-list state across calls. requestContact and getFriendRequest page
 * through their endpoints with separate page counters. A refresh restarts at page 1, and any other
 * call asks for the page after the last one that loaded. Friend ids are gathered in memory. Friend
 * requests are gathered too and reposted in full after every load. handleRequest answers one
 * request, drops it from the gathered list and, if accepted, refreshes the friends. All replies
 * are handled on the main thread, so the lists are only changed there.
 */
package com.velrilia.ll.support

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.AddFriendResponse
import com.pridedex.interfaces.entities.ContactResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IContactSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * Friends: the friend list, the friend requests received and the answers to them. Results go out
 * on the event bus for the screens listening.
 */
@EBean(scope = EBean.Scope.Singleton)
class ContactSupportImpl(val context: Context) : IContactSupport {

    companion object {
        private val logger = Logger.getLogger(ContactSupportImpl::class.java)

        /**
         * Entries asked per page in both paged requests.
         */
        private const val PAGE_SIZE = 20
    }

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var suggestService: ISuggestSupport

    /**
     * Number of the last friend page and the last request page that loaded. A failed request
     * leaves them as they were.
     */
    private var contactPage = 1
    private var requestPage = 1

    // the friend ids loaded so far
    private val friendIds = mutableListOf<String>()

    // the requests loaded so far, posted as one list
    private val friendRequests = mutableListOf<AddFriendResponse>()

    init {
        // Injection must run before any method uses the lateinit fields, which throw until it
        // does.
        ComponentUtils.inject(this, context)
    }

    /**
     * Loads the friend list, from the first page when refresh is set, else the next page.
     */
    override fun requestContact(refresh: Boolean) {
        // Example: after pages 1 to 3 have loaded, contactPage is 3. A non-refresh call then asks
        // for page 4, while refresh asks for 1.
        val page = if (refresh) 1 else contactPage + 1
        webApi.requestContact(loginService.getToken(), loginService.getUserId(), page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ContactResponse>> {
                override fun onNext(t: BaseResponseEntity<ContactResponse>) {
                    super.onNext(t)
                    if (!t.isSuccess) {
                        logger.info("friends: ${t.message}")
                        return
                    }
                    // The counter moves only on success, so after a failure the next call retries
                    // the same page.
                    contactPage = page
                    // The old ids are cleared only when the refreshed page arrives, so a failed
                    // refresh keeps the earlier list.
                    if (refresh) friendIds.clear()
                    t.data.list.forEach { friendIds.add(it.friend_id) }
                }
            })
    }

    /**
     * Loads the friend requests and posts all loaded so far on "key_friend_request_list_response".
     */
    override fun getFriendRequest(refresh: Boolean) {
        // Same paging as requestContact, but with its own counter. Example: requestPage 2 without
        // refresh asks for page 3.
        val page = if (refresh) 1 else requestPage + 1
        webApi.requestFriendRequests(loginService.getToken(), loginService.getUserId(), page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<MutableList<AddFriendResponse>?>> {
                override fun onNext(t: BaseResponseEntity<MutableList<AddFriendResponse>?>) {
                    super.onNext(t)
                    if (!t.isSuccess) {
                        ToastUtils.make().show(t.message)
                        return
                    }
                    requestPage = page
                    if (refresh) friendRequests.clear()
                    // A null list still counts as a successful page. The counter has already
                    // moved, and the current list is posted again unchanged.
                    t.data?.let { friendRequests.addAll(it) }
                    // A copy is posted, so later loads or removals do not change a list a listener
                    // already received.
                    LiveEventBus.get<MutableList<*>>("key_friend_request_list_response").post(ArrayList(friendRequests))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.make().show(e.showCustomMsg)
                }
            })
    }

    /**
     * Accepts or refuses one request; a handled request leaves the list and the friends are
     * reloaded.
     */
    override fun handleRequest(id: String?, agree: Boolean) {
        // A null or blank id returns at once. No request is made, and no toast or event follows.
        if (id.isNullOrBlank()) return
        // The body carries the request id and the boolean answer, converted to JSON and sent with
        // a UTF-8 JSON content type.
        val params = mapOf("id" to id, "agree" to agree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.handleFriendRequest(loginService.getToken(), loginService.getUserId(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (!t.isSuccess) {
                        ToastUtils.make().show(t.message)
                        return
                    }
                    // Only the local list is trimmed. The list is not reposted here; listeners get
                    // just the true on "key_handle_friend_response".
                    friendRequests.removeAll { it.id == id }
                    LiveEventBus.get<Boolean>("key_handle_friend_response").post(true)
                    // Only an accepted request reloads the friend list from page 1. A refused one
                    // changes no friends.
                    if (agree) requestContact(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.make().show(e.showCustomMsg)
                }
            })
    }
}
