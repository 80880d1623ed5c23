/*
 * Shows the user's income screen, with crystal balance and total withdrawn, and routes from it to
 * withdrawal, exchange, detail and web pages. The presenter is attached in onCreate and detached
 * in onDestroy. The activity fires presenter requests, and the IIncomeInfoActivity callbacks copy
 * the results into private fields. Click handlers read those fields later, chiefly withdrawal(),
 * which runs an ordered chain of checks before opening the withdrawal page. webType is set just
 * before each getUserSettings call so that onUserSettingsResponse knows which web page to open.
 */
package com.velrilia.ll.view.activity.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.lxj.xpopup.XPopup
import com.velrilia.ll.view.popup.NoGreetingSetPopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.BonusEntity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.presenter.IIncomeInfoPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IIncomeInfoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_my_income")
open class MyIncomeActivity : PortalActivity(), IIncomeInfoActivity {
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout
    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView
    @ViewById(resName = "tv_title_right")
    lateinit var tv_title_right: TextView
    @ViewById(resName = "tv_historical_withdrawal")
    lateinit var tvHistoricalWithdrawal: TextView
    @ViewById(resName = "tv_red_historical_withdrawal")
    lateinit var tvRedHistoricalWithdrawal: TextView
    @ViewById(resName = "tv_last_value")
    lateinit var tv_last_value: TextView
    @ViewById(resName = "tv_freeze")
    lateinit var tvFreeze: TextView
    @ViewById(resName = "srl_income_info")
    lateinit var srl_income_info: SmartRefreshLayout
    @ViewById(resName = "ll_invite_award")
    lateinit var ll_invite_award: LinearLayout
    @ViewById(resName = "ll_withdrawal")
    lateinit var ll_withdrawal: LinearLayout
    @ViewById(resName = "ll_refresh")
    lateinit var llRefresh: LinearLayout
    @Inject
    lateinit var incomePresenter: IIncomeInfoPresenter
    @Inject
    lateinit var routerService: IRouterManager
    @Inject
    lateinit var checkService: ICheckSupport
    @Inject
    lateinit var loginService: ILoginSupport
    /**
     * Set only by onStatusChanged; withdrawal() checks isInitialized before reading it, because
     * the status arrives asynchronously.
     */
    private lateinit var certifyStatus: CertifyStatusEntity

    /**
     * withdrawalFee and rate stay 0 until a successful settings response carries a non-null rate
     * object.
     */
    private var withdrawalFee = 0f

    // 1 表示提现受限
    private var isWithdrawRestriction = 1

    // 水晶兑人民币的汇率
    private var rate = 0f
    /**
     * Holds the last successful withdraw response; failed responses leave the previous value in
     * place.
     */
    private var withdrawEntity: WithdrawEntity? = null
    /**
     * Selects the page opened by onUserSettingsResponse: 1 opens the earnings instructions URL,
     * and any other value opens the invitation URL with the login token appended.
     */
    private var webType = 0

    //支付宝状态
    private var alipay: String = ""

    //银行卡状态
    private var bankcard: String = ""

    //姓名
    private var name: String = ""

    //支付宝
    private var alipayAccount: String = ""

    //电话号码
    private var phone: String = ""

    //卡号
    private var nameId: String = ""

    //当前认证身份证照片
    private var idCardVerify = false

    //判断当前是否绑定银行卡
    private var hasBindBankcard = false

    //邀请得奖励链接
    private var invitationUrl: String = ""
    /**
     * Opens the income detail list, passing type and title through the router's argument map.
     */
    private fun checkDept(type: Int, title: String) {
        routerService.routeToPath(this, "ui/income/list/detail",
                mapOf("type" to type, "title" to title))
    }

    /**
     * Runs after the views are bound, so the view fields are safe to touch here but not in
     * onCreate.
     */
    @AfterViews
    fun initView() {
        ll_back.setOnClickListener { this.finish() }
        mTvTitleContent.visibility = View.VISIBLE
        tv_title_right.visibility = View.VISIBLE
        tv_title_right.text = ""
        tv_title_right.setOnClickListener(View.OnClickListener {
            webType = 1
            incomePresenter.getUserSettings()
        })
        // Pull-to-refresh reloads withdraw data, settings and certification status, but not card
        // information, which is fetched once below.
        srl_income_info.setOnRefreshListener {
            incomePresenter.requestWithdraw()
            incomePresenter.requestSetting()
            incomePresenter.getCertifyStatus()
        }
        // Withdraw data is not requested here because onResume requests it on every resume,
        // including the first.
        incomePresenter.requestSetting()
        incomePresenter.getCertifyStatus()
        incomePresenter.getCardInformation()
        // The preference key is the user id followed by a fixed suffix, so each account has its
        // own flag. A missing key reads as false, which keeps the badge visible.
        if (SPStaticUtils.getBoolean(loginService.userId + "IncomeInfoActivity_ll_settlement_details")) {
            tvFreeze.visibility = View.GONE
        } else {
            tvFreeze.visibility = View.VISIBLE
        }
        if (SPStaticUtils.getBoolean(loginService.userId + "IncomeInfoActivity_ll_withdrawal_details")) {
            tvRedHistoricalWithdrawal.visibility = View.GONE
        } else {
            tvRedHistoricalWithdrawal.visibility = View.VISIBLE
        }
        // The invite entry appears only for promotion accounts.
        if (loginService.isPromotion) {
            ll_invite_award.visibility = View.VISIBLE
        } else {
            ll_invite_award.visibility = View.GONE
        }
    }

    @Click(resName = ["ll_invite_award"])
    fun invitePrize() {
        // Ignores a second tap within 1000 ms.
        if (AppUtils.isFastClickWithin(1000)) return
        webType = 0
        incomePresenter.getUserSettings()
    }

    /**
     * A null entity keeps the earlier values; idCardVerify set here gates the withdrawal flow.
     */
    override fun onCardInformation(data: WithdrawCardEntity?) {
        if (data != null) {
            name = data.name!!
            nameId = data.cardNo!!
            alipayAccount = data.alipayAccount!!
            phone = data.phone!!
            idCardVerify = data.idCardVerify
            hasBindBankcard = data.hasBindBankcard
        }
    }

    override fun createPortalMenu() {}
    /**
     * The presenter is attached after super.onCreate, so its callbacks can reach this view from
     * then on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incomePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        incomePresenter.onDestroy(this)
    }

    /**
     * Menu item 6 behaves like the title's right button and opens the earnings instructions page.
     */
    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
        if (portletMenuItem.menuId == 6) {
            webType = 1
            incomePresenter.getUserSettings()
        }
    }

    /**
     * finishRefresh and stopLoading run before the success check, so both the pull spinner and the
     * loading dialog end on failure too.
     */
    override fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?, message: String) {
        srl_income_info.finishRefresh()
        stopLoading()
        if (success) {
            this.withdrawEntity = withdrawEntity
            // Two decimals are shown, so a crystalCount of 3.5 reads 3.50, with the separator
            // following the default locale.
            tv_last_value.text = String.format("%.2f", withdrawEntity!!.crystalCount)
            tvHistoricalWithdrawal.text = String.format("%.2f", withdrawEntity.hasBeenWithdrawnRMB)
            isWithdrawRestriction = withdrawEntity.isWithdrawRestriction
        }
    }

    /**
     * Reloads the balance each time the screen returns, for example after coming back from the
     * withdrawal or certify pages.
     */
    override fun onResume() {
        super.onResume()
        startLoading("刷新中，请稍后")
        incomePresenter.requestWithdraw()
    }

    /**
     * Fee, rate and withdraw-channel flags change only when the call succeeded and the response
     * includes a rate object.
     */
    override fun onSettingsResponse(success: Boolean, setting: SettingsResponse?, message: String) {
        if (success) {
            if (setting?.rate != null) {
                withdrawalFee = setting.rate!!.withdrawalFee
                rate = setting.rate!!.rateOfCrystalToRMB
                alipay = setting.isEnableAlipayWithdraw
                bankcard = setting.isEnableBankcardWithdraw
            }
        }
    }

    /**
     * withdrawal() reads id_card and alipay from the stored status.
     */
    override fun onStatusChanged(status: CertifyStatusEntity) {
        certifyStatus = status
        certifyStatus.alipay
    }

    /**
     * Despite its name, invitationUrl is the whole settings response. The page chosen depends on
     * the webType set by the click that made the request.
     */
    override fun onUserSettingsResponse(b: Boolean, invitationUrl: SettingsResponse?, s: String) {
        if (!b) {
            showToast(s)
        } else {
            var url: String? = ""
            if (webType == 1) { //收益说明
                url = invitationUrl?.earningsInstructionsUrl
            } else {  //邀请奖励
                url = invitationUrl?.invitationUrl + "?token=" + loginService.token
            }
            // Both cases open the same web view route with type 1 and an empty title.
            routerService.routeToPath(this, "/ui/webview", mapOf("type" to 1, "title" to "", "url" to url))
        }
    }

    /**
     * The loading dialog started here is closed in onResponseWithdraw.
     */
    @Click(resName = ["ll_refresh"])
    fun refresh() {
        incomePresenter.requestWithdraw()
        startLoading("刷新中，请稍后")
    }

    /**
     * Checks run in this order: debounce, real-name certification, ID photo, loaded status,
     * id_card, alipay binding, restriction. Each failed step prompts or routes the user and
     * returns, so the withdrawal page opens only when all of them pass.
     */
    @Click(resName = ["ll_withdrawal"])
    fun withdrawal() { //防抖
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        if (!checkService.checkIncomeInfoRealCertify()) {
            // When the dialog reports selection, the user is sent to the certify page unless the
            // tap was rapid.
            XPopup.Builder(this)
                    .asCustom(NoGreetingSetPopup(this,
                            "完成认证后可正常使用更多功能"
                    )
                    { isSelected ->
                        if (isSelected) {
                            if (!AppUtils.isRapidClick()) {
                                routerService.routeToPath(this, "ui/info/certify")
                            }
                        }
                    }).show()
        } else { //是否有上传认证身份照片
            if (!idCardVerify) {
                // Uses request code 2 for the ID card certify page.
                routerService.routeToActivityForResult(this, "ui/idcard/certify", 2)
                showToast("应相关法律法规要求,提现需要上传身份证照片")
                return
            }
            // If the status has not arrived yet, it is requested and the tap does nothing; the
            // user must tap again after onStatusChanged.
            if (!::certifyStatus.isInitialized) {
                incomePresenter.getCertifyStatus()
                return
            }
            //判断当前是否已经进行实名认证
            if (certifyStatus.id_card != 1) { //进入实名认证
                routerService.routeToActivityForResult(this, "ui/idcard/certify", 2)
                return
            }
            val entity = certifyStatus
            // The install prompt appears only when the app is missing, but the toast and the route
            // to the binding page happen either way.
            if (entity.alipay != 1) { //未安装支付宝时提示安装，并前去绑定支付宝
                if (!AppUtils.isAlipayInstalled(this)) {
                    installAlipayOrWeChat(0, "是否下载并安装支付宝?")
                }
                showToast("请绑定支付宝")
                routerService.routeToPath(this, "ui/alipay/certify")
                return
            }
            // isWithdrawRestriction starts at 1, so withdrawal stays blocked until a successful
            // withdraw response sets another value.
            if (isWithdrawRestriction != 1) { //判断账号能否提现
                routerService.routeToPath(this, "ui/mine/withdrawal")
            } else {
                XPopup.Builder(this)
                        .asConfirm("温馨提示", "你的收益存在争议，\n暂不能提现，请联系小秘书。", "", "我知道了", { }, { }, true).show()
            }
        }
    }

    /**
     * 前去下载或安装支付宝或微信
     */
    private fun installAlipayOrWeChat(type: Int, content: String) {
        // The first listener runs on the install button and opens a download page in a browser. A
        // type other than 0 or 1 leaves the intent without data.
        XPopup.Builder(this).asConfirm("温馨提示", content, "取消", "立即安装",
                {
                    val intent = Intent("android.intent.action.VIEW")
                    when (type) {
                        0 -> intent.data = Uri.parse("https://m.alipay.com")
                        1 -> intent.data = Uri.parse("https://weixin.qq.com")
                    }
                    startActivity(intent)
                }, { }, false).show()
    }

    @Click(resName = ["ll_exchange"])
    fun exchange() {
        routerService.routeToPath(this, "ui/income/exchange_crystal")
    }

    @Click(resName = ["ll_income_detail"])
    fun goIncomeDetail() {
        routerService.routeToPath(this, "ui/earning/detail")
    }

    /**
     * These callbacks are required by IIncomeInfoActivity and have no work to do on this screen.
     */
    override fun onGiftResponse(status: String, giftList: List<DeptEntity>) {}
    override fun onBonusResponse(bonusList: List<BonusEntity>) {}
    override fun onChatResponse(chatList: List<DeptEntity>) {}
    override fun onMoreGiftResponse(status: String, giftList: List<DeptEntity>) {}
    override fun onMoreBonusResponse(bonusList: List<BonusEntity>) {}
    override fun onMoreChatResponse(chatList: List<DeptEntity>) {}
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {}
    override fun isShowNetWorkAppMsg(isShow: Boolean) {}
    override fun showTitle(name: String) {}

    /**
     * EARNING and SHARE equal the webType values 1 and 0, which the code above writes as literals.
     */
    companion object {
        private val logger = Logger.getLogger(MyIncomeActivity::class.java)
        private const val EARNING = 1
        private const val SHARE = 0
    }
}
