/*
 * Records a short voice greeting of up to MAX_TIME seconds while a button is held, lets the user
 * play it back, and submits it with optional text. A press on iv_record goes through
 * checkPermission to onStartRecord. From then on, timeTask ticks once a second on mHandler,
 * updating the seconds label and the indicator frame, and ends the take itself at MAX_TIME. On
 * release, TouchListener either keeps the take with stopAndSend, which stores its Uri in cacheUri,
 * or discards it with stopRecord, which deletes the file. The apply button builds a GreetingEntity
 * and, depending on the intent's type extra, posts it on the event bus or passes it to
 * greetingPresenter.
 */
package com.velrilia.ll.view.activity.mine

import com.jeremyliao.liveeventbus.LiveEventBus

import audio.AudioPlayer
import audio.AudioRecorder
import audio.PlaybackListener

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.velrilia.ll.R
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.presenter.IGreetingPresenter
import com.pridedex.interfaces.view.IGreetingActivity

import java.io.File
import java.net.URI
import java.text.SimpleDateFormat

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.apache.log4j.Logger

/**
 * onCreate calls greetingPresenter and configService right after super.onCreate, so both injected
 * fields must be set by then; initView binds all views only after the layout is in place.
 */
@EActivity(resName = "fragment_record_voice_signature")
class SetAudioActivity : CommonActivity(), IGreetingActivity{
    companion object {
        private val logger = Logger.getLogger(SetAudioActivity::class.java)
        /**
         * Limit in seconds, used in three places: passed to AudioRecorder.setMaxDuration in
         * onCreate, used by timeTask to end a take, and used by the release handler as the longest
         * take it keeps.
         */
        const val MAX_TIME = 30
    }

    private lateinit var tv_apply : TextView
    private lateinit var iv_close : ImageView
    lateinit var iv_try : ImageView
    private lateinit var iv_record : ImageView
    private lateinit var rl_chat_record : RelativeLayout
    private lateinit var rl_bg : RelativeLayout
    private lateinit var rl_cancel_record : RelativeLayout
    private lateinit var text_chat_record_tip : TextView
    private lateinit var et_content : EditText
    private lateinit var ll_try : LinearLayout

    private lateinit var tv_play_time : TextView
    private lateinit var tv_audio_restart : TextView
    /**
     * Uri of the kept recording. It is null before any take, while recording, and after a discard,
     * and it gates both the try button and the apply check.
     */
    private var cacheUri: Uri? = null
    /**
     * Read from the intent once, on first use, and 0 when the extra is absent. A value of 1 hides
     * the text box and sends the result over the event bus instead of the presenter.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type",0)
    }

    /**
     * Nine indicator frames; displayRecodeAnimation picks one by index and clamps the index to
     * 0..8.
     */
    private val chatRecordPicRes = intArrayOf(
        io.rong.callkit.R.drawable.chat_record1,
        io.rong.callkit.R.drawable.chat_record2,
        io.rong.callkit.R.drawable.chat_record3,
        io.rong.callkit.R.drawable.chat_record4,
        io.rong.callkit.R.drawable.chat_record5,
        io.rong.callkit.R.drawable.chat_record6,
        io.rong.callkit.R.drawable.chat_record7,
        io.rong.callkit.R.drawable.chat_record8,
        io.rong.callkit.R.drawable.chat_record9
    )

    @Inject
    lateinit var configService : IConfigManager  //配置文件

    @Inject
    lateinit var greetingPresenter : IGreetingPresenter

    private var chatRecordPicResIndex = 0
    private var isRecording = false
    /**
     * Start time in ms set by onStartRecord; timeTask and the release handler subtract it from the
     * current time to get whole seconds.
     */
    private var startVoiceT: Long = 0
    private var endVoiceT: Long = 0
    /**
     * Last whole-second count written by timeTask; it is sent as the greeting's length.
     */
    private var duration: Int = 0

    /**
     * On API 23 and above, collects RECORD_AUDIO if it is not granted and requests it with code 0.
     * Recording starts only when nothing is missing; below API 23 the method does nothing.
     */
    private fun checkPermission() {
        // Android 6.0 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO
            )

            val need = mutableListOf<String>()
            for (permission in permissions) {
                val checkResult = checkSelfPermission(permission)
                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    need.add(permission)
                }
            }
            if (need.isNotEmpty())
                PermissionUtils.requestPermissions(this, need.toTypedArray(), 0)
            else
                onStartRecord()
        }
    }

    /**
     * Example: 7400 ms after the start, second is 7, so the label reads "7秒" and duration becomes
     * 7. At exactly MAX_TIME the task hides both panels and keeps the take. It reschedules itself
     * only while second is below MAX_TIME, so the loop stops there.
     */
    private var timeTask: Runnable = object : Runnable {
        override fun run() {
            val second = ((System.currentTimeMillis() - startVoiceT) / 1000).toInt()
            displayRecodeAnimation(second.toDouble())
            tv_play_time.text = "${second}秒"
            duration = second
            if(second == MAX_TIME){     //录音完毕
                toast("录制完成")
                rl_chat_record.visibility = View.GONE
                rl_cancel_record.visibility = View.GONE
                val sdf = SimpleDateFormat("hh:MM:ss")
                mHandler.removeCallbacks(this)
                stopAndSend()
            }
            if (second < MAX_TIME) {
                //每秒发送
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The index is the value mod 10, so elapsed seconds cycle through the frames; 13 gives frame
     * 3, and 9 is clamped to 8. The frame changes only while the recording panel shows and the
     * cancel panel is hidden.
     */
    private fun displayRecodeAnimation(recordDecibel: Double) {
        //根据分贝等级更新对应动画
        chatRecordPicResIndex = (recordDecibel % 10).toInt()
        if (rl_chat_record.visibility == View.VISIBLE) {
            if (rl_cancel_record.visibility == View.GONE) {
                if (chatRecordPicResIndex < 0) {
                    chatRecordPicResIndex = 0
                } else if (chatRecordPicResIndex >= chatRecordPicRes.size) {
                    chatRecordPicResIndex = chatRecordPicRes.size - 1
                }
                val drawable =
                    ContextCompat.getDrawable(this, chatRecordPicRes[chatRecordPicResIndex]);
                rl_chat_record.background = drawable
            }
        }
    }

    /**
     * Because && binds tighter than ||, this highlights when a recording exists, or when the text
     * is non-empty and type is 0. It never resets the background.
     */
    private fun isHighlight(){
        if(cacheUri != null || !et_content.text.toString().isEmpty() && type == 0){
            tv_apply.setBackgroundResource(io.rong.callkit.R.drawable.bg_red_info_round_big)
        }
    }

    @AfterViews
    @RequiresApi(Build.VERSION_CODES.M)
    fun initView() {
        rl_bg = findViewById(R.id.rl_bg)
        rl_chat_record = findViewById(R.id.rl_chat_record)
        rl_cancel_record = findViewById(R.id.rl_cancel_record)
        iv_record = findViewById(R.id.iv_record)
        text_chat_record_tip = findViewById(R.id.text_chat_record_tip)
        ll_try = findViewById(R.id.ll_try)
        iv_try = findViewById(R.id.iv_try)
        tv_apply = findViewById(R.id.tv_apply)
        tv_play_time = findViewById(R.id.tv_play_time)
        et_content = findViewById(io.rong.callkit.R.id.et_content)
        iv_close = findViewById(R.id.iv_close)
        tv_audio_restart = findViewById(R.id.tv_audio_restart)
        // With type 1 the text box is hidden, so only a recording can pass the apply check.
        if(type == 1){
            et_content.visibility = View.GONE
        }
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // 在文本改变前的回调方法，会在文本改变前被调用
                // 这里可以进行一些准备工作，比如记录旧的文本或者更新其他UI组件
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 文本改变时的回调方法，会在文本改变时被调用
                // s参数表示改变后的文本，start参数表示文本改变的起始位置，before参数表示被替换的旧文本长度，count参数表示新增文本的长度
                // 这里可以根据文本的变化来更新UI或者执行其他操作
                val newText = s.toString()
                // Only non-empty text can turn the highlight on; clearing the text leaves the
                // current background unchanged.
                if(newText.isNotEmpty()){
                    isHighlight()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // 文本改变后的回调方法，会在文本改变后被调用
                // 这里可以进行一些后续处理，比如保存输入内容或者执行其他操作
            }
        })

        // Press-and-hold recording is handled entirely by TouchListener.
        iv_record.setOnTouchListener(TouchListener())

        tv_apply.setOnClickListener {
            // Rejects the tap when there is no recording and either the text is blank or type is
            // not 0. So with type 1, a recording is required.
            if(cacheUri == null && (et_content.text.toString().trim().isEmpty()|| type != 0)){
                toast("内容不能为空")
            }else{
                val text = et_content.text.toString().trim()
                // File(URI) accepts only an absolute file: URI, so cacheUri must hold one.
                val path = if(cacheUri != null) File(URI(cacheUri.toString())).path else ""
                val greeting = GreetingEntity("", "", text, "", path, false, duration, 0)
                // With type 1, the entity goes to listeners of key_audio_update and no upload
                // callback follows; otherwise the presenter receives it.
                if(type == 1){
                    LiveEventBus.get<Any>("key_audio_update").post(greeting)
                }else{
                    greetingPresenter.addGreeting(greeting)
                }

                toast("上传中...")
            }
        }

        iv_try.setOnClickListener {
            if(cacheUri == null){
                toast("请录制声音")
            }else{
                // isPlaying is set only by the listener callbacks, so this toggle follows whatever
                // they last reported.
                if(isPlaying){
                    AudioPlayer.getInstance().stop()
                }else{
                    AudioPlayer.getInstance().play(this,cacheUri,object : PlaybackListener{
                        override fun onComplete(uri: Uri?) {
                            isPlaying = false
                            rope?.stop(true)
                        }

                        override fun onStart(uri: Uri?) {
                            isPlaying = true
                            // The pulse repeats without end (-1) until it is stopped through rope
                            // in onComplete, in onStop or in onStartRecord.
                            rope = YoYo.with(Techniques.Pulse)
                                .repeat(-1)
                                .playOn(iv_try)
                        }

                        override fun onStop(uri: Uri?){
                            isPlaying = false
                            rope?.stop(true)
                        }

                    })
                }
            }
        }

        iv_close.setOnClickListener {
            finish()
        }

        // Restart discards the kept take and brings back the record button.
        tv_audio_restart.setOnClickListener {
            stopRecord()
        }
    }

    /**
     * Stops any playback and its pulse first, then clears cacheUri and time and starts the
     * recorder. It posts timeTask at once, so the label reads "0秒" immediately.
     */
    private fun onStartRecord() {
        AudioPlayer.getInstance().stop() //停止播放
        rope?.stop(true)
        text_chat_record_tip.text = resources.getString(io.rong.callkit.R.string.inputtoolbar_edit_voice_cancel_slide)
        rl_chat_record.visibility = View.VISIBLE
        startVoiceT = System.currentTimeMillis()
        time = 0
        isRecording = true
        cacheUri = null
        AudioRecorder.getInstance(this).startRecord()    //开始录音
        mHandler.post(timeTask)
    }

    /**
     * Keeps the take. Pending ticks are removed before the recorder stops, and the returned Uri
     * becomes cacheUri. The record button is then swapped for the try and restart buttons.
     */
    private fun stopAndSend(){
        rl_chat_record.visibility = View.GONE
        rl_cancel_record.visibility = View.GONE
        isRecording = false
        mHandler.removeCallbacks(timeTask)
        cacheUri = AudioRecorder.getInstance(this).stopRecord()
        tv_apply.visibility = View.VISIBLE
        iv_record.visibility = View.GONE
        iv_try.visibility = View.VISIBLE
        tv_audio_restart.visibility = View.VISIBLE
        isHighlight()
    }

    /**
     * Discards the take: restores the record button, stops the recorder, deletes the returned file
     * if it exists, and clears cacheUri. Too-short and too-long takes, cancel gestures and the
     * restart button all go through this method.
     */
    private fun stopRecord(){
        tv_play_time.text = ""
        rl_chat_record.visibility = View.GONE
        rl_cancel_record.visibility = View.GONE

        iv_record.visibility = View.VISIBLE
        iv_try.visibility = View.INVISIBLE
        tv_audio_restart.visibility = View.GONE
        isRecording = false
        mHandler.removeCallbacks(timeTask)

        val tempUri = AudioRecorder.getInstance(this).stopRecord()
        val tempFile = File(URI(tempUri.toString()))
        if (tempFile.exists()) {
            tempFile.delete()
        }

        tv_apply.setBackgroundResource(io.rong.callkit.R.drawable.bg_red_info_round_big)
        cacheUri = null
    }

    var isPlaying = false   //播放状态
    var rope: YoYo.YoYoString? = null


    /**
     * A take counts as kept when rawY is below (top − 100) and rawX lies between left and left +
     * right. Example: with left 40, top 1500 and right 680, a release at (300, 1450) keeps the
     * take, and one at (300, 1300) cancels it.
     */
    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val array = IntArray(2)
            v?.getLocationInWindow(array)
            val top = array[1]
            val left = array[0]
            // right is the view's edge relative to its parent; it is added to the window x to form
            // the bound.
            val right = v?.right!!
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // DOWN only requests permission or starts recording. The final return true lets
                // MOVE and UP events keep arriving here.
                checkPermission()
            } else if (event?.action == MotionEvent.ACTION_UP) {
                // An UP with no take running is not consumed, for example after timeTask has
                // already ended the take at MAX_TIME.
                if (!isRecording) {
                    return false
                }
                isRecording = false
                if (event.rawY > top - 100 && event.rawX > left  && event.rawX < left + right) {
                    //根据触碰点y坐标判断是否在取消的区域内
                    //发送
                    endVoiceT = System.currentTimeMillis()
                    // The result is in whole seconds: 1900 ms gives 1, which counts as too short,
                    // while 2000 ms gives 2, which is kept.
                    time = ((endVoiceT - startVoiceT) / 1000).toInt()
                    if (time <= 1) {
                        toast("时间过短，请重新录制")
                        stopRecord()
                    } else if (time <= MAX_TIME) {
                        stopAndSend()
                    } else {
                        toast("时间过长，不能超过一分钟")
                        stopRecord()
                    }
                    return true
                } else {
                    //在取消区域,不发送
                    stopRecord()
                }
            } else if (event?.action == MotionEvent.ACTION_MOVE ){
                if (!isRecording) {
                    return false
                }
                // Only the UP branch recomputes time, so during a take it holds the 0 set by
                // onStartRecord. The panels therefore follow the finger in and out of the zone.
                if (event.rawY > top - 100 && event.rawX > left  && event.rawX < left + right) {
                    if (time < MAX_TIME) {
                        rl_chat_record.visibility = View.VISIBLE
                        rl_cancel_record.visibility = View.GONE
                    }
                } else {
                    //在取消区域
                    if (time < MAX_TIME) {
                        rl_chat_record.visibility = View.GONE
                        rl_cancel_record.visibility = View.VISIBLE
                    }
                }
            }else if(event!!.action == MotionEvent.ACTION_CANCEL){
                stopRecord()
            }
            return true
        }
    }

    fun toast(message: String){
        ToastUtils.make().show(message)
    }

    // 录音时长（秒）
    var time: Int = 0

    /**
     * Attaches the presenter to this view, sets the recorder's limit, and creates the cache audio
     * directory if it is missing before making it the output directory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        greetingPresenter.onCreate(this)
        //初始化 录音工厂 设置最大录音时长
        AudioRecorder.getInstance(this).setMaxDuration(MAX_TIME)
        val path = configService.getCacheAudio()
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        AudioRecorder.getInstance(this).setOutputDir(file.path)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any take still running; the Uri the recorder returns is not used here.
        greetingPresenter.onDestroy(this)
        //释放资源
        AudioRecorder.getInstance(this).stopRecord()
    }

    override fun onGreetingResponse(greetingEntity: List<GreetingEntity>) {

    }

    /**
     * Tells other screens through key_greeting_update, then finishes 600 ms later rather than at
     * once.
     */
    override fun onUpdateGreeting() {
        toast("上传成功")
        LiveEventBus.get<Any>("key_greeting_update").post(true)
        mHandler.postDelayed({
            finish()
        },600)
    }


}
