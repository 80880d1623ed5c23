/*
 * Hosts a tab whose body is a recommendation list fragment, fetched from the router by path and
 * swapped into a container after the tab first becomes visible. It also shows a
 * message-notification prompt bar and reacts to callbacks from the injected home presenter, which
 * keeps copies of banner and gift lists. The presenter is bound in onCreateView and released in
 * onDestroy, so every callback arrives between those two calls. Each onResume clears the gift
 * handler's queue, may ask the presenter for task state and settings, and re-runs the storage
 * permission check.
 */
package com.velrilia.ll.view.fragment.find

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.GiftRollResponse
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.IHomePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.support.IPopSupport
import com.pridedex.interfaces.support.IUpdateAppSupport
import com.pridedex.interfaces.view.IHomeFragment

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
class FindFragment : BaseTabFragment(), IHomeFragment {

    companion object {
        /**
         * Item id passed to selectItem; it is the only case selectItem's when handles, so other
         * ids only update curSelectId.
         */
        private const val RECOMMEND = 0

        private val logger = Logger.getLogger(FindFragment::class.java)
    }

    /**
     * These lateinit services must be injected before onCreateView, because homePresenter is used
     * there; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var routerService: IRouterManager
    @Inject lateinit var loginService: ILoginSupport
    @Inject lateinit var configService: IConfigManager
    @Inject lateinit var popupService: IPopSupport
    @Inject lateinit var imService: IImSupport
    @Inject lateinit var checkService: ICheckSupport
    @Inject lateinit var homePresenter: IHomePresenter
    @Inject lateinit var notificationService: INotificationSupport
    @Inject lateinit var appVersionService: IUpdateAppSupport

    /**
     * Lazy, so the Handler binds to the looper of the thread that first touches it; here that is
     * onResume, on the main thread.
     */
    private val giftHandler by lazy { Handler(Looper.myLooper()!!) }
    private var isGiftLoad = false
    private val giftList by lazy { mutableListOf<GiftRollResponse>() }
    private val bannerList by lazy { mutableListOf<AdsEntity>() }

    private lateinit var rl_msg_notify_p: View
    private lateinit var tv_msg_notify_p_text: TextView
    private lateinit var tv_msg_notify_p_btn: TextView
    private lateinit var iv_msg_notify_close: ImageView

    /**
     * Stays -1 until selectItem runs while ActivityCollector.lastActivity is non-null.
     */
    private var curSelectId = -1

    private var isShowMsgNotify = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }


    private var rankListUrl: String = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun initView(fragmentView: View?) {
        // These views are lateinit, so onShowMsgNotifyPermission must not run before initView or
        // it throws.
        rl_msg_notify_p = fragmentView!!.findViewById(R.id.rl_msg_notify_p)
        tv_msg_notify_p_text = fragmentView.findViewById(R.id.tv_msg_notify_p_text)
        tv_msg_notify_p_btn = fragmentView.findViewById(R.id.tv_msg_notify_p_btn)
        iv_msg_notify_close = fragmentView.findViewById(R.id.iv_msg_notify_close)

        // Picks one of two prompt texts based on whether getSex() returns 2.
        if (loginService.getSex() == 2) tv_msg_notify_p_text.text =
            "开启消息通知，轻松遇到喜欢的他。"
        else tv_msg_notify_p_text.text = "开启消息通知，轻松遇到喜欢的她。"
        tv_msg_notify_p_btn.setOnClickListener {
            routerService.routeToPath(
                requireContext(),
                "ui/set/background_run"
            )
        }
        // Closing hides the bar and stores the "check_notify_win" flag as true through
        // SPStaticUtils.
        iv_msg_notify_close.setOnClickListener {
            isShowMsgNotify = false
            rl_msg_notify_p.visibility = View.GONE
            SPStaticUtils.put("check_notify_win", true)
        }
    }

    /**
     * The presenter is detached before super runs; pending handler work is dropped afterwards.
     */
    override fun onDestroy() {
        homePresenter.onDestroy(this)
        super.onDestroy()
        // A null token removes every queued callback and message on this handler.
        giftHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Binds the presenter before super inflates the layout, pairing with onDestroy.
        homePresenter.onCreate(this)
        return super.onCreateView(layoutInflater, viewGroup, bundle)
    }

    override fun getLogTag(): String {
        return FindFragment::class.java.toString()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()

    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        homePresenter.valentineCheckEnable()
        homePresenter.freeVideo()
    }

    override fun onFragmentFirstVisible() {
        // Loads the recommend list only once, on the tab's first visibility.
        selectItem(RECOMMEND)
    }

    override fun onFreeVideoTips(isShow: Boolean) {
    }

    override fun onNewFunctionConfig(isShow: Boolean) {
    }

    override fun onSettingsResponse(
        isSuc: Boolean, settingsResponse: SettingsResponse?,
        msg: String
    ) {
        // A null response returns before the toast, so a failed call without a body shows nothing.
        settingsResponse ?: return
        if (!isSuc) showToast(msg)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPortletMenuItemClick(item: MenuItem?, currMenu: PortalMenuItem?) {

    }

    override fun onTaskState(remainTimestamp: Long) {

    }

    override fun onBannerChanged(advertList: List<AdsEntity>) {
        // Refills the same list instance in place instead of replacing the reference.
        bannerList.apply {
            clear()
            addAll(advertList)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSwitchTab() {

    }

    override fun onValentineEnableResponse(data: Boolean) {
    }

    private fun selectItem(item: Int) {
        // With no last activity the whole block is skipped, including the curSelectId update.
        ActivityCollector.lastActivity?.let {
            when (item) {
                RECOMMEND -> {
                    // The swap waits 300 ms on the main looper; the router result is cast to
                    // Fragment, so a non-Fragment result throws ClassCastException inside the
                    // Runnable.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        val fragment = routerService.routeToPath(
                            it,
                            "ui/recommend/list"
                        ) as Fragment

                        val fragmentManager = activity?.supportFragmentManager
                        val transaction = fragmentManager?.beginTransaction()
                        transaction?.replace(R.id.fl_video_home_container, fragment)
                        // If activity is null by then, the safe calls skip the transaction;
                        // commitAllowingStateLoss avoids the exception a plain commit throws after
                        // state is saved.
                        transaction?.commitAllowingStateLoss()
                    }, 300)
                }
            }
            // Set at once, before the delayed replacement has run.
            curSelectId = item
        }

    }


    override fun registerPortalMenu() {
        val portletId = this.portletId
        // Registers the menu only when the portal returns null for lookup key 2 on this portlet,
        // so repeated calls add nothing once that lookup finds an item.
        if (portal.getPortletMenuItem(portletId, 2) == null) {
            val menuItem = PortalMenuItem()
            menuItem.title = null
            menuItem.menuId = 1
            menuItem.isAlwaysShow = false
            menuItem.isAutoHide = false
            menuItem.isCheckable = false
            menuItem.isChecked = false
            menuItem.title = "充值"
            menuItem.showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS

            menuItem.isVisible = true

            portal.registerPortletMenus(
                portletId,
                mutableListOf<PortalMenuItem>(menuItem),
                false
            )
        }
    }

    override fun customerService() {
        // A null or blank system user id stops here; otherwise the system user is updated before
        // the conversation opens.
        if (AppUtils.getSystemUserId().isNullOrBlank()) return
        imService.updateSystemUser()
        imService.startConversation(requireContext(), AppUtils.getSystemUserId())
    }

    override fun onShowMsgNotifyPermission(isShow: Boolean) {
        if (isShow) rl_msg_notify_p.visibility = View.VISIBLE
        else rl_msg_notify_p.visibility = View.GONE
    }

    override fun onAppVersionPermission() {
        // Runtime storage checks run only on API 23 and up; older versions skip the accredit calls
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            PermissionUtils.checkPermissions(
                requireContext(), permissions,
                object : PermissionUtils.PermissionCallback {

                    // A refusal triggers a new request with request code 4, whose result arrives
                    // in onRequestPermissionsResult.
                    override fun onUserHasAlreadyTurnedDown(vararg permission: String?) {
                        PermissionUtils.requestPermissions(
                            requireContext(), permissions,
                            4
                        )
                    }

                    // When the user has refused and chosen not to be asked again, the accredit UI
                    // is shown, and it is hidden once permission is held.
                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String?) {
                        appVersionService!!.showAccredit()
                    }

                    override fun onHasPermission() {
                        appVersionService!!.hideAccredit()
                    }
                })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 goes to the contact and call check; code 4 calls showAccredit without reading
        // grantResults.
        when (requestCode) {
            0 ->
                checkContactPermission()
            4 -> appVersionService!!.showAccredit()
        }
    }

    /**
     * 检测通讯录权限
     */
    private fun checkContactPermission() {
        logger.info("checkContactPermission")
        // Stops if the call permission check fails; otherwise startContact applies its own
        // real-name check.
        if (!checkService.checkCallPermission()) return
        startContact()
    }

    //开启随机拨打
    fun startContact() {
        // Routes to the random call screen only when checkRealCertify passes.
        if (!checkService.checkRealCertify()) return //判断是否实名认证
        routerService!!.routeToPath(activity, "ui/im/random")
    }

    override fun onResume() {
        super.onResume()
        // Clears leftover gift work each time the fragment resumes.
        giftHandler.removeCallbacksAndMessages(null)
        if (loginService.getSex() == 2) {
            homePresenter.getTaskState()
            homePresenter.getSettings()
        }

        // Runs on every resume, so a permission granted or revoked in settings is picked up on
        // return.
        onAppVersionPermission()
    }

    fun startGiftRoll() {
    }

    override fun onGiftRoll(giftRolllRet: GiftRollResponse) {
        giftList.add(giftRolllRet)
        // Starts the roll only when this add took the list from empty to one item: an empty list
        // plus one gift gives size 1 and starts it, a second gift gives size 2 and does not.
        if (giftList.isNotEmpty() && giftList.size == 1) {
            startGiftRoll()
        }
    }

    override fun onGiftsPopupChanged(success: Boolean, giftRolllRets: List<GiftRollResponse>) {
        // A failed load leaves both the list and isGiftLoad unchanged; success replaces the list
        // and starts the roll if it is non-empty.
        if (!success) return
        isGiftLoad = false
        giftList.apply {
            clear()
            addAll(giftRolllRets)
        }
        if (giftList.isNotEmpty()) {
            startGiftRoll()
        }
    }

}
