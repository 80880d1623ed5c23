/*
 * Keeps the close-friends grid in step with IMessageInteractPresenter. The presenter is attached
 * in onCreateView. It is asked for the first page on each onFragmentResume, on pull-to-refresh, on
 * onRefreshInteract, on a sort switch and when an unseen friend is reported; further pages go
 * through getMoreInteract. Full replies replace interactList and further pages append to it, both
 * redrawing the grid; every request carries isSort.
 */
package com.velrilia.ll.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.CloseFriendsAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.entities.IntimacyEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.UnreadEntity
import com.pridedex.interfaces.entities.db.CloseFriend
import com.pridedex.interfaces.presenter.IMessageInteractPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IMessageInteractFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.EFragment

/**
 * Interactions: the close friends as avatars, in server order or sorted by trust once an
 * "open_interact_sort" event switches sorting on; a tap opens the chat.
 */
@EFragment
open class MessageInteractFragment : BaseTabFragment(), IMessageInteractFragment {

    companion object {
        /**
         * The page length is both the requested size and the divisor that works out the next page
         * number.
         */
        private const val PAGE_SIZE = 15
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var interactPresenter: IMessageInteractPresenter

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    /**
     * Off until onOpenInteractSort turns it on; each request carries its current value.
     */
    private var isSort = false

    private lateinit var srl_close_friends: SmartRefreshLayout
    private lateinit var rv_close_friends: RecyclerView
    private lateinit var ll_nothing: LinearLayout

    private val interactList: MutableList<CloseFriendsEntity> by lazy { mutableListOf() }

    /**
     * Built at first use in initView over interactList itself, so the reply handlers change the
     * grid's rows by editing that list.
     */
    private val interactAdapter: CloseFriendsAdapter by lazy {
        CloseFriendsAdapter(requireContext(), interactList).apply {
            setItemClickListener(object : CloseFriendsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, friend: CloseFriendsEntity) {
                    // A tap that isRapidClick reports as too quick is ignored, so it opens no
                    // second chat.
                    if (AppUtils.isRapidClick()) return
                    interactPresenter.smsContact(requireContext(), friend.uid)
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_message_interact

    override fun getLogTag(): String = MessageInteractFragment::class.java.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attached before the view is built; onDestroy detaches it.
        interactPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(root: View?) {
        // With no root there is nothing to bind; the lateinit views then stay unset, which the
        // reply handlers check for.
        root ?: return
        srl_close_friends = root.findViewById(R.id.srl_close_friends)
        rv_close_friends = root.findViewById(R.id.rv_close_friends)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        // Four avatars per row.
        rv_close_friends.layoutManager = GridLayoutManager(requireContext(), 4)
        rv_close_friends.adapter = interactAdapter
        srl_close_friends.setOnRefreshListener { interactPresenter.getInteract(isSort) }
        srl_close_friends.setOnLoadMoreListener {
            // The next page comes from the rows held: 15 rows give page 2, 30 give page 3, and 17
            // also give page 2 because integer division drops the remainder.
            interactPresenter.getMoreInteract(interactList.size / PAGE_SIZE + 1, PAGE_SIZE, isSort)
        }
    }

    /**
     * Each return to this tab reloads the first page with the current sort setting.
     */
    override fun onFragmentResume() {
        interactPresenter.getInteract(isSort)
    }

    override fun onDestroy() {
        super.onDestroy()
        interactPresenter.onDestroy(this)
    }

    override fun onInteractResponse(success: Boolean, list: List<CloseFriendsEntity>?) {
        // A reply can arrive before initView has bound the views; it is dropped then.
        if (!::srl_close_friends.isInitialized) return
        srl_close_friends.finishRefresh()
        // On failure the refresh spinner stops but the old rows stay.
        if (!success) return
        interactList.clear()
        list?.let { interactList.addAll(it) }
        ll_nothing.visibility = if (interactList.isEmpty()) View.VISIBLE else View.GONE
        interactAdapter.notifyDataSetChanged()
    }

    override fun onMoreInteractResponse(success: Boolean, list: List<CloseFriendsEntity>?) {
        if (!::srl_close_friends.isInitialized) return
        srl_close_friends.finishLoadMore()
        // A failed or empty page adds nothing and leaves the grid untouched.
        if (!success || list.isNullOrEmpty()) return
        interactList.addAll(list)
        interactAdapter.notifyDataSetChanged()
    }

    override fun onRefreshInteract() {
        interactPresenter.getInteract(isSort)
    }

    /**
     * Switching the sort reloads from the first page, because the rows already held came in the
     * other order.
     */
    override fun onOpenInteractSort(open: Boolean) {
        isSort = open
        interactPresenter.getInteract(isSort)
    }

    /**
     * A new close friend reloads the list; one already shown changes nothing here.
     */
    override fun onCloseFriendResponse(targetId: String?, closeFriend: CloseFriend?) {
        // The check is by uid over the rows held, so a friend sitting beyond the loaded pages also
        // triggers a reload.
        if (interactList.none { it.uid == targetId }) interactPresenter.getInteract(isSort)
    }

    // The avatars show no unread counts, intimacy or online state.
    override fun onUnreadResponse(unread: UnreadEntity?) {}

    override fun onIntimacyResponse(intimacy: IntimacyEntity?) {}

    override fun onOnlineRemindStatusResponse(targetId: String?, status: Int) {}

    override fun onSumUnreadResponse(hasUnread: Boolean) {}

    override fun onClearInteractUnreadResponse() {}

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
