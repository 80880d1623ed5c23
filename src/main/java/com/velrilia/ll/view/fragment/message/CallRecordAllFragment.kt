/*
 * Shows the "all" call log in a pull-to-refresh list and turns row taps into a message, a video
 * call or a profile page. initView wires the views, the adapter and the refresh and load-more
 * listeners, then asks the injected presenter for the first page. The presenter answers through
 * responseCallLog and responseMoreCallLog, which pass data to the adapter built on callLogList. A
 * video tap by a user whose sex is 1 first asks the presenter for consumption data, and
 * onFemaleCost then either posts a pay popup event or starts the call. The presenter is attached
 * in onCreateView and detached in onDestroy.
 */
package com.velrilia.ll.view.fragment.message

import com.jeremyliao.liveeventbus.LiveEventBus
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
import com.pridedex.interfaces.presenter.ICallRecordPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ICallLogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
open class CallRecordAllFragment :  BaseTabFragment() , ICallLogFragment{
    companion object {
        private val logger = Logger.getLogger(CallRecordAllFragment::class.java)
    }
    @Inject
    lateinit var routerService: IRouterManager

    /**
     * The adapter is built on this same list object, so clearing it here also changes what the
     * adapter holds.
     */
    private val callLogList: MutableList<CallRecordResponse.CallLog> by lazy {
        ArrayList()
    }

    /**
     * Lazy, so requireContext runs on first use in initView, when the fragment is attached.
     */
    private val adapter: CallRecordAdapter by lazy {
        CallRecordAdapter(requireContext(), callLogList).apply {
            setItemClickListener(object : CallRecordAdapter.OnItemClickListener {
                override fun onClickAvatar(position: Int) {
                    // The rapid-click check drops repeated taps, and the bound check drops stale
                    // positions: with 3 rows, position 3 is ignored.
                    if (AppUtils.isRapidClick() || position > callLogList.size - 1) return

                    callLogPresenter.smsContact(requireContext(), callLogList[position].userId)
                }

                override fun onClickVideo(position: Int) {
                    // Video also needs checkRealCertify to pass; otherwise the tap is ignored.
                    if (AppUtils.isRapidClick() || position > callLogList.size - 1 || !checkService.checkRealCertify()) return
                    // Kept because the later onFemaleCost callback carries no user id.
                    targetId=callLogList[position].userId
                    if (loginService.sex==1){
                        callLogPresenter.checkConsumption(callLogList[position].userId,"videoCall")
                    }else{
                        callLogPresenter.videoContact(requireContext(), callLogList[position].userId)
                    }

                }

                override fun onClickItem(position: Int) {
                    if (AppUtils.isRapidClick() || position > callLogList.size - 1) return
                    routerService.routeToPath(
                        requireContext(),
                        "ui/personal/detail",
                        mapOf("targetId" to callLogList[position].userId)
                    )
                }
            })
        }

    }
    /**
     * Stays empty until the first video tap, and onFemaleCost calls with whatever it holds.
     */
    private var targetId=""
    lateinit var ll_nothing: LinearLayout
    private lateinit var srl_call_log: SmartRefreshLayout
    private lateinit var rv_call_log: RecyclerView
    override fun initView(root: View?) {
        // root is asserted non-null, so a null view throws here.
        srl_call_log = root!!.findViewById(R.id.srl_call_log)
        rv_call_log = root!!.findViewById(R.id.rv_call_log)
        // This id comes from the io.rong.callkit resource class, not the app's own R.
        ll_nothing = root!!.findViewById(io.rong.callkit.R.id.ll_nothing)
        val manager =TheLinearLayoutManager(requireContext())
        rv_call_log.layoutManager = manager
        rv_call_log.adapter = adapter
        // Refresh and onRefreshCallLog both reload the first page with the "all" filter.
        srl_call_log.setOnRefreshListener {
            callLogPresenter.getCallLog("all")
        }

        srl_call_log.setOnLoadMoreListener {
            callLogPresenter.getMoreCallLog("all")
        }
        callLogPresenter.getCallLog("all")
    }

    override fun registerPortalMenu() {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    @Inject
    lateinit var callLogPresenter: ICallRecordPresenter

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var loginService: ILoginSupport

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The presenter is attached before the base class builds the view.
        callLogPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        callLogPresenter.onDestroy(this)
    }

    override fun getLogTag(): String {
        return CallRecordAllFragment::class.java.toString()
    }

    override fun onRefreshCallLog() {
        callLogPresenter.getCallLog("all")
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_call_record_all
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

    }

    override fun onFragmentPause() {
        super.onFragmentPause()

    }


    override fun onFemaleCost(cost: FemaleCostEntity) {
        // With 5 diamonds and a minimum cost of 10, the pay popup event is posted with
        // "videoCall". With equal values, the call starts using the stored targetId.
        if (cost.remainDiamonds  < cost.minVideoCost) {
            LiveEventBus.get<Any>("key_show_pay_popup").post("videoCall")

        } else {
            callLogPresenter.videoContact(requireContext(), targetId)
        }
    }

    override fun responseCallLog(success: Boolean, message: String, data: List<CallRecordResponse.CallLog>?) {
        srl_call_log.finishRefresh()
        // On null data the list keeps its old rows, but the spinner has already been stopped.
        if (data == null) return
        // ll_nothing is only hidden here; an empty page leaves its visibility as it was.
        if (!data.isEmpty() && data.size>0){

            ll_nothing.visibility=View.GONE
        }
        // Clearing before addData makes a refresh replace the rows instead of appending to them.
        callLogList.clear()
        adapter.addData(data)
    }

    override fun responseMoreCallLog(success: Boolean, message: String, data: List<CallRecordResponse.CallLog>?) {
        // Load-more does not clear, so each new page is added after the rows already shown.
        srl_call_log.finishLoadMore()
        if (data == null) return
        adapter.addData(data)
    }
}
