/*
 * Lists the user's exchange records, fetched page by page through the injected presenter and shown
 * in a RecyclerView inside a SmartRefreshLayout. initView requests the first page, pull-to-refresh
 * requests it again, and load-more requests the next page. The presenter answers through
 * onExchangeList, which replaces the rows, and through onMoreExchangeList, which appends them. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.adapter.ExchangeAdapter
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ExchangeEntity
import com.pridedex.interfaces.entities.ExchangeResponse
import com.pridedex.interfaces.presenter.IExchangeCrystalListPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IExchangeCrystalListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_exchange_record_list")
open class ExchangeRecordListActivity : CommonActivity(), IExchangeCrystalListActivity {
    companion object {
        private val logger = Logger.getLogger(ExchangeRecordListActivity::class.java)
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @ViewById(resName = "rv_exchange")
    lateinit var rv_exchange: RecyclerView

    @ViewById(resName = "srl_exchange")
    lateinit var srl_exchange: SmartRefreshLayout

    @ViewById(resName = "tv_nothing")
    lateinit var tv_nothing: TextView

    /**
     * This list is handed to the adapter, and a refresh clears it before new rows are added, so a
     * refresh leaves only the new first page.
     */
    private val exchange: MutableList<ExchangeEntity> by lazy {
        ArrayList<ExchangeEntity>()
    }

    /**
     * The adapter is created lazily on first access, which is the setAdapter call in initView.
     */
    private val adapter: ExchangeAdapter by lazy {
        ExchangeAdapter(this, exchange)
    }

    @Inject
    lateinit var exchangeCrystalListPresenter: IExchangeCrystalListPresenter

    @AfterViews
    fun initView() {
        createCenterTitle("兑换明细")
        val manager = TheLinearLayoutManager(this)
        rv_exchange.setLayoutManager(manager)
        rv_exchange.setAdapter(adapter)
        // The first page is requested as soon as the views are bound, without waiting for a pull.
        exchangeCrystalListPresenter.getExchangeCrystalList()
        srl_exchange.setOnRefreshListener {
            exchangeCrystalListPresenter.getExchangeCrystalList()
        }
        srl_exchange.setOnLoadMoreListener {
            exchangeCrystalListPresenter.getMoreExchangeCrystalList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exchangeCrystalListPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        exchangeCrystalListPresenter.onDestroy(this)
    }

    @Click(resName = ["tv_exchange_list"])
    fun onExchangeList() {
        // Repeated taps in quick succession are dropped, so the route is not opened twice.
        if (AppUtils.isRapidClick()) {
            return
        }

        routerService.routeToPath(this, "ui/income/exchange_crystal_list")
    }

    override fun onMoreExchangeList(data: ExchangeResponse?) {
        // The load-more spinner is stopped before the null check, so it also stops when a null or
        // empty page arrives.
        srl_exchange.finishLoadMore()
        if (data != null && data.list.isNotEmpty()) {
            // The adapter appends the new page to the shared list.
            adapter.addData(data.list)
        }
    }

    override fun onExchangeList(response: ExchangeResponse?) {
        // A null or empty response stops the spinner but leaves the old rows and tv_nothing's
        // visibility unchanged.
        srl_exchange.finishRefresh()
        if (response != null && response.list.isNotEmpty()) {
            tv_nothing.setVisibility(View.GONE)
            // Clearing first makes a refresh replace the rows instead of adding to them: 3 old
            // rows and 2 new ones give 2 rows, not 5.
            exchange.clear()
            adapter.addData(response.list)
        }
    }
}
