/*
 * Shows a refreshable, paged list of listings loaded through the injected square presenter, and
 * lets the signed-in user apply to one of them. The presenter is attached in onCreateView and
 * detached in onDestroy. It answers through the ISquareFragment callbacks, which copy results into
 * momentList and then notify the adapter. Tapping an item's tv_zhuce child checks the user's age
 * and height against that item's ranges and shows a prompt dialog when they do not match.
 * Otherwise it asks checkService for a consumption and, on success, submits the application,
 * keeping the tapped row in getposition so onMarriageSeekingInfo can mark it.
 */
package com.velrilia.ll.view.fragment.common

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.ZhengHunAdapter
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.ZhengHunEntity
import com.pridedex.interfaces.presenter.ISquarePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.OnGetConsumptionListener
import com.pridedex.interfaces.view.ISquareFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.EFragment

@EFragment
class SquareFragment : BaseTabFragment(), ISquareFragment {
    /**
     * These are lateinit, so reading any of them before the injector fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var squarePresenter: ISquarePresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var webApi: WebApi
    override fun getLayoutId(): Int {
        return R.layout.fragment_square_m
    }

    /**
     * These are bound in initView, which must run before initZhengHunAdapter and before any
     * presenter callback touches them.
     */
    private lateinit var recycle_zhenghun: RecyclerView
    private lateinit var ll_nothing: LinearLayout
    private lateinit var srl_moment: SmartRefreshLayout
    /**
     * Created in initZhengHunAdapter; the click handler and onMarriageSeekingInfo use !! on it, so
     * they rely on initView having run.
     */
    var zhengHunAdapter: ZhengHunAdapter? = null

    override fun getLogTag(): String {
        return SquareFragment::class.java.toString()
    }

    var selectList: List<String> = mutableListOf()

    /**
     * Sets up a vertical list and installs the apply-click handler, which runs every check before
     * any consumption is requested.
     */
    private fun initZhengHunAdapter() {
        zhengHunAdapter = ZhengHunAdapter(null)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycle_zhenghun.layoutManager = layoutManager
        recycle_zhenghun.adapter = zhengHunAdapter
        // The refresh and load-more callbacks only change momentList and call notify; they never
        // hand the adapter a new list.
        zhengHunAdapter?.setNewData(momentList)
        zhengHunAdapter!!.setOnItemChildClickListener{ adapter, view, position ->
            when (view.id){
                R.id.tv_zhuce ->{
                    try {
                        var hongdoubleListBeans = zhengHunAdapter!!.data as List<ZhengHunEntity.DataBean.ListBean>
                        // Items already marked as applied ignore the tap.
                        if (!hongdoubleListBeans.get(position).isIsSeeking()) {
                            // Both bounds are inclusive: with age 30 and a range of 25 to 35 the
                            // check passes, while age 36 leads to the age prompt.
                            if (loginService.client.age >= hongdoubleListBeans.get(position).age_begin &&
                                loginService.client.age <= hongdoubleListBeans.get(position).age_end){
                                // A missing height leads straight to the height prompt, before any
                                // parsing is tried.
                                if (loginService.client.height==null){
                                    getDoubledata("身高")
                                    return@setOnItemChildClickListener
                                }
                                // Only the first three characters are parsed, so "175cm" becomes
                                // 175 and is compared inclusively with height_begin..height_end.
                                // Text that does not start with three digits makes toInt throw,
                                // and the catch below ends the click with no message.
                                if (loginService.client.height.substring(0,3).toInt() >= hongdoubleListBeans.get(position).height_begin
                                    && loginService.client.height.substring(
                                        0,
                                        3
                                    ).toInt() <= hongdoubleListBeans.get(position).height_end) {
                                    //合法的
                                    //执行消费，成功执行征婚逻辑
                                    //所获取到的消耗成功后，再调用征婚
                                    checkService.getConsumptionFirst(hongdoubleListBeans.get(position).user_id.toString(),
                                        "text", object : OnGetConsumptionListener {
                                            // The application is sent only after the consumption
                                            // succeeds; its outcome arrives later in
                                            // onMarriageSeekingInfo.
                                            override fun onResult(getSuccess: Boolean) {
                                                if (getSuccess){
                                                    squarePresenter.MarriageSeekingInfo(hongdoubleListBeans.get(position).user_id.toString(), hongdoubleListBeans.get(position).id.toString())
                                                    startLoading()
                                                    // Records which row to mark once the server answers;
                                                    // a second tap before that answer overwrites it.
                                                    getposition = position
                                                }else {
                                                    ToastUtils.showShort("请重试")
                                                }
                                            }
                                        })
                                } else{
                                    getDoubledata("身高")
                                    return@setOnItemChildClickListener
                                }
                            } else {
                                getDoubledata("年龄")
                                return@setOnItemChildClickListener
                            }

                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
/**
 * Row index shared between the click handler and onMarriageSeekingInfo.
 */
var getposition = 0

    //资料不符合对方征婚要求时的提示弹窗
    fun getDoubledata(content: String){
        // content is inserted into the dialog text and names the field that failed the check.
        val context = requireContext()
        val roomDialog = Dialog(context, R.style.MyDialog)
        val roomView = LayoutInflater.from(context).inflate(R.layout.pop_zhenghun_sign, null)
        roomDialog.setContentView(roomView)
        val tv_count: TextView = roomView.findViewById(R.id.tv_count)
        val tv_ok: TextView = roomView.findViewById(R.id.tv_ok)
        val ll_clainfo: LinearLayout = roomView.findViewById(R.id.ll_clainfo)
        tv_count.setText("您的"+content+"有待完善，不符合对方征婚要求，资料越完善，应征成功率越高")
        tv_ok.setOnClickListener {
            roomDialog.dismiss()
        }
        ll_clainfo.setOnClickListener {
            // Opens the profile edit screen so the user can fill in the missing field, then closes
            // the prompt.
            routerService.routeToPath(context, "ui/info/edit")
            roomDialog.dismiss()
        }
        // The status bar and navigation bar are made translucent for this dialog window.
        roomDialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        roomDialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        roomDialog.setCancelable(true)
        val roomWindow = roomDialog.window
        if (roomWindow != null) {
            val windowParams: WindowManager.LayoutParams = roomWindow.attributes
            roomWindow.setGravity(Gravity.CENTER)
            roomWindow.decorView.setPadding(0, 0, 0, 0)
            // The dialog is fixed at 271 by 176 dp, converted to pixels for the current screen
            // density.
            windowParams.width =
                DensityUtils.dp2px(context, java.lang.Float.valueOf(271f))
            windowParams.height =
                DensityUtils.dp2px(context, java.lang.Float.valueOf(176f))
            roomWindow.attributes = windowParams
        }
        roomDialog.show()

    }

    override fun initView(root: View?) {
        recycle_zhenghun = root!!.findViewById(R.id.recycle_zhenghun)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        srl_moment = root.findViewById(R.id.srl_moment)
        // The empty view stays visible until a successful refresh returns at least one row.
        ll_nothing.visibility = View.VISIBLE
        initZhengHunAdapter()
        // The refresh and load-more listeners are registered after this call.
        srl_moment.autoRefresh()
        srl_moment.setOnRefreshListener {
            squarePresenter.refreshMoment()
        }
        srl_moment.setOnLoadMoreListener {
            // The current row count is used as the offset: with 20 rows loaded, the next page is
            // requested from 20.
            squarePresenter.loadMoreMoment(momentList.size)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaches the presenter before the base class inflates the layout.
        squarePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        squarePresenter.onDestroy(this)
    }

    private val momentList: MutableList<ZhengHunEntity.DataBean.ListBean> by lazy { mutableListOf() }

    /**
     * Runs after MarriageSeekingInfo; it stops the loading started in the consumption callback and
     * shows the server message in either case.
     */
    override fun onMarriageSeekingInfo(success: Boolean, message: String) {
        stopLoading()
        if (success) {
            ToastUtils.make().show(message)
            val hongdoubleListBeans = zhengHunAdapter!!.data as List<ZhengHunEntity.DataBean.ListBean>
            // Sets the flag on the row at getposition so later taps on it are ignored.
            hongdoubleListBeans.get(getposition).setIsSeeking(true)
            zhengHunAdapter!!.notifyItemChanged(getposition)
        } else {
            ToastUtils.make().show(message)
        }

    }

    /**
     * A successful refresh replaces every row; a failed one keeps the old rows but shows the
     * message and the empty view.
     */
    override fun onRefreshComplete(moments: List<ZhengHunEntity.DataBean.ListBean>?, success: Boolean, message: String) {
        srl_moment.finishRefresh()
        stopLoading()
        if (success && moments != null) {
            // An empty but successful result leaves ll_nothing as it was.
            if (moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            momentList.clear()
            momentList.addAll(moments)
            zhengHunAdapter?.notifyDataSetChanged()
        } else {
            showToast(message)
            ll_nothing.visibility = View.VISIBLE
        }
    }

    /**
     * A successful page is appended to the end of momentList; a failure keeps the existing rows
     * and does not show the empty view.
     */
    override fun onLoadMoreComplete(moments: List<ZhengHunEntity.DataBean.ListBean>?, success: Boolean, message: String) {
            srl_moment.finishLoadMore()
            if (success && moments != null) {
                if (moments.isNotEmpty()) {
                    ll_nothing.visibility = View.GONE
                }
                momentList.addAll(moments)
                zhengHunAdapter?.notifyDataSetChanged()
            } else {
                showToast(message)
            }
        }

    /**
     * Both my-listing callbacks are left empty here.
     */
    override fun onMyMarriageRefreshComplete(
        moments: List<ZhengHunEntity.DataBean.ListBean>?,
        success: Boolean,
        message: String
    ) {
    }

    override fun onMyMarriageLoadMoreComplete(
        moments: List<ZhengHunEntity.DataBean.ListBean>?,
        success: Boolean,
        message: String
    ) {
    }

    /**
     * Every resume reloads the user info and the first page, then shows loading until
     * onRefreshComplete stops it.
     */
    override fun onResume() {
        super.onResume()
        loginService.getUserInfo()
        squarePresenter.refreshMoment()
        startLoading()
    }

    override fun registerPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

}
