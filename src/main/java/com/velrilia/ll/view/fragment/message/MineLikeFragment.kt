/*
 * Shows the user's list of liked entries in a pull-to-refresh list and turns row taps into
 * profile, greeting, video and message actions. ILikePresenter does the loading and contact work:
 * it is attached in onCreateView and detached in onDestroy, and it answers through the
 * ILikeActivity callbacks responseLike, responseMoreLike, onFemaleCost and onStrangerHi. A
 * greeting or video tap saves its row position or target id in fields before the request goes out,
 * so the later callback knows which entry it belongs to. A failed balance check or greeting result
 * can post a pay-popup event.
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
open class MineLikeFragment :BaseTabFragment(),ILikeActivity{

    companion object {
        private val logger=Logger.getLogger(MineLikeFragment::class.java)
    }

    override fun getLogTag(): String {
        return MineLikeFragment::class.java.toString()
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_like

    @Inject
    lateinit var likePresenter: ILikePresenter

    @Inject
    lateinit var routerService: IRouterManager

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun registerPortalMenu() {

    }

    override fun onRefreshList(type: Int) {

    }

    /**
     * These views are assigned in initView, so a presenter callback that arrives before initView
     * runs would fail with UninitializedPropertyAccessException.
     */
    private lateinit var srl_like: SmartRefreshLayout
    private lateinit var rv_like: RecyclerView
    private lateinit var ll_nothing: LinearLayout

    /**
     * greetPosition and greetTargetId belong to the latest greeting tap, and targetId belongs to
     * the latest video or message tap.
     */
    var greetPosition =0
    var targetId=""
    var greetTargetId=""

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun initView(root: View?) {
        srl_like=root!!.findViewById(R.id.srl_like)
        rv_like=root.findViewById(R.id.rv_like)
        ll_nothing=root.findViewById(io.rong.callkit.R.id.ll_nothing)
        var linearLayoutManager=TheLinearLayoutManager(requireContext())
        rv_like.layoutManager=linearLayoutManager
        // Reading lookAdapter here builds it lazily with requireContext(), so initView must run
        // while the fragment is attached.
        rv_like.adapter=lookAdapter
        // A pull-down reloads the first page and a pull-up asks for the next page, both with the
        // "like" type.
        srl_like.setOnRefreshListener {
            likePresenter.getLikeList("like",true)
        }
        srl_like.setOnLoadMoreListener {
            likePresenter.getMoreLikeList("like",true)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers this view with the presenter before the base class builds the view. onDestroy
        // undoes this.
        likePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list on every resume, so returning from a profile or call shows fresh data.
        likePresenter.getLikeList("like",true)
    }

    /**
     * Shows the empty placeholder only when the first page has no items, then clears likeList
     * before adding the new page. Click handlers read likeList[position], so they depend on the
     * adapter keeping its rows in this same list.
     */
    override fun responseLike(list: MutableList<LikeEntity>) {
        srl_like.finishRefresh()
        if (list.isEmpty()){
            ll_nothing.visibility= View.VISIBLE
        }else{
            ll_nothing.visibility= View.GONE
        }
        likeList.clear()
        lookAdapter.addData(list)
    }

    /**
     * Appends a page without touching the placeholder, so an empty extra page changes nothing on
     * screen.
     */
    override fun responseMoreLike(list: MutableList<LikeEntity>) {
        srl_like.finishLoadMore()
        lookAdapter.addData(list)
    }

    private val likeList by lazy { mutableListOf<LikeEntity>() }

    private val lookAdapter by lazy {
        ListLookAdapter(requireContext(), likeList,true).apply {
            setItemClickListener(object : ListLookAdapter.OnItemClickListener {
                override fun onClickAvatar(position: Int) {
                    routerService.routeToPath(
                        requireContext(),
                        "ui/personal/detail",
                        mapOf("targetId" to likeList[position].followed_id)
                    )
                }

                override fun onClickAccost(position: Int) {
                    // Ignores repeat taps within 1000 ms, and only certified users can send a
                    // greeting.
                    if (!AppUtils.isFastClickWithin(1000)) {
                        if (checkService.checkRealCertify()){
                            greetPosition=position
                            greetTargetId=likeList[position].followed_id
                            likePresenter.strangerHi(likeList[position].followed_id)
                        }
                    }
                }

                override fun onClickVideo(position: Int) {
                    if (!AppUtils.isRapidClick()){
                        if (checkService.checkRealCertify()){
                            targetId=likeList[position].followed_id
                            // When sex is 1, the balance is checked first and the call is made
                            // later in onFemaleCost. For any other value the call starts right
                            // away.
                            if (loginService.sex==1){
                                likePresenter.checkConsumption(targetId,"videoCall")
                            }else{
                                likePresenter.videoContact(requireContext(),targetId)
                            }

                        }
                    }

                }

                override fun onClickMessage(position: Int) {
                    if (!AppUtils.isRapidClick()){
                        if (checkService.checkRealCertify()){
                            targetId=likeList[position].followed_id
                            likePresenter.smsContact(requireContext(),targetId)
                        }
                    }

                }


            })
        }
    }

    @Inject
    lateinit var loginService:ILoginSupport

    /**
     * The call goes ahead only if remainDiamonds is at least minVideoCost. With 10 remaining and a
     * minimum of 20, the pay popup is shown instead; with 20 and 20, the call proceeds.
     */
    override fun onFemaleCost(cost: FemaleCostEntity) {
        if (cost.remainDiamonds<cost.minVideoCost){
            showChangePopup()
        }else {
            likePresenter.videoContact(requireContext(),targetId)
        }
    }

    @Inject
    lateinit var checkService:ICheckSupport

    /**
     * Result 0 shows any message and marks the greeted row as chatted. Result 1 opens the pay
     * popup, 2 shows msg, 3 opens the greeting-record page, and 4 falls back to a message contact
     * with greetTargetId. Any other result is ignored.
     */
    override fun onStrangerHi(result: Int, msg: String) {
        when(result){
            0->{
                if (msg.isNotEmpty()){
                    showToastLong(msg)
                }
                lookAdapter.setChatStatus(greetPosition,true)
            }
            1->{
                showChangePopup()
            }
            2->{
                showToastLong(msg)
            }
            3->{
                showToast("请设置招呼语")
                routerService.routeToPath(context, "ui/greeting/record")
            }
            4->{
                likePresenter.smsContact(requireContext(), greetTargetId)
            }
        }
    }

    /**
     * Posts "videoCall" under key_show_pay_popup, so whichever component observes that key decides
     * what is shown.
     */
    private fun showChangePopup(){
        //支付弹窗
        LiveEventBus.get<Any>("key_show_pay_popup")
            .post("videoCall")
    }




}
