/*
 * Shows a paged, pull-to-refresh list of online clients and lets the user open a profile, send a
 * message or start a video call from each row. The presenter loads pages and calls back into
 * responseOnline and responseMoreOnline, which fill the list the adapter was built on. Row clicks
 * store the chosen id in targetId. For video, a user whose sex is 1 first gets a cost check, and
 * onFemaleCost then either signals the pay popup or places the call to that stored id.
 */
package com.velrilia.ll.view.activity.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.adapter.OnlineAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IOnlinePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IOnlineActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import com.jeremyliao.liveeventbus.LiveEventBus

@EActivity(resName = "activity_online")
class OnlineActivity : PortalActivity(), IOnlineActivity {
    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var onlinePresenter: IOnlinePresenter
    /**
     * Shared between the click handlers and onFemaleCost. It holds the id from the most recent
     * message or video click, so a cost reply always targets that row.
     */
    var targetId = ""

    @Inject
    lateinit var loginService : ILoginSupport

    @ViewById(resName = "tv_tishi")
    lateinit var tv_tishi: TextView

    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout


    @ViewById(resName = "rv_online")
    lateinit var rv_online: RecyclerView

    @ViewById(resName = "srl_online")
    lateinit var srl_online: SmartRefreshLayout


    /**
     * The adapter is built on this same list instance, so clearing it here also empties what the
     * adapter displays.
     */
    private val onlineList: MutableList<ClientEntity> by lazy { ArrayList<ClientEntity>() }


    private val lookAdapter: OnlineAdapter by lazy {
        OnlineAdapter(this, onlineList).apply {
            setItemClickListener(
                object : OnlineAdapter.OnItemClickListener {
                    override fun onClickAvatar(position: Int) {
                        routerService.routeToPath(
                            this@OnlineActivity,
                            "ui/personal/detail",
                            mapOf("targetId" to onlineList[position].id)
                        )
                    }

                    override fun onClickMessage(position: Int) {
                        // Ignores a tap that follows the previous one too quickly, so a double tap
                        // does not send two contact requests.
                        if (AppUtils.isRapidClick()) {
                            return
                        }
                        targetId = onlineList[position].id
                        onlinePresenter.smsContact(this@OnlineActivity,targetId)
                    }

                    override fun onClickVideo(position: Int) {
                        if (AppUtils.isRapidClick()) {
                            return
                        }
                        targetId = onlineList[position].id
                        // Only sex 1 goes through the cost check, and the call waits for
                        // onFemaleCost. Any other value calls at once.
                        if (loginService.getSex() == 1) {
                            onlinePresenter.checkConsumption(targetId,"videoCall")
                        } else {
                            onlinePresenter.videoContact(this@OnlineActivity,targetId)
                        }
                    }
                }
            )
        }
    }


    // Signals that the pay popup should be shown
    private fun showChangePopup() {
        LiveEventBus.get<String?>("key_show_pay_popup").post("text")
    }

    @AfterViews
    fun initView() {
        createCenterTitle("\u4e0a\u7ebf\u901a\u77e5")

        val linearLayoutManager = TheLinearLayoutManager(this)
        rv_online.layoutManager = linearLayoutManager
        rv_online.adapter = lookAdapter

        // Pull-down reloads the first page through responseOnline. Pull-up asks for the next page,
        // which arrives in responseMoreOnline.
        srl_online.setOnRefreshListener { onlinePresenter.getOnlineList() }
        srl_online.setOnLoadMoreListener { onlinePresenter.getMoreOnlineList() }

        onlinePresenter.getOnlineList()
    }

    override fun createPortalMenu() {
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    override fun showTitle(name: String) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    override fun responseOnline(list: MutableList<ClientEntity>) {
        // Stops the refresh indicator before the list is replaced, whether or not rows came back.
        srl_online.finishRefresh()
        if (list.isNotEmpty()) {
            ll_nothing.visibility = View.GONE
        }
        // Drops the old rows so a refresh replaces the list instead of appending to it.
        onlineList.clear()
        lookAdapter.addData(list)
    }

    override fun responseMoreOnline(list: MutableList<ClientEntity>) {
        srl_online.finishLoadMore()
        // Appends the page to the existing rows. An empty page just ends the load-more indicator.
        lookAdapter.addData(list)
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this screen with the presenter, and onDestroy below undoes it.
        onlinePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        onlinePresenter.onDestroy(this)
    }

    override fun onFemaleCost(cost: FemaleCostEntity) {
        // If remainDiamonds is 5 and minVideoCost is 10, the pay popup is signalled. If both are
        // 10, the call goes ahead.
        if (cost.remainDiamonds < cost.minVideoCost) {
            showChangePopup()
        } else {
            onlinePresenter.videoContact(this, targetId)
        }

    }

}
