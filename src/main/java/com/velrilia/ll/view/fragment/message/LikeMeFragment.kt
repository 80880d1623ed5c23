/*
 * Shows a pull-to-refresh list of the users who liked the current user (queried as "beLiked"), and
 * lets the user greet, open a profile, send a message or start a video call from each row. The
 * presenter is attached in onCreateView and detached in onDestroy. initView wires the refresh and
 * load-more gestures and asks for the first page. The presenter answers through responseLike,
 * responseMoreLike, onStrangerHi and onFemaleCost. Row handlers store the tapped user id in fields
 * before calling the presenter, because those callbacks get only a result and read the id back
 * from the fields.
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
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ILikeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger
import javax.inject.Inject

@EFragment
class LikeMeFragment :  BaseTabFragment(), ILikeActivity {

    companion object {
        private val logger: Logger =  Logger.getLogger(LikeMeFragment::class.java)
    }

    @Inject
    lateinit var checkService: ICheckSupport
    @Inject
    lateinit var imService:IImSupport
    @Inject
    lateinit var likePresenter: ILikePresenter

    @Inject
    lateinit var loginService:ILoginSupport
    @Inject
    lateinit var routerService: IRouterManager


    private lateinit var srl_like:SmartRefreshLayout
    private lateinit var rv_like: RecyclerView
    private lateinit var ll_nothing:LinearLayout

    /**
     * Set by the message and video handlers and read again in onFemaleCost, so a later tap
     * overwrites the id an earlier pending check will use.
     */
    var targetId:String = ""
    /**
     * Saved with greetPosition when a greeting is sent. onStrangerHi reads the position for result
     * 0 and this id for result 4.
     */
    var greetTargetId:String = ""
    var greetPosition:Int = 0
    /**
     * Backing list handed to the adapter. The click handlers look up user ids in it by adapter
     * position.
     */
    private val likeList: MutableList<LikeEntity> by lazy { mutableListOf<LikeEntity>() }
    /**
     * Built lazily because requireContext needs an attached fragment. It is first touched when
     * initView assigns it to the RecyclerView.
     */
    private val lookAdapter: ListLookAdapter by lazy {
        ListLookAdapter(requireContext(), likeList, false).also {
            it.setItemClickListener(object :
                ListLookAdapter.OnItemClickListener {
                //点击招呼
                override fun onClickAccost(position: Int) {
                    // A second tap within 1000 ms is dropped. The greeting proceeds only if the
                    // real-certification check also passes.
                    if (AppUtils.isFastClickWithin(1000)) return
                    val checkResult = checkService.checkRealCertify()
                    if(!checkResult) return
                    greetPosition = position
                    greetTargetId = likeList.get(position).user_id
                    likePresenter.strangerHi(likeList.get(position).user_id)
                }

                //点击头像
                override fun onClickAvatar(position: Int) {
                    routerService.routeToPath(requireContext(), "ui/personal/detail",
                        mapOf("targetId" to likeList.get(position).user_id))
                }

                //点击文字聊天
                override fun onClickMessage(position: Int) {
                    if(AppUtils.isRapidClick()) return
                    if(!checkService.checkRealCertify()) return
                    targetId = likeList.get(position).user_id
                    likePresenter.smsContact(requireContext(), targetId)
                }

                //点击视频
                override fun onClickVideo(position: Int) {
                    if(AppUtils.isRapidClick()) return
                    if(!checkService.checkRealCertify()) return
                    targetId = likeList.get(position).user_id
                    // When sex is 1, the presenter first checks the balance and the call continues
                    // in onFemaleCost. Otherwise the video call starts at once.
                    if (loginService.sex == 1) {
                        likePresenter.checkConsumption(targetId, "videoCall")
                    } else {
                        likePresenter.videoContact(requireContext(), targetId)
                    }
                }
            })
        }
    }

    override fun registerPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

    override fun getLogTag(): String {
        return LikeMeFragment::class.java.toString()
    }

    override fun initView(root: View?) {
        // root!! throws if initView is handed a null view.
        srl_like = root!!.findViewById<SmartRefreshLayout>(R.id.srl_like)
        rv_like = root!!.findViewById<RecyclerView>(R.id.rv_like)
        ll_nothing = root!!.findViewById<LinearLayout>(R.id.ll_nothing)
        val linearLayoutManager = TheLinearLayoutManager(requireContext())
        rv_like.layoutManager = linearLayoutManager
        rv_like.adapter = lookAdapter
        srl_like.setOnRefreshListener {
            likePresenter.getLikeList("beLiked",false)
        }
        srl_like.setOnLoadMoreListener {
            likePresenter.getMoreLikeList("beLiked",false)
        }
        // Initial load uses the same arguments as a pull-to-refresh, so its result also arrives in
        // responseLike.
        likePresenter.getLikeList("beLiked",false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh
    }

    override fun onRefreshList(type: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaching here and detaching in onDestroy is what lets the presenter call the response
        // methods.
        likePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy(this)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    /**
     * 获取女生付费额度，打开视频
     * */
    override fun onFemaleCost(cost: FemaleCostEntity) {
        // For example, 5 remaining against a minimum of 10 opens the pay popup. With 10 against 10
        // the call goes ahead, since only a strictly smaller balance blocks it.
        if (cost.remainDiamonds < cost.minVideoCost) {
            //余额不足
            showChangePopup()
        }else{
            likePresenter.videoContact(requireContext(), targetId)
        }
    }

    /**
     * 打招呼，返回情况处理
     * */
    override fun onStrangerHi(result: Int, msg: String) {
        // 0 marks the greeted row as chatted and toasts any message. 1 opens the pay popup. 2
        // toasts the message. 3 sends the user to set a greeting. 4 opens text chat with the
        // greeted user. Any other code does nothing.
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                lookAdapter.setChatStatus(greetPosition,true)
            }
            1 -> {
                showChangePopup()
            }
            2 -> {
                showToastLong(msg)
            }
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(context,"ui/greeting/record")
            }
            4 -> {
                likePresenter.smsContact(requireContext(), greetTargetId)
            }
        }
    }

    override fun responseLike(list: List<LikeEntity>) {
        srl_like.finishRefresh()
        // The empty placeholder is driven only by the first page. Load-more never changes it.
        if(list.isEmpty()){
            ll_nothing.visibility = View.VISIBLE
        }else{
            ll_nothing.visibility = View.GONE
        }
        // likeList is emptied before the new page is handed to the adapter.
        likeList.clear()
        lookAdapter.addData(list)
    }

    override fun responseMoreLike(list: List<LikeEntity>) {
        // Appends the next page after stopping the load-more spinner. An empty page adds nothing.
        srl_like.finishLoadMore()
        lookAdapter.addData(list)
    }

    /**
     * 展示付费弹窗
     * */
    private fun showChangePopup(){
        // Posts to the "key_show_pay_popup" channel. Whichever observer listens there shows the
        // popup; the payload string is not read here.
        LiveEventBus.get<Any>("key_show_pay_popup").post("text")
    }
}
