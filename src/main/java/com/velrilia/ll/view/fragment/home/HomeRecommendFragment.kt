/*
 * Shows a refreshable, pageable list of recommended clients, with actions on each row to greet,
 * open a chat, open the profile or play a voice clip. The presenter loads data when the user pulls
 * to refresh or loads more, then calls onSuggestListChanged or onMoreSuggest. Those callbacks
 * replace or extend suggestList, which is the same list the adapter renders. A greet stores the
 * tapped row in fields so that onStrangerHi, which answers later, can act on that row. Voice
 * playback shares isPlaying, mPosition, mDuration and time among the tap handler, timeTask and
 * clearPlay, all driven through one handler.
 */
package com.velrilia.ll.view.fragment.home

import audio.AudioPlayer

import com.jeremyliao.liveeventbus.LiveEventBus

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.RecommendAdapter
import com.velrilia.ll.manager.WhitelistManager
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IRecommendPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.view.IRecommendFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

/**
 * 推荐列表
 */
@EFragment
class HomeRecommendFragment : BaseTabFragment(), IRecommendFragment, View.OnClickListener,
    AdapterView.OnItemClickListener {

    companion object {
        const val TYPE_RECOMMEND = 1
        const val TYPE_NEW = 2

        private val logger = Logger.getLogger(HomeRecommendFragment::class.java)

        fun newInstance(type: Int): HomeRecommendFragment {
            return HomeRecommendFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The presenter is attached in onCreateView and detached in onDestroy, and reports back
     * through the IRecommendFragment callbacks below.
     */
    @Inject
    lateinit var recommendPresenter: IRecommendPresenter

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    private lateinit var ll_nothing: LinearLayout
    private lateinit var srl_suggest: SmartRefreshLayout

    private lateinit var rv_suggest: RecyclerView

    /**
     * Created on first use in initRecycleView, so it needs the fragment to be attached to a
     * context by then.
     */
    private val linearLayoutManager : TheLinearLayoutManager
    by lazy {
        TheLinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * true: 开始播放
     * false : 停止播放
     */
    internal var isPlaying = false

    /**
     * Falls back to 1, the value of TYPE_RECOMMEND, when the arguments hold no "type" entry.
     */
    private val mType by lazy { arguments?.getInt("type") ?: 1 }
    /**
     * mDuration is counted down one step per second by timeTask; mPosition is the row that is
     * playing, used to redraw that row and to detect a second tap on it.
     */
    private var mDuration = 0
    private var mPosition = 0

    /**
     * Ticks elapsed since playback started; clearPlay resets it to 0.
     */
    var time = 0

    /**
     * Bound to the looper of the thread that first reads it; the countdown and the delayed play
     * both go through it, so one removeCallbacksAndMessages(null) cancels both.
     */
    internal val handler: Handler by lazy {
        Handler(Looper.myLooper()!!)
    }

    /**
     * 推荐列表
     */
    internal val suggestList: MutableList<ClientEntity> by lazy { arrayListOf<ClientEntity>() }
    /**
     * Set just before strangerHi and read in onStrangerHi; a second greet before the reply arrives
     * overwrites them.
     */
    internal var greetTargetId = ""
    internal var greetPosition:Int = 0

    /**
     * Built lazily on first access, capturing the current real-female flag; onResume pushes later
     * changes through changeRealAuthStatus.
     */
    private val suggestAdapter: RecommendAdapter by lazy {
        RecommendAdapter(
            requireActivity(),
            suggestList, loginService.isRealFemalePeople()
        ).apply {
            this.setItemClickListener(object : RecommendAdapter.ItemClickListener {
                // Taps within 1000 ms are ignored; the user must pass checkRealCertify, and
                // startLoading stays up until onStrangerHi calls stopLoading.
                override fun onItemGreet(position: Int, view: View) {
                    //打招呼
                    if (!AppUtils.isFastClickWithin(1000)) {
                        //必须是已认证用户
                        if (checkService.checkRealCertify() && suggestList.isNotEmpty()) {
                            if (position < 0 || position >= suggestList.size) return
                            loginService.setTargetUser(suggestList[position])
                            greetPosition = position
                            greetTargetId = suggestList[position].id
                            startLoading()
                            recommendPresenter.strangerHi(suggestList[position].id)
                        }
                    }
                }

                override fun onItemClick(position: Int, view: View) {
                //个人详情页
                    if (suggestList.isEmpty()) {
                        return
                    }
                    // Opens the profile screen for the tapped row, passing its id as targetId.
                    routerService.routeToPath(
                        activity,
                        "ui/personal/detail",
                        mapOf("targetId" to suggestList[position].id)
                    )
                }

                override fun onVideoClick(position: Int) {

                }

                // Tapping the playing row stops it; tapping another row stops the current clip and
                // starts the new one. For example, with row 3 playing, a tap on row 5 clears row 3
                // and then plays row 5.
                override fun onItemAudio(position: Int, view: View) {
                    //点击语音播放：防抖
                    if (AppUtils.isRapidClick()) {
                        return
                    }
                    if (suggestList.isEmpty()) {
                        return
                    }
                    val data: ClientEntity? = suggestList[position]
                    // Rows without a voice URL do nothing.
                    if (data?.voice.isNullOrBlank()) return
                    //有语音播放，先清理播放计时器
                    if (isPlaying) {
                        clearPlay()
                        //本次点击和上次播放的是一个 item，不用播放
                        if (mPosition == position) return
                    }
                    //开始播放动画和定时器
                    isPlaying = true
                    mPosition = position
                    mDuration = suggestList[position]?.voice_duration!!
                    // The first tick runs at once, so the displayed duration drops by one
                    // immediately.
                    handler.post(timeTask)
                    //延迟一秒播放语音
                    handler.postDelayed({
                        with(AudioPlayer.getInstance()) {
                            // The row read at the tap is used, so a list replaced within that
                            // second still plays the tapped clip.
                            val uri = Uri.parse(data?.voice)
                            play(requireContext(), uri, null)
                        }
                    }, 1000)
                }

                override fun onItemLongClick(position: Int, view: View) {
                }

                // Same guards as greeting except the fast-click check, then opens the chat
                // directly without sending a greeting.
                override fun onItemChat(position: Int, view: View) {
                    //点击已经打过招呼的立即聊天
                    if (!AppUtils.isRapidClick()) {
                        if (checkService.checkRealCertify() && suggestList.isNotEmpty()) {
                            if (position < 0 || position >= suggestList.size) return
                            loginService.setTargetUser(suggestList[position])
                            //直接去聊天
                            recommendPresenter.smsContact(requireContext(),suggestList[position].id)
                        }
                    }
                }
            })
        }
    }

    override fun getLogTag(): String {
        return HomeRecommendFragment::class.java.toString()
    }

    /**
     * Runs from onPause, from a repeat tap and when the countdown ends. It restores the row's full
     * duration with the "start" payload, stops audio and drops every pending handler callback.
     */
    internal fun clearPlay() {
        time = 0
        isPlaying = false
        suggestAdapter.voiceDuration = mDuration
        suggestAdapter.notifyItemChanged(mPosition, "start")
        //取消声音播放
        AudioPlayer.getInstance().stop()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * With mDuration 3, the ticks show 2, 1 and 0, each rescheduling itself. The fourth tick
     * pushes -1, fails time <= mDuration, and clearPlay then resets the row to 3.
     */
    internal val timeTask = object : Runnable {
        override fun run() {
            time++
            suggestAdapter.voiceDuration = mDuration - time
            suggestAdapter.notifyItemChanged(mPosition, "duration")
            if (time <= mDuration) {
                handler.postDelayed(this, 1_000)
            } else {
                clearPlay()
            }
        }
    }

    /**
     * Assigning the adapter here is what first creates suggestAdapter and the layout manager.
     */
    private fun initRecycleView(state: Int) {
        rv_suggest.run {
            //手动打开嵌套滑动
            isNestedScrollingEnabled = true
            layoutManager = linearLayoutManager
            adapter = suggestAdapter
        }
    }

    /**
     * Refresh reloads from the start and load-more asks for the next page; autoRefresh runs after
     * the RecyclerView is wired, so the first result already has an adapter to notify.
     */
    override fun initView(root: View?) {
        root!!.apply {
            rv_suggest = findViewById(R.id.rv_suggest)
            srl_suggest = findViewById(R.id.srl_suggest)
            ll_nothing = findViewById(R.id.ll_nothing)
            srl_suggest.setOnRefreshListener {
                recommendPresenter.loadSuggestList(true,false)
            }
            srl_suggest.setOnLoadMoreListener {
                recommendPresenter.onLoadMore(false)
            }
            initRecycleView(1)
            srl_suggest.autoRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend
    }

    override fun onFragmentFirstVisible() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Attaches the presenter before the base class builds the layout.
        recommendPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The spinner and refresh indicator are always stopped. A failure only shows the message and
     * keeps the old rows, while a success replaces every row and redraws the whole list.
     */
    override fun onSuggestListChanged(success:Boolean,message: String,list: List<ClientEntity>?) {
        stopLoading()
        srl_suggest.finishRefresh()
        if(!success){
            showToast(message)
        } else {
            if (list != null) {
                ll_nothing.visibility = View.GONE
            }
            suggestList.clear()
            suggestList.addAll(list!!)
            suggestAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A failure with a null list is treated as the end of the data. On success only the new range
     * is notified; for example, 20 rows plus 10 gives notifyItemRangeInserted(20, 10).
     */
    override fun onMoreSuggest(success: Boolean,message:String,list:List<ClientEntity>?) {
        srl_suggest.finishLoadMore()
        if(!success){
            if (list == null) {
                showToast("没有更多推荐了")
            }else{
                showToast(message)
            }
        }else{
            suggestList.addAll(list!!)
            suggestAdapter.notifyItemRangeInserted(suggestList.size-list.size,list.size)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any clip and countdown when the fragment leaves the foreground.
        clearPlay()
    }

    override fun onResume() {
        super.onResume()
        // Only users whose sex code is 2 get the adapter's real-auth flag refreshed, since it may
        // change while the user is away.
        if(loginService.getSex() == 2 && suggestAdapter?.let { true } == true){
            suggestAdapter.changeRealAuthStatus(loginService.isRealFemalePeople())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recommendPresenter.onDestroy(this)
        // Removes any pending countdown or delayed play so they cannot run after destruction.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    override fun onClick(v: View?) {

    }

    override fun registerPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun showToast(message: String?) {
        // Null or empty messages show nothing.
        if (message.isNullOrEmpty()) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Whitelisted app codes skip the result codes and go straight to the greet chat. Otherwise 0
     * marks the row as greeted and opens the chat, 1 asks for the payment popup over the event
     * bus, 2 shows the message, 3 sends the user to record a greeting, 4 opens the chat, and any
     * other code does nothing.
     */
    override fun onStrangerHi(result: Int, message: String) {
        stopLoading()
        if(WhitelistManager.check(loginService.getClient().appcode)){
           //白名单，点击去聊天
            recommendPresenter.smsContact(requireContext(),greetTargetId,MessageResourceType.TYPE_FROM_GREET)
            return
        }
        when(result){
            0 ->{
                if(message.isNotEmpty()){
                    showToastLong(message)
                }
                suggestAdapter.setChatStatus(greetPosition,true)
                recommendPresenter.smsContact(requireContext(),greetTargetId,MessageResourceType.TYPE_FROM_GREET)
            }
            1 ->{
                //弹出付费弹框
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }
            2 ->{
                showToastLong(message)
            }
            3 ->{
                showToast("请设置招呼语")
                routerService.routeToPath(context,"ui/greeting/record")
            }
            4 -> {
                recommendPresenter.smsContact(requireContext(),greetTargetId,MessageResourceType.TYPE_FROM_GREET)
            }
        }
    }

}
