/*
 * Fills a four-column grid of close friends from the presenter. getInteract reloads from the first
 * page and answers through onInteractResponse. getMoreInteract fetches a further page and answers
 * through onMoreInteractResponse. A reload runs on each resume, on pull to refresh, when the
 * presenter calls onRefreshInteract, and when a close friend not yet listed arrives. Both answers
 * first end their animation, and both are dropped if the view was never set up.
 */
package com.velrilia.ll.view.fragment.message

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
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.UnreadEntity
import com.pridedex.interfaces.entities.db.CloseFriend
import com.pridedex.interfaces.presenter.ICloseFriendsPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ICloseFriendsFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.EFragment

/**
 * 密友: the close friends as a grid of avatars, paged from the server; a tap opens the chat.
 */
@EFragment
open class CloseFriendsFragment : BaseTabFragment(), ICloseFriendsFragment {

    companion object {
        /**
         * The number of friends per page, used to work out which page load-more asks for next.
         */
        private const val PAGE_SIZE = 15
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var closeFriendsPresenter: ICloseFriendsPresenter

    private lateinit var srl_close_friends: SmartRefreshLayout
    private lateinit var rv_close_friends: RecyclerView
    private lateinit var ll_nothing: LinearLayout

    /**
     * The adapter holds this same list, so it is only changed in place.
     */
    private val friendList: MutableList<CloseFriendsEntity> by lazy { mutableListOf() }

    private val friendAdapter: CloseFriendsAdapter by lazy {
        CloseFriendsAdapter(requireContext(), friendList).apply {
            setItemClickListener(object : CloseFriendsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, friend: CloseFriendsEntity) {
                    // Rapid repeat taps are dropped before the presenter is asked to open the chat
                    // by the friend's uid.
                    if (AppUtils.isRapidClick()) return
                    closeFriendsPresenter.smsContact(requireContext(), friend.uid)
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_close_friends

    override fun getLogTag(): String = CloseFriendsFragment::class.java.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        closeFriendsPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(root: View?) {
        root ?: return
        srl_close_friends = root.findViewById(R.id.srl_close_friends)
        rv_close_friends = root.findViewById(R.id.rv_close_friends)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        rv_close_friends.layoutManager = GridLayoutManager(requireContext(), 4)
        rv_close_friends.adapter = friendAdapter
        srl_close_friends.setOnRefreshListener { closeFriendsPresenter.getInteract(false) }
        srl_close_friends.setOnLoadMoreListener {
            // The next page is the whole pages held plus one: with 30 friends shown, 30 / 15 + 1
            // asks for page 3.
            closeFriendsPresenter.getMoreInteract(friendList.size / PAGE_SIZE + 1, PAGE_SIZE, false)
        }
    }

    override fun onFragmentResume() {
        // Reloads from the first page on every resume.
        closeFriendsPresenter.getInteract(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        closeFriendsPresenter.onDestroy(this)
    }

    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?) {
        // Only a failure with a non-blank message is shown; success is ignored here.
        if (!success && !message.isNullOrBlank()) showToast(message)
    }

    override fun onInteractResponse(success: Boolean, list: List<CloseFriendsEntity>?) {
        // Answers that arrive before initView find no views, so they are dropped.
        if (!::srl_close_friends.isInitialized) return
        srl_close_friends.finishRefresh()
        // A failed reload ends the animation but keeps the current grid and placeholder.
        if (!success) return
        friendList.clear()
        list?.let { friendList.addAll(it) }
        ll_nothing.visibility = if (friendList.isEmpty()) View.VISIBLE else View.GONE
        friendAdapter.notifyDataSetChanged()
    }

    override fun onMoreInteractResponse(success: Boolean, list: List<CloseFriendsEntity>?) {
        if (!::srl_close_friends.isInitialized) return
        srl_close_friends.finishLoadMore()
        // A null or empty page only ends the animation. The placeholder is left alone because
        // appending cannot empty the grid.
        if (!success || list.isNullOrEmpty()) return
        friendList.addAll(list)
        friendAdapter.notifyDataSetChanged()
    }

    override fun onRefreshInteract() {
        closeFriendsPresenter.getInteract(false)
    }

    /**
     * A new close friend reloads the list; one already shown changes nothing in the grid.
     */
    override fun onCloseFriendResponse(targetId: String?, closeFriend: CloseFriend?) {
        // none() is true on an empty list, so while the grid is empty every such response triggers
        // a reload.
        if (friendList.none { it.uid == targetId }) closeFriendsPresenter.getInteract(false)
    }

    // The avatar grid shows no unread counts, intimacy or online state.
    override fun onUnreadResponse(unread: UnreadEntity?) {}

    override fun onIntimacyResponse(intimacy: IntimacyEntity?) {}

    override fun onOnlineRemindStatusResponse(targetId: String?, status: Int) {}

    override fun onSumUnreadResponse(hasUnread: Boolean) {}

    override fun onClearInteractUnreadResponse() {}

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
