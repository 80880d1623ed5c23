/*
 * Shows the "missed" call log in a pull-to-refresh list and turns taps on its rows into a message,
 * a profile page or a video call through injected services. The presenter is attached in
 * onCreateView and detached in onDestroy. It loads data on resume, refresh, load-more or
 * onRefreshCallLog, and answers through responseCallLog, which replaces the rows, or
 * responseMoreCallLog, which appends them. The click handlers index into callLogList by position.
 * For video calls, targetId carries the chosen user from the click to onFemaleCost.
 */
package com.velrilia.ll.view.fragment.message

import com.jeremyliao.liveeventbus.LiveEventBus
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.adapter.CallRecordAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.CallRecordResponse
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.ICallRecordMissedPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ICallLogMissedFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
class CallRecordMissedFragment : BaseTabFragment(), ICallLogMissedFragment {

    @Inject
    lateinit var callLogPresenter: ICallRecordMissedPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var checkService: ICheckSupport

    private lateinit var srl_call_log: SmartRefreshLayout

    private lateinit var rv_call_log: RecyclerView

    lateinit var ll_nothing: LinearLayout

    var targetId = ""

    /**
     * Passed to the adapter and read by every click handler by position.
     */
    private val callLogList: MutableList<CallRecordResponse.CallLog> by lazy { mutableListOf() }

    /**
     * Lazy so requireContext is only called when initView first reads the adapter, after the
     * fragment is attached.
     */
    private val adapter: CallRecordAdapter by lazy {
        CallRecordAdapter(requireContext(), callLogList).apply {
            setItemClickListener(object : CallRecordAdapter.OnItemClickListener {
                override fun onClickAvatar(position: Int) {

                    // Repeated taps inside the rapid-click window are dropped.
                    if (AppUtils.isRapidClick()) {
                        return
                    }

                    // Same as position < size; with an empty list size-1 is -1, so no position
                    // passes.
                    if (position<=callLogList.size-1) {
                        callLogPresenter.smsContact(requireContext(), callLogList[position].userId)
                    }
                }

                override fun onClickItem(position: Int) {

                    if (AppUtils.isRapidClick()) {
                        return
                    }

                    if (position<=callLogList.size-1) {
                        routerService.routeToPath(
                            requireContext(),
                            "ui/personal/detail",
                            mapOf("targetId" to callLogList[position].userId)
                        )
                    }
                }

                override fun onClickVideo(position: Int) {

                    if (AppUtils.isRapidClick()) {
                        return
                    }

                    // Without real-name certification the tap ends here with no call and no
                    // balance check.
                    if (!checkService.checkRealCertify()) {
                        return
                    }

                    if (position<=callLogList.size-1) {
                        // Stored before the balance check because onFemaleCost places the call
                        // with targetId rather than with the clicked position.
                        targetId = callLogList[position].userId
                        if (targetId.isEmpty()) {
                            return
                        }
                        // Sex code 1 checks the balance before the call is placed
                        if (loginService.sex == 1) {
                            // No call is placed here; onFemaleCost decides between the pay popup
                            // and the call.
                            callLogPresenter.checkConsumption(callLogList[position].userId, "videoCall")
                        } else {
                            callLogPresenter.videoContact(requireContext(), callLogList[position].userId)
                        }
                    }

                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_record_missed
    }

    override fun getLogTag(): String {
        return CallRecordMissedFragment::class.java.toString()
    }

    override fun onPortletMenuItemClick(
            menuItem: MenuItem?,
            portletItem: PortalMenuItem?
    ) {

    }

    override fun initView(root: View?) {
        srl_call_log = root!!.findViewById(R.id.srl_call_log)
        rv_call_log = root!!.findViewById(R.id.rv_call_log)
        // This id is taken from the call kit library's R class, not the app's.
        ll_nothing = root!!.findViewById(io.rong.callkit.R.id.ll_nothing)

        rv_call_log.layoutManager = TheLinearLayoutManager(requireContext())
        rv_call_log.adapter = adapter

        // Both gestures ask for the "missed" type, and the matching response method stops the
        // spinner.
        srl_call_log.setOnRefreshListener { callLogPresenter.getCallLog("missed") }
        srl_call_log.setOnLoadMoreListener { callLogPresenter.getMoreCallLog("missed") }
    }

    override fun onDestroy() {
        super.onDestroy()
        callLogPresenter.onDestroy(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is attached before the base class builds the view.
        callLogPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFemaleCost(cost: FemaleCostEntity) {


        // With remainDiamonds 5 and minVideoCost 10 the pay popup is posted with "videoCall"; with
        // 10 and 10 the call goes ahead.
        if (cost.remainDiamonds < cost.minVideoCost) {
            LiveEventBus.get<Any>("key_show_pay_popup").post("videoCall")
        } else {
            callLogPresenter.videoContact(requireContext(), targetId)
        }
    }

    override fun registerPortalMenu() {

    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Runs on every resume, so returning to the tab reloads and replaces the rows.
        callLogPresenter.getCallLog("missed")
    }


    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun responseCallLog(success: Boolean, message: String, list: MutableList<CallRecordResponse.CallLog>?) {
        // Called before the null check so the refresh spinner stops even when no list arrives.
        srl_call_log.finishRefresh()
        list ?: return

        // The empty view is only hidden here; nothing in this file shows it again.
        if (list.isNotEmpty() && list.size > 0) {
            ll_nothing.visibility = View.GONE
        }

        // Clearing before addData turns a refresh into a full replace instead of an append.
        callLogList.clear()
        adapter.addData(list)
        adapter.notifyDataSetChanged()
    }

    override fun responseMoreCallLog(success: Boolean, message: String, list: MutableList<CallRecordResponse.CallLog>?) {
        srl_call_log.finishLoadMore()
        // Appends to the rows already shown; nothing is cleared first, unlike in responseCallLog.
        list ?: return
        adapter.addData(list)

    }

    override fun onRefreshCallLog() {
        // Issues the same request as a pull-to-refresh, so its answer also arrives in
        // responseCallLog.
        callLogPresenter.getCallLog("missed")
    }

    companion object {
        private val logger = Logger.getLogger(CallRecordMissedFragment::class.java)
    }

}
