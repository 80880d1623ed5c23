/*
 * Shows the user's withdrawable balance and lets them exchange it through a popup, with all data
 * coming from the injected presenter. initView requests the balance. onResponseWithdraw caches it
 * in withdrawalBalance and shows it with two decimals. The exchange click checks that cache, then
 * opens ExchangePopup, whose callback passes the entered string to the presenter's exchange call.
 * Every exchange result, success or failure, triggers a new balance request so the display and the
 * cache stay current.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velrilia.ll.view.popup.ExchangePopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.presenter.IExchangeCrystalPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IExchangeCrystalActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_exchange")
open class ExchangeActivity : CommonActivity(), IExchangeCrystalActivity {
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var exchangeCrystalPresenter: IExchangeCrystalPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @ViewById(resName = "tv_exchange_crystal")
    lateinit var tv_exchange_crystal: TextView

    @ViewById(resName = "tv_exchange")
    lateinit var tv_exchange: TextView

    @ViewById(resName = "ll_exchange")
    lateinit var ll_exchange: LinearLayout

    /**
     * Stays 0 until a successful balance response arrives, which also blocks exchanging before the
     * first load.
     */
    private var withdrawalBalance = 0f

    @AfterViews
    fun initView() {
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "\u5151\u6362\u91d1\u5e01"
        exchangeCrystalPresenter.requestWithdraw()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exchangeCrystalPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        exchangeCrystalPresenter.onDestroy(this)
    }

    /**
     * Both the text view and its surrounding layout trigger this same handler.
     */
    @Click(resName = ["tv_exchange", "ll_exchange"])
    fun onExchange() {
        if (AppUtils.isRapidClick()) {
            return
        }
        // Exact float comparison. This is true both before any balance has loaded and when the
        // loaded balance is really zero.
        if (withdrawalBalance == 0f) {
            showToast("\u5f53\u524d\u94bb\u77f3\u662f0")
            return
        }
        // The popup receives the cached balance as text, for example 3.5f becomes "3.5". The
        // popup's string callback goes straight to the presenter's exchange call.
        XPopup.Builder(this)
                .asCustom(ExchangePopup(this, withdrawalBalance.toString()) { s: String -> exchangeCrystalPresenter.exchange(s) })
                .show()
    }

    @Click(resName = ["tv_exchange_list"])
    fun onExchangeList() {
        if (AppUtils.isRapidClick()) {
            return
        }
        routerService.routeToPath(this, "ui/income/exchange_crystal_list")

    }

    /**
     * A failed response is ignored, so the cached balance and the displayed text keep their
     * previous values.
     */
    override fun onResponseWithdraw(b: Boolean, data: WithdrawEntity?, message: String?) {
        if (b) {
            withdrawalBalance = data!!.withdrawalBalance
            // String.format uses the default locale, so 3.5f shows as "3.50", or as "3,50" in
            // locales that use a decimal comma.
            val s = String.format("%.2f", data.withdrawalBalance)
            tv_exchange_crystal.text = s
        }
    }

    override fun onExchange(data: Boolean?, message: String) {
        if (data!!) {
            showToast("\u5151\u6362\u6210\u529f")
        } else {
            showToast(message)
        }
        // Requested on both outcomes, so the shown balance reflects whatever the server now holds.
        exchangeCrystalPresenter.requestWithdraw()
    }

    companion object {
        private val logger = Logger.getLogger(ExchangeActivity::class.java)
    }
}
