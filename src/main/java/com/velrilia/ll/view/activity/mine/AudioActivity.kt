/*
 * Lets the user record, upload and play back a voice clip. On create it attaches the presenter,
 * listens for a recorded clip and requests the current audio. The presenter answers through
 * onAudioResponse, which stores the URL and swaps the add button for the update and playback
 * views. Add and update both go through checkPermission, which requests any missing storage or
 * recording permission and opens the RecordVoiceSignature popup only when none is missing. Pausing
 * stops the shared AudioPlayer, and destroying the activity clears pending handler callbacks.
 */
package com.velrilia.ll.view.activity.mine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import audio.AudioPlayer
import com.velrilia.ll.view.popup.RecordVoiceSignature
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IAudioPresenter
import com.pridedex.interfaces.view.IAudioActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_audio")
open class AudioActivity: PortalActivity(),IAudioActivity {

    companion object {
        private val logger = Logger.getLogger(AudioActivity::class.java)
    }

    @Inject
    lateinit var audioPresenter: IAudioPresenter
    @ViewById(resName = "iv_play")
    lateinit var iv_play: ImageView
    @ViewById(resName = "ll_view")
    lateinit var ll_view: LinearLayout
    @ViewById(resName = "pb")
    lateinit var pb: ProgressBar
    @ViewById(resName = "tv_add")
    lateinit var tv_add: TextView
    @ViewById(resName = "tv_update")
    lateinit var tv_update: TextView

    /**
     * Empty until onAudioResponse stores a URL; onPlay does nothing while it is blank.
     */
    private var audioUrl:String=""
    /**
     * Lazy, so the looper is read on first use, which here is always on the main thread from a
     * click or onDestroy; the !! would throw on a thread without a looper.
     */
    private val handler by lazy {
        Handler(Looper.myLooper()!!)
    }
    /**
     * Raised by one each time timeTask runs; nothing in this class resets it.
     */
    var time=0
    private var timeTask: Runnable=object : Runnable{
        override fun run() {
            time++


        }
    }

    @AfterViews
    fun initView(){
        createCenterTitle("设置录音")
    }

    /**
     * These PortalActivity hooks are overridden with empty bodies because this screen does not use
     * them.
     */
    override fun createPortalMenu() {
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    /**
     * Hiding add and showing update means later taps reach onUpdate, though both run the same
     * permission check and popup.
     */
    override fun onAudioResponse(audioUrl: String) {
        tv_add.visibility=View.GONE
        tv_update.visibility=View.VISIBLE
        ll_view.visibility=View.VISIBLE
        this.audioUrl=audioUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioPresenter.onCreate(this)
        // The recorder popup hands its clip over on "key_audio_update"; it is uploaded and saved here.
        LiveEventBus.get("key_audio_update", GreetingEntity::class.java).observe(this) { audioPresenter.updateAudio(it.voice) }
        audioPresenter.requestAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPresenter.onDestroy(this)
        // Drops any timeTask still queued so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player whenever the activity leaves the foreground, not only when it is
        // destroyed.
        AudioPlayer.getInstance().stop()
    }

    @Click(resName = ["iv_play"])
    fun onPlay(){

        // Double negative: this returns when the URL is empty or only whitespace.
        if(!audioUrl.isNotBlank()){
            return
        }

        // Posts a single run of timeTask, so each tap adds one to time.
        handler.post(timeTask)

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
    }

    override fun showTitle(name: String) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 matches the one used in checkPermission, so the check runs again after
        // the user grants every requested permission; the popup opens only once all three are
        // granted, otherwise nothing more happens until the next tap.
        if (requestCode == 0 && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            checkPermission()
        }
    }

    private fun checkPermission(){
        // Below API 23, permissions are granted at install time, so the popup opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
            // Only the permissions still missing are collected, so the dialog asks for no more
            // than needed; for example, if both storage permissions are granted but RECORD_AUDIO
            // is not, the list holds one entry.
            val requests = mutableListOf<String?>()
            for (str in permissions) {
                //判断是否有权限
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(str)) {
                    requests.add(str)
                }
            }

            //检测有无权限
            if (!requests.isNullOrEmpty()) {
                // Request code 0 is the value onRequestPermissionsResult checks before retrying.
                PermissionUtils.requestPermissions(this, requests.toTypedArray(), 0)
            }else{
                // Same popup as the pre-M branch; the 1 is passed unchanged to
                // RecordVoiceSignature.
                XPopup.Builder(this)
                    .asPopup(RecordVoiceSignature(this,1))
                    .show()
            }
        } else {
            XPopup.Builder(this)
                .asPopup(RecordVoiceSignature(this,1))
                .show()
        }
    }

    /**
     * Add and update run the same check, so the popup records a new clip either way.
     */
    @Click(resName = ["tv_add"])
    fun onAdd(){
        this.checkPermission()
    }

    @Click(resName = ["tv_update"])
    fun onUpdate(){
        this.checkPermission()
    }






}
