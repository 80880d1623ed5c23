/*
 * Shows the signed-in user's own list of marriage-seeking posts in a pull-to-refresh list, loading
 * pages through an injected square presenter and reacting to its callbacks. The fragment registers
 * itself with the presenter when its view is created and releases it in onDestroy. Refresh and
 * load-more gestures, plus every onResume, ask the presenter for data, which comes back through
 * onMyMarriageRefreshComplete or onMyMarriageLoadMoreComplete. Those callbacks write into
 * momentList, the same list the adapter shows. Tapping an entry's apply button checks the client's
 * age and height against the entry's ranges and opens a dialog naming the field that fails.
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
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.velrilia.ll.adapter.ZhengHunAdapter
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.ZhengHunEntity
import com.pridedex.interfaces.presenter.ISquarePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ISquareFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.EFragment

@EFragment
class MyMarriageFragment : BaseTabFragment(), ISquareFragment {
    override fun onLoadMoreComplete(moments: List<ZhengHunEntity.DataBean.ListBean?>?, success: Boolean, message: String) {
    }

    override fun onRefreshComplete(moments: List<ZhengHunEntity.DataBean.ListBean?>?, success: Boolean, message: String) {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

    override fun registerPortalMenu() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_myzhenghun
    }

    override fun getLogTag(): String {
        return MyMarriageFragment::class.java.toString()
    }

    @Inject
    lateinit var squarePresenter: ISquarePresenter

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    private lateinit var recycle_zhenghun: RecyclerView

    private lateinit var ll_nothing: LinearLayout

    private lateinit var srl_moment: SmartRefreshLayout


    var zhengHunAdapter: ZhengHunAdapter? = null

    private var pageIndex = 1

    private var pageSize = 10

    var selectList: MutableList<String> = ArrayList()

    /**
     * The list is handed to the adapter itself, so every addAll or clear here, followed by
     * notifyDataSetChanged, changes the rows on screen.
     */
    private val momentList: ArrayList<ZhengHunEntity.DataBean.ListBean?> by lazy {
        ArrayList()
    }

    override fun initView(root: View?) {
        recycle_zhenghun = root!!.findViewById(R.id.recycle_zhenghun)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        srl_moment = root.findViewById(R.id.srl_moment)
        ll_nothing!!.visibility = View.VISIBLE
        pageIndex = 1
        // The adapter is built here before any data arrives, so the presenter callbacks always
        // find a non-null zhengHunAdapter.
        getSeekingList(1, pageSize, 0)

        srl_moment!!.autoRefresh()
        srl_moment!!.setOnRefreshListener {
            // A pull-to-refresh reloads from the start, and onMyMarriageRefreshComplete then
            // replaces the whole list.
            squarePresenter!!.MyMarriagerefreshMoment()
        }
        srl_moment!!.setOnLoadMoreListener {
            // The count of rows already held is passed as the offset. With 10 rows loaded, the
            // next request asks for what follows those 10.
            squarePresenter!!.MyMarriageloadMoreMoment(momentList.size)
        }
    }

    private fun getSeekingList(page: Int, pagesize: Int, finish: Int) {
        // Each call makes a new adapter and binds it to momentList again, so rows stay the same
        // even after rebinding.
        zhengHunAdapter = ZhengHunAdapter(null)
        val manager = LinearLayoutManager(activity)
        manager.orientation = OrientationHelper.VERTICAL
        recycle_zhenghun.layoutManager = manager
        recycle_zhenghun.run {
            adapter = zhengHunAdapter
        }
        zhengHunAdapter?.setNewData(momentList)

        zhengHunAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.text_apply -> {
                    val zhengHunEntity = zhengHunAdapter!!.data[position]
                    // Entries that are not seeking are never checked, and tapping their button
                    // does nothing.
                    if (zhengHunEntity.isIsSeeking) {
                        // Both age bounds are inclusive. With age_begin 25 and age_end 35, ages 25
                        // through 35 pass to the height check and age 40 opens the age dialog.
                        if (!(loginService.client.age < zhengHunEntity.age_begin || loginService.client.age > zhengHunEntity.age_end)) {
                            // The height is stored as text and converted with toIntOrNull before
                            // comparing. This only happens once the age has passed.
                            val clientHeight = loginService.client.height?.toIntOrNull()
                            // With a range of 160 to 180, a stored height of "170" returns without
                            // a dialog. A blank or non-numeric height gives null and opens the
                            // height dialog, as does "185".
                            if (clientHeight != null && !(clientHeight < zhengHunEntity.height_begin || clientHeight > zhengHunEntity.height_end)) {
                                return@OnItemChildClickListener
                            }
                            getDoubledata("身高")
                        } else {
                            getDoubledata("年龄")
                        }
                    }
                }
            }
        })
    }

    fun getDoubledata(content: String) {
        // The label passed in is placed in the dialog message, so one layout serves both the age
        // and height prompts.
        val dialog_handler = context?.let { Dialog(it, R.style.MyDialog) }
        val mInflater = LayoutInflater.from(context)
        val rootView = mInflater.inflate(R.layout.pop_zhenghun_sign, null)
        dialog_handler!!.setContentView(rootView)
        val tv_content = rootView.findViewById<TextView>(R.id.tv_count)
        tv_content.text = "您的${content}有待完善，不符合对方征婚要求，资料越完善，应征成功率越高"
        val tv_cancel = rootView.findViewById<TextView>(R.id.text_handler)

        tv_cancel.setOnClickListener {
            dialog_handler.dismiss()
        }
        val tv_confirm = rootView.findViewById<LinearLayout>(R.id.ll_edit)
        tv_confirm.setOnClickListener {
            // The confirm row opens the profile edit page so the user can fill in the missing
            // field, then closes the dialog.
            routerService.routeToPath(context, "ui/info/edit")
            dialog_handler.dismiss()
        }
        dialog_handler.window!!.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog_handler.window!!.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The dialog gets a fixed size in dp, converted to pixels for the current screen density,
        // and is centred with no decor padding.
        val width: Int = DensityUtils.dp2px(context, 271f)
        val height: Int = DensityUtils.dp2px(context, 176f)
        dialog_handler.setCancelable(true)

        dialog_handler.window?.run {
            setGravity(Gravity.CENTER)
            decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = attributes
            lp.width = width
            lp.height = height
            attributes = lp
        }

        dialog_handler.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is attached to the presenter before the base view is created, so callbacks
        // have a target once loading starts.
        squarePresenter!!.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base teardown, so no later callbacks reach this
        // fragment.
        squarePresenter!!.onDestroy(this)
    }

    override fun onMyMarriageLoadMoreComplete(
        moments: List<ZhengHunEntity.DataBean.ListBean?>?,
        success: Boolean,
        message: String,
    ) {
        // The load-more spinner is stopped first, whatever the result.
        srl_moment!!.finishLoadMore()
        // On failure or a null page, only the message is shown and the list stays as it is.
        if (!success || moments == null) {
            showToast(message)
        } else {
            // An empty page leaves the empty-state view as it was. It is hidden only when rows
            // actually arrive.
            if (moments.isNotEmpty()) {
                ll_nothing!!.visibility = View.GONE
            }
            // The new page is appended after the rows already held, which matches the offset sent
            // in the load-more request.
            momentList.addAll(moments)
            zhengHunAdapter!!.setChatStatus(1)
            zhengHunAdapter?.notifyDataSetChanged()
        }
    }

    override fun onMyMarriageRefreshComplete(
        moments: List<ZhengHunEntity.DataBean.ListBean?>?,
        success: Boolean,
        message: String,
    ) {
        srl_moment!!.finishRefresh()
        // Only a null list counts as a failure here. An empty list clears the rows and keeps the
        // empty-state view as it was.
        if (moments == null) {
            showToast(message)
            ll_nothing!!.visibility = View.VISIBLE
        } else {
            if (moments.isNotEmpty()) {
                ll_nothing!!.visibility = View.GONE
            }
            // A refresh replaces the list instead of appending to it, so pages loaded earlier are
            // dropped.
            momentList.clear()
            momentList.addAll(moments)
            zhengHunAdapter!!.setChatStatus(1)
            zhengHunAdapter?.notifyDataSetChanged()
        }
    }

    override fun onMarriageSeekingInfo(success: Boolean, marriage_user_id: String) {
        // The string the presenter passes back is shown to the user as is.
        showToast(marriage_user_id)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment reloads the list, so changes made elsewhere, such as on the
        // edit page, show up.
        squarePresenter.MyMarriagerefreshMoment()
    }
}
