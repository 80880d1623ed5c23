/*
 * Binds the message presenter before the base class builds the view and releases it after
 * super.onDestroy(). initView sets up a two-page pager and then attaches the sliding tab strip to
 * it. onCutMsgTab moves the pager to the first page once the pager exists.
 */
package com.velrilia.ll.view.fragment.common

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
import com.velrilia.ll.view.fragment.message.CallRecordVideoFragment_
import com.velrilia.ll.view.fragment.message.MessageFragment_
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IMessageNewPresenter
import com.pridedex.interfaces.view.IMessageNewFragment

import javax.inject.Inject

import org.androidannotations.annotations.EFragment

/**
 * Messages and call records under two tabs; a "cut_msg_tab" event brings the messages back.
 */
@EFragment
open class MessageNewFragment : BaseTabFragment(), IMessageNewFragment {

    @Inject
    lateinit var messageNewPresenter: IMessageNewPresenter

    /**
     * The number of titles is also the pager's page count; getItem returns
     * CallRecordVideoFragment_ for every position other than 0, so a third title would add a
     * second call-record page.
     */
    private val titles = arrayOf("消息", "通话")

    private lateinit var mStl: SlidingTabLayout
    private lateinit var mVpMsg: ViewPager

    override fun getLayoutId(): Int = R.layout.fragment_message_new

    override fun getLogTag(): String = MessageNewFragment::class.java.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound before super builds the layout; onDestroy below releases the same instance.
        messageNewPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(root: View?) {
        root ?: return
        mStl = root.findViewById(R.id.stl)
        mVpMsg = root.findViewById(R.id.vp_msg)
        // FragmentPagerAdapter keeps its pages in childFragmentManager and only calls getItem for
        // a position that has no fragment there yet.
        mVpMsg.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) MessageFragment_() else CallRecordVideoFragment_()
            }

            override fun getCount(): Int = titles.size
        }
        // The tab strip builds its tabs from the pager, so the adapter has to be set first.
        mStl.setViewPager(mVpMsg, titles)
    }

    override fun onCutMsgTab() {
        // The lateinit check covers a call before initView has run, or after a null root, when the
        // pager was never assigned; the call then does nothing.
        if (::mVpMsg.isInitialized) mVpMsg.currentItem = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        messageNewPresenter.onDestroy(this)
    }

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
