/*
 * Shows a refreshable, pageable list of expend entries that an injected presenter supplies. The
 * fragment attaches itself to the presenter in onCreateView and detaches in onDestroy; initView
 * binds the views and asks for the first page. Pull-to-refresh and load-more are forwarded to the
 * presenter, which calls back onListResponse to replace the whole list or onMoreListResponse to
 * append a page. Tapping a row routes to the recipient's profile or, for gift entries, lets the
 * user choose the profile or the entry's detail screen, which receives the entry as JSON.
 */
package com.velrilia.ll.view.fragment.common

import com.lxj.xpopup.XPopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.ListExpendAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ExpendEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IExpendListPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IExpendListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
class ExpendListFragment : BaseTabFragment(),
    IExpendListActivity {
    @Inject
    lateinit var expendPresenter: IExpendListPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Shared by reference with the adapter, so onListResponse changes its contents in place rather
     * than assigning a new list.
     */
    private val expendList = mutableListOf<ExpendEntity>()

    /**
     * Built on first access, in initView, where a context exists; requireContext throws if it is
     * reached before the fragment is attached. The sex value is read only once, when the adapter
     * is created.
     */
    private val adapter : ListExpendAdapter by lazy {
        ListExpendAdapter(requireContext(), loginService.getSex(), expendList)
            .apply {
                setItemClickListener(object: ListExpendAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, expend: ExpendEntity) {
                        // A null or blank gift_id skips the popup and opens the profile directly.
                        if (!expend.gift_id.isNullOrBlank()) {
                            // Entries with a gift let the user pick between the recipient's profile and the gift details
                            val choices = arrayOf("用户详情","礼物详情")
                            XPopup.Builder(requireContext())
                                .asListPopup("", choices, { which, text ->
                                    when (which) {
                                        0 ->
                                            routerService.routeToPath(
                                                requireContext(),
                                                "ui/personal/detail", mapOf(
                                                    "targetId" to expendList[position].recipient_id,
                                                )
                                            )
                                        1 -> routerService.routeToPath(
                                            requireContext(), "ui/expend/detail", mapOf(
                                                "expend" to GsonUtils.toJson(expendList[position]),
                                            )
                                        )
                                    }
                                })
                                .show()
                        } else {
                            routerService.routeToPath(
                                requireContext(),
                                "ui/personal/detail", mapOf(
                                    "targetId" to expendList[position].recipient_id,
                                )
                            )
                        }
                    }
                })
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.stack_fragment_expend_list
    }

    override fun registerPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

    override fun getLogTag(): String {
        // Class.toString gives the qualified name with a "class " prefix.
        return ExpendListFragment::class.java.toString()
    }

    /**
     * Assigned only in initView; the response callbacks below throw if they run before these are
     * set.
     */
    lateinit var srl_charge_list: SmartRefreshLayout
    lateinit var rv_expend_list: RecyclerView
    lateinit var ll_nothing: LinearLayout

    override fun initView(root: View?) {
        // With no root, no views are bound and no first request is made.
        if (null == root) {
            return
        }

        srl_charge_list = root.findViewById(R.id.srl_charge_list)

            rv_expend_list = root.findViewById(R.id.rv_charge_list)
            ll_nothing = root.findViewById(R.id.ll_nothing)

            rv_expend_list.run {
                layoutManager = TheLinearLayoutManager(requireContext())
                // The label is needed because inside run the plain name adapter is the
                // RecyclerView's own property.
                adapter = this@ExpendListFragment.adapter
            }
            srl_charge_list.setOnRefreshListener {
                expendPresenter.requestExpendList()
            }
            srl_charge_list.setOnLoadMoreListener {
                expendPresenter.loadMoreExpendList()
            }

            // Loads the first page without waiting for a pull gesture.
            expendPresenter.requestExpendList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers with the presenter before the base class builds the view.
        expendPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the presenter after the base teardown has run.
        expendPresenter.onDestroy(this)
    }

    override fun onListResponse(list: MutableList<ExpendEntity>) {
        // Ends the refresh spinner whether or not the list has entries.
        srl_charge_list.finishRefresh()
        if ((list.isNotEmpty()) && list.size > 0) {
            ll_nothing.visibility = View.GONE
        }

        // Replaces the old contents, e.g. 20 old entries and a response of 5 leave exactly those
        // 5.
        expendList.run {
            clear()
            addAll(list)
        }

        adapter.notifyDataSetChanged()
    }

    override fun onMoreListResponse(list: MutableList<ExpendEntity>) {
        srl_charge_list.finishLoadMore()
        // The new page goes through adapter.addData, whereas a refresh rewrites expendList
        // directly.
        adapter.addData(list)
    }

    companion object {

        private val logger = Logger.getLogger(ExpendListFragment::class.java)
    }
}
