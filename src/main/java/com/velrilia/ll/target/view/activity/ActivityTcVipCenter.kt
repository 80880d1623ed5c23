/*
 * Shows VIP packages in a three-column grid and starts payment for the chosen one. initView
 * injects the services, shows the user's nickname and asks the view model for goods, so
 * ComponentUtils.inject must run before loginService is read there. The goods event pairs each
 * ItemVip entry with the goods item at the same index and hands the list to TcVipAdapter. Confirm
 * requests an order for the selected item's goods id, and the order event dispatches on
 * server_type to the injected Alipay or WeChat service or to an Alipay app link.
 */
package com.velrilia.ll.target.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivityTcVipCenterBinding
import com.velrilia.ll.target.adapter.TcVipAdapter
import com.velrilia.ll.target.bean.ItemVip
import com.velrilia.ll.target.model.TcViewModel
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.support.IAlipaySupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import javax.inject.Inject

/**
 * VIP套餐
 */
@Route(path = "/Common/TcVipCenter")
class ActivityTcVipCenter : BaseMVVMActivity<ActivityTcVipCenterBinding, TcViewModel>() {

    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    private lateinit var tcVipAdapter: TcVipAdapter
    /**
     * Set by ComponentUtils.inject in initView, like the two services below.
     */
    @Inject
    lateinit var alipayService: IAlipaySupport

    @Inject
    lateinit var wxService: IWxSupport

    // 登陆
    @Inject
    lateinit var loginService: ILoginSupport

    override fun initObserver() {

        mViewModel.onGetVipGoodsListSuccessEvent.observe(this, Observer { list ->

            hideLoading()

            // Fewer than three goods leaves the grid empty without a message; for example, two
            // returned goods show nothing.
            if (list.isNullOrEmpty() || list.size < 3) {

                return@Observer
            }

            val vipList = ItemVip.list
            var num = 0
            // Entry n of ItemVip.list receives list[n], so goods order from the server decides
            // which entry shows which package.
            for (item in vipList) {

                item.diamondGoodsBean = list[num]

                num++
            }

            tcVipAdapter.setNewData(vipList)
        })

        // A failed load only hides the loading dialog; msg is not shown.
        mViewModel.onGetVipGoodsListFailedEvent.observe(this, Observer {

                msg ->

            hideLoading()
        })

        mViewModel.onRequestOrderSuccessEvent.observe(this, Observer {

                entity ->

            hideLoading()

            // server_type picks the payment route: origin_ types go to the SDK services, dg_ and
            // ada_ Alipay open a link built from the returned QR code or pay info, and the other
            // WeChat types use dgPay or pay; an unknown type only hides the loading dialog.
            if (entity.order.server_type == "origin_alipay") {

                alipayService.payReq(this@ActivityTcVipCenter, entity)
            } else if (entity.order.server_type == "dg_alipay") {

                doUrlAlipay(entity.aliDgPayResult?.qr_code ?: "")
            } else if (entity.order.server_type == "origin_wechat") {

                wxService.payReq(entity)
            } else if (entity.order.server_type == "ada_alipay") {

                doUrlAlipay(entity.aliAdaPayResult?.pay_info ?: "")
            } else if (entity.order.server_type == "dg_wechat") {

                wxService.dgPay(entity)
            } else if (entity.order.server_type == "ada_wechat") {

                // The path carries the login token and the order id as query values without
                // encoding.
                wxService.pay(
                        "pages/index/index?token=" +
                                loginService.getToken() +
                                "&diamondId=" +
                                entity.order.id
                )
            }
        })

        // Order failures show the error text as a toast.
        mViewModel.onRequestOrderFailedEvent.observe(this, Observer {

                err ->

            hideLoading()

            showToast(err)
        })
    }

    override fun initData() {}

    override fun initView(root: View) {

        ComponentUtils.inject(this)
        tcVipAdapter = TcVipAdapter()

        mBinding.tvName.text = loginService.getClient().nickname ?: ""

        mBinding.rvList.adapter = tcVipAdapter
        mBinding.rvList.layoutManager = GridLayoutManager(this, 3)

        showLoading()

        mViewModel.getVipGoodsList()
    }

    override fun initViewListener() {

        mBinding.tvConfirm.setOnClickListener {

            // A null item gets a selection prompt, while a selected item with no paired goods is
            // ignored silently below.
            val item = tcVipAdapter.getCurrentItem()

            if (item == null) {

                showToast("请选择套餐")
                return@setOnClickListener
            }

            if (item.diamondGoodsBean == null) return@setOnClickListener

            showLoading()

            // The channel argument is always the string wechat, whatever route server_type later
            // picks.
            mViewModel.requestOrder(item.diamondGoodsBean!!.id, "wechat")
        }

        mBinding.llBack.setOnClickListener {

            finish()
        }
    }

    private fun doUrlAlipay(qrcodeUrl: String) {

        // Opens the Alipay app through its scheme with the QR code appended unencoded; without
        // Alipay installed the install prompt is shown instead.
        val url = "alipays://platformapi/startapp?saId=10000007&qrcode=${qrcodeUrl}"

        val intent = Intent("android.intent.action.VIEW")

        intent.data = Uri.parse(url)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 0 = Alipay
            AppUtils.showInstallDialog(this, 0, "是否下载并安装支付宝?")
        }
    }
}
