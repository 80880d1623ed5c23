/*
 * A bottom popup that lists greetings from an injected presenter, lets the user select one or
 * preview its voice, and sends the chosen greeting in a batch. onCreate injects dependencies and
 * registers the popup with the presenter. It then runs initView, which binds the views and
 * requests the list. The presenter answers through onGreetingResponse, which refills greetingList
 * in place. The adapter reads that same list. Row taps either select a greeting or start a
 * preview. A preview is timed by timeTask on the view's handler, and clearPlay resets it.
 */
package com.velrilia.ll.view.popup

import audio.AudioPlayer
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.GreetPopupAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.presenter.IGreetPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IGreetPopup
import javax.inject.Inject
import org.apache.log4j.Logger

open class GreetPopup(context: Context) : BottomPopupView(context), IGreetPopup {

    @Inject
    lateinit var greetPresenter: IGreetPresenter

    @Inject
    lateinit var routerService: IRouterManager

    private lateinit var rv_greeting: RecyclerView
    private lateinit var bt_contact: TextView
    private lateinit var iv_close: ImageView
    private lateinit var iv_set_greeting: TextView
    private lateinit var iv_blank: ImageView

    private var greetingId = ""
    /**
     * The adapter is built over this same list instance, so onGreetingResponse clears and refills
     * it rather than replacing it.
     */
    private val greetingList = listOf<GreetingEntity>().toMutableList()
    /**
     * Lazy, so the adapter is first built when initView assigns it. The click listener below
     * refers back to this property.
     */
    private val greetingAdapter: GreetPopupAdapter by lazy {
        val adapter = GreetPopupAdapter(context, greetingList)
        adapter.setItemClickListener(object :
            GreetPopupAdapter.OnItemClickListener {
            override fun onItemClick(type: Int, position: Int, bean: GreetingEntity) {
                // The tapped row's id is kept only when the row is selected, so pressing the
                // contact button later sends the selected greeting, not one merely played.
                if (type == 0) greetingId = greetingList[position].id
                // Type 0 selects a row and type 1 previews its voice; other types do nothing.
                when (type){
                    0 -> { //选择
                        greetingAdapter.curPosition = position
                        greetingAdapter.notifyDataSetChanged()
                        // Changing the selection stops any running preview.
                        if(isPlaying) {
                            clearPlay()
                        }
                    }
                    1 -> { //播放
                        // Rows without a voice URI ignore play taps, and any current preview keeps
                        // running.
                        if (bean.voice.isNullOrBlank()) return
                        if (isPlaying) {
                            clearPlay()
                        }
                        // The countdown starts right away. For a duration of 5, timeTask runs six
                        // times, and the sixth run sees time 6 > 5 and calls clearPlay.
                        isPlaying = true
                        mDuration = bean.duration
                        handler.post(timeTask)
                        greetingAdapter.notifyDataSetChanged()
                        greetingAdapter.playPosition = position

                        // Audio starts one second after the countdown begins. Because clearPlay
                        // removes every pending handler message, stopping within that second also
                        // cancels this start.
                        handler.postDelayed({
                            val uri: Uri = Uri.parse(bean.voice)
                            AudioPlayer.getInstance().play(context, uri, null)
                        }, 1000)
                    }
                }
            }
        })
        adapter
    }

    /**
     * Seconds elapsed in the current preview; clearPlay sets it back to 0.
     */
    var time = 0

    private var mDuration = 0

    private var isPlaying = false

    companion object {
        private val logger = Logger.getLogger(GreetPopup::class.java)
    }

    /**
     * Needs injection to be done first, since the listeners and the final request use
     * greetPresenter and routerService.
     */
    private fun initView() {
        rv_greeting = findViewById(R.id.rv_greeting)
        bt_contact = findViewById(R.id.btn_contact)
        iv_close = findViewById(R.id.iv_close)
        iv_set_greeting = findViewById(R.id.iv_set_greeting)
        iv_blank = findViewById(R.id.iv_blank)

        val layoutManager = TheLinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_greeting.layoutManager = layoutManager
        rv_greeting.adapter = greetingAdapter

        bt_contact.setOnClickListener {
            // With no greetings to send, the button opens the greeting record screen instead.
            if(greetingList.isNullOrEmpty()){
                //去设置
                routerService.routeToPath(context, "ui/greeting/record")
            }else{
                // A tapped selection wins; otherwise the id stored under "greeting_default" is
                // used. If neither exists, a toast is shown and the popup stays open.
                var id = if (greetingId.isNotEmpty()) {
                    greetingId
                } else {
                    SPStaticUtils.getString("greeting_default")
                }
                if(id.isNullOrEmpty()){
                    toast("请设置默认招呼语")
                    return@setOnClickListener
                }
                // The popup closes only after the batch send has been handed to the presenter.
                greetPresenter.sendBatch(id)
                dismiss()
            }
        }

        iv_set_greeting.setOnClickListener {
            //去设置页面
            routerService.routeToPath(context, "ui/greeting/record")
        }

        iv_close.setOnClickListener {
            AudioPlayer.getInstance().stop()
            dismiss()
        }

        // The results come back through onGreetingResponse.
        greetPresenter.getGreetings()
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to come before the presenter is used. The presenter is given this view
        // before initView asks it for greetings.
        ComponentUtils.inject(this, context)
        greetPresenter.onCreate(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        greetPresenter.onDestroy(this)
        AudioPlayer.getInstance().stop()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_greet_text_sell
    }

    // Counts the playing voice down once a second and stops when it has run out
    private val timeTask = object : Runnable {
        override fun run() {
            time++
            greetingAdapter.voiceDuration = mDuration - time
            // The "duration" payload lets the adapter update just the countdown of the playing
            // row.
            greetingAdapter.notifyItemChanged(
                greetingAdapter.playPosition,
                "duration"
            )

            if (time <= mDuration) {
                handler.postDelayed(this, 1000)
            } else {
                clearPlay()
            }
        }
    }

    /**
     * Called on a new selection, on a new preview and when the countdown runs out. It drops every
     * pending tick and delayed audio start, restores the full duration with the "endDuration"
     * payload and stops the player.
     */
    internal fun clearPlay() {
        handler?.removeCallbacksAndMessages(null)
        time = 0
        greetingAdapter.voiceDuration = mDuration - time
        greetingAdapter.notifyItemChanged(
            greetingAdapter.playPosition,
            "duration"
        )
        isPlaying = false
        greetingAdapter.voiceDuration = mDuration
        greetingAdapter.notifyItemChanged(
            greetingAdapter.playPosition,
            "endDuration"
        )
        AudioPlayer.getInstance().stop()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    /**
     * Removes the pending tick so the timer does not keep running once the view is detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(timeTask)
        AudioPlayer.getInstance().stop()
    }

    /**
     * An empty result shows the blank image, hides the set-greeting link and relabels the button.
     * A non-empty result reverses all three.
     */
    override fun onGreetingResponse(greetingEntity: List<GreetingEntity>) {
        greetingList.clear()
        greetingList.addAll(greetingEntity)
        if (greetingList.isNullOrEmpty()) {
            bt_contact.text = "设置招呼语"
            greetingAdapter.notifyDataSetChanged()
            iv_blank.visibility = View.VISIBLE
            iv_set_greeting.visibility = View.GONE
        } else {
            bt_contact.text = "搭讪"
            iv_blank.visibility = View.GONE
            greetingAdapter.notifyDataSetChanged()
            iv_set_greeting.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the adapter with isFirst and reloads the list through the presenter.
     */
    override fun onUpdateGreet() {
        greetingAdapter.isFirst = true
        greetPresenter.getGreetings()
    }

    override fun toast(message: String?) {
        ToastUtils.make()
            .setDurationIsLong(true)
            .show(message)
    }
}
