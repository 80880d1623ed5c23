/*
 * Shows a paged, pull-to-refresh list of story items and routes taps inside a row to a detail
 * screen, video playback or a like request. The injected presenter is attached in onCreateView and
 * detached in onDestroy. initView binds the views, builds the adapter and starts the first
 * refresh. The presenter answers through onRefreshComplete, onLoadMoreComplete and onSpotFabulous,
 * which change momentList in place and then notify the adapter. A like made on the detail screen
 * comes back over an event-bus channel and marks the row at the posted position.
 */
package com.velrilia.ll.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.velrilia.ll.adapter.DelistingDateAdapter
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.StoryEntity
import com.pridedex.interfaces.entities.StoryUpEntity
import com.pridedex.interfaces.presenter.IDelistingDatePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IDelistingDateFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.EFragment

@EFragment
open class DelistingDateFragment : BaseTabFragment() , IDelistingDateFragment {
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var delistingDatePresenter: IDelistingDatePresenter

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager
    private lateinit var recycle_delistingdata: RecyclerView
    private lateinit var ll_nothing: LinearLayout
    private lateinit var srl_moment: SmartRefreshLayout

    private var pageIndex = 1
    private var pageSize = 10
    var delistingDateAdapter :DelistingDateAdapter ?= null
    /**
     * Backing list handed to the adapter when it is built. Refresh clears and refills it and
     * load-more appends to it, so it is never reassigned.
     */
    private val momentList: MutableList<StoryEntity.DataBean.ListBean> by lazy {
        ArrayList<StoryEntity.DataBean.ListBean>()
    }
    var selectList: MutableList<String> = ArrayList()

    /**
     * Builds the adapter over momentList, sets a vertical layout manager and wires the row
     * child-click handling. It reads recycle_delistingdata, so it must run after initView has
     * bound that view.
     */
    open fun checkUpdate(page: Int, limit: Int, finish: Int){
        delistingDateAdapter = DelistingDateAdapter(R.layout.delisting_date_list, momentList)
        recycle_delistingdata.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recycle_delistingdata.adapter = delistingDateAdapter
        // The clicked child's view id picks the action, and i indexes the adapter data. Clicks on
        // any other child id do nothing.
        delistingDateAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, i ->
            val data = delistingDateAdapter?.data
            if (view.id == R.id.tv_writecomment) {
                // The position is sent as a String, which matches the onResume observer parsing
                // the posted value with toInt().
                routerService.routeToPath(
                    activity,
                    "ui/list/delistingstordetial",
                    mapOf(
                        "id" to data!![i].id,
                        "story_info" to data[i].story_info,
                        "user_name" to data[i].user_name,
                        "story_picture" to data[i].story_picture,
                        "story_video" to data[i].story_video,
                        "head_sculpture" to data[i].head_sculpture,
                        "user_name1" to data[i].user_name1,
                        "head_sculpture1" to data[i].head_sculpture1,
                        "createdAt" to data[i].createdAt,
                        "thumbs_up_number" to data[i].thumbs_up_number,
                        "user_id" to data[i].user_id,
                        "position" to i.toString()
                    )
                )
            } else if(view.id == R.id.v_video){//跳转到视频播放界面

                var story_video  = data!!.get(i).story_video;

                // Unlike the detail route, listPositon is passed as an Int, and its key is spelled
                // as it stands.
                routerService.routeToPath(
                    activity,
                    "ui/video/plays",
                    mapOf(
                        "url" to story_video,
                        "targetId" to data.get(i).user_id,
                        "videoId" to data.get(i).id,
                        "listPositon" to i
                    )
                )
            }else if (view.id == R.id.tv_sentlove) {
                // The row position goes along with the id so that onSpotFabulous can update the
                // same row when the result returns.
                delistingDatePresenter.spotFabulous(data!![i].id.toString(), i)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.delistingdatefragment
    }

    override fun getLogTag(): String {
        return DelistingDateFragment::class.java.toString()
    }

    override fun initView(root: View?) {
        // The views must be bound before checkUpdate and the refresh listeners use them.
        recycle_delistingdata = root!!.findViewById(R.id.recycle_delistingdata)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        srl_moment = root.findViewById(R.id.srl_moment)
        checkUpdate(pageIndex, pageSize, 0)
        srl_moment.autoRefresh()
        srl_moment.setOnRefreshListener { refreshLayout ->
            delistingDatePresenter.refreshMoment()
        }
        // The current list size is the offset. For example, with 10 items shown,
        // loadMoreMoment(10) is called.
        srl_moment.setOnLoadMoreListener { refreshLayout -> delistingDatePresenter.loadMoreMoment(momentList.size) }
        // Paired with stopLoading in onRefreshComplete, which is the only place in this class that
        // ends it.
        startLoading()
        delistingDatePresenter.refreshMoment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers this fragment as the presenter's view before the base class builds the view,
        // so the presenter's callbacks have a target.
        delistingDatePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        delistingDatePresenter.onDestroy(this)
    }

    override fun onLoadMoreComplete(
        moments: List<StoryEntity.DataBean.ListBean>?,
        success: Boolean,
        message: String
    ) {
        // The footer is finished first, even on failure, so the load-more indicator always stops.
        srl_moment.finishLoadMore()
        // A successful but empty page appends nothing and leaves ll_nothing as it was.
        if (success && moments != null) {
            if (moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            momentList.addAll(moments)
            delistingDateAdapter?.notifyDataSetChanged()
        } else {
            showToast(message)
        }
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
    override fun registerPortalMenu() {}


    override fun onRefreshComplete(
        moments: List<StoryEntity.DataBean.ListBean>?,
        success: Boolean,
        message: String
    ) {
        stopLoading()
        // On success the list is replaced wholesale. An empty result clears every row but does not
        // make ll_nothing visible.
        srl_moment.finishRefresh()
        if (success && moments != null) {
            if (moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            momentList.clear()
            momentList.addAll(moments)
            delistingDateAdapter?.notifyDataSetChanged()
        } else {
            showToast(message)
        }
    }

    override fun onResume() {
        super.onResume()
        // The detail screen posts the liked item's position back on this channel
        LiveEventBus.get("delisting_date_detial", String::class.java).observe(this){ s ->
            var data = delistingDateAdapter?.data
            data!!.get(s.toInt()).thumbs_up_number = true
            delistingDateAdapter!!.notifyItemChanged(s.toInt())
        }
    }

    override fun onSpotFabulous(
        storyUpEntity: StoryUpEntity?,
        position: Int,
        success: Boolean,
        message: String
    ) {
        // There are three outcomes. A failed call or null body shows the transport message. Code 0
        // marks the row as liked. Any other code shows the server's message.
        if(success&&storyUpEntity!=null){
            if (storyUpEntity.code == 0){
                var data = delistingDateAdapter?.data
                // thumbs_up_number is used as a liked flag here. notifyItemChanged redraws only
                // that row instead of the whole list.
                data!![position].thumbs_up_number = true
                delistingDateAdapter!!.notifyItemChanged(position)
                showToast("点赞成功")
            }else{
                showToast(storyUpEntity.message)
            }
        }else{
            showToast(message)
        }
    }
}
