/*
 * Binds the call-record presenter before the base class builds the view and releases it after
 * super.onDestroy(). initView gives the pager an adapter and then attaches the tab strip.
 * onCutMsgTab returns the pager to its first page once it exists.
 */
package com.velrilia.ll.view.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.velrilia.ll.R
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.ICallRecordNewPresenter
import com.pridedex.interfaces.view.IMessageRecordLogFragment

import javax.inject.Inject

import org.androidannotations.annotations.EFragment

/**
 * Call records under two tabs, all calls and missed calls; a "cut_msg_tab" event goes back to all
 * calls.
 */
@EFragment
open class CallRecordVideoFragment : BaseTabFragment(), IMessageRecordLogFragment {

    @Inject
    lateinit var callLogNewPresenter: ICallRecordNewPresenter

    /**
     * The number of titles is the page count. Position 0 gives CallRecordAllFragment_ and every
     * other position gives CallRecordMissedFragment_.
     */
    private val titles = arrayOf("全部", "未接")

    private lateinit var mStl: SlidingTabLayout
    private lateinit var mVpMsg: ViewPager

    override fun getLayoutId(): Int = R.layout.fragment_call_record_video

    override fun getLogTag(): String = CallRecordVideoFragment::class.java.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound before super inflates the layout; onDestroy releases the same instance.
        callLogNewPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(root: View?) {
        root ?: return
        mStl = root.findViewById(R.id.stl)
        mVpMsg = root.findViewById(R.id.vp_msg)
        // Pages live in childFragmentManager, so getItem runs only for a position that has no
        // fragment there yet.
        mVpMsg.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) CallRecordAllFragment_() else CallRecordMissedFragment_()
            }

            override fun getCount(): Int = titles.size
        }
        // The tab strip reads its pages from the pager, so the adapter must already be set.
        mStl.setViewPager(mVpMsg, titles)
    }

    override fun onCutMsgTab() {
        // Does nothing if initView never assigned the pager, either because it has not run or
        // because its root was null.
        if (::mVpMsg.isInitialized) mVpMsg.currentItem = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        callLogNewPresenter.onDestroy(this)
    }

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
