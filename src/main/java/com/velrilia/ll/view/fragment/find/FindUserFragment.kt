/*
 * Shows users in a two-column grid with pull-to-refresh and load-more. Both go to the recommend
 * presenter, which answers through onSuggestListChanged and onMoreSuggest, and each answer first
 * ends its refresh animation. The mode is read from the arguments and handed to the adapter when
 * it is first built. A plain tap routes to the user's profile. A call tap stores the target user,
 * marks the cell and asks the presenter to open the chat with the chosen call type. The first load
 * waits until the tab is first visible.
 */
package com.velrilia.ll.view.fragment.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.FindUserGridAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IRecommendPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IRecommendFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.EFragment

/**
 * Grid of users to contact, in video or audio mode (TYPE_VIDEO / TYPE_AUDIO): tapping a user's
 * call button opens the chat with that call already requested.
 */
@EFragment
open class FindUserFragment : BaseTabFragment(), IRecommendFragment {

    companion object {
        /**
         * Also the actionType a chat is opened with, so it must not be 0 (no action).
         */
        const val TYPE_VIDEO = 1
        const val TYPE_AUDIO = 2

        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(type: Int): FindUserFragment {
            // Returns the generated FindUserFragment_ with the type in its arguments, which the
            // platform restores when it re-creates the fragment.
            return FindUserFragment_().apply {
                arguments = Bundle().apply { putInt(KEY_TYPE, type) }
            }
        }
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var recommendPresenter: IRecommendPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var checkService: ICheckSupport

    private lateinit var srl_suggest: SmartRefreshLayout
    private lateinit var rv_suggest: RecyclerView
    private lateinit var ll_nothing: LinearLayout

    /**
     * Re-read on each access. A fragment built without newInstance, or without the key, behaves as
     * video.
     */
    private val type: Int
        get() = arguments?.getInt(KEY_TYPE, TYPE_VIDEO) ?: TYPE_VIDEO

    /**
     * The same instance is held by the adapter, so every change here is made in place and followed
     * by a notify call.
     */
    private val userList: MutableList<ClientEntity> by lazy { mutableListOf() }

    private val userAdapter: FindUserGridAdapter by lazy {
        // Built on first access from initView, so requireContext() and loginService are ready. The
        // type it receives stays fixed for the adapter's lifetime.
        FindUserGridAdapter(requireContext(), userList, loginService.getSex(), loginService.isRealFemalePeople(), type).apply {
            itemClickListener = object : FindUserGridAdapter.ItemClickListener {
                override fun onItemClick(pos: Int, view: View) {
                    // A position outside the current rows is ignored rather than indexed.
                    if (pos !in userList.indices) return
                    routerService.routeToPath(activity, "ui/personal/detail", mapOf("targetId" to userList[pos].id))
                }

                override fun onItemChat(pos: Int, view: View, chatType: Int) {
                    // A rapid repeat tap is dropped first and a failed real-name check second;
                    // only then is the position checked. The cell is marked as chatted before the
                    // presenter call, and nothing here reverts that mark.
                    if (AppUtils.isRapidClick()) return
                    if (!checkService.checkRealCertify()) return
                    if (pos !in userList.indices) return
                    loginService.setTargetUser(userList[pos])
                    setChatStatus(pos, true)
                    recommendPresenter.smsContact(requireContext(), userList[pos].id, chatType)
                }

                // The grid cells have no voice or greet button.
                override fun onItemAudio(pos: Int, view: View) {}

                override fun onItemGreet(pos: Int, view: View) {}

                override fun onItemLongClick(pos: Int, view: View) {}
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_find_user

    override fun getLogTag(): String = FindUserFragment::class.java.toString()

    override fun initView(root: View?) {
        root ?: return
        srl_suggest = root.findViewById(R.id.srl_suggest)
        rv_suggest = root.findViewById(R.id.rv_suggest)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        rv_suggest.layoutManager = GridLayoutManager(requireContext(), 2)
        rv_suggest.adapter = userAdapter
        // Refresh passes (true, false) and load-more passes false. The matching finishRefresh and
        // finishLoadMore run at the top of each answer, even on failure.
        srl_suggest.setOnRefreshListener { recommendPresenter.loadSuggestList(true, false) }
        srl_suggest.setOnLoadMoreListener { recommendPresenter.onLoadMore(false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound before the view exists, since the presenter observes this fragment's lifecycle.
        recommendPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        recommendPresenter.onDestroy(this)
    }

    override fun onFragmentFirstVisible() {
        // The first list load happens when the tab first becomes visible, not when the fragment is
        // created.
        recommendPresenter.loadSuggestList(false, false)
    }

    override fun onFragmentResume() {
        // The adapter's real-person flag is refreshed from loginService on every resume.
        userAdapter.changeRealAuthStatus(loginService.isRealFemalePeople())
    }

    override fun onSuggestListChanged(success: Boolean, message: String, list: List<ClientEntity>?) {
        srl_suggest.finishRefresh()
        if (!success) {
            showToast(message)
            return
        }
        userList.clear()
        list?.let { userList.addAll(it) }
        // The placeholder is set after the refill, so a null list shows it as well.
        ll_nothing.visibility = if (userList.isEmpty()) View.VISIBLE else View.GONE
        userAdapter.notifyDataSetChanged()
    }

    override fun onMoreSuggest(success: Boolean, message: String, list: List<ClientEntity>?) {
        srl_suggest.finishLoadMore()
        // Null and empty pages both stop here. Only a null list gets the fixed toast; an empty one
        // shows the presenter's message.
        if (!success || list.isNullOrEmpty()) {
            showToast(if (list == null) "没有更多用户了" else message)
            return
        }
        // With 20 rows and 10 new ones, rows 20 to 29 are announced as inserted.
        val start = userList.size
        userList.addAll(list)
        userAdapter.notifyItemRangeInserted(start, list.size)
    }

    override fun onStrangerHi(result: Int, message: String) {
        // Greets have no button in this grid, so the result is only shown as a toast when there is
        // a message.
        if (message.isNotEmpty()) showToast(message)
    }

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
