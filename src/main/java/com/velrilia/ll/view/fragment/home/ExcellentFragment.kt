/*
 * Shows recommended clients in a one-column list, filled through an injected presenter that
 * answers through onSuggestListChanged, onMoreSuggest and onStrangerHi. Row callbacks from the
 * adapter open a detail page, send a greeting, open a chat or play a voice clip. A greeting stores
 * its row and target, so the presenter's later result can update that row or open that chat. Voice
 * playback shares mPosition, mDuration, time and isPlaying with a countdown run on the handler,
 * and clearPlay resets all of them.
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

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.RecommendAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IRecommendPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IRecommendFragment

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
class ExcellentFragment : BaseTabFragment(), IRecommendFragment,
    View.OnClickListener, AdapterView.OnItemClickListener {
    companion object {
        private val logger = Logger.getLogger(ExcellentFragment::class.java)
    }

    /**
     * Attached in onCreateView and detached in onDestroy. Its results come back through the
     * IRecommendFragment callbacks at the end of this class.
     */
    @Inject
    lateinit var recommendPresenter: IRecommendPresenter

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    override fun getLogTag(): String {
        return ExcellentFragment::class.java.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_suggest
    }

    /**
     * rootView!! throws if the base class passes null. Both views must be bound here before
     * initRecycleView or onSuggestListChanged use them.
     */
    override fun initView(rootView: View?) {
        rv_suggest = rootView!!.findViewById(R.id.rv_suggest)
        ll_nothing = rootView.findViewById(R.id.ll_nothing)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter receives this fragment as its view before the base class's onCreateView
        // runs.
        recommendPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentFirstVisible() {
        // A span count of 1 makes the grid a single column.
        initRecycleView(1)
    }

    override fun onFragmentResume() {
        // Every resume asks the presenter for the list again, and the answer arrives in
        // onSuggestListChanged.
        recommendPresenter.loadSuggestList(false, true)
    }

    /**
     * Row of the clip now playing or last played, used by clearPlay and timeTask to refresh that
     * row.
     */
    private var mPosition = 0
    /**
     * Length of the playing clip in seconds, taken from voice_duration, since the countdown ticks
     * once per second.
     */
    private var mDuration = 0
    private var isPlaying = false
    var time = 0
    /**
     * Kept because the greeting result arrives later, in onStrangerHi, which needs the row and the
     * target id.
     */
    private var greetPosition = 0
    private var greetTargetId: String = ""
    private lateinit var rv_suggest: RecyclerView
    private lateinit var ll_nothing: LinearLayout
    /**
     * Bound to the looper of the thread that first uses it. The !! throws if that thread has no
     * looper.
     */
    private val handler: Handler by lazy { Handler(Looper.myLooper()!!) }
    private val suggestList: MutableList<ClientEntity> by lazy { mutableListOf() }
    /**
     * Built on first use and given the same list instance, so changes to suggestList followed by
     * notify calls keep the rows in step.
     */
    private val suggestAdapter: RecommendAdapter by lazy {
        RecommendAdapter(requireActivity(), suggestList ,loginService.isRealFemalePeople()).apply {
            setItemClickListener(object : RecommendAdapter.ItemClickListener {
                override fun onItemClick(position: Int, view: View) {
                    if (suggestList.isEmpty()) return
                    routerService.routeToPath(
                        activity,
                        "ui/personal/detail",
                        mapOf("targetId" to suggestList[position].id)
                    )

                }

                override fun onItemLongClick(position: Int, view: View) {}
                override fun onItemGreet(position: Int, view: View) {
                    // Taps within 1000 ms of the previous one are ignored.
                    if (AppUtils.isFastClickWithin(1000)) {
                        return
                    }
                    // Greeting stops here when checkRealCertify returns false.
                    if (!checkService.checkRealCertify()) {
                        return
                    }
                    if (suggestList.isEmpty()) return
                    if (position < 0 || position >= suggestList.size) return
                    greetPosition = position
                    greetTargetId = suggestList[position].id
                    recommendPresenter.strangerHi(suggestList[position].id)
                }

                override fun onItemChat(position: Int, view: View) {
                    if (AppUtils.isRapidClick()) {
                        return
                    }
                    if (!checkService.checkRealCertify()) {
                        return
                    }
                    if (suggestList.isEmpty()) return
                    if (position < 0 || position >= suggestList.size) return
                    recommendPresenter.smsContact(requireContext(), suggestList[position].id)
                }

                override fun onItemAudio(position: Int, view: View) {
                    if (AppUtils.isRapidClick()) {
                        return
                    }
                    if (suggestList.isEmpty()) return
                    // Only emptiness is checked here, not whether position is within range.
                    val data: ClientEntity? = suggestList[position]
                    if (data?.voice.isNullOrBlank()) {
                        return
                    }
                    // A tap on the playing row only stops it. A tap on another row stops the
                    // current clip and then starts the new one.
                    if (isPlaying) {
                        clearPlay()
                        if (mPosition == position) return
                    }
                    isPlaying = true
                    mPosition = position
                    // The !! throws if the row has a voice URL but no duration.
                    mDuration = suggestList[position].voice_duration!!
                    // The countdown starts at once, while the clip itself starts 1000 ms later. If
                    // clearPlay runs within that second, it removes the delayed start along with
                    // the countdown.
                    handler.post(timeTask)
                    handler.postDelayed({
                        // The row read at the tap is used, so a list replaced within that second
                        // still plays the tapped clip.
                        val uri = Uri.parse(data?.voice)
                        AudioPlayer.getInstance().play(requireContext(), uri, null)
                    },1000)
                }

                override fun onVideoClick(po: Int) {
                }
            })
        }
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portalItem: PortalMenuItem?) {}

    /**
     * Puts the row's displayed duration back to the full length, stops the player and drops every
     * pending handler task, including the countdown and any delayed start.
     */
    private fun clearPlay() {
        time = 0
        isPlaying = false
        suggestAdapter.voiceDuration = mDuration
        suggestAdapter.notifyItemChanged(mPosition, "duration")
        AudioPlayer.getInstance().stop()
        handler?.removeCallbacksAndMessages(null)
    }

    // Counts the remaining voice duration down once per second while a clip plays.
    private val timeTask: Runnable = object : Runnable {
        override fun run() {
            time++
            suggestAdapter.voiceDuration = mDuration - time
            suggestAdapter.notifyItemChanged(mPosition, "duration")
            // With mDuration 3, ticks show 2, 1 and 0 and each reposts. The fourth tick shows -1,
            // finds 4 > 3 and calls clearPlay, which restores the display to 3.
            if (time <= mDuration) {
                handler.postDelayed(this, 1000)
            } else {
                clearPlay()
            }
        }
    }

    private fun initRecycleView(spanCount: Int) {
        val gridLayoutManager = GridLayoutManager(
            requireActivity(),
            spanCount
        )
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every item takes a single span regardless of its view type.
                suggestAdapter.getItemViewType(position)
                return 1
            }
        }
        // Layout manager and adapter are set together, once, on first visibility.
        rv_suggest.setNestedScrollingEnabled(true)
        rv_suggest.setLayoutManager(gridLayoutManager)
        rv_suggest.setAdapter(suggestAdapter)
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    override fun registerPortalMenu() {}

    override fun onClick(v: View?) {}

    override fun onDestroy() {
        super.onDestroy()
        recommendPresenter.onDestroy(this)
        // Drops any pending countdown or delayed playback so nothing posts to this fragment after
        // it is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onMoreSuggest(
        isSuccess: Boolean,
        message: String,
        suggestList: List<ClientEntity>?
    ) {
        // On failure, a null list shows a fixed "no more" toast, and any other case shows the
        // presenter's message.
        if (!isSuccess) {
            if (suggestList == null) {
                showToast("没有更多推荐了")
            } else {
                showToast(message)
            }
            return
        }
        // A success with a null list throws here.
        this.suggestList.addAll(suggestList!!)
        // Example: 10 rows plus 5 new ones gives size 15, so the insert starts at 15 − 5 = 10 with
        // a count of 5.
        suggestAdapter.notifyItemRangeInserted(
            this.suggestList.size - suggestList.size,
            suggestList.size
        )
    }

    override fun onSuggestListChanged(
        isSuccess: Boolean,
        message: String,
        suggestList: List<ClientEntity>?
    ) {
        if (!isSuccess) {
            showToast(message)
            return
        }
        // An empty result shows the empty-state view, while the list is still replaced below.
        if (suggestList.isNullOrEmpty()) {
            ll_nothing.visibility = View.VISIBLE
        } else {
            ll_nothing.visibility = View.GONE
        }
        // Cleared and refilled in place rather than reassigned, because the adapter holds this
        // same list instance.
        this.suggestList.clear()
        this.suggestList.addAll(suggestList!!)
        suggestAdapter.notifyDataSetChanged()
    }

    override fun onStrangerHi(result: Int, message: String) {
        // -1 does nothing. 0 shows the message if there is one and marks the greeted row. 1 posts
        // "voiceCall" on the pay-popup bus key. 2 shows the message. 3 asks for a greeting and
        // opens the recording page. 4 opens a chat with the stored target. Any other value is
        // ignored.
        when (result) {
            -1 -> return
            0 -> {
                if (message.isNotEmpty()) showToastLong(message)
                // Uses greetPosition saved in onItemGreet, so the row is the one tapped when the
                // greeting was sent.
                suggestAdapter.setChatStatus(greetPosition, true)
                return
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup")
                    .post("voiceCall")
                return
            }
            2 -> {
                showToastLong(message)
                return
            }
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(context,"ui/greeting/record")
                return
            }
            4 -> {
                // Uses the id stored at greeting time rather than reading the list again.
                recommendPresenter.smsContact(requireContext(), greetTargetId)
                return
            }
        }
    }

}
