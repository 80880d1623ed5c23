/*
 * Shows four like-related lists as tabs in a ViewPager, with a SlidingTabLayout for the tab strip.
 * The screen title and the starting tab come from intent extras that are read lazily in initView.
 * The injected likePresenter is attached in onCreate and detached in onDestroy. Of its
 * ILikeActivity callbacks, only onFemaleCost does anything here: it chooses between asking for a
 * top-up and starting a video contact.
 */
package com.velrilia.ll.view.activity.message

import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.LikeEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.ILikePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ILikeActivity

import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velrilia.ll.view.fragment.message.BothLikeFragment
import com.velrilia.ll.view.fragment.message.CheckedMeFragment
import com.velrilia.ll.view.fragment.message.LikeMeFragment
import com.velrilia.ll.view.fragment.message.MineLikeFragment

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

import javax.inject.Inject

@EActivity(resName = "activity_like")
open class LikeActivity : PortalActivity(), ILikeActivity {


    @Inject
    protected lateinit var routerService: IRouterManager
    @Inject
    protected lateinit var likePresenter: ILikePresenter
    @Inject
    protected lateinit var loginService: ILoginSupport
    @ViewById(resName = "tv_title_content")
    protected lateinit var mTvTitleContent: TextView
    @ViewById(resName = "stl")
    protected lateinit var mStl: SlidingTabLayout
    @ViewById(resName = "vp_like")
    protected lateinit var mVpLike: ViewPager
    @ViewById(resName = "ll_back")
    protected lateinit var ll_back: LinearLayout

    /**
     * The order must match the branches in getItem, because the tab strip labels pages by index
     * and getCount returns this array's size.
     */
    private val mTitles = arrayOf("互相喜欢", "喜欢我的", "我喜欢的", "谁看过我")


    /**
     * This callback and the other empty ILikeActivity overrides below ignore what the presenter
     * sends them on this screen.
     */
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun responseLike(list: MutableList<LikeEntity>) {

    }

    override fun showTitle(name: String) {

    }

    override fun onStrangerHi(result: Int, msg: String) {

    }

    override fun onRefreshList(type: Int) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    private var targetId: String = ""

    /**
     * Example: 50 remaining diamonds and a minimum video cost of 100 give 50 < 100, so the pay
     * popup is requested. Equal amounts go on to videoContact.
     */
    override fun onFemaleCost(cost: FemaleCostEntity) {
        if (cost.getRemainDiamonds() < cost.getMinVideoCost()) {
            showChangePopup()
        } else {
            likePresenter.videoContact(this, targetId)
        }
    }

    override fun responseMoreLike(list: MutableList<LikeEntity>) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
    }

    /**
     * Callers must put a String under "title". If the extra is missing, the non-null cast throws
     * on first access in initView.
     */
    private val centerTitle by lazy { intent.extras?.get("title") as String }

    /**
     * Must be an Int from 0 to 3 to pick a tab. A missing extra makes the cast throw, just as it
     * does for the title.
     */
    private val position: Int by lazy { intent.extras?.get("position") as Int }

    /**
     * 弹出充值弹窗
     */
    private fun showChangePopup() {
        // The payment popup appears only through whatever observes the "key_show_pay_popup" key.
        // The posted value is "voiceCall".
        LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
    }


    @AfterViews
    fun initView() {
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = centerTitle

        // With four pages and a limit of 3, every other page is within reach of the current one,
        // so all tabs stay alive once they are created.
        mVpLike.offscreenPageLimit = 3
        mVpLike.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> BothLikeFragment()
                    1 -> LikeMeFragment()
                    2 -> MineLikeFragment()
                    else -> CheckedMeFragment()
                }
            }

            override fun getCount(): Int {
                return mTitles.size
            }
        }
        // This must come after the adapter is set so the strip can bind to its pages. mTitles
        // supplies one label per page.
        mStl.setViewPager(mVpLike, mTitles)
        // This is set after the strip is linked so that the indicator starts on the requested tab.
        mVpLike.currentItem = position
    }


    override fun createPortalMenu() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // likePresenter must already be injected when super.onCreate returns, or the lateinit
        // access throws here.
        likePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy(this)
    }
}
