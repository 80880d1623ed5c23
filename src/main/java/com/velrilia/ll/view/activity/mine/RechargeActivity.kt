/*
 * Shows a grid of diamond recharge packages with the user's balance and lets the user pay for the
 * selected package through one of two payment channels. Goods arrive through onGoodsChanged. They
 * come first from a cached config list and then from the charge presenter on every resume or
 * pull-to-refresh. A pay click checks the agreement box and the selection, then calls
 * confirmCharge. The presenter answers with onStartPay, which dispatches on the order type to a
 * web view, a native service call or an external deep link. The presenter is attached in onCreate
 * and released in onDestroy, and mCurPosition, goods and goodsAdapter are state shared across
 * these callbacks.
 */
package com.velrilia.ll.view.activity.mine

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.velrilia.ll.adapter.RechargeAdapter
import com.luck.picture.lib.decoration.GridSpacingProItemDecoration
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.ext.transform
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.DisplaySwitch
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IChargePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IAlipaySupport
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IChargeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * Views and click handlers are bound by resource name from the activity_reccharge layout, and
 * initView runs only after the layout's views have been injected.
 */
@EActivity(resName = "activity_reccharge")
class RechargeActivity : CommonActivity(), IChargeActivity {

    companion object {
        private val logger = Logger.getLogger(RechargeActivity::class.java)
    }

    @Inject
    protected lateinit var webApi: WebApi

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var chargePresenter: IChargePresenter

    @Inject
    protected lateinit var wxService: IWxSupport

    @Inject
    protected lateinit var alipayService: IAlipaySupport

    @Inject
    protected lateinit var routerService: IRouterManager

    @Inject
    protected lateinit var iAppConfigSupport: IAppConfigSupport

    /**
     * Container of both pay buttons; getPaymentDisplay shows or hides it as a whole.
     */
    @ViewById(resName = "linear_charge")
    protected lateinit var linear_charge: LinearLayout

    /**
     * 充值列表
     */
    @ViewById(resName = "rv_charge_list")
    protected lateinit var rv_chargeList: RecyclerView

    /**
     * 刷新控件
     */
    @ViewById(resName = "sfl_charge_list")
    protected lateinit var sfl_chargeList: SmartRefreshLayout

    /**
     * 钻石数量
     */
    @ViewById(resName = "tv_diamond_num")
    protected lateinit var tv_diamond_num: TextView

    /**
     * 返回
     */
    @ViewById(resName = "ll_back")
    protected lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_right")
    protected lateinit var mTvTitleRight: TextView

    /**
     * 微信
     */
    @ViewById(resName = "ll_wechat")
    protected lateinit var ll_wechat: LinearLayout

    /**
     * 支付宝
     */
    @ViewById(resName = "ll_alipay")
    protected lateinit var ll_alipay: LinearLayout

    /**
     * 标题
     */
    @ViewById(resName = "tv_title_content")
    protected lateinit var mTvTitleContent: TextView

    @ViewById(resName = "ll_agree")
    protected lateinit var ll_agree: LinearLayout

    @ViewById(resName = "cb_agree")
    protected lateinit var cb_agree: CheckBox

    @ViewById(resName = "iv_back")
    protected lateinit var iv_back: ImageView

    @ViewById(resName = "ll_btn")
    protected lateinit var ll_btn: LinearLayout

    /**
     * Index of the chosen package that is kept across list reloads; -1 means nothing is chosen
     * yet, and the first onGoodsChanged replaces it with the server default. Pay clicks copy the
     * adapter's current selection into it, so a reload after paying keeps that package
     * highlighted.
     */
    private var mCurPosition: Int = -1

    /**
     * Channel name from app config, with a fixed default when none is set; only the exact value
     * "official" hides the agreement row.
     */
    private var channelType: String?  = null

    /**
     * Contents are cleared and refilled in place by onGoodsChanged, and the pay handlers index
     * into it with the adapter's selectIndex, so it must stay in step with what the adapter shows.
     */
    private val goods: MutableList<DiamondGoodsBean> by lazy {
        ArrayList<DiamondGoodsBean>()
    }

    private val goodsAdapter by lazy {
        RechargeAdapter(this, goods)
    }

    /**
     * Becomes 1 once the protection-period reminder has been shown, so the reminder appears at
     * most once per activity instance even though goods reload on each resume.
     */
    private var Protect = 0

    /**
     * Presenter callback for getAgreement. On failure it shows the message. On success it passes
     * the recharge protocol address through transform with a fixed fallback address and opens the
     * result in the in-app web view. If settings or its recharge entry is null, url stays null and
     * the web view is still opened.
     */
    override fun onAgreementResponse(
        success: Boolean,
        settings: SettingsResponse?,
        message: String
    ) {
        if (!success) showToast(message)
        else {
            val url = settings?.getProotocolUrl()?.recharge?.let {
                transform(it, "http://203.0.113.10:8081/recharge-protocol")
            }
            routerService.routeToPath(
                this, "/ui/webview", mapOf(
                    "type" to 0,
                    "title" to "用户充值协议",
                    "url" to url
                )
            )
        }
    }

    /**
     * Settings results need no handling on this screen.
     */
    override fun onSettingsResponse(
        success: Boolean,
        settings: SettingsResponse?,
        message: String
    ) {
    }

    @SuppressLint("SuspiciousIndentation")
    @AfterViews
    fun initView() {
        channelType = AppConfigUtils.getChannel() ?: "toutiao"
        //官方渠道
        if (channelType.equals("official")) {
            // Official builds hide the agreement row and pre-check the box, so the agreement check
            // in the pay handlers passes without user input.
            ll_agree.visibility = View.GONE
            cb_agree.isChecked = true
        } else {
            ll_agree.visibility = View.VISIBLE
            cb_agree.isSelected = false
        }
        // 关闭
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "充值"
        // 交易记录
        mTvTitleRight.visibility = View.VISIBLE
        mTvTitleRight.text = "账单"
        mTvTitleRight.setOnClickListener {
            routerService.routeToPath(
                this, "ui/charge/income_and_expenditure_details",
                mapOf("type" to "recharge")
            )
        }

        // Restores consent that an earlier pay click saved. Because this runs after the channel
        // branch, it can tick the box for non-official channels too.
        if (SPStaticUtils.getBoolean("charge_cb_agree")) cb_agree.isChecked = true

        // Fills in the balance at once from data the presenter already holds, before any reload
        // finishes.
        onInfoUpdated()
        // Pull-to-refresh reloads client info and goods. The spinner is stopped only in
        // onGoodsChanged or onGoodsChangedError, so one of those must follow each request.
        sfl_chargeList.setOnRefreshListener {
            chargePresenter.refreshClient()
            chargePresenter.requestDiamondGood(true)
        }

        // The grid and adapter are set up before the cached goods are applied below, so
        // onGoodsChanged redraws an adapter that is already attached.
        initRecycleView()

        // Cached goods give an initial list before the presenter's request returns; getPosition
        // picks the recommended package as the default selection.
        var goods = iAppConfigSupport.getGoodsList()
        if (!goods.isNullOrEmpty()) {
            onGoodsChanged(goods, getPosition(goods))
        }

    }

    /**
     * 获取通道显示
     */
    private fun getPaymentDisplay(){
        // Fetches which payment channels are enabled. On success the container is shown with both
        // buttons hidden, and each button is shown again only when its flag equals "Y". On failure
        // the whole container becomes INVISIBLE but keeps its space. Network errors are only
        // logged, leaving the previous visibility as it was. This runs on every onResume.
        webApi.getPaymentDisplaySwitch()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<DisplaySwitch>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("", e.showCustomMsg)
                }


                override fun onNext(t: BaseResponseEntity<DisplaySwitch>) {
                    super.onNext(t)
                    if(t.isSuccess()){
                        linear_charge.visibility = View.VISIBLE
                        ll_alipay.visibility = View.GONE
                        ll_wechat.visibility = View.GONE
                        val bean = t.getData()
                        if(bean.ali == "Y"){
                            ll_alipay.visibility = View.VISIBLE
                        }

                        if(bean.wechat =="Y"){
                            ll_wechat.visibility = View.VISIBLE
                        }
                    } else{
                        // 都关闭
                        linear_charge.visibility = View.INVISIBLE
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    @Click(resName = ["tv_agreement"])
    fun onAgreement() {
        chargePresenter.getAgreement()
    }

    /**
     * 获取推荐的商品默认索引
     */
    private fun getPosition(lists: List<DiamondGoodsBean>): Int {
        // Returns the index of the last item whose getDefault() is 1, or 0 if none is marked.
        // Example: flags [0,1,0,1] give 3. An empty list gives 0, which onGoodsChanged then treats
        // as out of range.
        var default = 0
        for (i in 0 until lists.size) {
            val item = lists[i]
            if (item.getDefault() ==1){
                default = i
            }
        }
        return default
    }

    /**
     * Receives each goods list from the cache or the presenter, replaces the contents of goods,
     * and settles the selection before the adapter is redrawn.
     */
    override fun onGoodsChanged(goodList: List<DiamondGoodsBean>, position: Int) {
        sfl_chargeList.finishRefresh()
        goods.clear()
        goods.addAll(goodList)
        // Only the first list sets the selection from position; later lists keep the earlier index
        // while it still fits. Example: with index 4 and a new list of 3 items whose default is 1,
        // the index becomes 1.
        if (mCurPosition < 0) {
            mCurPosition = position
        }
        // If the kept index no longer fits the new list, it falls back to the server default, or
        // to no selection when the list is empty; the adapter is always refreshed.
        if (mCurPosition !in 0 until goods.size) {
            mCurPosition = if (position in 0 until goods.size) position else -1
        }
        goodsAdapter.selectIndex = mCurPosition
        goodsAdapter.notifyDataSetChanged()

        // 保护期 提示一次
        if (Protect == 0 && goodList.isNotEmpty() && goodList[0].isProtect()) {
            // Only the first item's isProtect flag decides whether the reminder dialog opens.
            getDoubledata2()
            Protect = 1
        }
    }

    /**
     * Stops the refresh spinner in every case; a blank message shows no toast.
     */
    override fun onGoodsChangedError(message: String) {
        if (message.isNotBlank()) showToast(message)
        sfl_chargeList.finishRefresh()
    }

    /**
     * Reloads the avatar, then formats the wallet balance to two decimals. A negative balance
     * shows a fixed prefix followed by its absolute value. Example: -3.5 shows the prefix then
     * 3.50, and 12 shows 12.00.
     */
    override fun onInfoUpdated() {
        chargePresenter.loadSignedAvatar()
        val wallet = chargePresenter.loadWallet()
        val formatWallet = if (wallet >= 0.0f) {
            String.format("%.2f", wallet)
        } else {
            "已欠费" + String.format("%.2f", -wallet)
        }
        tv_diamond_num.text = formatWallet
    }

    private fun initRecycleView() {
        // 处理充值列表数据
        val layoutManager = GridLayoutManager(this, 3)
        // Three columns with 8 dp spacing in both directions; the column count must match the
        // GridLayoutManager span of 3 above.
        rv_chargeList.addItemDecoration(
            GridSpacingProItemDecoration(
                3,
                DensityUtils.dp2px(8f), DensityUtils.dp2px(8f), false
            )
        )

        rv_chargeList.layoutManager = layoutManager
        rv_chargeList.adapter = goodsAdapter
    }

    /**
     * The checks run in order: the rapid-click guard, the agreement box, then a selection. Only
     * after all three pass is consent saved under charge_cb_agree, loading started and the order
     * requested for the selected good. Loading is cleared later in onStartPay or onPayError.
     */
    @Click(resName = ["ll_alipay"])
    fun onAlipay() {
        if (AppUtils.isRapidClick()) return
        if (!cb_agree.isChecked) {
            showToast("请同意并勾选充值协议")
            return
        }
        val curPosition = goodsAdapter.selectIndex
        if (curPosition < 0) {
            showToast("请选择充值金额")
            return
        }
        SPStaticUtils.put("charge_cb_agree", true)
        mCurPosition = curPosition
        startLoading()
        chargePresenter.confirmCharge("alipay", goods[goodsAdapter.selectIndex])
    }

    /**
     * Runs the same checks as onAlipay, then checks whether WeChat is ready. If the service is not
     * initialised, it starts initialisation and shows a failure toast without paying, so the user
     * must click again. If the app is missing, it offers the install dialog. Consent is saved even
     * when payment does not go ahead.
     */
    @Click(resName = ["ll_wechat"])
    fun onWechat() {
        if (AppUtils.isRapidClick()) return
        if (!cb_agree.isChecked) {
            showToast("请同意并勾选充值协议")
            return
        }
        val curPosition = goodsAdapter.selectIndex
        if (curPosition < 0) {
            showToast("请选择充值金额")
            return
        }
        SPStaticUtils.put("charge_cb_agree", true)
        if (wxService.isWechatInit().not()) {
            wxService.initService()
            ToastUtils.showShort(io.rong.callkit.R.string.wechat_init_failed)
        } else if (wxService.isWechatInstall().not()) {
            // 1 = WeChat
            AppUtils.showInstallDialog(this, 1, "是否下载并安装微信?")
        } else {
            mCurPosition = curPosition
            startLoading()
            chargePresenter.confirmCharge("wechat", goods[goodsAdapter.selectIndex])
        }
    }

    /**
     * Attaches the presenter so its callbacks reach this activity; onDestroy releases the same
     * pairing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chargePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        chargePresenter.onDestroy(this)
    }

    /**
     * Clears loading, then dispatches on the order's server_type. Two types open a returned
     * payment page in the in-app web view. The origin types and dg_wechat hand the entity to the
     * native services. dg_alipay and ada_alipay deep-link through doUrlAlipay. ada_wechat passes
     * wxService.pay a page path carrying the login token and the selected diamond id. Unknown
     * types do nothing more.
     */
    override fun onStartPay(payEntity: PayEntity) {
        stopLoading()
        when (payEntity.order.server_type) {
            "wechat_h5" -> {
                routerService.routeToPath(
                    this,
                    "/ui/webview",
                    mapOf(
                        "actionType" to 1,
                        "referer" to "https://merchant.example/",
                        "type" to 0,
                        "title" to "微信支付",
                        "url" to payEntity.wxH5PayResult?.h5Url
                    )
                )
            }
            "fk_alipay" -> {
                routerService.routeToPath(
                    this,
                    "/ui/webview",
                    mapOf(
                        "type" to 0,
                        "title" to "支付宝支付",
                        "url" to payEntity.aliFkPayResult?.pay_url
                    )
                )
            }
            "origin_alipay" -> {
                alipayService.payReq(this, payEntity)
            }
            "origin_wechat" -> {
                wxService.payReq(payEntity)
            }
            "dg_wechat" -> {
                wxService.dgPay(payEntity)
            }
            "dg_alipay" -> {
                // A missing QR value becomes an empty string, and the deep link is still launched
                // with it.
                val url = payEntity.aliDgPayResult?.qr_code.let {
                    it ?: ""
                }
                doUrlAlipay(url)
            }
            "ada_alipay" -> {
                val url = payEntity.aliAdaPayResult?.pay_info.let {
                    it ?: ""
                }
                doUrlAlipay(url)
            }
            "ada_wechat" -> {
                // The diamond id comes from the adapter's selectIndex at the moment this callback
                // runs.
                wxService.pay("pages/index/index?token=${loginService.getToken()}&diamondId=${goods[goodsAdapter.selectIndex].getId()}")
            }
            else -> {
            }
        }
    }

    /**
     * Builds an alipays scheme URI with the value appended as is as the qrcode parameter, then
     * starts it. When no activity handles the scheme, the Alipay install dialog is shown instead.
     */
    private fun doUrlAlipay(qrcodeUrl: String) {
        val url = "alipays://platformapi/startapp?saId=10000007&qrcode=$qrcodeUrl"
        val aliUrl = Intent(Intent.ACTION_VIEW)
        aliUrl.data = Uri.parse(url)
        try {
            startActivity(aliUrl)
        } catch (e: ActivityNotFoundException) {
            // 0 = Alipay
            AppUtils.showInstallDialog(this, 0, "是否下载并安装支付宝?")
        }
    }

    /**
     * Only a message exactly equal to the daily-limit text opens the limit dialog; any other
     * wording falls back to a toast.
     */
    override fun onPayError(message: String) {
        stopLoading()
        if (message == "根据《用户充值协议》，您的充值已达到今日最高限额，请谨慎交友，预防诈骗，一起维护健康文明社区环境，如有异常请及时举报。") {
            getDoubledata()
        } else {
            showToast(message)
        }
    }

    /**
     * Every resume reloads client info, goods and the channel switches, so coming back from a
     * payment page or app refreshes the balance and the list.
     */
    override fun onResume() {
        super.onResume()
        chargePresenter.refreshClient()
        chargePresenter.requestDiamondGood(true)
        getPaymentDisplay()
    }

    /**
     * Confirm popup whose confirm action opens the download page for type 0 or 1; for any other
     * type the intent is started with no data.
     */
    private fun installAlipayOrWeChat(type: Int, content: String) {
        XPopup.Builder(this)
            .buildConfirm("温馨提示", content, "取消", "立即安装",
                {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // 0 = Alipay, 1 = WeChat
                    when (type) {
                        0 -> intent.data = Uri.parse("https://m.alipay.com")
                        1 -> intent.data = Uri.parse("https://weixin.qq.com")
                    }
                    startActivity(intent)
                }, {}, false
            ).show()
    }

    // 充值提示
    fun getDoubledata() {
        // Shows the daily-limit dialog at a fixed 288 by 341 dp, centred, with translucent status
        // and navigation bars. It is cancelable, so both the close row and the back key dismiss
        // it, and dismissing it reloads client info and goods.
        val dialog = Dialog(this, io.rong.callkit.R.style.MyDialog)
        val inflate = LayoutInflater.from(this).inflate(io.rong.callkit.R.layout.dialog_recharge_limit, null)

        dialog.setContentView(inflate)

        val close = inflate.findViewById<LinearLayout>(io.rong.callkit.R.id.linear_close)

        close.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener {
            chargePresenter.refreshClient()
            chargePresenter.requestDiamondGood(true)
        }
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        dialog.setCancelable(true)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = DensityUtils.dip2px(this, 288f)
            layoutParams.height = DensityUtils.dip2px(this, 341f)
            window.attributes = layoutParams
            window.setWindowAnimations(io.rong.callkit.R.style.popwin_anim_style) //添加动画
        }
        dialog.show()
    }

    // 充值提示
    fun getDoubledata2() {
        // Builds the dialog the same way as getDoubledata but uses the reminder layout and a 327
        // dp height. It has no dismiss listener, so closing it triggers no reload.
        val dialog = Dialog(this, io.rong.callkit.R.style.MyDialog)
        val inflate = LayoutInflater.from(this).inflate(io.rong.callkit.R.layout.dialog_recharge_remind, null)

        dialog.setContentView(inflate)

        val close = inflate.findViewById<LinearLayout>(io.rong.callkit.R.id.linear_close)

        close.setOnClickListener { dialog.dismiss() }
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        dialog.setCancelable(true)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = DensityUtils.dip2px(this, 288f)
            layoutParams.height = DensityUtils.dip2px(this, 327f)
            window.attributes = layoutParams
            window.setWindowAnimations(io.rong.callkit.R.style.popwin_anim_style) //添加动画
        }
        dialog.show()
    }


}
