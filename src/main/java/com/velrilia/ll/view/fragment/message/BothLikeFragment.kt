/*
 * Shows the users with a mutual like in a refreshable list and passes each row action to the
 * injected presenter, which answers through the ILikeActivity callbacks. initView wires the list
 * and asks for the first page, and pull-to-refresh and load-more ask for more with the same
 * "bothLike" type. Row clicks save the chosen user in fields that later callbacks such as
 * onStrangerHi and onFemaleCost read, so those callbacks act on whichever row was clicked last.
 * The presenter is attached in onCreateView and detached in onDestroy.
 */
package com.velrilia.ll.view.fragment.message

import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.ListLookAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.LikeEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.ILikePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ILikeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
open class BothLikeFragment : BaseTabFragment(), ILikeActivity {

    companion object {
        private val logger = Logger.getLogger(BothLikeFragment::class.java)
    }

    private lateinit var srl_like: SmartRefreshLayout
    private lateinit var rv_like: RecyclerView
    private lateinit var tv_tishi: TextView
    private lateinit var tv_nothing: TextView

    @Inject
    lateinit var loginService : ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var likePresenter: ILikePresenter

    /**
     * Target of the last message or video click; onFemaleCost reads it to start the video call
     * once the cost check passes.
     */
    private var targetId: String = ""
    /**
     * Row and user of the last greeting, kept because onStrangerHi receives only a result code and
     * a message.
     */
    private var greetPosition = 0
    private var greetTargetId: String = ""

    private val likeList by lazy { mutableListOf<LikeEntity>() }

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Built lazily on first use from initView, since requireContext needs the fragment attached;
     * likeList is handed to it and the click handlers look users up in that list by row position.
     */
    private val lookAdapter by lazy { ListLookAdapter(requireContext(), likeList, false).apply {
        itemClickListener = object : ListLookAdapter.OnItemClickListener {
            override fun onClickAccost(position: Int) {
                // A greeting click within 1000 ms of the previous one is dropped, and nothing is
                // sent unless checkRealCertify passes.
                if (!AppUtils.isFastClickWithin(1000)) {
                    // 存储当前hi状态
                    if (checkService.checkRealCertify()) {
                        greetPosition = position
                        greetTargetId = likeList[position].user_id
                        likePresenter.strangerHi(likeList[position].user_id)
                    }
                }
            }

            override fun onClickAvatar(position: Int) {
                routerService.routeToPath(requireContext(), "ui/personal/detail",  mapOf(Pair("targetId", likeList[position].user_id)))
            }

            override fun onClickMessage(position: Int) {
                if (!AppUtils.isRapidClick() && checkService.checkRealCertify()) {
                    targetId = likeList[position].user_id
                    likePresenter.smsContact(requireContext(), targetId)
                }
            }

            override fun onClickVideo(position: Int) {
                if (!AppUtils.isRapidClick() && checkService.checkRealCertify()) {
                    targetId = likeList[position].user_id

                    // When getSex returns 1 the call waits on checkConsumption, whose answer
                    // arrives in onFemaleCost; any other value calls directly.
                    if (loginService.getSex() == 1) {
                        // 验证对方女之前是否需要支付
                        likePresenter.checkConsumption(targetId, "videoCall")
                    } else {
                        likePresenter.videoContact(requireContext(), targetId)
                    }
                }
            }

        }
    } }

    override fun getLayoutId(): Int = R.layout.fragment_like_both
    override fun getLogTag(): String = BothLikeFragment::class.java.toString()

    override fun registerPortalMenu() {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun initView(root: View?) {
        // Throws if the base class passes a null root.
        srl_like = root!!.findViewById(R.id.srl_like)
        rv_like = root!!.findViewById(R.id.rv_like)
        tv_tishi = root!!.findViewById(R.id.tv_tishi)
        tv_nothing = root!!.findViewById(R.id.tv_nothing)
        tv_tishi.text = "互相喜欢的人，会出现在此列表"

        rv_like.layoutManager = TheLinearLayoutManager(requireContext())
        rv_like.adapter = lookAdapter

        // Both listeners send the same "bothLike" type and false flag as the first load below.
        srl_like.setOnRefreshListener { likePresenter.getLikeList("bothLike", false) }
        srl_like.setOnLoadMoreListener { likePresenter.getMoreLikeList("bothLike", false) }

        likePresenter.getLikeList("bothLike", false)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onRefreshList(type: Int) {

    }

    override fun onStrangerHi(result: Int, msg: String) {
        // Outcomes by code: 0 marks the greeted row, 1 posts the pay popup event, 2 shows the
        // message, 3 sends the user to set a greeting, 4 opens an SMS contact instead; other codes
        // do nothing.
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                // Uses the position saved at click time, since the callback carries no row.
                lookAdapter.setChatStatus(greetPosition, true)
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
            }
            2 -> {
                showToastLong(msg)
            }
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(context, "ui/greeting/record")
            }
            4 -> {
                likePresenter.smsContact(requireContext(), greetTargetId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before the base class creates the view and is detached only
        // after the base onDestroy has run.
        likePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy(this)
    }

    override fun responseLike(list: List<LikeEntity>) {
        srl_like.finishRefresh()
        // An empty first page shows the hint text; a non-empty one hides it.
        if (list.isEmpty()) {
            tv_nothing.visibility = View.VISIBLE
            tv_nothing.text = "暂无互相喜欢的人，快去找人聊聊吧~"
        } else {
            tv_nothing.visibility = View.GONE
        }
        // Clears the list given to the adapter before adding the page, so the refreshed page is
        // not added after the old rows.
        likeList.clear()
        lookAdapter.addData(list)
    }

    /**
     * Load-more only appends and never touches the empty hint, so an empty extra page leaves the
     * list as it was.
     */
    override fun responseMoreLike(list: List<LikeEntity>) {
        srl_like.finishLoadMore()
        lookAdapter.addData(list)
    }

    private fun showChangePopup()
    {
        // 显示支付弹窗
        LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
    }

    override fun onFemaleCost(cost: FemaleCostEntity) {
        // Example: remainDiamonds 20 with minVideoCost 30 opens the pay popup; 30 with 30 starts
        // the call, since an equal balance is not below the minimum.
        if (cost.remainDiamonds < cost.minVideoCost) {
            showChangePopup()
        } else {
            likePresenter.videoContact(requireContext(), targetId)
        }
    }
}
