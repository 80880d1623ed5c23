/*
 * Lists one kind of settled income record, chosen by the intent's type extra, paging it through
 * IIncomeInfoDetailSettledPresenter and drawing it with an IncomeRecordList. Pull-to-refresh goes
 * to load and load-more to loadMore. Both pick the presenter call by type and, on the income type,
 * by inviteTab. Replies come back through the response methods, each passing its rows to records
 * with false for a first page and true for a further one.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.mvp.CommonActivity
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity.Companion.TYPE_BONUS
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity.Companion.TYPE_CHAT
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity.Companion.TYPE_FREEZE
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity.Companion.TYPE_INCOME
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity.Companion.TYPE_NOT_FREEZE
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity.Companion.TYPE_WITHDRAW
import com.pridedex.interfaces.entities.BonusEntity
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.TotalNotFrozenEntity
import com.pridedex.interfaces.entities.UnfrozenEntity
import com.pridedex.interfaces.presenter.IIncomeInfoDetailSettledPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IIncomeInfoDetailSettledActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * Settled income details by source, with the same "type" (IncomeInfoDetailActivity.TYPE_*),
 * "title" and "day" extras and the same two tabs on the income type.
 */
@EActivity(resName = "income_info_detail_layout")
open class IncomeInfoDetailSettledActivity : CommonActivity(), IIncomeInfoDetailSettledActivity {

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var incomeDetailSettledPresenter: IIncomeInfoDetailSettledPresenter

    @ViewById(resName = "srl_income_list")
    lateinit var srl_income_list: SmartRefreshLayout

    @ViewById(resName = "rv_income_list")
    lateinit var rv_income_list: RecyclerView

    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout

    @ViewById(resName = "ll_tab")
    lateinit var ll_tab: LinearLayout

    @ViewById(resName = "tv_tab_income")
    lateinit var tv_tab_income: TextView

    @ViewById(resName = "tv_tab_invite")
    lateinit var tv_tab_invite: TextView

    /**
     * Uses the same extra and default as the unsettled screen: with no extra, the screen shows the
     * income type with its two tabs.
     */
    private val type: Int by lazy { intent.getIntExtra("type", TYPE_INCOME) }

    /**
     * Consulted only for TYPE_NOT_FREEZE, where a blank or absent value requests every day.
     */
    private val day: String? by lazy { intent.getStringExtra("day") }

    // on the income type: true while the invite rewards tab is shown
    private var inviteTab = false

    /**
     * Built in initView; every reply method draws through it.
     */
    private lateinit var records: IncomeRecordList

    @AfterViews
    fun initView() {
        createCenterTitle(intent.getStringExtra("title") ?: "")
        // withdraw is true only for TYPE_WITHDRAW, which swaps the income rows for withdraw rows
        // for the life of the screen.
        records = IncomeRecordList(this, srl_income_list, rv_income_list, ll_nothing, type == TYPE_WITHDRAW)
        // The tab strip is shown only for TYPE_INCOME; the other types never read inviteTab.
        ll_tab.visibility = if (type == TYPE_INCOME) View.VISIBLE else View.GONE
        srl_income_list.setOnRefreshListener { load() }
        srl_income_list.setOnLoadMoreListener { loadMore() }
        // Selecting the gift tab doubles as the first load on every type, since selectTab calls
        // load.
        selectTab(false)
    }

    /**
     * The presenter attached here is detached in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incomeDetailSettledPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        incomeDetailSettledPresenter.onDestroy(this)
    }

    /**
     * Here the label text views themselves take the taps; a tap on the tab already selected is
     * ignored and makes no request.
     */
    @Click(resName = ["tv_tab_income"])
    fun onTabIncome() {
        if (inviteTab) selectTab(false)
    }

    @Click(resName = ["tv_tab_invite"])
    fun onTabInvite() {
        if (!inviteTab) selectTab(true)
    }

    /**
     * Only the selected state of the two labels marks the tab on this screen; the flag is set
     * first because load reads it.
     */
    private fun selectTab(invite: Boolean) {
        inviteTab = invite
        tv_tab_income.isSelected = !invite
        tv_tab_invite.isSelected = invite
        load()
    }

    private fun load() {
        when (type) {
            // Example: on type 0 the invite tab calls requestBonus and the income tab calls
            // requestGift; type 4 calls requestBonus regardless of the tab.
            TYPE_INCOME -> if (inviteTab) incomeDetailSettledPresenter.requestBonus() else incomeDetailSettledPresenter.requestGift()
            TYPE_CHAT -> incomeDetailSettledPresenter.requestChat()
            TYPE_FREEZE -> incomeDetailSettledPresenter.requestFreeze()
            // takeIf turns a blank day into null, so the elvis sends the request for all days; a
            // non-blank day requests only that day.
            TYPE_NOT_FREEZE -> day?.takeIf { it.isNotBlank() }?.let { incomeDetailSettledPresenter.requestDayNotFreeze(it) }
                ?: incomeDetailSettledPresenter.requestNotFreeze()
            TYPE_BONUS -> incomeDetailSettledPresenter.requestBonus()
            TYPE_WITHDRAW -> incomeDetailSettledPresenter.requestHistory()
        }
    }

    /**
     * Same branches as load, but each asks for the next page; the page number is not passed from
     * here.
     */
    private fun loadMore() {
        when (type) {
            TYPE_INCOME -> if (inviteTab) incomeDetailSettledPresenter.requestMoreBonus() else incomeDetailSettledPresenter.requestMoreGift()
            TYPE_CHAT -> incomeDetailSettledPresenter.requestMoreChat()
            TYPE_FREEZE -> incomeDetailSettledPresenter.requestMoreFreeze()
            TYPE_NOT_FREEZE -> day?.takeIf { it.isNotBlank() }?.let { incomeDetailSettledPresenter.requestMoreDayNotFreeze(it) }
                ?: incomeDetailSettledPresenter.requestMoreNotFreeze()
            TYPE_BONUS -> incomeDetailSettledPresenter.requestMoreBonus()
            TYPE_WITHDRAW -> incomeDetailSettledPresenter.requestMoreHistory()
        }
    }

    /**
     * false marks a first page, which replaces the list; the more replies pass true to append.
     */
    override fun onBonusResponse(bonusList: List<BonusEntity>?) = records.showBonus(bonusList, false)

    override fun onChatResponse(chatList: List<DeptEntity>?) = records.showDept(chatList, false)

    override fun onDayNotFreezeResponse(list: List<UnfrozenEntity>?) = records.showUnfrozen(list, false)

    /**
     * The status value of gift replies is ignored; gift and chat replies both draw through
     * showDept.
     */
    override fun onGiftResponse(status: String, giftList: List<DeptEntity>?) = records.showDept(giftList, false)

    override fun onHistoryResponse(list: List<ChargeEntity>?) = records.showWithdraw(list, false)

    override fun onNotFreezeResponse(list: List<TotalNotFrozenEntity>?) = records.showNotFrozen(list, false)

    override fun onMoreBonusResponse(bonusList: List<BonusEntity>?) = records.showBonus(bonusList, true)

    override fun onMoreChatResponse(chatList: List<DeptEntity>?) = records.showDept(chatList, true)

    override fun onMoreDayNotFreezeResponse(list: List<UnfrozenEntity>?) = records.showUnfrozen(list, true)

    override fun onMoreGiftResponse(status: String, giftList: List<DeptEntity>?) = records.showDept(giftList, true)

    override fun onMoreHistoryResponse(list: List<ChargeEntity>?) = records.showWithdraw(list, true)

    override fun onMoreNotFreezeResponse(list: List<TotalNotFrozenEntity>?) = records.showNotFrozen(list, true)
}
