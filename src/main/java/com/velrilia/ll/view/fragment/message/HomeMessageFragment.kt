package com.velrilia.ll.view.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velrilia.ll.R
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IMsgFriPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

/**
 * The message tab of the main screen: tabs over the conversation list, the call records (all and
 * missed calls), the users who like me and the close friends, the others taken from their routes.
 * The conversation tab shows the unread count the main screen posts.
 */
@EFragment
open class HomeMessageFragment : BaseTabFragment() {

    companion object {
        private val logger = Logger.getLogger(HomeMessageFragment::class.java)

        /**
         * The tab indices match positions in titles and paths.
         */
        private const val TAB_MESSAGE = 0

        private const val TAB_CALL = 1
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var msgFriPresenter: IMsgFriPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var checkService: ICheckSupport

    private val titles = arrayOf("消息", "通话", "喜欢我", "密友")

    /**
     * Each path sits at the same index as its title. The empty path at TAB_CALL is never routed,
     * because getItem builds that page itself.
     */
    private val paths = arrayOf("/ui/main/message", "", "/ui/like_me/list_f", "/ui/main/interact")

    private lateinit var mStl: SlidingTabLayout
    private lateinit var mVpMsg: ViewPager

    override fun getLayoutId(): Int = R.layout.fragment_home_message

    override fun getLogTag(): String = HomeMessageFragment::class.java.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        msgFriPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(root: View?) {
        root ?: return
        mStl = root.findViewById(R.id.stl)
        mVpMsg = root.findViewById(R.id.vp_msg)
        // A limit equal to the tab count keeps every page alive, so swiping never rebuilds one.
        mVpMsg.offscreenPageLimit = titles.size
        mVpMsg.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                if (position == TAB_CALL) return CallRecordVideoFragment_()
                // The route must yield a Fragment, or this cast throws.
                return routerService.routeToPath(requireContext(), paths[position]) as Fragment
            }

            override fun getCount(): Int = titles.size
        }
        // The pager needs its adapter before the tabs are built from it.
        mStl.setViewPager(mVpMsg, titles)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment's lifecycle delivers counts only while it is active and
        // drops the observer on destroy. A null count is treated as 0 and hides the badge.
        LiveEventBus.get("key_msg_tab_unread_notify", Int::class.java)
            .observe(this, Observer { num -> showUnread(num ?: 0) })
    }

    private fun showUnread(num: Int) {
        // The count can arrive before the view exists; the next post brings it up to date.
        if (!::mStl.isInitialized) return
        // A zero or negative count hides the badge on the conversation tab.
        if (num > 0) mStl.showMsg(TAB_MESSAGE, num) else mStl.hideMsg(TAB_MESSAGE)
    }

    override fun onFragmentResume() {
        // A recount of private unread messages is requested on every resume.
        imService.updatePrivateUnRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        msgFriPresenter.onDestroy(this)
    }

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
