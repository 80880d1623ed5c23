/*
 * Shows a paged list of charge records with pull-to-refresh and load-more. initView binds the
 * views, attaches the adapter and asks the presenter for the first page, always with the type
 * filter "recharge,reward". The presenter answers through onListResponse, which replaces the shown
 * rows, and onMoreListResponse, which appends them. The presenter is attached in onCreateView and
 * detached in onDestroy.
 */
package com.velrilia.ll.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.adapter.ListChargeAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.presenter.IChargeListPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IChargeListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
open class ChargeListFragment : BaseTabFragment(), IChargeListActivity {
    companion object {
        private val logger = Logger.getLogger(ChargeListFragment::class.java)
    }

    @Inject
    lateinit var chargePresenter: IChargeListPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * The same list instance is handed to the adapter, so clearing it here changes what the
     * adapter holds.
     */
    private val chargeList by lazy {
        mutableListOf<ChargeEntity>()
    }

    /**
     * Built on first use in initView, so loginService must already be injected by then.
     */
    private val adapter by lazy {
        ListChargeAdapter(context, loginService.sex, chargeList)
    }

    lateinit var rv_charge_list: RecyclerView

    lateinit var srl_charge_list: SmartRefreshLayout

    lateinit var ll_nothing: LinearLayout

    override fun getLogTag(): String {
        return ChargeListFragment::class.java.toString()
    }

    /**
     * A null root returns early and leaves the lateinit views unset, so later callbacks that touch
     * them would throw.
     */
    override fun initView(root: View?) {
        if (root == null) {
            return
        }
        srl_charge_list = root.findViewById(R.id.srl_charge_list)
        rv_charge_list = root.findViewById(R.id.rv_charge_list)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        val manager = TheLinearLayoutManager(requireContext())
        rv_charge_list.layoutManager = manager
        rv_charge_list.adapter = adapter
        // A refresh fetches the first page again, and its result goes through onListResponse.
        srl_charge_list.setOnRefreshListener {
            chargePresenter.requestChargeList("recharge,reward")
        }
        srl_charge_list.setOnLoadMoreListener {
            chargePresenter.loadMoreChargeList("recharge,reward")
        }
        chargePresenter.requestChargeList("recharge,reward")
    }

    override fun registerPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    /**
     * The presenter gets this view before super builds the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        chargePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        chargePresenter.onDestroy(this)
    }

    /**
     * The refresh spinner is stopped first, even when the list is empty.
     */
    override fun onListResponse( list:  List<ChargeEntity>) {
        srl_charge_list.finishRefresh()
        if(!list.isNullOrEmpty() && list.isNotEmpty()) {
            ll_nothing.visibility = View.GONE
        }
        // The old rows are cleared before adding, so a refresh replaces the list instead of
        // appending to it.
        chargeList.clear()
        adapter.addData(list)
    }

    /**
     * Rows are appended without clearing, so each loaded page extends the list.
     */
    override fun onMoreListResponse(  list:  List<ChargeEntity>) {
        srl_charge_list.finishLoadMore()
        adapter.addData(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_charge_list
    }

    /**
     * Withdraw results are ignored on this screen.
     */
    override fun onResponseWithdraw(
        success: Boolean,
        withdrawEntity: WithdrawEntity?,
        message: String
    ) {
    }

}
