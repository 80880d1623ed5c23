/*
 * Shows a two-tab screen in which a ViewPager is tied to a SlidingTabLayout: the first tab holds
 * CheckedMeFragment and the second BothLikeFragment. The tab shown first comes from the launching
 * intent. The like presenter is attached in onCreate and detached in onDestroy. Of the
 * ILikeActivity callbacks, only onFemaleCost does any work. It chooses between posting a pay-popup
 * event and asking the presenter to start a video contact.
 */
package com.velrilia.ll.view.activity.message

import com.jeremyliao.liveeventbus.LiveEventBus
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.velrilia.ll.view.fragment.message.BothLikeFragment
import com.velrilia.ll.view.fragment.message.CheckedMeFragment
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.TabIndicatorDrawable
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.LikeEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.ILikePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ILikeActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 *  Describe: 谁看过我/互相喜欢界面
 */
@EActivity(resName = "activity_collect_like")
open class WhoHasSeenMeActivity : PortalActivity(), ILikeActivity {
    /**
     * The launching intent must carry an Int extra under "position", because the non-null cast
     * fails without one. Being lazy, it is read on first use in initView, not at construction.
     */
    private val position: Int by lazy { intent.extras?.get("position") as Int }
    private val centerTitle: String by lazy { intent.extras?.get("title") as String }

    @ViewById(resName = "vp_like")
    lateinit var mVpLike: ViewPager

    @ViewById(resName = "tv_black")
    lateinit var tv_black: ImageView

    @ViewById(resName = "stl")
    lateinit var mStl: SlidingTabLayout

    private var targetId = ""

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var likePresenter: ILikePresenter

    /**
     * The length of this array sets the adapter's page count. Its order must match getItem, with
     * index 0 for CheckedMeFragment and index 1 for BothLikeFragment.
     */
    private val mTitles = arrayOf("谁看过我", "互相喜欢")

    /**
     * Posts "voiceCall" on the "key_show_pay_popup" LiveEventBus channel, so whatever observes
     * that key reacts; this class shows nothing itself.
     */
    private fun showChangePopup() {
        LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
    }

    @AfterViews
    fun initView() {
        tv_black.setOnClickListener {
            finish()
        }
        TabIndicatorDrawable.replaceDrawable(mStl, TabIndicatorDrawable())
        // The state adapter calls getItem to build a new fragment whenever a page has to be
        // created. Index 0 yields CheckedMeFragment and any other index yields BothLikeFragment.
        mVpLike.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    CheckedMeFragment()
                } else {
                    BothLikeFragment()
                }
            }

            override fun getCount(): Int {
                return mTitles.size
            }
        }
        // Bound after the adapter is set, because the tab layout reads the pager's pages and
        // matches them with mTitles.
        mStl.setViewPager(mVpLike, mTitles)
        // For example, position 1 opens on the second tab; ViewPager clamps values outside 0..1 to
        // the nearest page.
        mVpLike.currentItem = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        likePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy(this)
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun responseLike(list: MutableList<LikeEntity>) {
    }

    override fun responseMoreLike(list: MutableList<LikeEntity>) {
    }

    override fun onStrangerHi(result: Int, msg: String) {
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    override fun onRefreshList(type: Int) {
    }

    override fun showTitle(name: String) {
    }

    override fun createPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
    }

    /**
     * The check is a strict less-than. With remainDiamonds 5 and minVideoCost 10 the pay popup is
     * posted. With both at 10 the presenter's videoContact is called with targetId.
     */
    override fun onFemaleCost(cost: FemaleCostEntity) {
        if (cost.remainDiamonds < cost.minVideoCost) {
            showChangePopup()
        } else {
            likePresenter.videoContact(this, targetId)
        }
    }

}
