/*
 * Shows a paged list of earning entries, filtered by a type tab and a date tab, with a header
 * strip that shows the totals of the group being scrolled through. initView wires the list, starts
 * the loading indicator and asks the presenter for the filter options. onEarningTypeResponse picks
 * default filters and requests the details. The detail callbacks copy the header texts of each
 * total row onto the rows after it, so the scroll listener can read header values from any row.
 * selectType and selectDate are shared by every request path: the tab popups, the menu refresh and
 * load-more.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.velrilia.ll.adapter.EarningListAdapter
import com.velrilia.ll.view.popup.ChooseDatePopup
import com.velrilia.ll.view.popup.ChooseTypePopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.popup.TimePickerPopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.EarningEntity
import com.pridedex.interfaces.entities.EarningTypeEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IEarningDetailPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IRevenueDetailsActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lxj.xpopup.XPopup
import io.rong.callkit.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger
import com.lxj.xpopupext.listener.TimePickerListener

/**
 * Screen class whose views are injected by resource name; the presenter is given this activity in
 * onCreate and onDestroy and answers through the IRevenueDetailsActivity callbacks.
 */
@EActivity(resName = "activity_revenue_details")
class RevenueDetailsActivity : PortalActivity(), IRevenueDetailsActivity {

    companion object {
        private val logger = Logger.getLogger(RevenueDetailsActivity::class.java)
    }

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var tv_title_content: TextView

    @ViewById(resName = "dtv_refresh")
    lateinit var dtv_refresh: TextView

    @ViewById(resName = "rv_earning_list")
    lateinit var rv_earning_list: RecyclerView

    @ViewById(resName = "tv_total_crystals")
    lateinit var tv_total_crystals: TextView

    @ViewById(resName = "tv_done_crystals")
    lateinit var tv_done_crystals: TextView

    @ViewById(resName = "tv_freeze_crystals")
    lateinit var tv_freeze_crystals: TextView

    @ViewById(resName = "tv_date")
    lateinit var tv_date: TextView

    @ViewById(resName = "srl_earning_list")
    lateinit var srl_earning_list: SmartRefreshLayout

    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout

    @ViewById(resName = "ll_tab")
    lateinit var ll_tab: LinearLayout

    @ViewById(resName = "ll_tab_type")
    lateinit var ll_tab_type: LinearLayout

    @ViewById(resName = "iv_tab_type")
    lateinit var iv_tab_type: ImageView

    @ViewById(resName = "tv_tab_type")
    lateinit var tv_tab_type: TextView

    @ViewById(resName = "ll_tab_date")
    lateinit var ll_tab_date: LinearLayout

    @ViewById(resName = "tv_tab_date")
    lateinit var tv_tab_date: TextView

    @ViewById(resName = "iv_tab_date")
    lateinit var iv_tab_date: ImageView

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var earningDetailPresenter: IEarningDetailPresenter

    /**
     * Passed to the adapter when it is built; onEarningDetailResponse replaces its contents, and
     * the scroll listener reads header tags from it by position.
     */
    internal val list: MutableList<EarningEntity> by lazy {
        mutableListOf()
    }

    /**
     * Filled only by onEarningTypeResponse; each entry pairs a request value with a display name,
     * used by the lookups below and by the tab popups.
     */
    private var typeList: List<EarningTypeEntity.Data> = emptyList()
    private var dateList: List<EarningTypeEntity.Data> = emptyList()

    /**
     * True while the matching popup is treated as open; changed only through setDateStatus and
     * setTypeStatus so that flag and arrow icon stay in step.
     */
    private var dateClick: Boolean = false
    private var typeClick: Boolean = false

    internal var mPosition: Int = 0
    /**
     * Both start as "ALL" and keep that value if the type response brings an empty list; they are
     * sent with every detail request.
     */
    internal var selectType: String = "ALL"
    internal var selectDate: String = "ALL"

    internal var mTitle: String = ""

    /**
     * Running header texts carried from row to row while stamping a response; they persist between
     * calls, so rows placed before the first total row of a response inherit the previous
     * response's values.
     */
    private var tagDate: String = ""
    private var tagTotalCrystals: String = ""
    private var tagDoneCrystals: String = ""
    private var tagFreezeCrystals: String = ""

    /**
     * Set by the menu refresh and cleared only by a non-empty detail response, so after an empty
     * result the success toast waits for the next non-empty one.
     */
    private var isClickRefresh: Boolean = false

    /**
     * Linear search by value that returns the first matching name; an unknown value or an empty
     * dateList yields "ALL".
     */
    private fun getDateName(type: String): String {
        for (data in dateList) {
            if (data.value == type) {
                return data.name
            }
        }
        return "ALL"
    }

    private fun getTypeName(type: String): String {
        for (data in typeList) {
            if (data.value == type) {
                return data.name
            }
        }
        return "ALL"
    }

    /**
     * Records the open state and swaps the arrow icon, down when open and up when closed.
     */
    private fun setDateStatus(bool: Boolean) {
        this.dateClick = bool
        if (bool) {
            iv_tab_date.setImageResource(R.mipmap.icon_earning_down)
        } else {
            iv_tab_date.setImageResource(R.mipmap.icon_earning_up)
        }
    }

    private fun setTypeStatus(bool: Boolean) {
        this.typeClick = bool
        if (bool) {
            iv_tab_type.setImageResource(R.mipmap.icon_earning_down)
        } else {
            iv_tab_type.setImageResource(R.mipmap.icon_earning_up)
        }
    }

    /**
     * Built on first access in initView; item clicks are ignored, and position callbacks only
     * record mPosition and mTitle.
     */
    private val adapter: EarningListAdapter by lazy {
        val adapter = EarningListAdapter(this, list)
        adapter.setItemClickListener(object : EarningListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, isVideo: Boolean) {
            }

            override fun onItemPosition(position: Int, text: String) {
                mPosition = position
                mTitle = text
            }
        })
        adapter
    }

    private val showDatePickerPop: BasePopupView by lazy {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val startDate = Calendar.getInstance()
        startDate.set(2023, 1, 1)
        val endDate = Calendar.getInstance()
        val defaultDate = Calendar.getInstance()
        defaultDate.add(Calendar.YEAR, year)
        defaultDate.set(Calendar.MONTH, 0)
        defaultDate.set(Calendar.DAY_OF_MONTH, 0)
        val picker = TimePickerPopup(this)
                .setDateRange(startDate, endDate)
                .setDefaultDate(defaultDate)
                .setTimePickerListener(object : TimePickerListener {
                    // On confirm, formats the picked date as yyyy-MM-dd, shows it on the date tab
                    // and reloads with the current type; a null date changes nothing.
                    override fun onTimeConfirm(date: Date?, view: View?) {
                        if (date == null) {
                            return
                        }
                        selectDate = AppUtils.timeStamp2Date(date.time, "yyyy-MM-dd")
                        tv_tab_date.text = selectDate
                        earningDetailPresenter.requestEarningDetail(selectType, selectDate)
                    }

                    override fun onTimeChanged(date: Date?) {
                    }
                })
        XPopup.Builder(this).asCustom(picker)
    }

    /**
     * Interface hooks this screen does not use.
     */
    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    override fun showTitle(name: String) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    /**
     * Registers one always-visible refresh item under this class name; menuId 6 is the id matched
     * in onPortletMenuItemClick.
     */
    override fun createPortalMenu() {
        val menuItems = ArrayList<PortalMenuItem>()
        val menuItem = PortalMenuItem()
        menuItem.menuId = 6
        menuItem.alwaysShow = true
        menuItem.autoHide = false
        menuItem.checkable = false
        menuItem.isChecked = false
        menuItem.title = "刷新"
        menuItem.showAsAction = 2
        menuItem.isVisible = true
        menuItems.add(menuItem)
        registerPortletMenus(javaClass.name, menuItems, false)
    }

    /**
     * Runs after view injection, so the views are bound here; the adapter and scroll listener are
     * set up before any data is requested.
     */
    @AfterViews
    fun initView() {
        ll_back.setOnClickListener { finish() }
        tv_title_content.visibility = View.VISIBLE
        tv_title_content.text = "收益明细"
        tv_title_content.setOnClickListener {
        }
        dtv_refresh.setOnClickListener {

        }
        //LinearLayoutManager
        val manager = TheLinearLayoutManager(this)
        rv_earning_list.layoutManager = manager
        rv_earning_list.adapter = adapter
        // Keeps the header strip in step with scrolling by copying the tags of the row just above
        // the first fully visible row. For example, if row 3 is the first fully visible row, the
        // header shows list[2]'s date and totals.
        rv_earning_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Returns -1 when no row is fully visible, and the first > 0 checks then skip
                    // any update.
                    val first = manager.findFirstCompletelyVisibleItemPosition()
                    if (dy > 0) {  // 向下滚动
                        // Guards the list lookup against a position beyond the loaded rows.
                        if (first > list.size - 1) {
                            return
                        }
                        if (first > 0) {
                            // The three total lines are shown only while the type filter contains
                            // "ALL"; otherwise only the date is shown.
                            if (selectType.contains("ALL")) {
                                tv_total_crystals.visibility = View.VISIBLE
                                tv_done_crystals.visibility = View.VISIBLE
                                tv_freeze_crystals.visibility = View.VISIBLE
                            } else {
                                tv_total_crystals.visibility = View.GONE
                                tv_done_crystals.visibility = View.GONE
                                tv_freeze_crystals.visibility = View.GONE
                            }
                            tv_date.text = "${list[first - 1].tagDate}"
                            tv_total_crystals.text = "${list[first - 1].tagTotalCrystals}"
                            tv_done_crystals.text = "${list[first - 1].tagDoneCrystals}"
                            tv_freeze_crystals.text = "${list[first - 1].tagFreezeCrystals}"
                        }
                    } else if (dy < 0) {  // 向上滚动
                        if (first == 0) {
                            return
                        }
                        if (first > 0) {
                            tv_date.text = "${list[first - 1].tagDate}"
                            tv_total_crystals.text = "${list[first - 1].tagTotalCrystals}"
                            tv_done_crystals.text = "${list[first - 1].tagDoneCrystals}"
                            tv_freeze_crystals.text = "${list[first - 1].tagFreezeCrystals}"
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
        // Load-more is turned off here, so the listener below asks for the next page only if
        // paging is enabled again.
        srl_earning_list.setEnableLoadMore(false)
        srl_earning_list.setOnLoadMoreListener { srl -> //上拉加载监听事件
            earningDetailPresenter.requestMoreEarningDetail(selectType, selectDate)
        }
        // The loading indicator stays up until onEarningTypeResponse stops it.
        startLoading()
        earningDetailPresenter.requestEarningType()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        earningDetailPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        earningDetailPresenter.onDestroy(this)
    }

    /**
     * Replaces the whole list with a fresh result. An empty result shows the placeholder, and when
     * a specific date is selected it hides the totals and puts that date's display name in the
     * header.
     */
    override fun onEarningDetailResponse(earningList: List<EarningEntity>) {
        try {
            if (earningList.isNotEmpty()) {
                if (isClickRefresh) {
                    isClickRefresh = false
                    showToast("刷新成功")
                }
                ll_nothing.visibility = View.GONE
            } else {
                ll_nothing.visibility = View.VISIBLE
                if (!this.selectDate.contains("ALL")) {
                    tv_total_crystals.visibility = View.GONE
                    tv_done_crystals.visibility = View.GONE
                    tv_freeze_crystals.visibility = View.GONE
                    tv_date.text = this.getDateName(this.selectDate)
                }
            }
            // Each total row resets the running tags, and every row, the total row included, is
            // stamped with them. For example, [total Jan, a, b, total Feb, c] gives a and b the
            // Jan texts and c the Feb texts.
            earningList.forEach {
                if (it.isTotal) {
                    tagDate = it.date
                    tagTotalCrystals = "钻石收益总和：${it.totalCrystals}"
                    tagDoneCrystals = "已结算钻石：${it.doneCrystals}"
                    tagFreezeCrystals = "未结算钻石：${it.freezeCrystals}"
                }
                it.tagDate = tagDate
                it.tagTotalCrystals = tagTotalCrystals
                it.tagDoneCrystals = tagDoneCrystals
                it.tagFreezeCrystals = tagFreezeCrystals
            }
            list.clear()
            list.addAll(earningList)
            // The adapter is told the current type before redrawing.
            adapter.setType(this.selectType)
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
        }
    }

    /**
     * First answer after initView: stops the loading indicator and shows any message. With data it
     * takes the first type and the last date as defaults, then requests the details; with null
     * data no detail request is made.
     */
    override fun onEarningTypeResponse(msg: String, data: EarningTypeEntity?) {
        stopLoading()
        if (msg.isNotBlank()) {
            showToast(msg)
        }
        if (data != null) {
            if (data.typeList.isNotEmpty()) {
                this.typeList = data.typeList
                if (this.typeList.isNotEmpty()) {
                    this.selectType = this.typeList[0].value
                }
            }
            if (data.dateList.isNotEmpty()) {
                this.dateList = data.dateList
                if (this.dateList.isNotEmpty()) {
                    this.selectDate = this.dateList.last().value
                }
            }
            earningDetailPresenter.requestEarningDetail(this.selectType, this.selectDate)
        }
    }

    /**
     * Appends a further page. finishLoadMore runs first so that the refresh layout leaves its
     * loading state. Stamping continues from the tags left by the previous page, so rows before
     * this page's first total row join the last group already shown.
     */
    override fun onMoreEarningDetailResponse(earningList: List<EarningEntity>) {
        try {
            srl_earning_list.finishLoadMore()
            earningList.forEach {
                if (it.isTotal) {
                    tagDate = it.date
                    tagTotalCrystals = "钻石收益总和：${it.totalCrystals}"
                    tagDoneCrystals = "已结算钻石：${it.doneCrystals}"
                    tagFreezeCrystals = "未结算钻石：${it.freezeCrystals}"
                }
                it.tagDate = tagDate
                it.tagTotalCrystals = tagTotalCrystals
                it.tagDoneCrystals = tagDoneCrystals
                it.tagFreezeCrystals = tagFreezeCrystals
            }
            adapter.addData(earningList)
        } catch (e: Exception) {
        }
    }

    /**
     * Only the refresh item (id 6) is handled; it reloads with the current filters and marks the
     * request so that a non-empty answer shows a toast.
     */
    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
        if (portletMenuItem.menuId == 6) {
            //刷新
            isClickRefresh = true
            earningDetailPresenter.requestEarningDetail(this.selectType, this.selectDate)
        }
    }

    /**
     * Opens the date chooser under the tab bar unless a rapid repeat click is detected. The popup
     * is destroyed on dismiss, so each open builds a new one with the current dateList and
     * selection. Picking a value stores it, sets the tab label to its name and reloads with the
     * current type. If the flag is already set, a click only resets the flag and arrow.
     */
    @Click(resName = ["ll_tab_date"])
    fun onTabDate() {
        if (AppUtils.isRapidClick()) {
            return
        }
        if (!dateClick) {
            this.setDateStatus(true)
            val popup = XPopup.Builder(this)
                    .atView(ll_tab)
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(object : XPopupCallback {
                        // Dismiss and show callbacks keep dateClick and the arrow in step with the
                        // popup, whichever way it is closed.
                        override fun onDismiss(popupView: BasePopupView) {
                            setDateStatus(false)
                        }

                        override fun onShow(popupView: BasePopupView) {
                            setDateStatus(true)
                        }
                    })
                    .asCustom(ChooseDatePopup(this, dateList, selectDate) {
                        selectDate = it
                        tv_tab_date.text = getDateName(selectDate)
                        earningDetailPresenter.requestEarningDetail(selectType, selectDate)
                    })
                    .show()
            (popup as ChooseDatePopup)
        } else {
            this.setDateStatus(false)
        }
    }

    /**
     * Works like onTabDate for the type filter. A pick stores the type, sets the tab label from
     * getTypeName and reloads with the current date.
     */
    @Click(resName = ["ll_tab_type"])
    fun onTabType() {
        if (AppUtils.isRapidClick()) {
            return
        }
        if (!typeClick) {
            this.setTypeStatus(true)
            val popup = XPopup.Builder(this)
                    .atView(ll_tab)
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(object : XPopupCallback {
                        // Keeps typeClick and the arrow in step with the popup's own show and
                        // dismiss.
                        override fun onDismiss(popupView: BasePopupView) {
                            setTypeStatus(false)
                        }

                        override fun onShow(popupView: BasePopupView) {
                            setTypeStatus(true)
                        }
                    })
                    .asCustom(ChooseTypePopup(this, typeList, selectType) {
                        selectType = it
                        tv_tab_type.text = getTypeName(selectType)
                        earningDetailPresenter.requestEarningDetail(selectType, selectDate)
                    })
                    .show()
            (popup as ChooseTypePopup)
        } else {
            this.setTypeStatus(false)
        }
    }

}
