/*
 * Records a voice signature while the record button is held, lets the user play it back, and
 * submits it through the presenter. On press, the touch listener starts the recorder and posts a
 * one-second timer task. That task updates the elapsed-seconds label and the wave background, and
 * stops the recording itself at 30 seconds. On release, the clip is either kept (stopAndSend) or
 * discarded (stopRecord), depending on its length and where the finger is. A kept clip's Uri in
 * cacheUri enables playback in onTry and upload in onApply. The handler, isRecording, startVoiceT
 * and cacheUri are state shared by the listener, the timer and the button handlers.
 */
package com.velrilia.ll.view.activity.common

import audio.PlaybackListener
import audio.AudioPlayer
import audio.AudioRecorder
import com.lxj.xpopup.XPopup

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.presenter.IVoiceSignaturePresenter
import com.pridedex.interfaces.view.IVoiceSignatureActivity

import io.rong.callkit.R

import java.io.File
import java.net.URI
import java.text.SimpleDateFormat

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_voice_signature")
class VoiceSignatureActivity : CommonActivity(), IVoiceSignatureActivity {

    companion object {
        private val logger = Logger.getLogger(VoiceSignatureActivity::class.java)

        /**
         * Used as the recorder's maximum duration in onCreate and as the upper bound checked on
         * release; the timer task compares against its own literal 30, so changing this value
         * alone does not move the automatic stop.
         */
        const val MAX_TIME = 30
    }

    @Inject
    lateinit var voiceSignaturePresenter: IVoiceSignaturePresenter

    @Inject
    lateinit var configService: IConfigManager

    @ViewById(resName = "tv_apply")
    lateinit var tv_apply: TextView
    @ViewById(resName = "ll_refresh")
    lateinit var ll_refresh: LinearLayout
    @ViewById(resName = "tv_signature")
    lateinit var tv_signature: TextView
    @ViewById(resName = "tv_tishi")
    lateinit var tv_tishi: TextView
    @ViewById(resName = "iv_record")
    lateinit var iv_record: ImageView
    @ViewById(resName = "iv_try")
    lateinit var iv_try: ImageView
    @ViewById(resName = "tv_restart")
    lateinit var tv_restart: TextView

    @ViewById(resName = "rl_chat_record")
    lateinit var rl_chat_record: RelativeLayout

    @ViewById(resName = "rl_cancel_record")
    lateinit var rl_cancel_record: RelativeLayout

    @ViewById(resName = "text_chat_record_tip")
    lateinit var text_chat_record_tip: TextView

    // Zhe yi jian proxy deng yu "new handler( Looper.myLooper())".

    private val handler: Handler by lazy {
        // Created on first access, which comes from onStartRecord or onDestroy on the main thread,
        // so timeTask runs on the UI thread and may touch views.
        return@lazy Handler(Looper.myLooper()!!)
    }

    /**
     * Wall-clock milliseconds at press; the timer and the release handler both derive elapsed
     * whole seconds from it.
     */
    private var startVoiceT: Long = 0

    private var endVoiceT: Long = 0

    /**
     * Reset to 0 in onStartRecord and assigned only on ACTION_UP.
     */
    private var time: Int = 0

    private var isRecording = false

    /**
     * Last whole-second count written by the timer and sent with the upload; for example, a
     * release at 7.8 s after the 7 s tick leaves 7.
     */
    private var duration = 0

    /**
     * Set from the recorder's stop() in stopAndSend and cleared when a new recording starts; while
     * it is null, playback and upload do nothing.
     */
    private var cacheUri: Uri? = null

    private var isPlaying = false

    /**
     * Handle of the endless pulse animation on iv_try during playback, stopped when playback
     * completes or stops, or when recording starts.
     */
    private var rope: YoYo.YoYoString? = null


    private val chatRecordPicRes = intArrayOf(R.drawable.chat_record1, R.drawable.chat_record2, R.drawable.chat_record3, R.drawable.chat_record4, R.drawable.chat_record5, R.drawable.chat_record6, R.drawable.chat_record7, R.drawable.chat_record8, R.drawable.chat_record9)

    /**
     * 录音动画索引
     */
    private var chatRecordPicResIndex = 0

    //计时器
    private val timeTask = object : Runnable {
        // Elapsed time comes from the wall clock rather than from counting ticks, so late ticks do
        // not make the label drift; for example, 12.4 s gives diff 12, frame index 2 and the label
        // "12秒".
        override fun run() {
            val nowTime = System.currentTimeMillis()
            val diff = (nowTime - startVoiceT) / 1000
            val record = (diff % 10).toInt()
            displayRecodeAnimation(record.toDouble())
            tv_tishi.text = diff.toString() + "秒"
            duration = diff.toInt()
            // At 30 seconds the overlays are hidden and the clip is kept, and since diff is no
            // longer below 30 the task is not posted again.
            if (diff == 30L) {
                showToast("录制完成")
                rl_chat_record.visibility = View.GONE
                rl_cancel_record.visibility = View.GONE
                val sdf = SimpleDateFormat("hh:MM:ss")
                handler.removeCallbacks(this)
                stopAndSend()
            }
            if (diff < 30) {
                handler.postDelayed(this, 1000)
            }
        }

    }


    /**
     * Runtime permission applies only from API 23; a missing RECORD_AUDIO is requested with
     * request code 0, which onRequestPermissionsResult handles.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
            val toApplyList = ArrayList<String>()
            for (perm in permissions) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                    toApplyList.add(perm)
                }
            }
            if (!toApplyList.isEmpty()) {
                PermissionUtils.requestPermissions(this, toApplyList.toTypedArray(), 0)
            }
        }
    }


    /**
     * 灰色背景录音动画(灰色音浪)
     *
     * @param recordDecibel 已录制的秒数
     */
    private fun displayRecodeAnimation(recordDecibel: Double) {
        // 按秒数循环切换背景(灰色音浪)
        chatRecordPicResIndex = (recordDecibel % 10).toInt()
        // Frames change only while the recording overlay shows and the cancel overlay is hidden;
        // the index is clamped to 0..8 because there are nine frames, so second 9 reuses frame 8.
        if (rl_chat_record.visibility == View.VISIBLE && rl_cancel_record.visibility == View.GONE) {
            if (chatRecordPicResIndex < 0) {
                chatRecordPicResIndex = 0
            } else if (chatRecordPicResIndex >= chatRecordPicRes.size) {
                chatRecordPicResIndex = chatRecordPicRes.size - 1
            }
            rl_chat_record.background = ContextCompat.getDrawable(
                this, chatRecordPicRes[chatRecordPicResIndex]
            )
        }
    }

    /**
     * Drives the whole record gesture on iv_record: press, drag in or out of the keep zone,
     * release and cancel.
     */
    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // The keep zone is rawY above the button's top minus 100 px and rawX strictly between
            // the button's left edge and that edge plus v.right.
            val location = IntArray(2)
            v!!.getLocationInWindow(location)        //获取在当前窗口内的绝对坐标
            val listLocationY = location[1]
            val listLocationX = location[0]
            val listWidth = v!!.right
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // Stops playback, resets state and starts both the recorder and the timer.
                onStartRecord()
            } else if (event != null && event.action == MotionEvent.ACTION_UP) {
                // A release after the timer has already kept the clip at 30 seconds finds
                // isRecording false and is ignored.
                if (!isRecording) {
                    return false
                }
                isRecording = false
                if (event.rawY > listLocationY - 100 && event.rawX > listLocationX && event.rawX < listLocationX + listWidth) {
                    endVoiceT = System.currentTimeMillis()
                    time = ((endVoiceT - startVoiceT) / 1000).toInt()
                    // For example, holding 4.9 s gives time 4 and the clip is discarded, while 5
                    // to 30 s keeps it.
                    if (time <= 4) {
                        showToast("时间过短，请重新录制")
                        stopRecord()
                    } else if (time <= MAX_TIME) {
                        stopAndSend()
                    } else {
                        showToast("时间过长，不能超过一分钟")
                        stopRecord()
                    }
                } else {
                    // Releasing outside the keep zone cancels and deletes the recording.
                    stopRecord()
                }
            } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                if (!isRecording) {
                    return false
                }
                // Dragging switches between the recording overlay and the cancel overlay; while
                // the cancel overlay shows, displayRecodeAnimation leaves the frame unchanged.
                if (event.rawY > listLocationY - 100 && event.rawX > listLocationX && event.rawX < listLocationX + listWidth) {
                    if (time < MAX_TIME) {
                        rl_chat_record.visibility = View.VISIBLE
                        rl_cancel_record.visibility = View.GONE
                    }
                } else {
                    if (time < MAX_TIME) {
                        rl_chat_record.visibility = View.GONE
                        rl_cancel_record.visibility = View.VISIBLE
                    }
                }

            } else if (event!!.action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture discards the recording just like a release outside the zone.
                stopRecord()
            }
            // Returning true keeps the move and up events of this gesture coming to this listener.
            return true
        }

    }

    val signature = arrayOf(
            "你问我爱你值不值得，其实你应该知道，爱就是不问值不值得。",
            "美丽的泡沫 虽然一刹花火\n你所有承诺 虽然都太脆弱\n爱本是泡沫 如果能够看破\n有什么难过",
            "别因为喜欢某个谁而拒绝了全世界，别因为迷茫彷徨就有理由退缩。\n治愈孤独靠不了痛哭流涕，你要首先学会爱自己，才能更辽阔。",
            "有些人，才遇见一下子，就好像认识了很久似的，什么事都想和他说。",
            "我遇见那么多人，可为什么偏偏是你，看起来最应该是过客的你，却在我心里占据这么重要的位子。",
            "螃蟹在剥我的壳，笔记本在写我。\n漫天的我落在枫叶上雪花上。\n而你在想我。",
            "你说未来什么时候来？\n如果此时此刻，你喜欢的人也刚好喜欢你，\n那么现在就是未来。"
    )

    @AfterViews
    fun initView() {
        createCenterTitle("语音签名")
        // Shows a random prompt for the user to read aloud.
        val random = signature.indices.random()
        tv_signature.text = signature[random]
        iv_record.setOnTouchListener(TouchListener())
        // onSignatureResponse is empty, so the presenter's result does not change the screen.
        voiceSignaturePresenter.getSignature()
    }

    @Click(resName = ["tv_apply"])
    fun onApply() {
        // tv_restart becomes visible only in stopAndSend, so upload happens only for a kept clip;
        // File(URI) needs cacheUri to be an absolute file: Uri.
        if (cacheUri != null && tv_restart.visibility == View.VISIBLE) {
            voiceSignaturePresenter.addVoiceSignature(if (cacheUri != null) File(URI(cacheUri.toString())).path else "", duration)
            showToast("上传中...")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        voiceSignaturePresenter.onCreate(this)

        // The shared recorder gets its limit and its cache directory, created if absent, before
        // permission is checked.
        AudioRecorder.getInstance(this).setMaxDuration(MAX_TIME)

        val cache = File(configService.cacheAudio)
        if (!cache.exists()) {
            cache.mkdirs()
        }
        AudioRecorder.getInstance(this).setCacheDir(cache.path)

        checkPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        voiceSignaturePresenter.onDestroy(this)
        // Pending timer ticks are dropped so that timeTask cannot touch views after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        AudioRecorder.getInstance(this).stop()
    }

    override fun onPause() {
        super.onPause()
    }

    @Click(resName = ["ll_refresh"])
    fun onRefresh() {
        val random = signature.indices.random()
        tv_signature.text = signature[random]
    }

    @Click(resName = ["iv_record"])
    fun onRecord() {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                // Checks again only once RECORD_AUDIO is granted; a denial is not asked again
                // until the screen opens again.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    checkPermission()
                }
            }
        }
    }

    private fun onStartRecord() {
        // Stops any playback and pulse first, and clears cacheUri so an earlier clip can no longer
        // be played or uploaded.
        AudioPlayer.getInstance().stop()
        rope?.stop(true)
        text_chat_record_tip.text = resources.getString(R.string.inputtoolbar_edit_voice_cancel_slide)  //重新设置提示
        rl_chat_record.visibility = View.VISIBLE
        startVoiceT = System.currentTimeMillis()
        time = 0
        isRecording = true
        cacheUri = null

        AudioRecorder.getInstance(this).start()
        // post runs the first tick at once, so the label starts at "0秒".
        handler.post(timeTask)
    }

    private fun stopAndSend() {
        rl_chat_record.visibility = View.GONE
        rl_cancel_record.visibility = View.GONE
        isRecording = false
        handler.removeCallbacks(timeTask)

        // The Uri returned by stop() becomes the playable, uploadable clip, and the buttons switch
        // to the review state.
        cacheUri = AudioRecorder.getInstance(this).stop()
        tv_apply.visibility = View.VISIBLE
        iv_record.visibility = View.INVISIBLE
        iv_try.visibility = View.VISIBLE
        tv_restart.visibility = View.VISIBLE
        tv_apply.setBackgroundResource(R.drawable.bg_red_info_round_big_t)
    }

    /**
     * Resets the screen to its initial state and deletes the file whose Uri the recorder's stop()
     * returns; restart, discarding on release and a successful upload all come here.
     */
    private fun stopRecord() {
        tv_tishi.text = "点击按钮开始朗读或自由发挥"
        rl_chat_record.visibility = View.GONE
        rl_cancel_record.visibility = View.GONE
        iv_record.visibility = View.VISIBLE
        iv_try.visibility = View.INVISIBLE
        tv_restart.visibility = View.INVISIBLE
        isRecording = false
        handler.removeCallbacks(timeTask)
        val fileUri = AudioRecorder.getInstance(this).stop()
        val file = File(URI(fileUri.toString()))
        if (file.exists()) {
            file.delete()
        }
        tv_apply.setBackgroundResource(R.drawable.bg_red_info_round_big)
    }

    @Click(resName = ["tv_restart"])
    fun onVoiceRestart() {
        stopRecord()
    }

    @Click(resName = ["iv_try"])
    fun onTry() {
        if (cacheUri == null) {
            showToast("请录制声音")
            return
        }
        // Tapping during playback stops it, and the listener's onStop then clears isPlaying and
        // the pulse.
        if (isPlaying) {
            AudioPlayer.getInstance().stop()
        } else {
            AudioPlayer.getInstance().play(this, cacheUri, object : PlaybackListener {
                override fun onComplete(uri: Uri?) {
                    isPlaying = false
                    rope?.stop(true)
                }

                override fun onStart(uri: Uri?) {
                    isPlaying = true
                    // repeat(-1) keeps the pulse running until rope is stopped.
                    rope = YoYo.with(Techniques.Pulse).repeat(-1).playOn(iv_try)
                }

                override fun onStop(uri: Uri?) {
                    isPlaying = false
                    rope?.stop(true)
                }
            })
        }
    }

    override fun onSignatureResponse(signature: String) {

    }

    override fun onVoiceSignatureResponse() {
        stopRecord()
        // The dialog's confirm action closes this screen.
        XPopup.Builder(this).create("语音签名已提交", "心语致力于打造真实真诚的交友氛围，你的语音签名审核后会展示给其他用户。届时请留意小秘书消息", "", "我知道了", { finish() }, {}, true).show()
    }

}
