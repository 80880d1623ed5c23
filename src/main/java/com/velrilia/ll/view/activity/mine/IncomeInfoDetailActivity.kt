/*
 * Lists one kind of income record, taken from the intent's type extra, fetching pages through
 * IIncomeInfoDetailPresenter and drawing them with an IncomeRecordList. initView builds that list,
 * routes pull-to-refresh to load and load-more to loadMore, then selects the gift tab, which makes
 * the first request. load and loadMore pick the presenter call from type and, on the income type,
 * from inviteTab. Each reply goes to records flagged as a first or a further page.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.entities.BonusEntity
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.TotalNotFrozenEntity
import com.pridedex.interfaces.entities.UnfrozenEntity
import com.pridedex.interfaces.presenter.IIncomeInfoDetailPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IIncomeInfoDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * Income details by source, picked by the "type" extra (TYPE_*), titled by the "title" extra.
 * The income type has two tabs: gift income and invite rewards. TYPE_NOT_FREEZE lists one day
 * when a "day" extra is given.
 */
@EActivity(resName = "income_info_detail_layout")
open class IncomeInfoDetailActivity : CommonActivity(), IIncomeInfoDetailActivity {

    /**
     * These are the values of the type extra; load and loadMore have one branch per value, so any
     * other number makes no request at all.
     */
    companion object {
        const val TYPE_INCOME = 0
        const val TYPE_CHAT = 1
        const val TYPE_FREEZE = 2
        const val TYPE_NOT_FREEZE = 3
        const val TYPE_BONUS = 4
        const val TYPE_WITHDRAW = 5
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var incomeDetailPresenter: IIncomeInfoDetailPresenter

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

    @ViewById(resName = "rl_tab_income")
    lateinit var rl_tab_income: RelativeLayout

    @ViewById(resName = "tv_bg_income")
    lateinit var tv_bg_income: TextView

    @ViewById(resName = "rl_tab_invite")
    lateinit var rl_tab_invite: RelativeLayout

    @ViewById(resName = "tv_bg_invite")
    lateinit var tv_bg_invite: TextView

    /**
     * Read from the intent on first use in initView; without the extra the screen shows the tabbed
     * income type.
     */
    private val type: Int by lazy { intent.getIntExtra("type", TYPE_INCOME) }

    /**
     * Read only on TYPE_NOT_FREEZE; a null or blank value means the request for all days.
     */
    private val day: String? by lazy { intent.getStringExtra("day") }

    // on the income type: true while the invite rewards tab is shown
    private var inviteTab = false

    private lateinit var records: IncomeRecordList

    @AfterViews
    fun initView() {
        createCenterTitle(intent.getStringExtra("title") ?: "")
        // The last argument fixes, once for the screen, whether withdraw rows or income rows are
        // drawn; only TYPE_WITHDRAW gets withdraw rows.
        records = IncomeRecordList(this, srl_income_list, rv_income_list, ll_nothing, type == TYPE_WITHDRAW)
        ll_tab.visibility = if (type == TYPE_INCOME) View.VISIBLE else View.GONE
        srl_income_list.setOnRefreshListener { load() }
        srl_income_list.setOnLoadMoreListener { loadMore() }
        // Runs on every type, not only the tabbed one, because selectTab ends with load and this
        // is the first request.
        selectTab(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incomeDetailPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        incomeDetailPresenter.onDestroy(this)
    }

    /**
     * A tap on the tab already shown does nothing, so it neither reloads nor replaces the list.
     */
    @Click(resName = ["rl_tab_income"])
    fun onTabIncome() {
        if (inviteTab) selectTab(false)
    }

    @Click(resName = ["rl_tab_invite"])
    fun onTabInvite() {
        if (!inviteTab) selectTab(true)
    }

    /**
     * inviteTab is set before load because load reads it to choose bonus or gift records. The new
     * tab's reply comes back as a first page, so the list is replaced, not mixed with the other
     * tab's rows.
     */
    private fun selectTab(invite: Boolean) {
        inviteTab = invite
        tv_tab_income.isSelected = !invite
        tv_tab_invite.isSelected = invite
        // INVISIBLE keeps the hidden underline's space, so the tab labels do not shift when the
        // selection changes.
        tv_bg_income.visibility = if (invite) View.INVISIBLE else View.VISIBLE
        tv_bg_invite.visibility = if (invite) View.VISIBLE else View.INVISIBLE
        load()
    }

    private fun load() {
        when (type) {
            // Example: type 0 with inviteTab true calls requestBonus, the same call as type 4;
            // with inviteTab false it calls requestGift.
            TYPE_INCOME -> if (inviteTab) incomeDetailPresenter.requestBonus() else incomeDetailPresenter.requestGift()
            TYPE_CHAT -> incomeDetailPresenter.requestChat()
            TYPE_FREEZE -> incomeDetailPresenter.requestFreeze()
            // A missing or blank day gives null from takeIf, so the elvis falls through to
            // requestNotFreeze; otherwise only that day's records are requested.
            TYPE_NOT_FREEZE -> day?.takeIf { it.isNotBlank() }?.let { incomeDetailPresenter.requestDayNotFreeze(it) }
                ?: incomeDetailPresenter.requestNotFreeze()
            TYPE_BONUS -> incomeDetailPresenter.requestBonus()
            TYPE_WITHDRAW -> incomeDetailPresenter.requestHistory()
        }
    }

    /**
     * Matches load branch for branch with the requestMore calls; no page number is passed from
     * here.
     */
    private fun loadMore() {
        when (type) {
            TYPE_INCOME -> if (inviteTab) incomeDetailPresenter.requestMoreBonus() else incomeDetailPresenter.requestMoreGift()
            TYPE_CHAT -> incomeDetailPresenter.requestMoreChat()
            TYPE_FREEZE -> incomeDetailPresenter.requestMoreFreeze()
            TYPE_NOT_FREEZE -> day?.takeIf { it.isNotBlank() }?.let { incomeDetailPresenter.requestMoreDayNotFreeze(it) }
                ?: incomeDetailPresenter.requestMoreNotFreeze()
            TYPE_BONUS -> incomeDetailPresenter.requestMoreBonus()
            TYPE_WITHDRAW -> incomeDetailPresenter.requestMoreHistory()
        }
    }

    /**
     * First-page replies pass false, so records clears before adding; the more replies below pass
     * true and append.
     */
    override fun onBonusResponse(bonusList: List<BonusEntity>?) = records.showBonus(bonusList, false)

    override fun onChatResponse(chatList: List<DeptEntity>?) = records.showDept(chatList, false)

    override fun onDayNotFreezeResponse(list: List<UnfrozenEntity>?) = records.showUnfrozen(list, false)

    /**
     * Gift and chat replies both carry DeptEntity rows and share showDept; status is not read
     * here.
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
