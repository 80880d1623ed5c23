/*
 * Shows the account's money records of one kind, chosen by the type extra: recharge, withdraw or
 * reward. The view asks the injected presenter for records, and the presenter answers through
 * onListResponse. For reward only, it also answers through onResponseWithdraw with the income
 * totals shown in gp_income. The presenter is attached in onCreate and detached in onDestroy, and
 * chargeList is one list shared with the adapter and refilled in place on each response.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.adapter.ListChargeAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.presenter.IChargeListPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IChargeListActivity

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_charge_list")
open class ChargeListActivity : PortalActivity(), IChargeListActivity {

    @Inject
    lateinit var chargePresenter : IChargeListPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    //类型，充值。提现。奖励,全局属性
    private val type : String by lazy {
        // Read once, on first access. The cast to a non-null String throws if the extra is
        // missing, so every caller must pass a type.
        intent.getStringExtra("type") as String
    }


    @ViewById(resName = "rv_charge_list")
    lateinit var rv_charge_list : RecyclerView

    @ViewById(resName = "tv_gift_value")
    lateinit var tv_gift_value : TextView

    @ViewById(resName = "tv_chat_value")
    lateinit var tv_chat_value : TextView

    @ViewById(resName = "tv_bonus_value")
    lateinit var tv_bonus_value : TextView

    @ViewById(resName = "gp_income")
    lateinit var gp_income : Group


    /**
     * The same list object is handed to the adapter, so responses must change it in place rather
     * than replace it.
     */
    private val chargeList : MutableList<ChargeEntity> by lazy {
        mutableListOf<ChargeEntity>()
    }
    //适配器
    private val adapter : ListChargeAdapter by lazy {
        // Created on first access in initView and reads loginService.sex at that moment, so
        // loginService must already be injected by then.
        ListChargeAdapter(this,loginService.sex,chargeList)
    }


    @AfterViews
    fun initView(){

        //根据不同的类型。显示不同的布局
        val title = when(type){
            "recharge" -> "充值明细"
            "withdraw" -> "提现明细"
            "reward" -> {
                // Only the reward type shows the income group and asks for the withdrawal totals,
                // in addition to the list request below.
                gp_income.visibility = View.VISIBLE
                //提现请求网络接口
                chargePresenter.requestWithdraw()
                "奖励明细"
            }
            else ->""
        }
        // An unrecognised type gives an empty title, but the list request below still sends that
        // type.
        createCenterTitle(title)

        //配置列表
        val layoutManager = TheLinearLayoutManager(this)

        rv_charge_list.layoutManager = layoutManager
        rv_charge_list.adapter = adapter

        //请求网络接口
        chargePresenter.requestChargeList(type)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chargePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        chargePresenter.onDestroy(this)
    }




    //请求列表响应
    override fun onListResponse(list: List<ChargeEntity>) {

        // Each response replaces the whole list, so an empty response clears the screen, and the
        // full notify redraws every row.
        chargeList.clear()
        chargeList.addAll(list)
        adapter.notifyDataSetChanged()

    }


    //提现响应
    override fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?, message: String) {
        if(success){
            // A success must carry an entity, and this assertion throws if it is null. On failure
            // the message is ignored and the totals keep their previous text.
            withdrawEntity!!
            // Each total is shown with two decimals, so 12.5 becomes 12.50, and the decimal mark
            // follows the device's default locale.
            tv_bonus_value.text = String.format("%.2f",withdrawEntity.commissionBonus)
            tv_chat_value.text = String.format("%.2f",withdrawEntity.chatIncome)
            tv_gift_value.text = String.format("%.2f",withdrawEntity.giftIncome)
        }
    }


    /*****************************************************************************************************/
    /********************************************占位方法***********************************************/
    /*****************************************************************************************************/

    override fun onMoreListResponse(list: List<ChargeEntity>) {

    }


    /**
     * These overrides are required by the parent class and the interfaces but do nothing here, so
     * page responses passed to onMoreListResponse are not shown.
     */
    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    override fun createPortalMenu() {
    }

    override fun showTitle(name: String) {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
    }

}
