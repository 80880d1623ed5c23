/*
 * Lists the user's coupons and shows their usage rules in popups. The coupon presenter is attached
 * in onCreate and detached in onDestroy, and the first page is requested once the views are bound.
 * Results come back through responseCoupon, which replaces the list contents, and through
 * responseMoreCoupon, which appends and ends the load-more state. The adapter is built lazily
 * around couponList and routes rule taps to one of two popups by coupon type.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.adapter.CouponAdapter
import com.velrilia.ll.view.popup.CouponRulePopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.CouponEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.ICouponPresenter
import com.pridedex.interfaces.view.ICouponActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.lxj.xpopup.XPopup

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_coupon")
class CouponActivity : PortalActivity(), ICouponActivity {

    @Inject
    protected lateinit var couponPresenter: ICouponPresenter;

    @ViewById(resName = "ll_back")
    protected lateinit var ll_back: LinearLayout;

    @ViewById(resName = "srl_coupon")
    protected lateinit var srl_coupon: SmartRefreshLayout;

    @ViewById(resName = "rv_coupon")
    protected lateinit var rv_coupon: RecyclerView;

    @ViewById(resName = "ll_nothing")
    protected lateinit var ll_nothing: LinearLayout;

    @ViewById(resName = "tv_title_content")
    protected lateinit var mTvTitleContent: TextView;


    /**
     * Passed to CouponAdapter when the adapter is first created; responseCoupon clears it before
     * adding a new result.
     */
    private val couponList: MutableList<CouponEntity> by lazy {
        mutableListOf<CouponEntity>();
    }
    private val adapter by lazy {
        CouponAdapter(this, couponList).also {
            it.setItemClickListener(object : CouponAdapter.OnItemClickListener {
                // Only the types "video" and "msg" open a popup; any other type is ignored.
                override fun onRule(position: Int, type: String) {
                    if (type == "video") {
                        showVideoRulePopup()
                    } else if (type == "msg") {
                        showMsgRulePopup()
                    }
                }

                override fun onItemClick(position: Int) {
                }

                override fun onDetail(position: Int) {
                }
            })
        }
    }


    private fun showMsgRulePopup() {
        // A rapid repeat tap returns early here, so a double tap opens only one popup.
        if (AppUtils.isRapidClick()) {
            return
        }
        val couponRule = CouponRulePopup(
            this,
            "使用规则",
            "1、发送消息时，优先使用免费消息卡。\n" +
                    "2、每日可使用的免费消息数无上限，每日只可以对单个女用户使用10条。\n"
        ) {
        }
        XPopup.Builder(this)
            .asCustom(couponRule)
            .show()
    }

    private fun showVideoRulePopup() {
        if (AppUtils.isRapidClick()) {
            return
        }
        val couponRule = CouponRulePopup(
            this,
            "使用规则",
            "1、发起视频或接听视频时优先使用免费视频卡。\n" +
                    "2、视频卡单次1分钟免费，后续正常扣费。\n" +
                    "3、免费视频卡每日可以使用的张数无上限，每日只可对同一位女用户使用1张。\n"
        ) {
        }

        XPopup.Builder(this)
            .asCustom(couponRule)
            .show()
    }


    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "我的卡券"

        rv_coupon.layoutManager = TheLinearLayoutManager(this)
        // The adapter's lazy initializer runs at this point, which also registers the item click
        // listener.
        rv_coupon.adapter = adapter

        // Load-more starts disabled. When load-more is triggered, the listener asks for the next
        // page with getMoreCouponList, and the reply lands in responseMoreCoupon.
        srl_coupon.setEnableLoadMore(false)
        srl_coupon.setOnLoadMoreListener {
            couponPresenter.getMoreCouponList()
        }
        couponPresenter.getCouponList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponPresenter.onCreate(this)
    }

    override fun createPortalMenu() {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }

    override fun onDestroy() {
        super.onDestroy()
        couponPresenter.onDestroy(this)
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun showTitle(name: String) {

    }

    override fun responseCoupon(list: MutableList<CouponEntity>) {
        list.let {
            // An empty result leaves the empty-state view as it is; a non-empty one hides it.
            if (it.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            // Clearing first means a new full result replaces earlier entries in couponList
            // instead of being appended after them.
            couponList.clear()
            adapter.addData(it)
        }

    }

    override fun responseMoreCoupon(list: MutableList<CouponEntity>) {
        // The loading indicator is finished before the data is added, even when the returned page
        // is empty.
        srl_coupon.finishLoadMore()
        list.let {
            adapter.addData(it)
        }
    }

}
