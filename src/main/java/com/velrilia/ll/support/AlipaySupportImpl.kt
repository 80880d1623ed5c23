/*
 * Runs an Alipay app payment for one order and reports how it ended. payReq stores the order,
 * rejects an empty order string, then calls the SDK's payV2 on a new thread and sends the result
 * map as a message to a main-looper Handler. The handler maps resultStatus to payStatus and shows
 * a toast. On success it posts a success event and refreshes the client. In every case it reports
 * the purchase to the conversion helper, then posts the order id, server type, payStatus and raw
 * status on the recharge result channel. orderEntity and payStatus are shared state on this
 * singleton, so payReq must set the order before its message is handled.
 */
package com.velrilia.ll.support

import com.jeremyliao.liveeventbus.LiveEventBus
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.PayResult
import com.pridedex.interfaces.entities.AlipayResultEntity
import com.pridedex.interfaces.entities.OrderEntity
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.RechargeResultEntity
import com.pridedex.interfaces.support.IAlipaySupport
import com.pridedex.interfaces.support.ILoginSupport
import javax.inject.Inject
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * 支付宝支付
 */
@EBean(scope = EBean.Scope.Singleton)
class AlipaySupportImpl(val context: Context) : IAlipaySupport {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Replaced by every payReq before the SDK call and read later by the handler for the report
     * and the result event, so the handler always describes the most recently requested order.
     */
    private lateinit var orderEntity: OrderEntity

    /**
     * Starts at 0, then 1 for success, 2 for failure and 3 for cancel; it is not reset per
     * payment, and the 6002 branch leaves it as it was.
     */
    private var payStatus: Int = 0

    private var resultStatus = ""

    init {
        ComponentUtils.inject(this, context)
    }

    /**
     * Lazy, so the Handler is created on the first sendMessage; it is bound to the main looper, so
     * toasts and event posts run on the UI thread although the result is sent from a worker
     * thread.
     */
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        @Suppress("UNCHECKED_CAST")
                        val result = msg.obj as Map<String?, String?>
                        val payResult = PayResult(result)
                        val resultInfo: String = payResult.result // 同步返回需要验证的信息
                        resultStatus = payResult.resultStatus
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payStatus = 1
                            LiveEventBus.get<AlipayResultEntity>("alipay_result").post(AlipayResultEntity(true, ""))
                            toast("支付成功")
                            loginService.refreshClient()
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            payStatus = 2
                            // 判断resultStatus 为“4000”则代表支付失败
                            toast("订单支付失败")
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 判断resultStatus 为“6001”则代表用户主动取消支付
                            payStatus = 3
                            toast("支付取消")
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            // 判断resultStatus 为“6002”则代表网络连接出错
                            toast("网络连接出错")
                        } else {
                            // 其它值就可以判断为支付失败
                            payStatus = 2
                            toast("支付失败")
                        }
                        // Success is tested again so the conversion report gets true only for
                        // 9000; every other code, including cancel and network error, reports
                        // false.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ConvertReportHelper.onEventPurchase("recharge", "社交商品", orderEntity.id, 1, "alipay", "¥", true, orderEntity.amount / 100)
                        } else {
                            ConvertReportHelper.onEventPurchase("recharge", "社交商品", orderEntity.id, 1, "alipay", "¥", false, orderEntity.amount / 100)
                        }
                    }
                    else -> Unit
                }
                // Runs for every message the handler receives, whatever its what, so listeners get
                // a result for failure and cancel as well as success.
                LiveEventBus.get<RechargeResultEntity>("key_recharge_result").post(RechargeResultEntity(orderEntity.id,
                        orderEntity.server_type, payStatus, resultStatus))
            }
        }
    }

    private fun toast(message: String) {
        ToastUtils.make().setDurationIsLong(true).show(message)
    }

    /**
     * Returns at once; the outcome arrives later through the handler, never as a return value.
     */
    override fun payReq(activity: Activity, pay: PayEntity) {
        orderEntity = pay.order
        // A null or empty order string stops here with a toast and posts no result event, although
        // orderEntity has already been replaced.
        if (pay.aliAppPayResult.isNullOrEmpty()) {
            toast("支付参数有误")
            return
        }

        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(pay.aliAppPayResult, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    companion object {

        /**
         * Marks the worker's result message; the handler acts on a message only when what equals
         * this value.
         */
        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2
        private val logger: Logger = Logger.getLogger(AlipaySupportImpl::class.java)
    }
}
