/*
 * Connects the app to the WeChat Open SDK for sign-in, native payment and launching mini programs.
 * initService fetches the app id from the server, then creates and registers the SDK handle.
 * login, register and bind record a mode and send an auth request. payReq stores the order and
 * sends a payment request. WeChat's replies come back through handleIntent into onResp, which
 * turns auth codes into login-service calls or bus events, and pay results into toasts, a purchase
 * report and a recharge-result event. initService must succeed before any request can be sent, and
 * payReq must run before a pay reply arrives.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable

import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.OrderEntity
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.RechargeResultEntity
import com.pridedex.interfaces.entities.WxEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import javax.inject.Inject

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger
import org.json.JSONObject

/**
 * Singleton scope keeps one instance, so the mode and order set before a request are still there
 * when its reply reaches onResp.
 */
@EBean(scope = EBean.Scope.Singleton)
open class WxSupportImpl(val context: Context) : IWxSupport, IWXAPIEventHandler {

    /**
     * Stays null until initService succeeds; until then every send is skipped without notice, and
     * isWechatInit reports false.
     */
    private var api: IWXAPI? = null

    /**
     * Set only by wxPay and read by the pay branch of onResp, so a pay reply with no earlier
     * payReq throws UninitializedPropertyAccessException.
     */
    private lateinit var orderEntity: OrderEntity

    /**
     * Never reset; each pay reply overwrites it before the recharge-result event is posted.
     */
    private var payStatus = 0 // 1:成功, 2:失败, 3:取消

    /**
     * Holds the mode of the last register, login or bind call and is never reset; onResp routes -1
     * and 0 alike to registerWx.
     */
    private var type = -1 // -1:nothing, 0:注册, 1:登录, 2:绑定

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    init {
        // Fills loginService and webApi at construction, before any method can use them.
        ComponentUtils.inject(this, context)
    }

    private fun toast(message: String) {
        ToastUtils.make().setDurationIsLong(true).show(message)
    }

    private fun wxPay(pay: PayEntity) {
        // The order is stored even when api is null and the request below is dropped.
        orderEntity = pay.order
        val request = PayReq()
        request.appId = pay.wxAppPayResult.appid
        request.partnerId = pay.wxAppPayResult.partnerid
        request.prepayId = pay.wxAppPayResult.prepay_id
        request.packageValue = pay.wxAppPayResult.`package`
        request.nonceStr = pay.wxAppPayResult.noncestr
        request.timeStamp = pay.wxAppPayResult.timestamp
        request.sign = pay.wxAppPayResult.sign
        api?.sendReq(request)
    }

    override fun bind() {
        // Mode 2 makes onResp post the code on key_wx_code instead of passing it to the login
        // service.
        this.type = 2
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = "wechat_login"
        api?.sendReq(request)
    }

    override fun dgPay(payEntity: PayEntity) {
        if (api == null) {
            return
        }
        // For example, a pre_order_id of A1 gives pages/cashier/cashier?p=A1&s=app; the id is
        // inserted without escaping.
        val path = "pages/cashier/cashier" +
                "?p=${payEntity.wxDgPayResult.pre_order_id}" +
                "&s=app"
        val request = WXLaunchMiniProgram.Req()
        // The target comes from the gh_id field of the miniapp_data JSON.
        request.userName = getGhId(payEntity.wxDgPayResult.miniapp_data)
        request.path = path
        request.miniprogramType = 0
        api!!.sendReq(request)
    }

    fun getGhId(jsonString: String): String? {
        // Throws JSONException on malformed JSON; a missing key gives an empty string, not null.
        return JSONObject(jsonString).optString("gh_id")
    }

    /**
     * The SDK parses the intent and calls onReq or onResp on this object; while api is null the
     * intent is ignored.
     */
    override fun handleIntent(intent: Intent) {
        api?.handleIntent(intent, this)
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, where the
     * handle is created.
     */
    override fun initService() {
        webApi.requestWxSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<WxEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<WxEntity>) {
                        super.onNext(response)
                        if (response.isSuccess && response.data != null) {
                            val appId = response.data!!.appId
                            // Creates the handle with signature checking on, then registers the
                            // app id before publishing it to api.
                            val wxApi = WXAPIFactory.createWXAPI(context, appId, true)
                            wxApi.registerApp(appId)
                            api = wxApi
                        }
                        // Posted even when the response fails or has no data, so listeners should
                        // check isWechatInit.
                        LiveEventBus.get<Boolean>("key_wx_inited")
                                .post(true)
                    }

                    // On error only the base observer runs; no init event is posted and api stays
                    // null.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    override fun login() {
        this.type = 1
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = "wechat_login"
        api?.sendReq(request)
    }

    override fun onReq(baseReq: BaseReq) {
        logger.info(baseReq)
    }

    override fun onResp(resp: BaseResp) {
        // Replies of any other type are ignored.
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                resp as SendAuth.Resp
                // Any non-zero errCode, such as a denial or cancel, ends the flow with a failed
                // event.
                if (resp.errCode != 0) {
                    LiveEventBus.get<Boolean>("key_wx_login_failed")
                            .post(false)
                    return
                }
                val code = resp.code
                if (code.isNullOrEmpty()) {
                    LiveEventBus.get<Boolean>("key_wx_login_failed")
                            .post(false)
                    return
                }
                // Posted before routing, so listeners see the start even if the login call fails
                // later.
                LiveEventBus.get<Boolean>("key_wx_login_start")
                        .post(true)
                // For example, login followed by a successful reply calls loginWithWx with the
                // code; bind posts it; register or no earlier call registers.
                when (type) {
                    1 -> loginService.loginWithWx(code)
                    2 -> LiveEventBus.get<String>("key_wx_code")
                            .post(code)
                    else -> loginService.registerWx(code)
                }
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // 0 gives status 1, -2 gives status 3, and every other code gives status 2.
                when (resp.errCode) {
                    0 -> {
                        payStatus = 1
                        toast("支付成功")
                        // Refreshes the client only after a successful payment.
                        loginService.refreshClient()
                    }
                    -2 -> {
                        payStatus = 3
                        toast("支付取消")
                    }
                    else -> {
                        payStatus = 2
                        toast("支付失败")
                    }
                }
                val errCode = resp.errCode
                if (errCode == 0) {
                    // Both branches report the same order fields; only the success flag differs,
                    // taken from errCode.
                    ConvertReportHelper.onEventPurchase(
                        "recharge", //category
                        "社交商品", //item
                        orderEntity.id, //orderId
                        1, //count
                        "wechat",  //channel
                        "¥",  //currency
                        true, //true表示支付成功，false表示支付失败
                        orderEntity.amount / 100 //amount
                    );
                } else {
                    ConvertReportHelper.onEventPurchase(
                        "recharge", //category
                        "社交商品", //item
                        orderEntity.id, //orderId
                        1, //count
                        "wechat",  //channel
                        "¥",  //currency
                        false, //true表示支付成功，false表示支付失败
                        orderEntity.amount / 100 //amount
                    );
                }
                // Carries the order id, server type, status and raw errCode as text; a cancel, for
                // example, gives status 3 and "-2".
                LiveEventBus.get<Any>("key_recharge_result").post(
                    RechargeResultEntity(
                        orderEntity.id,
                        orderEntity.server_type,
                        payStatus,
                        resp.errCode.toString()
                    )
                )
            }
        }
    }

    /**
     * The pay argument is not used; it opens a fixed mini program of type 1 with an empty path.
     */
    override fun openMini(pay: PayEntity) {
        val request = WXLaunchMiniProgram.Req()
        request.userName = "YOUR_MINI_PROGRAM_GH_ID"
        request.path = ""
        request.miniprogramType = 1
        api?.sendReq(request)
    }

    /**
     * Opens a fixed mini program of type 0, with the given url as its path.
     */
    override fun pay(url: String) {
        if (api == null) {
            return
        }
        val request = WXLaunchMiniProgram.Req()
        request.userName = "YOUR_PAY_MINI_PROGRAM_GH_ID"
        request.path = url
        request.miniprogramType = 0
        api!!.sendReq(request)
    }

    override fun payReq(pay: PayEntity) {
        wxPay(pay)
    }

    override fun register() {
        this.type = 0
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = "wechat_login"
        api?.sendReq(request)
    }

    override fun isWechatInit(): Boolean {
        return api != null
    }

    override fun isWechatInstall(): Boolean {
        // Reports false when the SDK handle is not yet created.
        return api?.isWXAppInstalled ?: false
    }

    companion object {
        /**
         * Used by onReq to log incoming requests.
         */
        private val logger = Logger.getLogger(WxSupportImpl::class.java)
    }
}
