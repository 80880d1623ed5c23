/*
 * Fills a two-column grid from the recommend presenter. onSuggestListChanged replaces the rows in
 * place, onMoreSuggest appends to them, and onStrangerHi acts on the result code of a greet. The
 * adapter is built lazily and shares suggestList with this fragment. Voice playback is timed by
 * timeTask on a main-looper handler. clearPlay ends playback, and it runs when the countdown
 * passes zero or the fragment pauses.
 */
package com.velrilia.ll.view.fragment.common

import audio.AudioPlayer
import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.RecommendGridAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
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

/**
 * Two-column grid of the high-quality users. Taps are handled by SuggestItemClickListener, which
 * reads and drives the playback and greet state kept here.
 */
@EFragment
open class QualityFragment : BaseTabFragment(), IRecommendFragment {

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

    // voice playback state
    var isPlaying = false
    /**
     * mPosition is the adapter row whose duration label is refreshed. mDuration is the clip length
     * in timer ticks of one second each, and time is the number of ticks elapsed.
     */
    var mPosition = 0
    var mDuration = 0
    var time = 0

    // the greet waiting for its onStrangerHi answer
    var greetPosition = 0
    /**
     * Read by onStrangerHi: result 4 opens the chat with greetTargetId, and result 0 marks row
     * greetPosition as chatted.
     */
    var greetTargetId: String = ""

    /**
     * Created lazily on the main looper, so timeTask and its adapter updates run on the UI thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val suggestList: MutableList<ClientEntity> by lazy { mutableListOf() }

    private lateinit var rv_suggest: RecyclerView
    private lateinit var ll_nothing: LinearLayout

    private val suggestAdapter: RecommendGridAdapter by lazy {
        // Lazy, so requireActivity() and the injected loginService are first used when initView
        // sets the adapter. The adapter holds suggestList itself, which is why that list is
        // cleared and refilled rather than replaced.
        RecommendGridAdapter(requireActivity(), suggestList, loginService.getSex(), loginService.isRealFemalePeople()).apply {
            itemClickListener = SuggestItemClickListener(this@QualityFragment)
        }
    }

    /**
     * Counts the playing clip down once a second and stops it one tick after it reaches 0.
     */
    val timeTask: Runnable = object : Runnable {
        override fun run() {
            // With mDuration 3, the label reads 2, 1, 0 on the first three ticks. The fourth tick
            // makes time 4 and the label -1; clearPlay then restores it to 3 in the same run.
            time++
            suggestAdapter.voiceDuration = mDuration - time
            suggestAdapter.notifyItemChanged(mPosition, "duration")
            if (time <= mDuration) {
                handler.postDelayed(this, 1000)
            } else {
                clearPlay()
            }
        }
    }

    /**
     * Resets the counter and restores the row's full duration before stopping the AudioPlayer.
     * removeCallbacksAndMessages(null) drops every post on this handler, so a queued timeTask
     * cannot keep counting.
     */
    fun clearPlay() {
        time = 0
        isPlaying = false
        suggestAdapter.voiceDuration = mDuration
        suggestAdapter.notifyItemChanged(mPosition, "duration")
        AudioPlayer.getInstance().stop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_suggest

    override fun getLogTag(): String = QualityFragment::class.java.toString()

    override fun initView(root: View?) {
        root ?: return
        rv_suggest = root.findViewById(R.id.rv_suggest)
        ll_nothing = root.findViewById(R.id.ll_nothing)
        rv_suggest.layoutManager = GridLayoutManager(requireActivity(), 2)
        rv_suggest.adapter = suggestAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        recommendPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentResume() {
        // Reloads the grid each time the fragment resumes, not only the first time.
        recommendPresenter.loadSuggestList(false, true)
    }

    override fun onFragmentPause() {
        // Playback and its timer are stopped whenever the fragment pauses.
        if (isPlaying) clearPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        recommendPresenter.onDestroy(this)
        // Clears any timeTask still queued once the presenter is released.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSuggestListChanged(success: Boolean, message: String, list: List<ClientEntity>?) {
        if (!success) {
            showToast(message)
            return
        }
        // A null or empty list shows the placeholder. A failed load returned above, leaving the
        // rows and placeholder as they were.
        ll_nothing.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        suggestList.clear()
        list?.let { suggestList.addAll(it) }
        suggestAdapter.notifyDataSetChanged()
    }

    override fun onMoreSuggest(success: Boolean, message: String, list: List<ClientEntity>?) {
        if (!success || list == null) {
            // A null list gets the fixed toast, and a failure with a list gets the presenter's
            // message. An empty non-null list passes and inserts nothing.
            showToast(if (list == null) "没有更多推荐了" else message)
            return
        }
        // The insert starts at the old size: with 10 rows and 6 new ones, rows 10 to 15 are
        // announced.
        val start = suggestList.size
        suggestList.addAll(list)
        suggestAdapter.notifyItemRangeInserted(start, list.size)
    }

    override fun onStrangerHi(result: Int, message: String) {
        // Code 0 marks the greeted row as chatted and 1 asks for the pay popup over the event bus.
        // Code 2 only toasts, 3 routes to recording a greeting, and 4 opens the chat with
        // greetTargetId. Any other code is ignored.
        when (result) {
            0 -> {
                if (message.isNotEmpty()) showToastLong(message)
                suggestAdapter.setChatStatus(greetPosition, true)
            }
            1 -> LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
            2 -> showToastLong(message)
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(context, "ui/greeting/record")
            }
            4 -> recommendPresenter.smsContact(requireContext(), greetTargetId)
        }
    }

    override fun registerPortalMenu() {}

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}
}
