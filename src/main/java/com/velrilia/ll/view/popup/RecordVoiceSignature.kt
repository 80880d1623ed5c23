/*
 * Bottom popup where the user holds a button to record a short voice clip, can play it back, can
 * add text, and posts the result as a GreetingEntity on LiveEventBus. Pressing starts the recorder
 * and a one-second timer task. Releasing inside the button area keeps the take through
 * stopAndSend; releasing outside it, a cancelled touch or a too-short take discards it through
 * stopRecord. cacheUri is the shared state that marks a kept take, and the apply, try and
 * highlight logic all branch on it.
 */
package com.velrilia.ll.view.popup

import com.jeremyliao.liveeventbus.LiveEventBus
import audio.AudioPlayer
import audio.AudioRecorder
import audio.PlaybackListener
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.presenter.IAudioPopupPresenter
import com.pridedex.interfaces.view.IAudioPopup
import io.rong.callkit.R
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * type 1 hides the text field and posts to "key_audio_update"; any other value posts to
 * "key_greeting_update". Any value other than 0 requires a recording before applying.
 */
class RecordVoiceSignature(context: Context, val type: Int) : BottomPopupView(context),
    IAudioPopup {

    /**
     * Both injected fields are filled by ComponentUtils.inject in onCreate and must not be read
     * before it.
     */
    @Inject
    lateinit var audioPopupPresenter: IAudioPopupPresenter

    @Inject
    lateinit var configService: IConfigManager

    private var rl_bg: RelativeLayout? = null
    private lateinit var rl_chat_record: RelativeLayout
    private lateinit var rl_cancel_record: RelativeLayout
    private lateinit var iv_record: ImageView
    private lateinit var text_chat_record_tip: TextView
    private lateinit var ll_try: LinearLayout
    internal lateinit var iv_try: ImageView
    private lateinit var tv_apply: TextView
    private lateinit var tv_play_time: TextView
    private lateinit var et_content: EditText
    private lateinit var iv_close: ImageView
    private lateinit var tv_audio_restart: TextView
    internal var rope: YoYo.YoYoString? = null
    private var chatRecordPicResIndex: Int = 0
    /**
     * Whole seconds reached by the timer during the last recording; sent as the entity's duration.
     */
    private var duration = 0
    internal var isPlaying = false
    private var isRecording: Boolean = false
    /**
     * Start time in milliseconds, shared by the timer task and the release handler to measure
     * elapsed seconds.
     */
    private var startVoiceT: Long = 0
    private var endVoiceT: Long = 0
    private var time: Int = 0
    /**
     * Set only by stopAndSend; onStartRecord and stopRecord set it back to null.
     */
    private var cacheUri: Uri? = null


    private val chatRecordPicRes = intArrayOf(
        R.drawable.chat_record1, R.drawable.chat_record2, R.drawable.chat_record3,
        R.drawable.chat_record4, R.drawable.chat_record5, R.drawable.chat_record6, R.drawable.chat_record7,
        R.drawable.chat_record8, R.drawable.chat_record9
    )

    /**
     * Posted once when recording starts, then reposts itself every second until the elapsed time
     * reaches MAX_TIME. At exactly 30 seconds it calls stopAndSend itself, which also sets
     * isRecording false, so the later finger release is ignored.
     */
    private val timeTask = object : Runnable {
        override fun run() {
            val current = ((System.currentTimeMillis() - startVoiceT) / 1000).toInt()
            displayRecodeAnimation(current.toDouble())
            tv_play_time.text = "${current}秒"
            duration = current

            if (current == MAX_TIME) {
                toast("录制完成")
                rl_chat_record.visibility = View.GONE
                rl_cancel_record.visibility = View.GONE
                val formatter = SimpleDateFormat("hh:MM:ss")
                handler.removeCallbacks(this)
                stopAndSend()
            }
            if (current < MAX_TIME) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The argument is elapsed seconds, and its value modulo 10 picks the frame: 13 seconds gives
     * index 3 (chat_record4), while 19 gives 9, which is clamped to 8 (chat_record9). Frames
     * change only while the recording panel shows and the cancel panel is hidden.
     */
    private fun displayRecodeAnimation(recordDecibel: Double) {
        chatRecordPicResIndex = (recordDecibel % 10).toInt()
        if (rl_chat_record.visibility == View.VISIBLE) {
            if (rl_cancel_record.visibility == View.GONE) {
                if (chatRecordPicResIndex < 0) {
                    chatRecordPicResIndex = 0
                } else if (chatRecordPicResIndex >= chatRecordPicRes.size) {
                    chatRecordPicResIndex = chatRecordPicRes.size - 1
                }
                rl_chat_record.background = ContextCompat.getDrawable(context, chatRecordPicRes[chatRecordPicResIndex])
            }
        }
    }

    private fun initView() {

        rl_bg = findViewById(R.id.rl_bg)
        rl_chat_record = findViewById(R.id.rl_chat_record)
        rl_cancel_record = findViewById(R.id.rl_cancel_record)
        iv_record = findViewById(R.id.iv_record)
        text_chat_record_tip = findViewById(R.id.text_chat_record_tip)
        ll_try = findViewById(R.id.ll_try)
        iv_try = findViewById(R.id.iv_try)
        tv_apply = findViewById(R.id.tv_apply)
        tv_play_time = findViewById(R.id.tv_play_time)
        et_content = findViewById(R.id.et_content)
        iv_close = findViewById(R.id.iv_close)
        tv_audio_restart = findViewById(R.id.tv_audio_restart)

        if (type == 1)
            et_content.visibility = View.GONE

        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only non-empty text triggers the highlight; clearing the field does not reset the
            // background here.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    isHighlight()
                }
            }

        })

        iv_record.setOnTouchListener(TouchListener())



        // Without a kept recording, applying needs type 0 and non-blank text; otherwise a toast
        // shows and the popup stays open.
        tv_apply.setOnClickListener {
            if (cacheUri == null) {
                if (et_content.text.toString().trim().isEmpty() || type != 0) {
                    toast("内容不能为空")
                    return@setOnClickListener
                }
            }

            val content = et_content.text.toString().trim()
            // File(URI) accepts only absolute file-scheme URIs; a text-only greeting sends an
            // empty path.
            val cache = if (cacheUri != null) File(URI(cacheUri.toString())).path else ""
            val entity = GreetingEntity("", "", content, "", cache, false, duration, 0)

            if (type == 1)
                LiveEventBus.get<Any>("key_audio_update").post(entity)
            else
                LiveEventBus.get<Any>("key_greeting_update").post(entity)
            toast("上传中...")

            dismiss()
        }

        // Toggles playback of the kept take; the listener callbacks keep isPlaying and the pulse
        // animation in step with the player.
        iv_try.setOnClickListener {
            if (cacheUri == null) {
                toast("请录制声音")
            } else if (isPlaying) {
                AudioPlayer.instance().stop()
            } else {
                AudioPlayer.instance().play(context, cacheUri, object : PlaybackListener {
                    override fun onComplete(uri: Uri?) {
                        isPlaying = false
                        rope?.stop(true)
                    }

                    override fun onStart(uri: Uri?) {
                        isPlaying = true
                        rope = YoYo.with(Techniques.Pulse).repeat(YoYo.INFINITE).playOn(iv_try)
                    }

                    override fun onStop(uri: Uri?) {
                        isPlaying = false
                        rope?.stop(true)
                    }
                })
            }
        }

        iv_close.setOnClickListener {
            dismiss()
        }

        tv_audio_restart.setOnClickListener {
            stopRecord()
        }

    }

    /**
     * Highlights the apply button under the same condition apply accepts: a kept recording, or
     * type 0 with non-empty text. stopRecord restores the plain background.
     */
    private fun isHighlight() {
        if (cacheUri == null) {
            if (et_content.text.toString().isEmpty() || type != 0)
                return
        }

        tv_apply.setBackgroundResource(R.drawable.bg_red_info_round_big_t)
    }

    /**
     * The finger counts as inside when rawY is greater than the button's window top minus 100 and
     * rawX lies between the button's left and left plus v.right. For example, with the button at x
     * 200, y 1500 and right 600, a release at (500, 1450) is inside and one at (500, 1350)
     * cancels.
     */
    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val location = IntArray(2)
            v!!.getLocationInWindow(location)
            val btn_rc_Chat_y = location[1]
            val btn_rc_Chat_x = location[0]
            val right = v.right
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                onStartRecord()
            } else if (event != null && event.action == MotionEvent.ACTION_UP) {
                // A release after the timer already stopped at MAX_TIME, or with no recording
                // started, is not consumed.
                if (!isRecording)
                    return false
                isRecording = false
                if (event.rawY > btn_rc_Chat_y - 100 && event.rawX > btn_rc_Chat_x && event.rawX < btn_rc_Chat_x + right) {
                    endVoiceT = System.currentTimeMillis()
                    // Integer seconds, so a 1.9 second hold gives 1 and counts as too short; 2 to
                    // 30 seconds are kept.
                    time = ((endVoiceT - startVoiceT) / 1000).toInt()
                    when {
                        time <= 1 -> {
                            toast("时间过短，请重新录制")
                            stopRecord()
                        }
                        time <= MAX_TIME -> {
                            stopAndSend()
                        }
                        else -> {
                            toast("时间过长，不能超过一分钟")
                            stopRecord()
                        }
                    }
                } else {
                    stopRecord()
                }
            } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                if (!isRecording)
                    return false
                // Dragging out of the area swaps the recording panel for the cancel panel, which
                // also pauses frame changes in displayRecodeAnimation.
                if (event.rawY > btn_rc_Chat_y - 100 && event.rawX > btn_rc_Chat_x && event.rawX < btn_rc_Chat_x + right) {
                    if (time < 30) {
                        rl_chat_record.visibility = View.VISIBLE
                        rl_cancel_record.visibility = View.GONE
                    }
                } else {
                    if (time < 30) {
                        rl_chat_record.visibility = View.GONE
                        rl_cancel_record.visibility = View.VISIBLE
                    }
                }
            } else if (event!!.action == MotionEvent.ACTION_CANCEL) {
                stopRecord()
            }
            // Returning true consumes DOWN so the view keeps receiving the MOVE and UP events.
            return true
        }
    }

    /**
     * Stops playback first so the player and recorder are not active together. The immediate post
     * runs the timer task at 0 seconds before it starts repeating.
     */
    private fun onStartRecord() {
        AudioPlayer.instance().stop()
        rope?.stop(true)
        text_chat_record_tip.text = resources.getString(R.string.inputtoolbar_edit_voice_cancel_slide)
        rl_chat_record.visibility = View.VISIBLE
        startVoiceT = System.currentTimeMillis()
        time = 0
        isRecording = true
        cacheUri = null
        AudioRecorder.get(context).startRecord()
        handler.post(timeTask)
    }

    /**
     * Cancels the timer before stopping the recorder, keeps the returned URI, and swaps the record
     * button for the try, apply and restart controls.
     */
    private fun stopAndSend() {
        rl_chat_record.visibility = View.GONE
        rl_cancel_record.visibility = View.GONE
        isRecording = false
        handler.removeCallbacks(timeTask)
        cacheUri = AudioRecorder.get(context).stopRecord()
        tv_apply.visibility = View.VISIBLE
        iv_record.visibility = View.GONE
        iv_try.visibility = View.VISIBLE
        tv_audio_restart.visibility = View.VISIBLE

        isHighlight()
    }

    /**
     * Discards the take. The recorder must return a non-null URI here, and its file is deleted.
     * cacheUri is cleared by this method.
     */
    private fun stopRecord() {
        tv_play_time.text = "录制一段语音或编辑一段文字,用于快速开启缘分"
        rl_chat_record.visibility = View.GONE
        rl_cancel_record.visibility = View.GONE
        iv_record.visibility = View.VISIBLE
        iv_try.visibility = View.GONE
        tv_audio_restart.visibility = View.GONE
        isRecording = false
        handler.removeCallbacks(timeTask)
        val uri = AudioRecorder.get(context).stopRecord()
        val file = File(URI(uri!!.toString()))
        if (file.exists())
            file.delete()
        cacheUri = null

        tv_apply.setBackgroundResource(R.drawable.bg_red_info_round_big)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must precede the uses of audioPopupPresenter and configService below.
        ComponentUtils.inject(this, context)
        audioPopupPresenter.onCreate(this)
        initView()

        // Recorder limit and output directory are set before any touch can start a recording; the
        // cache directory is created if missing.
        AudioRecorder.get(context).setMaxDuration(MAX_TIME)
        val cacheFile = File(configService.cacheAudio)
        if (!cacheFile.exists())
            cacheFile.mkdirs()

        AudioRecorder.get(context).setOutputDir(cacheFile.path)
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPopupPresenter.onDestroy(this)
        // Stops the recorder in case the popup closes mid-recording.
        AudioRecorder.get(context).stopRecord()
    }

    override fun toast(message: String) {
        ToastUtils.make().show(message)
    }


    override fun getImplLayoutId(): Int = R.layout.fragment_record_voice_signature

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)


    }

    companion object {
        private val logger = Logger.getLogger(RecordVoiceSignature::class.java)

        /**
         * Limit in seconds shared by the recorder setup, the timer cutoff and the release check.
         */
        const val MAX_TIME = 30
    }

}
