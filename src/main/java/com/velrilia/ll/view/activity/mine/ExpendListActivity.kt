/*
 * Shows the spending records through a presenter that answers via onListResponse and
 * onMoreListResponse. initView attaches the list, hooks pull-to-refresh to a first-page request
 * and load-more to a next-page request, and issues the first request itself. A full reply clears
 * and refills expendList, the list the adapter was built on, while a further page is handed to the
 * adapter's addData.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.adapter.ListExpendAdapter
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ExpendEntity
import com.pridedex.interfaces.presenter.IExpendListPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IExpendListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * 消费记录: the user's spending, paged, with pull-to-refresh and load-more.
 */
@EActivity(resName = "activity_expend_list")
open class ExpendListActivity : CommonActivity(), IExpendListActivity {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var expendPresenter: IExpendListPresenter

    @ViewById(resName = "srl_charge_list")
    lateinit var srl_charge_list: SmartRefreshLayout

    @ViewById(resName = "rv_charge_list")
    lateinit var rv_charge_list: RecyclerView

    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout

    private val expendList = mutableListOf<ExpendEntity>()

    /**
     * Lazy, so loginService is first read in initView. The adapter shares expendList, so clearing
     * and refilling that list in onListResponse changes what it shows.
     */
    private val adapter: ListExpendAdapter by lazy {
        ListExpendAdapter(this, loginService.getSex(), expendList)
    }

    @AfterViews
    fun initView() {
        createCenterTitle("消费记录")
        rv_charge_list.layoutManager = TheLinearLayoutManager(this)
        rv_charge_list.adapter = adapter
        srl_charge_list.setOnRefreshListener { expendPresenter.requestExpendList() }
        srl_charge_list.setOnLoadMoreListener { expendPresenter.loadMoreExpendList() }
        expendPresenter.requestExpendList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here and detached in onDestroy; initView's first request
        // relies on it being attached.
        expendPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        expendPresenter.onDestroy(this)
    }

    override fun onListResponse(list: MutableList<ExpendEntity>) {
        srl_charge_list.finishRefresh()
        // The empty view is judged only on a full reply; an empty further page leaves it as it
        // was.
        ll_nothing.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        expendList.clear()
        expendList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onMoreListResponse(list: MutableList<ExpendEntity>) {
        srl_charge_list.finishLoadMore()
        adapter.addData(list)
    }
}
