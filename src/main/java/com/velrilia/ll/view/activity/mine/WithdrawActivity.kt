/*
 * Runs a withdrawal screen where the user enters an amount, chooses one of two payout methods
 * (type 0 or type 1) and submits the request through the injected presenter. After the views are
 * bound, initView asks the presenter for the balance, the last-used account details and the
 * settings. The callbacks onResponseWithdraw, onCardInformation and onSettingsResponse fill the
 * private fields that later clicks read: the balance cap, rate, fee, type and the saved account
 * strings. onDefine validates the input, shows a confirmation popup and, on confirm, calls
 * withdrawal. onWithdrawal then closes the screen.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.view.popup.ContactCustomerServicePopup
import com.velrilia.ll.view.popup.WithdrawTipsPopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.presenter.IWithdrawMorePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IWithdrawalActivity
import java.math.BigDecimal
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_withdraw")
open class WithdrawActivity : PortalActivity(), IWithdrawalActivity{

    /**
     * Used by both the title-right button and the portal menu item, which route to the same path
     * with type 5 and differ only in the title passed.
     */
    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Attached in onCreate and detached in onDestroy; every request and every callback on this
     * screen goes through it.
     */
    @Inject
    lateinit var withdrawalPresenter: IWithdrawMorePresenter

    @ViewById(resName = "tv_withdrawal_tips")
    lateinit var tv_withdrawal_tips : TextView

    @ViewById(resName = "tv_not_withdrawal")
    lateinit var tv_not_withdrawal : TextView

    @ViewById(resName = "iv_tip_icon")
    lateinit var iv_tip_icon : ImageView

    @ViewById(resName = "iv_alipay")
    lateinit var iv_alipay : ImageView

    @ViewById(resName = "iv_union_pay")
    lateinit var iv_union_pay : ImageView

    @ViewById(resName = "ll_alipay")
    lateinit var ll_alipay : LinearLayout

    @ViewById(resName = "ll_input_alipay")
    lateinit var ll_input_alipay : LinearLayout

    @ViewById(resName = "ll_union_pay")
    lateinit var ll_union_pay : LinearLayout

    @ViewById(resName = "tv_all_withdrawal")
    lateinit var tv_all_withdrawal : TextView

    /**
     * Holds the amount the user types; the watcher in initView caps it at withdrawalBalance.
     */
    @ViewById(resName = "et_content")
    lateinit var et_content : EditText

    @ViewById(resName = "et_alipay_number")
    lateinit var et_alipay_number : EditText

    @ViewById(resName = "tv_title_right")
    lateinit var tv_title_right : TextView

    @ViewById(resName = "tv_define")
    lateinit var tv_define : TextView

    @ViewById(resName = "iv_clear")
    lateinit var iv_clear : ImageView

    @ViewById(resName = "et_alipay_name")
    lateinit var et_alipay_name : EditText

    @ViewById(resName = "tv_record")
    lateinit var tv_record : TextView

    @ViewById(resName = "rl_usage_record")
    lateinit var rl_usage_record : RelativeLayout

    @ViewById(resName = "tv_use")
    lateinit var tv_use : TextView

    @ViewById(resName = "et_alipay_phone")
    lateinit var et_alipay_phone : EditText

    @ViewById(resName = "et_alipay_name_id")
    lateinit var et_alipay_name_id : EditText

    /**
     * Stays 0 until onResponseWithdraw succeeds, so any positive amount typed before then is
     * rewritten to "0.00" by the watcher.
     */
    private var withdrawalBalance : Float = 0.0f                 //可提现余额
    /**
     * Multiplied by the amount and by rate to get the fee shown in the confirmation popup; set
     * only by onSettingsResponse.
     */
    private var withdrawalFee : Float = 0.0f                    //提现费
    /**
     * Converts the entered amount into the displayed payout: an amount of 100 with rate 0.1 shows
     * "10.00", and with withdrawalFee 0.05 the fee shows "0.50".
     */
    private var rate : Float = 0.0f
    private var crystalCount : Float = 0.0f
    /**
     * Read by onAllWithdrawal; stays null until a successful withdraw-info response arrives.
     */
    private var withdrawEntity : WithdrawEntity? = null           //提现实体

    /**
     * Changed by the two method clicks and forced by onSettingsResponse when only one method is
     * enabled; onDefine passes it to both the popup and the presenter.
     */
    private var type = 0                                        //0为银联 1为支付宝
    /**
     * Re-entrancy guard for the amount watcher, set to true only while that watcher may call
     * setText.
     */
    private var flag = false
    /**
     * alipay and bankcard hold the "Y"/"N" enable flags from settings and decide which payout rows
     * are visible.
     */
    private var alipay = ""
    private var bankcard = ""
    /**
     * name, alipayAccount, phone and nameId cache the last-used details from onCardInformation
     * until the user taps tv_use.
     */
    private var name = ""
    private var alipayAccount = ""
    private var phone = ""
    private var nameId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withdrawalPresenter.onCreate(this)
    }

    /**
     * Left empty; the title is set by createCenterTitle in initView.
     */
    override fun showTitle(name: String) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    /**
     * Registers a single always-shown, non-checkable action under this class's name; its menuId is
     * the value that onPortletMenuItemClick matches.
     */
    override fun createPortalMenu() {
        val portletMenuItems = ArrayList<PortalMenuItem>()

        var menuItem = PortalMenuItem()
        menuItem.menuId = 6
        menuItem.isAlwaysShow = true
        menuItem.isAutoHide = false
        menuItem.isCheckable = false
        menuItem.isChecked = false
        menuItem.title = "提现明细"
        menuItem.showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
        menuItem.isVisible = true
        portletMenuItems.add(menuItem)

        val portletName = javaClass.name
        registerPortletMenus(portletName, portletMenuItems, false)
    }

    /**
     * Other menu ids fall through with no action.
     */
    override fun onPortletMenuItemClick(pMenuItem: MenuItem, portalName: String, pItem: PortalMenuItem) {
        if (pItem.menuId == 6){
            routerService.routeToPath(
                this@WithdrawActivity,
                "ui/income/list/detail",
                mapOf<String, Any?>(
                    "type" to 5,
                    "title" to "提现明细"
                ))
        }
    }


    /**
     * Called after the layout is bound, so the view fields are usable here and not before.
     */
    @AfterViews
    fun initView(){
        createCenterTitle("提现")

        tv_title_right.visibility = View.VISIBLE
        tv_title_right.text = "提现记录"
        tv_title_right.setOnClickListener {
            routerService.routeToPath(
                this@WithdrawActivity,
                "ui/income/list/detail",
                mapOf<String, Any?>(
                    "type" to 5,
                    "title" to "提现记录"
                ))
        }
        et_content.gravity = Gravity.CENTER_HORIZONTAL

        // Caps the typed amount at the balance by rewriting the text in afterTextChanged.
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    //防止setText时重复触发
                    if (flag){
                        return
                    }
                    flag = true
                    // With a balance of 50.5, typing "60" is replaced by "50.50"; blank text is
                    // left alone, and text that does not parse (such as ".") makes toFloat throw,
                    // which the catch handles by resetting flag.
                    if (s != null && !s.isBlank() && s.toString().toFloat() > withdrawalBalance){
                        et_content.setText(String.format("%.2f", withdrawalBalance))
                    }
                    flag = false
                }catch (e: Exception){
                    flag = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Fires three requests in a row; their results come back through onResponseWithdraw,
        // onCardInformation and onSettingsResponse, which fill the fields that onDefine and onUse
        // depend on.
        withdrawalPresenter.requestWithdraw()  // 获取提现信息

        withdrawalPresenter.getCardInformation()         //获取上一次卡信息
        withdrawalPresenter.requestSetting()            //获取设置

    }

    /**
     * Clearing the text also runs the watcher, which leaves blank input unchanged.
     */
    @Click(resName = ["iv_clear"])
    fun onClear(){
        et_content.setText("")
    }

    @Click(resName = ["iv_tip_icon"])
    fun onTip(){
        // Ignores taps that come too soon after a previous one, so the popup is not stacked twice.
        if (AppUtils.isRapidClick()){
            return
        }
        XPopup.Builder(this@WithdrawActivity)
            .setPopup(ContactCustomerServicePopup(this@WithdrawActivity,
                "温馨提示",
                "你的部分收益存在争议，此部分收益暂无法提现，请联系客服小秘书。",
                "我知道了"
            ) {
                // Only a true result from the popup opens customer service; dismissing with false
                // does nothing.
                if (it) {
                    withdrawalPresenter.customerService(this@WithdrawActivity)
                }
            }).show()
    }

    @Click(resName = ["tv_define"])
    fun onDefine(){
        if (AppUtils.isRapidClick()){
            return
        }

        // Rejects empty input and input starting with "."; anything that passes goes straight to
        // toFloat below.
        if (et_content.text.toString().isEmpty() || et_content.text.toString().startsWith(".")) {
            ToastUtils.make()
                .setDurationIsLong(true)
                .show("请输入提现金额")
            return
        }

        // Both strings are formatted with two decimals from the raw amount, rate and withdrawalFee
        // current at the moment of the tap, and are shown only in the popup.
        val content = String.format("%.2f", et_content.text.toString().toFloat() * rate)
        val withdrawFee = String.format("%.2f", et_content.text.toString().toFloat() * rate * withdrawalFee)

        // For type 1 the checks run in order (phone, account, name, ID number, ID length); the
        // first that fails shows a toast and returns before any popup appears.
        if (type != 0){                        //支付宝账户验证

            // The phone is checked only for emptiness and a minimum length of 11, not for its
            // content.
            if (et_alipay_phone.text.toString().isEmpty()
                || (et_alipay_phone.text.toString().length < 11)){

                ToastUtils.make()
                    .setDurationIsLong(true)
                    .show("请输入正确的手机号码")
                return
            }

            if (et_alipay_number.text.toString().isEmpty()){
                ToastUtils.make()
                    .setDurationIsLong(true)
                    .show("请输入支付宝账号")
                return
            }

            if (et_alipay_name.text.toString().isEmpty()){
                ToastUtils.make()
                    .setDurationIsLong(true)
                    .show("请输入姓名")
                return
            }

            if (et_alipay_name_id.text.toString().isEmpty()){
                ToastUtils.make()
                    .setDurationIsLong(true)
                    .show("请输入身份证号码")
                return
            }

            // Transformed before the ID-length check, and the transformed value, not the raw text,
            // is what gets sent as the account.
            val withdrawalAccount = FileSuffixUtils.transform(et_alipay_number.text.toString())

            val nameIdLength = et_alipay_name_id.text.toString().length
            // Only ID numbers of exactly 16 or 18 characters are accepted.
            if ((nameIdLength != 16) && (nameIdLength != 18)){
                ToastUtils.make()
                    .setDurationIsLong(true)
                    .show("请输入正确的身份证号码")
                return
            }

            XPopup.Builder(this@WithdrawActivity)
                .setPopup(WithdrawTipsPopup(this@WithdrawActivity,
                    et_content.text.toString().trim(),
                    content,
                    withdrawFee,
                    type
                ) {
                    // The confirm callback re-reads the field texts when it runs, so it submits
                    // whatever the fields hold at confirmation time.
                    withdrawalPresenter.withdrawal(
                        type,
                        et_content.text.toString().trim().toFloat(),
                        withdrawalAccount,
                        et_alipay_phone.text.toString().trim(),
                        et_alipay_name.text.toString().trim(),
                        et_alipay_name_id.text.toString().trim())
                })
                .show()
        }else{

            // For type 0 no account fields are checked, and the four account arguments are sent as
            // empty strings.
            XPopup.Builder(this@WithdrawActivity)
                .setPopup(WithdrawTipsPopup(this@WithdrawActivity,
                    et_content.text.toString().trim(),
                    content,
                    withdrawFee,
                    type
                ) {
                    withdrawalPresenter.withdrawal(
                        type,
                        et_content.text.toString().trim().toFloat(),
                        "",
                        "",
                        "",
                        "")
                })
                .show()
        }
    }

    @Click(resName = ["ll_alipay"])
    fun onAlipay(){
        // Selecting type 1 reveals the account input section; onUnionPay reverses both the
        // selection and the visibility.
        iv_alipay.isSelected = true
        iv_union_pay.isSelected = false
        type = 1
        ll_input_alipay.visibility = View.VISIBLE
    }

    @Click(resName = ["ll_union_pay"])
    fun onUnionPay(){
        iv_alipay.isSelected = false
        iv_union_pay.isSelected = true
        type = 0
        ll_input_alipay.visibility = View.GONE
    }

    @Click(resName = ["tv_use"])
    fun onUse(){

        // Shows the toast only when all four cached values are empty; otherwise each non-empty
        // value is copied into its field, and empty ones leave their field as it is.
        if (name.isEmpty() && nameId.isEmpty() && alipayAccount.isEmpty() && phone.isEmpty()){
            ToastUtils.make()
                .setDurationIsLong(true)
                .show("未找到上次信息")
            return
        }

        if (name.isNotEmpty()){
            et_alipay_name.setText(name)
        }

        if (nameId.isNotEmpty()){
            et_alipay_name_id.setText(nameId)
        }

        if (phone.isNotEmpty()){
            et_alipay_phone.setText(phone)
        }

        if (alipayAccount.isNotEmpty()){
            et_alipay_number.setText(alipayAccount)
        }

    }

    /**
     * On failure nothing changes, so withdrawalBalance keeps its previous value (0 at first).
     */
    override fun onResponseWithdraw(isSuccess: Boolean, withdrawEntity: WithdrawEntity?, msg: String?) {

        if (isSuccess){
            this.withdrawEntity = withdrawEntity
            val withdrawMoney = withdrawEntity!!.withdrawalBalance
            // ROUND_DOWN with scale 0 drops the fraction, so a balance of 123.9 displays as 123.
            tv_withdrawal_tips.text = "可提现钻石: ${BigDecimal(withdrawMoney.toDouble()).setScale(0, BigDecimal.ROUND_DOWN)}"

            // The blocked-amount line and the tip icon are shown only when the blocked balance is
            // positive; this code never hides them again.
            if (withdrawEntity.blockedBalance > 0){
                iv_tip_icon.visibility = View.VISIBLE
                tv_not_withdrawal.visibility = View.VISIBLE
                val lockMoney = withdrawEntity.blockedBalance
                tv_not_withdrawal.text = "无法提现钻石额度: ${BigDecimal(lockMoney.toDouble()).setScale(0, BigDecimal.ROUND_DOWN)}"
            }

            crystalCount = withdrawEntity.crystalCount
            // From this point the amount watcher caps input at this value.
            withdrawalBalance = withdrawEntity.withdrawalBalance.toFloat()
        }

    }

    @Click(resName = ["tv_all_withdrawal"])
    fun onAllWithdrawal(){
        // "All" fills in the integer part of the balance, 0 while the entity has not loaded.
        et_content.setText(String.format("%d", withdrawEntity?.withdrawalBalance?.toInt() ?: 0))
    }

    /**
     * Acts only on a successful response that has a non-null rate; otherwise rate and
     * withdrawalFee stay 0, and the amounts in the popup format as "0.00".
     */
    override fun onSettingsResponse(isSuccess: Boolean, settingsResponse: SettingsResponse?, msg: String) {

        if (isSuccess){
            settingsResponse?.let {response ->
                response.rate?.let {

                    withdrawalFee = it.withdrawalFee
                    rate = it.rateOfCrystalToRMB
                    alipay = response.isEnableAlipayWithdraw!!
                    bankcard = response.isEnableBankcardWithdraw!!

                    // Each method row is visible only when its flag equals "Y".
                    ll_union_pay.visibility = if (bankcard.equals("Y")) View.VISIBLE else View.GONE
                    ll_alipay.visibility = if (alipay.equals("Y")) View.VISIBLE else View.GONE

                    // With bankcard "N" and alipay "Y", type becomes 1 and the account inputs
                    // appear. When both flags are "Y" or both are "N", type and the input section
                    // keep their current state.
                    if (bankcard == "N" && alipay == "Y"){             //无银联有支付宝
                        type = 1
                        ll_alipay.visibility = View.VISIBLE
                        ll_input_alipay.visibility = View.VISIBLE
                    }

                    if (bankcard == "Y" && alipay == "N"){             //无支付宝有银联
                        type = 0
                        ll_alipay.visibility = View.GONE
                        ll_input_alipay.visibility = View.GONE
                    }

                }
            }

        }

    }

    /**
     * A null entity hides the reuse row; otherwise the four cached values are stored for onUse,
     * and the row shows the account followed by the name.
     */
    override fun onCardInformation(withdrawCardEntity: WithdrawCardEntity?) {

        if (withdrawCardEntity != null){
            name = withdrawCardEntity.name!!
            nameId = withdrawCardEntity.cardNo!!

            alipayAccount = withdrawCardEntity.alipayAccount!!
            phone = withdrawCardEntity.phone!!

            tv_record.text = "${this.alipayAccount} ${this.name}"
            rl_usage_record.visibility = View.VISIBLE
        }else{
            rl_usage_record.visibility = View.GONE
        }

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    /**
     * Called after a successful submission; shows a toast and closes the screen.
     */
    override fun onWithdrawal() {
        showToast("提交成功,请耐心等待审核")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view that was attached in onCreate.
        withdrawalPresenter.onDestroy(this)
    }

    companion object {
        private val logger = Logger.getLogger(WithdrawActivity::class.java)
    }
}
