package com.velrilia.ll.view.activity.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.adapter.FragmentPagerAdapter
import com.velrilia.ll.adapter.NavigationAdapter
import com.velrilia.ll.entity.BottomMenuItemEntity
import com.velrilia.ll.im.provider.CustomHQVoiceMessageItemProvider
import com.velrilia.ll.im.provider.CustomImageMessageItemProvider
import com.velrilia.ll.im.provider.CustomPrivateConversationProvider
import com.velrilia.ll.im.provider.CustomTextMessageItemProvider
import com.velrilia.ll.support.ForegroundService
import com.velrilia.ll.target.view.dialog.VisitorBindPopup
import com.velrilia.ll.utils.MobclickAgentUtils
import com.velrilia.ll.view.fragment.home.HomeFragment
import com.velrilia.ll.view.fragment.mine.MineFragment
import com.velrilia.ll.view.fragment.moment.MomentFragment
import com.velrilia.ll.view.popup.BigGiftPackagePopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.base.widget.NoScrollViewPager
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.IMainPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IDiamondSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IPopSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IMainActivity
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

@EActivity(resName = "activity_main")
class MainActivity : PortalActivity(), IMainActivity, NavigationAdapter.OnNavigationListener {
    companion object {
        const val TAG = "MainActivity"
        const val INTENT_KEY_INDEX = "index" // 控制显示哪个 Fragment
        const val INTENT_KEY_CHILD_INDEX = "childIndex"
    }
    
    private var mVisitorBindPopup: VisitorBindPopup? = null

    private var mProcessObserver: LifecycleEventObserver? = null

    @ViewById(resName = "rv_bottom")
    lateinit var mRvBottom: RecyclerView
    @ViewById(resName = "view_pager")
    lateinit var mViewPager: NoScrollViewPager
    private lateinit var navigationAdapter: NavigationAdapter
    private lateinit var pagerAdapter: FragmentPagerAdapter<Fragment>

    /**
     * Resolved through the router on first use and cast to BaseTabFragment. The cast throws if the
     * route returns another type.
     */
    private val messageFragment: BaseTabFragment by lazy {
        routerService.routeToPath(this, "/ui/main/msgfri") as BaseTabFragment
    }

    private val mineFragment: BaseTabFragment by lazy {
        routerService.routeToPath(this, "/ui/main/mine") as BaseTabFragment
    }

    @Inject
    lateinit var imSupport: IImSupport

    @Inject
    lateinit var iPopString: IPopSupport

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var popupService: IPopSupport

    @Inject
    lateinit var mainPresenter: IMainPresenter

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var diamondService: IDiamondSupport

    private fun checkThePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // READ_PHONE_STATE is only requested when it has not been granted yet
            val requirePermissions = if (PermissionUtils.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
                arrayOf<String>(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                arrayOf<String>(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
            // Collects only the permissions from requirePermissions that are not granted yet.
            val needRequestPermissions: MutableList<String?> = ArrayList()
            for (permission in requirePermissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    needRequestPermissions.add(permission)
                }
            }
        }
    }

    private fun hideVisitorBindDialog() {
        if (mVisitorBindPopup != null) {
            mVisitorBindPopup!!.dismiss()
            // Cleared so that the next show builds a new popup.
            mVisitorBindPopup = null
        }
    }

    private fun showVisitorBindDialog() {
        // The popup instance is reused until hideVisitorBindDialog clears it.
        if (mVisitorBindPopup == null) {
            mVisitorBindPopup = VisitorBindPopup(this)
        }
        // Skip showing again while the popup is already on screen.
        if (!mVisitorBindPopup!!.isShow) {
            XPopup.Builder(this)
                .setDismissOnTouchOutside(false)
                .setHasShadowBg(false)
                .setAutoDismiss(false)
                .asCustom(mVisitorBindPopup)
                .show()
        }
    }

    private fun startForegroundService() {
        val serviceIntent = Intent(this, ForegroundService::class.java)
        // From API 26, a service started in the background has to be started through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    @AfterViews
    fun initView() {
        // The gift-package popup shows only when sex is 1, a nonzero remaining time is stored, and
        // a diamond good is present.
        if (loginService.sex == 1
            && SPStaticUtils.getLong("big_gift_package_remain_time", 0L) != 0L
            && loginService.diamondGood != null
        ) {
            XPopup.Builder(this)
                .setDismissOnTouchOutside(false)
                .setHasShadowBg(false)
                .asCustom(BigGiftPackagePopup(this))
                .show()
        }

        val navigationAdapter = NavigationAdapter()
        navigationAdapter.setOnNavigationListener(this)
        mRvBottom.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mRvBottom.adapter = navigationAdapter
        navigationAdapter.addData(BottomMenuItemEntity.getHomeBottomMenuList())
        // The field has to be assigned before switchFragment runs, because switchFragment writes
        // selectedPosition on it.
        this.navigationAdapter = navigationAdapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // showFragment is the fragment shown after the change. Home and mine are told
                // about the switch.
                val fragment = pagerAdapter.showFragment
                if (fragment != null && fragment is HomeFragment) {
                    fragment.onSwitchTab()
                }
                
                // Only against the production URL does selecting the mine tab refresh it and
                // request the settings domains.
                if (TheConstants.isProduceUrl()) {
                    if (fragment != null && fragment is MineFragment) {
                        fragment.onSwitchTab()
                        mainPresenter.getSettingsMult(
                            0,
                            TheConstants.AppServer.SETTING_DOMAINS
                        )
                    }
                }
                // The bind-phone popup is re-evaluated on every page change, as well as in
                // onResume.
                if (loginService.isShowBindPhone) {
                    showVisitorBindDialog()
                } else {
                    hideVisitorBindDialog()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val pagerAdapter = FragmentPagerAdapter<Fragment>(this)

        pagerAdapter.addFragment(HomeFragment())
        pagerAdapter.addFragment(MomentFragment())
        // The tab order here fixes the indexes used elsewhere: 0 home, 1 moment, 2 message, 3
        // mine. updateUnReadCount(2, …) and updateUnReadCount(3, …) depend on it.
        pagerAdapter.addFragment(messageFragment)
        pagerAdapter.addFragment(mineFragment)
        mViewPager.setAdapter(pagerAdapter)
        switchFragment(0)
        // The page-change listener reads this field, so it has to be set before any page change
        // reaches onPageSelected.
        this.pagerAdapter = pagerAdapter
        diamondService.getDiamondGoods(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iPopString.showSystemPopup()

        // The message providers are swapped here, before any conversation view is built. Each one
        // is given the user's sex value.
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            TextMessageItemProvider::class.java,
            CustomTextMessageItemProvider(loginService.sex)
        )
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            ImageMessageItemProvider::class.java,
            CustomImageMessageItemProvider(loginService.sex)
        )
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            HQVoiceMessageItemProvider::class.java,
            CustomHQVoiceMessageItemProvider(loginService.sex)
        )
        // Replacing the conversation-list provider runs on a new thread, so onCreate does not wait
        // for it.
        Thread {
            RongConfigCenter.conversationListConfig().providerManager.replaceProvider(
                PrivateConversationProvider::class.java,
                CustomPrivateConversationProvider(loginService.isRealFemalePeople)
            )
        }.start()

        mainPresenter.onCreate(this)
        mainPresenter.requestSetting()
        mainPresenter.uploadLog()
        // With the check flag off, the service always starts. With it on, the first run only
        // stores a timestamp, and later runs start the service only once the one-day interval has
        // passed. Otherwise the timestamp is refreshed.
        if (SPStaticUtils.getBoolean("is_toufang_check_open", false)) {
            if (SPStaticUtils.getLong("f_s_interval_time") > 0) {
                // 24 * 3600 * 1000 = 86,400,000 ms, which is one day between foreground-service
                // starts.
                if (AppUtils.shouldTrigger(
                        "f_s_interval_time",
                        24 * 3600 * 1000L
                    )
                ) {
                    this.startForegroundService()
                } else {
                    SPStaticUtils.put(
                        "f_s_interval_time",
                        System.currentTimeMillis()
                    )
                }
            } else {
                SPStaticUtils.put(
                    "f_s_interval_time",
                    System.currentTimeMillis()
                )
            }
        } else {
            this.startForegroundService()
        }

        imSupport.initIMService(loginService.imToken, loginService.client)
        // The permission check runs 2000 ms after creation, not during onCreate.
        mHandler.postDelayed({ checkThePermission() }, 2000)

        // This observer follows the whole process rather than this activity. The accessibility
        // check runs while the app is in the foreground and stops when it goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    checkService.checkInstalledAccessibilityService()
                } else if (event == Lifecycle.Event.ON_STOP) {
                    checkService.stopCheckInstalledAccessibilityService()
                }
            }
        }.also { mProcessObserver = it })
        MobclickAgentUtils(this).handleLoginSuccessfulMainHome()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the delayed permission check and any other pending posts, so they cannot run
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        mProcessObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        mProcessObserver = null
        mainPresenter.onDestroy(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra falls back to tab 0.
        val fragmentIndex = intent?.getIntExtra(INTENT_KEY_INDEX, 0)
        val childIndex = intent?.getIntExtra(INTENT_KEY_CHILD_INDEX, 0)
        switchFragment(fragmentIndex ?: 0)
    }

    private fun switchFragment(fragmentIndex: Int) {
        // -1 means keep the current tab, so neither the pager nor the bottom bar changes.
        if (fragmentIndex == -1) return
        mViewPager.currentItem = fragmentIndex
        navigationAdapter.selectedPosition = fragmentIndex
    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun createPortalMenu() {}

    override fun onSwitchBottomTab(position: Int) {

    }

    override fun onNavigationItemSelected(position: Int): Boolean {
        // Tapping a bottom item only moves the pager. The adapter keeps its own selection state.
        mViewPager.currentItem = position
        return true
    }

    override fun onResume() {
        super.onResume()
        if (loginService.isShowBindPhone) {
            showVisitorBindDialog()
        } else {
            hideVisitorBindDialog()
        }
        loginService.getTargetDiamondGood()
        imSupport.getTelephoneCustomerService()
        mainPresenter.updateUnRead()
        LiveEventBus.get("mine_guanzhu", Int::class.java).observe(this) { num -> updateUnReadCount(3, num!!) }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The current tab is saved under the same key that onNewIntent reads.
        outState.putInt(INTENT_KEY_INDEX, mViewPager.currentItem)
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {}

    override fun showTitle(name: String) {}

    override fun updateMessageUnread(unread: Int) {
        // The total is the IM unread count plus the stored extra count. For example, 3 unread plus
        // a stored 2 shows 5 on tab 2.
        val num = unread + SPStaticUtils.getInt("msg_unread_count", 0)
        updateUnReadCount(2, num)
        LiveEventBus.get<Int>("key_msg_tab_unread_notify").post(num)
        LiveEventBus.get<Boolean>("key_get_close_friend_unread_notify").post(true)
    }

    override fun onGetSettingMultResponse(isSuccess: Boolean, response: SettingsResponse?) {
        response?.getBaseHttp()
    }

    override fun onUserInfoUpdate() {}

    override fun isShowNetWorkAppMsg(isShow: Boolean) {}

    /**
     * pos is a bottom-bar index in the same order as the pager pages, and getItem may return null
     * for it.
     */
    private fun updateUnReadCount(pos: Int, unRead: Int) {
        val bottomMenuItemEntity = navigationAdapter.getItem(pos)
        // If the count has not changed, return early so the item is not redrawn for no reason.
        if (bottomMenuItemEntity != null && bottomMenuItemEntity.unReadNum == unRead) {
            return
        }
        bottomMenuItemEntity?.unReadNum = unRead
        navigationAdapter.notifyItemChanged(pos)
    }

}
