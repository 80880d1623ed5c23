/*
 * Shows a bottom sheet where the user picks a diamond package from a three-column grid and pays
 * with Alipay or WeChat. onCreate injects the services, registers the popup with the presenter,
 * reads the channel and builds the views. initView seeds the grid from cached config goods, and
 * onShow asks the presenter for a fresh list, which arrives through onGoodsChanged. A pay tap
 * checks the adapter's selection and hands the matching goods item to confirmCharge. The presenter
 * then calls onStartPay, and the order's server_type chooses a web view, a mini program, an SDK
 * call or an app deep link. The goods list backs the adapter, and the adapter's selectIndex
 * indexes into it.
 */
package com.velrilia.ll.view.popup

import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.RechargeAdapter
import com.luck.picture.lib.decoration.GridSpacingProItemDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.ext.transform
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.DisplaySwitch
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IPayPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IAlipaySupport
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.IPayPopup

import io.rong.callkit.R

import javax.inject.Inject

/**
 * Implements IPayPopup so the presenter can call back into it through onStartPay, onPayError,
 * onGoodsChanged, onInfoUpdated and toast.
 */
open class PayPopup(val data: String, context: Context) : BottomPopupView(context), IPayPopup {

    /**
     * These lateinit services are set only by ComponentUtils.inject in onCreate, so reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    
    lateinit var payPresenter: IPayPresenter

    @Inject
    
    lateinit var wxService: IWxSupport

    @Inject
    
    lateinit var alipayService: IAlipaySupport

    @Inject
    
    lateinit var iAppConfigSupport: IAppConfigSupport

    @Inject
    
    lateinit var routerService: IRouterManager

    @Inject
    
    lateinit var loginService: ILoginSupport

    @Inject
    
    lateinit var webApi: WebApi


    /**
     * The adapter holds this same list instance. Any change made here must be followed by
     * notifyDataSetChanged, and the adapter's selectIndex is a position in this list.
     */
    internal val goods by lazy { mutableListOf<DiamondGoodsBean>() }

    /**
     * The "more" callback has the same rapid-click guard and route as the tv_more listener, so
     * both open the full charge screen.
     */
    private val goodsAdapter by lazy {
        RechargeAdapter(context, goods, false, object : RechargeAdapter.OnClickHandler {
            override fun onMoreItemClick() {
                if (AppUtils.isRapidClick()) return
                routerService.routeToPath(context, "ui/charge/main")
            }
        })
    }

    /**
     * Stays at its initial value until a successful getAgreement response sets it. The protocol
     * click listener reads it at tap time.
     */
    private var prootocolUrl: String = ""


    lateinit var iv_close: ImageView

    lateinit var rv_charge_list: RecyclerView

    lateinit var tv_more: TextView

    lateinit var ll_alipay: LinearLayout

    lateinit var ll_wechat_pay: LinearLayout

    lateinit var tv_diamond: TextView

    lateinit var tv_protocol: TextView
    lateinit var linear_charge: LinearLayout
    /**
     * Set in onCreate, falling back to "toutiao" when the config has no channel. Only the value
     * "official" hides the protocol text.
     */
    private lateinit var channelType: String

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_select_v2
    }

    /**
     * Injection must come first because payPresenter and initView's services are lateinit.
     * channelType must be set before initView, which reads it.
     */
    override fun onCreate() {
        super.onCreate()
        ComponentUtils.inject(this, context)
        payPresenter.onCreate(this)
        channelType = AppConfigUtils.getChannel() ?: "toutiao"
        initView()
    }

    /**
     * Pairs with payPresenter.onCreate(this) in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        payPresenter.onDestroy(this)
    }

    /**
     * Checks only the selection before calling the presenter. For Alipay, a missing app is noticed
     * only later, when doUrlAlipay's deep link finds no handler.
     */
    private fun alipayOrderRequest() {
        //return如果是快速点击
        if (AppUtils.isRapidClick()) return
        val selectedIndex = goodsAdapter.selectIndex
        // Accepts indices 0 to itemCount-1. With 9 items, 0..8 pass, while -1 (nothing selected)
        // or 9 show the "choose an amount" toast.
        if (selectedIndex < 0 || selectedIndex > goodsAdapter.getItemCount() - 1) {
            toast("请选择充值金额")
            return
        }

        payPresenter.confirmCharge("alipay", goods.get(goodsAdapter.selectIndex))
    }

    /**
     * The checks run in order: rapid click, then selection, then WeChat SDK init, then app
     * installed. Only when all pass is the charge confirmed.
     */
    private fun wechatOrderRequest() {
        //return如果是快速点击
        if (AppUtils.isRapidClick()) return
        val selectedIndex = goodsAdapter.selectIndex
        if (selectedIndex < 0 || selectedIndex > goodsAdapter.getItemCount() - 1) {
            toast("请选择充值金额")
            return
        }
        // Starts initialisation and returns with a failure toast, so the user has to tap again
        // once init has finished.
        if (!wxService.isWechatInit()) {
            wxService.initService()
            ToastUtils.showShort(R.string.wechat_init_failed)
            return
        }
        // Type 1 makes installAlipayOrWeChat use the WeChat download page.
        if (!wxService.isWechatInstall()) {
            installAlipayOrWeChat(1, "是否下载并安装微信?")
            return
        }
        payPresenter.confirmCharge("wechat", goods.get(goodsAdapter.selectIndex))
    }

    private fun doUrlAlipay(qrcodeUrl: String) {

        var alipayqr = "alipays://platformapi/startapp?saId=10000007&qrcode=" + qrcodeUrl
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(alipayqr)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 0 = Alipay
            AppUtils.showInstallDialog(ActivityUtils.getTopActivity(), 0, "是否下载并安装支付宝?")
        }

    }


    /**
     * Is 0 until the protect reminder (getDoubledata2) has been shown, then 1. It therefore limits
     * the reminder to one showing per popup instance.
     */
    private var Protect = 0 //第一次充值提醒
    /**
     * Binds the views, wires the click handlers, starts the two settings requests and shows cached
     * goods before the fresh list arrives.
     */
    private fun initView() {
        iv_close = findViewById(R.id.iv_close)
        rv_charge_list = findViewById(R.id.rv_charge_list)
        ll_wechat_pay = findViewById(R.id.ll_wechat_pay)
        ll_alipay = findViewById(R.id.ll_alipay)
        tv_diamond = findViewById(R.id.tv_diamond)
        tv_more = findViewById(R.id.tv_more)
        tv_protocol = findViewById(R.id.tv_protocol)
        linear_charge = findViewById(R.id.linear_charge)
        // Html.fromHtml turns the <u> tag into an underlined span, so only the agreement name is
        // underlined.
        tv_protocol.setText(Html.fromHtml("充值即表示同意" + "<u>" + "用户充值协议" + "</u>"))
        if (channelType == "official") {
            tv_protocol?.visibility = View.GONE

        } else {
            tv_protocol?.visibility = View.VISIBLE
        }


        // Both pay rows start hidden or shown according to the layout, until getPaymentDisplay's
        // response sets their visibility.
        ll_wechat_pay.setOnClickListener { wechatOrderRequest() }
        ll_alipay.setOnClickListener { alipayOrderRequest() }

        tv_more.setOnClickListener {
            if (AppUtils.isRapidClick()) return@setOnClickListener
            routerService.routeToPath(
                context,
                "ui/charge/main"

            )

        }

        // Also triggers getPaymentDisplay. The two requests are subscribed back to back and
        // complete independently.
        getAgreement()
        tv_protocol.setOnClickListener {
            if (AppUtils.isRapidClick()) return@setOnClickListener
            // Opens the agreement in a WebviewPopup using the URL held when tapped. The result
            // callback ignores its value.
            com.lxj.xpopup.XPopup.Builder(context).asCustom(
                WebviewPopup(context, prootocolUrl, object : app.callback.ResultCallback<Boolean> {
                    override fun onCallback(t: Boolean) {
                    }

                })
            ).show()
        }
        iv_close.setOnClickListener {
            dismiss()
        }


        // Three columns with 8dp horizontal and vertical spacing. Since createGoodsBean keeps at
        // most nine items, the grid has at most three rows.
        val layoutManager = GridLayoutManager(context, 3)
        //设置间距
        rv_charge_list.addItemDecoration(
            GridSpacingProItemDecoration(
                3,
                DensityUtils.dp2px(8f), DensityUtils.dp2px(8f), false
            )
        )
        rv_charge_list.setLayoutManager(layoutManager)
        rv_charge_list.adapter = goodsAdapter
        // Gives the grid content right away from the cached config. Fresh data from the presenter
        // later replaces it through onGoodsChanged.
        val list = iAppConfigSupport.getGoodsList()
        if (list != null && list.isNotEmpty()) {
            onGoodsChanged(list)
        }
    }

    /**
     * Runs on every display of the popup, so each showing asks for a current goods list and
     * refreshes the client.
     */
    override fun onShow() {
        payPresenter.requestDiamondGood(true)
        payPresenter.refreshClient();
    }

    /**
     * Dismisses the popup before dispatching. An unmatched server_type therefore just closes the
     * sheet without any payment step.
     */
    override fun onStartPay(payEntity: PayEntity) {
        dismiss()
        when (payEntity.order.server_type) {
            "fk_alipay" -> {
                // The H5 routes open the in-app web view with the provider's pay URL. If the
                // result object is null, a null url goes into the route map.
                routerService.routeToPath(
                    ActivityUtils.getTopActivity(),
                    "/ui/webview",
                    mapOf(
                        "title" to "支付宝支付",
                        "url" to payEntity.aliFkPayResult?.pay_url,
                        "type" to 0
                    )
                )
            }
            "wechat_h5" -> {

                routerService.routeToPath(
                    ActivityUtils.getTopActivity(),
                    "/ui/webview",
                    mapOf(
                        "actionType" to 1,
                        "type" to 0,
                        "url" to payEntity.wxH5PayResult?.h5Url,
                        "title" to "微信支付",
                        "referer" to "https://merchant.example/"
                    )
                )
            }
            "ada_wechat" -> {
                // Reads the goods item at the current selectIndex, so the adapter's selection and
                // the goods list must be unchanged since confirmCharge. The path carries the login
                // token and the diamond id.
                wxService.pay("pages/index/index?" + "token=${loginService.getToken()}&diamondId=${goods[goodsAdapter.selectIndex].id}")
            }
            "dg_wechat" -> {
                wxService.dgPay(payEntity)
            }
            "origin_wechat" -> {
                wxService.payReq(payEntity)
            }
            "dg_alipay" -> {
                // The dg and ada Alipay types differ only in which result field supplies the code.
                // A null field falls back to an empty string.
                doUrlAlipay(payEntity.aliDgPayResult?.qr_code ?: "")
            }
            "ada_alipay" -> {
                doUrlAlipay(payEntity.aliAdaPayResult?.pay_info ?: "")
            }
            "origin_alipay" -> {
                // Passes the top activity rather than the popup's context to the Alipay SDK
                // service.
                alipayService.payReq(ActivityUtils.getTopActivity(), payEntity)
            }

        }


    }

    override fun toast(message: String) {
        ToastUtils.make().show(message)
    }


    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {

    }

    /**
     * Refreshes the balance text whenever the presenter reports updated user info.
     */
    override fun onInfoUpdated() {
        loadWallet()
    }

    /**
     * Shows the balance with two decimals: a wallet of 12.5 becomes "12.50". A negative balance is
     * shown as a positive amount after the arrears prefix, so -3.456 becomes "已欠费3.46".
     */
    private fun loadWallet() {
        val wallet = payPresenter.loadWallet()
        val ss = if (wallet >= 0) {
            String.format("%.2f", wallet)
        } else {
            val f = String.format("%.2f", -wallet)
            "已欠费$f"
        }
        tv_diamond.text = ss
    }

    /**
     * Shows the daily-limit dialog, centred at 288x341dp with translucent status and navigation
     * bars. It closes through linear_close or, being cancelable, through back. Its dismiss
     * listener repeats onShow's goods request and client refresh.
     */
    fun getDoubledata() {
        val context = context
        val newProductFirstDialog = if (context != null) Dialog(
            context,
            R.style.MyDialog
        ) else null
        // 充值已达今日上限的提示弹窗布局
        val mView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_limit, null)
        newProductFirstDialog!!.setContentView(mView)
        val okTv = mView.findViewById<LinearLayout>(R.id.linear_close)
        val window = newProductFirstDialog.window
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val window1 = newProductFirstDialog.window
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        newProductFirstDialog.setCancelable(true)
        val window2 = newProductFirstDialog.window
        if (window2 != null) {
            window2.setGravity(Gravity.CENTER)
            //此处可以设置dialog显示的位置为居中
            window2.decorView.setPadding(0, 0, 0, 0)
            //设置边距为0
            val layoutParams = window2.attributes
            layoutParams.width = DensityUtils.dip2px(context, 288f)
            layoutParams.height = DensityUtils.dip2px(context, 341f)
            window2.attributes = layoutParams
            window2.setWindowAnimations(R.style.popwin_anim_style)
        }
        // The listeners are attached after show(). They still apply, because they are read only
        // when a click or dismiss happens.
        newProductFirstDialog.show()


        okTv.setOnClickListener {
            newProductFirstDialog.dismiss()
        }
        newProductFirstDialog.setOnDismissListener {
            payPresenter.requestDiamondGood(true)
            payPresenter.refreshClient();
        }

    }

    /**
     * Builds the recharge reminder the same way as getDoubledata but at 288x327dp, with no dismiss
     * listener, so closing it does not reload goods.
     */
    fun getDoubledata2() {
        val context = context
        val newProductFirstDialog = if (context != null) Dialog(
            context,
            R.style.MyDialog
        ) else null
        // 充值提醒弹窗布局
        val mView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_remind, null)
        newProductFirstDialog!!.setContentView(mView)
        val okTv = mView.findViewById<LinearLayout>(R.id.linear_close)
        val window = newProductFirstDialog.window
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val window1 = newProductFirstDialog.window
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        newProductFirstDialog.setCancelable(true)
        val window2 = newProductFirstDialog.window
        if (window2 != null) {
            window2.setGravity(Gravity.CENTER)
            //此处可以设置dialog显示的位置为居中
            window2.decorView.setPadding(0, 0, 0, 0)
            //设置边距为0
            val layoutParams = window2.attributes
            layoutParams.width = DensityUtils.dip2px(context, 288f)
            layoutParams.height = DensityUtils.dip2px(context, 327f)
            window2.attributes = layoutParams
            window2.setWindowAnimations(R.style.popwin_anim_style)
        }
        newProductFirstDialog.show()


        okTv.setOnClickListener {
            newProductFirstDialog.dismiss()
        }

    }

    /**
     * Compares the whole server message exactly with the daily-limit text. Any other message, even
     * a slightly different wording, is only toasted.
     */
    override fun onPayError(message: String) {
        if (message == "根据《用户充值协议》，您的充值已达到今日最高限额，请谨慎交友，预防诈骗，一起维护健康文明社区环境，如有异常请及时举报。") {
            getDoubledata()
        } else {
            toast(message)
        }
    }

    /**
     * Asks for confirmation before installing. The confirm action picks the download page by type:
     * 0 for Alipay, 1 for WeChat. The cancel action does nothing.
     */
    private fun installAlipayOrWeChat(type: Int, content: String) {
        com.lxj.xpopup.XPopup.Builder(context).asConfirm("温馨提示", content, "取消", "立即安装", {
            val intent = Intent(Intent.ACTION_VIEW)
            when (type) {
                0 -> {//支付宝
                    intent.data = Uri.parse("https://m.alipay.com")
                }
                1 -> {//微信
                    intent.data = Uri.parse("https://weixin.qq.com")
                }
            }
        }, {

        }, false).show()
    }

    /**
     * Fetches the settings on the io scheduler and handles them on the main thread, since the
     * result is written into state the views read.
     */
    private fun getAgreement() {
        webApi.getSettingsWithApkType(loginService.getToken(), AppConfigUtils.getChannelId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onError(e: Throwable) {
                    super.onError(e)

                }

                override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // A successful response with no data leaves prootocolUrl unchanged.
                        val data = t.data ?: return
                        // The recharge entry is passed to transform together with a fixed address,
                        // and the result becomes the protocol URL.
                        prootocolUrl =
                            data.prootocolUrl?.recharge?.transform("http://203.0.113.10:8081/recharge-protocol")!!
                    }

                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                }
            })
        getPaymentDisplay()
    }


    /**
     * Decides which pay rows are shown. A failed response makes the container INVISIBLE, so it
     * keeps its space. A network error leaves visibility as it was.
     */
    private fun getPaymentDisplay() {
        webApi.getPaymentDisplaySwitch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<BaseResponseEntity<DisplaySwitch>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("", e.getShowCustomMsg())

                }

                //设置充值列表
                override fun onNext(t: BaseResponseEntity<DisplaySwitch>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // Both rows are hidden first, then each is shown when its flag equals "Y".
                        // For example, ali "Y" with wechat "N" shows only the Alipay row.
                        linear_charge.visibility = View.VISIBLE
                        ll_alipay.visibility = View.GONE
                        ll_wechat_pay.visibility = View.GONE
                        val data = t.data

                        if (data.ali == "Y") {
                            ll_alipay.visibility = View.VISIBLE
                        }
                        if (data.wechat == "Y") {
                            ll_wechat_pay.visibility = View.VISIBLE
                        }
                    } else {
                        linear_charge.visibility = View.INVISIBLE
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                }
            })
    }


    /**
     * Replaces the grid with at most nine goods and selects the default item. goodList.get(0)
     * requires a non-empty list, and initView passes only non-empty lists.
     */
    override fun onGoodsChanged(goodList: List<DiamondGoodsBean>) {
        goods.clear()
        goods.addAll(createGoodsBean(goodList))
        goodsAdapter.notifyDataSetChanged()
        // The protect flag is read from the first item of the full incoming list, not the trimmed
        // one.
        if (Protect == 0 && goodList.get(0).isProtect) {
            getDoubledata2()
            Protect = 1
        }
        // The position is found in the full list, but the check uses the trimmed size. A default
        // item at index 10 of 12 is dropped, and the earlier selection stays.
        val position = getPosition(goodList)
        if (position >= 0 && position < goods.size) {
            goodsAdapter.selectIndex = position
            goodsAdapter.notifyDataSetChanged()
        }
        if (Protect == 0 && goodList.get(0).isProtect) {
            getDoubledata2()
            Protect = 1
        }
    }

    /**
     * Returns the index of the last item whose default is 1, or 0 when none is. With defaults at
     * indices 2 and 5, it returns 5.
     */
    private fun getPosition(lists: List<DiamondGoodsBean>): Int {
        val size: Int = lists.size
        var i = 0
        for (i0 in 0 until size) {
            if (lists[i0].default == 1) {
                i = i0
            }
        }
        return i
    }

    /**
     * Copies at most the first nine items into a new list. A shorter input is copied whole.
     */
    private fun createGoodsBean(goodList: List<DiamondGoodsBean>): List<DiamondGoodsBean> {
        val list = mutableListOf<DiamondGoodsBean>()
        list.addAll(goodList.take(9))
        return list
    }

    companion object

}
