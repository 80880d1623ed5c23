/*
 * Builds the home screen: a tab strip over a two-page pager, an ad banner that opens links in a
 * web view, and a charge button that routes to the charge screen. The injected presenter is
 * attached in onCreateView and detached in onDestroy. In between, it pushes banner data into
 * onBannerChanged and settings into onSettingsResponse. onResume requests fresh settings each
 * time, and the answer sets the login service's mode. initView also stores a default list of
 * common phrases in shared preferences the first time it finds none.
 */
package com.velrilia.ll.view.fragment.home

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.adapter.HomeBannerAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.GiftRollResponse
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.IHomePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IUpdateAppSupport
import com.pridedex.interfaces.view.IHomeFragment
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

/**
 * Most view callbacks here have empty bodies. Only banner, settings, permission and tab-switch
 * events change anything.
 */
@EFragment
class HomeFragment : BaseTabFragment(), IHomeFragment {

    companion object {
        private val logger = Logger.getLogger(HomeFragment::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var homePresenter: IHomePresenter

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var appVersionService: IUpdateAppSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Assigned in initView. Banner data arriving before initView would hit an uninitialized
     * property.
     */
    private lateinit var banner: Banner<AdsEntity, HomeBannerAdapter>

    private lateinit var mStl: SlidingTabLayout
    private lateinit var mVpMsg: ViewPager
    /**
     * Tab titles in page order. Their count also sets the pager's page count.
     */
    private val mTitles = arrayOf("热门", "推荐")

    /**
     * The same list instance is handed to the banner adapter. onBannerChanged refills it in place,
     * so the adapter and the click handler read the current ads.
     */
    private val bannerList: MutableList<AdsEntity> by lazy {
        mutableListOf<AdsEntity>()
    }
    private var btn_charge:TextView? = null

    override fun getLayoutId(): Int {
        return com.velrilia.ll.R.layout.home_fragment
    }

    override fun getLogTag(): String {
        return HomeFragment::class.java.toString()
    }

    /**
     * Does nothing below API 23. Otherwise, a previous denial triggers a new request with code 4,
     * a permanent denial shows the update service's authorization prompt, and an existing grant
     * hides that prompt.
     */
    override fun onAppVersionPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            val requiredPermission = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            PermissionUtils.checkPermissions(requireContext(),
                requiredPermission,
                object : PermissionUtils.PermissionCallback {
                    override fun onUserHasAlreadyTurnedDown(vararg params: String) {
                        PermissionUtils.requestPermissions(requireContext(), requiredPermission, 4)
                    }

                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg params: String) {
                        appVersionService.showAccredit()
                    }

                    override fun onHasPermission() {
                        appVersionService.hideAccredit()
                    }
                })
        }
    }

    override fun customerService() {}

    /**
     * Returns early on a null root, leaving every lateinit view unset.
     */
    override fun initView(root: View?) {

        if (root == null) {
            return
        }

        val list = ArrayList<String>()
        list.add("想脱单上怀抱，我俩要不聊一聊")
        list.add("冬天了，申请陪你过冬")
        list.add("日色还长，你我缓步踱")
        list.add("冬天要温度还是风度")
        list.add("先生我掐指一算，你五行缺我")
        list.add("最美的不是下雨天，是曾与你躲过的屋檐~")
        list.add("我会化作人间的风雨陪在你身边")
        list.add("若你一贫如洗，我愿做你最后的行李")
        list.add("世间所有的相遇，都是久别的重逢")
        list.add("我养你呀")
        list.add("只对你一人撒娇，做你一个人的女孩")
        list.add("在所有的选择里我都选你。")

        list.add("虽然你不能当饭吃，但是没有你我吃不下饭")
        list.add("我想对着你碎碎念，分享我的各种无关紧要的小事")
        list.add("这个冬天，你会来吗？")

        var commonPhrase = ""
        // Middle entries get a trailing comma and the last entry is appended bare, so the stored
        // string never ends with a comma.
        list.forEachIndexed { index, right ->
            if (index == 0) commonPhrase == right
            else if (index > 0 && index < list.size - 1) commonPhrase += "$right,"
            else if (index == list.size - 1) commonPhrase += right
        }

        // Writes the default only when the stored value is empty, so a non-empty saved list is
        // never replaced.
        val SPUtil = SPStaticUtils.getString("common_phrases")
        if (SPUtil == "") {
            SPStaticUtils.put("common_phrases", commonPhrase)
        }
        mStl = root.findViewById<SlidingTabLayout>(com.velrilia.ll.R.id.stl)
        mVpMsg = root.findViewById<ViewPager>(com.velrilia.ll.R.id.vp_msg)
        mVpMsg.offscreenPageLimit
        // Position 0 builds a recommend page with type 1 and every other position builds one with
        // type 2. With getCount returning 2, the pages are type 1 then type 2.
        var adp =
            object : androidx.fragment.app.FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): androidx.fragment.app.Fragment {
                    if (position == 0) return com.velrilia.ll.view.fragment.home.HomeRecommendFragment.newInstance(
                        1
                    )
                    return com.velrilia.ll.view.fragment.home.HomeRecommendFragment.newInstance(
                        2
                    )
                }

                override fun getCount(): Int {
                    return mTitles.size
                }

            }
        mVpMsg.adapter = adp

        // Titles are matched to pages by index, so the first title labels the type-1 page.
        mStl!!.setViewPager(mVpMsg, mTitles)


        banner = root.findViewById(R.id.banner)
        btn_charge = root.findViewById(com.velrilia.ll.R.id.btn_charge)
        btn_charge?.setOnClickListener {
            // Ignores taps that come too quickly after the previous one, so the charge screen is
            // not pushed twice.
            if (AppUtils.isRapidClick()) return@setOnClickListener
            routerService.routeToPath(activity, "ui/charge/main")
        }
        banner.setAdapter(HomeBannerAdapter(banner.context, bannerList))
        banner.setIndicator(RectangleIndicator(banner.context))
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
        // Reads the ad from bannerList by position rather than from the data argument. Ads with a
        // null or empty link do nothing on click.
        banner.setOnBannerListener(object : OnBannerListener<AdsEntity?> {
            override fun OnBannerClick(data: AdsEntity?, position: Int) {
                if (!bannerList[position].link.isNullOrEmpty()) {
                    val link =
                        if (bannerList[position].link.startsWith(
                                "http"
                            )
                        ) bannerList[position].link else "http://" + bannerList[position]
                            .link
                    // Opens the web view route with type 0, the ad's title and the normalized URL.
                    routerService.routeToPath(
                        requireContext(),
                        "/ui/webview",
                        mapOf(
                            Pair("type", 0),
                            Pair("title", bannerList[position].title),
                            Pair("url", link)
                        )
                    )
                }
            }

        })
    }

    /**
     * The presenter is attached before the base class inflates the layout and calls initView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        homePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Detaches the presenter before the base class tears the fragment down.
     */
    override fun onDestroy() {
        homePresenter.onDestroy(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 4, issued by onAppVersionPermission, is handled. It shows the
        // authorization prompt without checking grantResults.
        when (requestCode) {
            4 -> {
                appVersionService.showAccredit()
            }
            else -> {
            }
        }
    }

    override fun onGiftRoll(giftRoll: GiftRollResponse) {

    }

    override fun onGiftsPopupChanged(success: Boolean, giftsList: List<GiftRollResponse>) {

    }

    /**
     * Clears the list before copying, so the banner never mixes old and new ads. An empty list
     * hides the banner, and a non-empty one shows it and rebinds its data.
     */
    override fun onBannerChanged(advertList: List<AdsEntity>) {
        bannerList.clear()
        bannerList.addAll(advertList)
        if (bannerList.isNullOrEmpty()) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            banner.setDatas(bannerList)
        }
    }

    override fun onTaskState(remainTimeStamp: Long) {
    }

    override fun onFreeVideoTips(show: Boolean) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    /**
     * 用于通知主页切换门户标签时执行某些动作
     */
    override fun onSwitchTab() {
        // Asks the update service to run its home-screen version check.
        appVersionService.getUpdateVersionHome()
    }

    override fun onShowMsgNotifyPermission(show: Boolean) {
    }

    override fun registerPortalMenu() {
    }

    override fun onSettingsResponse(
        success: Boolean,
        settings: SettingsResponse?,
        message: String
    ) {
        // An absent settings object is treated like audit mode, so TC mode is switched on whenever
        // settings is null or reports audit mode.
        loginService.setTCMode(settings == null || settings.isAuditMode())
    }

    /**
     * Each resume refreshes the target diamond item and asks the presenter for settings. The reply
     * comes back through onSettingsResponse.
     */
    override fun onResume() {
        super.onResume()
        loginService.getTargetDiamondGood()
        homePresenter.getSettings()
    }

    override fun onShowAwardPopup(awardDesc: String) {
    }

    override fun onNewFunctionConfig(success: Boolean) {
    }

    override fun onValentineEnableResponse(data: Boolean) {
    }
}
