/*
 * Shows the list of users who looked at the current user, loaded by the injected presenter with
 * the "beLooked" type and delivered back through responseLike and responseMoreLike. Row clicks
 * open a profile or start a greeting, message or video contact; each contact action first passes a
 * click throttle and a real-certification check. The presenter's answer arrives later in a
 * callback, so the chosen user is kept in fields between the click and that callback. The
 * presenter is attached before super.onCreateView runs and detached after super.onDestroy.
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
class CheckedMeFragment : BaseTabFragment(), ILikeActivity {

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var likePresenter: ILikePresenter

    @Inject
    lateinit var routerService: IRouterManager

    private lateinit var ll_nothing: LinearLayout
    private lateinit var srl_like: SmartRefreshLayout
    private lateinit var rv_like: RecyclerView
    /**
     * User picked by the last message or video click; onFemaleCost reads it to start the video
     * call after the cost check.
     */
    var targetId = ""
    /**
     * Kept apart from targetId, so a message or video click made before the greeting result
     * arrives does not change the fallback target used by result code 4.
     */
    var greetTargetId = ""
    /**
     * Row whose chat status is updated when the greeting succeeds.
     */
    var greetPosition = 0

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * Handed to the adapter at construction; responseLike clears this same list before adding a
     * fresh page.
     */
    internal val likeList: MutableList<LikeEntity> by lazy { ArrayList<LikeEntity>() }

    private val lookAdapter: ListLookAdapter by lazy {
        val adapter = ListLookAdapter(requireContext(), likeList, false)
        adapter.setItemClickListener(object : ListLookAdapter.OnItemClickListener {

            // Uses a 1000 ms fast-click window, while the other contact actions use isRapidClick.
            override fun onClickAccost(position: Int) {
                if (AppUtils.isFastClickWithin(1000)) return
                if (!checkService.checkRealCertify()) return
                greetPosition = position
                greetTargetId = likeList[position].user_id
                likePresenter.strangerHi(likeList[position].user_id)
            }

            override fun onClickAvatar(position: Int) {
                routerService.routeToPath(requireContext(), "ui/personal/detail", mapOf(
                    "targetId" to likeList[position].user_id
                ))
            }

            override fun onClickMessage(position: Int) {
                if (AppUtils.isRapidClick()) return
                if (!checkService.checkRealCertify()) return
                targetId = likeList[position].user_id
                likePresenter.smsContact(requireContext(), targetId)
            }

            override fun onClickVideo(position: Int) {
                if (AppUtils.isRapidClick()) return
                if (!checkService.checkRealCertify()) return
                targetId = likeList[position].user_id
                // When sex is 1, the balance is checked first and the call starts only from
                // onFemaleCost; otherwise the call starts at once.
                if (loginService.sex == 1) {
                    likePresenter.checkConsumption(targetId, "videoCall")
                } else {
                    likePresenter.videoContact(requireContext(), targetId)
                }
            }
        })
        adapter
    }

    private fun showChangePopup() {
        // Posts "videoCall" on the event bus under the pay-popup key; another part of the app
        // listens for it.
        LiveEventBus.get<String>("key_show_pay_popup").post("videoCall")
    }

    companion object {
        private val logger = Logger.getLogger(CheckedMeFragment::class.java)
    }

    override fun getLogTag(): String {
        return CheckedMeFragment::class.java.toString()
    }

    override fun initView(root: View?) {
        // The non-null assertion fails if the base class passes a null root.
        srl_like = root!!.findViewById(R.id.srl_like)
        rv_like = root.findViewById(R.id.rv_like)
        ll_nothing = root.findViewById(io.rong.callkit.R.id.ll_nothing)
        rv_like.layoutManager = TheLinearLayoutManager(requireContext())
        rv_like.adapter = lookAdapter
        srl_like.setOnRefreshListener {
            likePresenter.getLikeList("beLooked", false)
        }
        srl_like.setOnLoadMoreListener {
            likePresenter.getMoreLikeList("beLooked", false)
        }
        // The first page loads as soon as the views are bound; pull-to-refresh repeats the same
        // request.
        likePresenter.getLikeList("beLooked", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_like
    }

    override fun registerPortalMenu() {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter gets this view before the base class builds the layout, so its callbacks
        // have a target.
        likePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy(this)
    }

    override fun responseLike(list: List<LikeEntity>) {
        // Stops the refresh spinner and shows the empty view only when the first page is empty;
        // the old rows are then replaced.
        srl_like.finishRefresh()
        if (list.isEmpty()) {
            ll_nothing.visibility = View.VISIBLE
        } else {
            ll_nothing.visibility = View.GONE
        }
        likeList.clear()
        lookAdapter.addData(list)
    }

    override fun responseMoreLike(list: List<LikeEntity>) {
        // Appends without touching the empty view; an empty page adds nothing.
        srl_like.finishLoadMore()
        lookAdapter.addData(list)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

    }

    override fun onFemaleCost(cost: FemaleCostEntity) {
        // With 20 diamonds left and a minimum video cost of 30, the pay popup shows and no call
        // starts; with 30 or more, the call goes to targetId.
        if (cost.remainDiamonds < cost.minVideoCost) {
            showChangePopup()
            return
        }
        likePresenter.videoContact(requireContext(), targetId)
    }

    override fun onStrangerHi(result: Int, msg: String) {
        // 0 means success, with an optional message; 1 opens the pay popup; 2 only shows the
        // message; 3 asks the user to set a greeting and opens that screen; 4 falls back to a text
        // message to the greeted user. Any other code is ignored.
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                lookAdapter.setChatStatus(greetPosition, true)
            }
            1 -> showChangePopup()
            2 -> showToastLong(msg)
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(context, "ui/greeting/record")
            }
            4 -> likePresenter.smsContact(requireContext(), greetTargetId)
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onRefreshList(type: Int) {

    }

}
