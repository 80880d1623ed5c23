/*
 * Shows the user's list of voice greetings and lets them play one, make one the default, delete
 * one, or go record a new one. The presenter loads the list, and its results come back through
 * onGreetingResponse, which refills the list the adapter shows. Clicks on a row go through the
 * adapter's listener to the presenter, or start and stop playback. While a clip plays, timeTask
 * ticks once a second to move that row's progress forward, and clearPlay stops both the ticking
 * and the audio.
 */
package com.velrilia.ll.view.activity.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioPlayer
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.adapter.GreetingNiceAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IGreetingPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IGreetingActivity
import com.lxj.xpopup.XPopup
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_greeting")
open class GreetingActivity:PortalActivity(), IGreetingActivity{

    companion object {
        const val MAX_TIME = 30
        private val logger = Logger.getLogger(GreetingActivity::class.java)
    }

    @Inject
    lateinit var greetingPresenter: IGreetingPresenter

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "rv_greeting")
    lateinit var rv_greeting: RecyclerView

    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout

    @Inject
    lateinit var routerService: IRouterManager


    /**
     * The greeting id that onSet sends. While it is empty, onSet falls back to the stored
     * "greeting_default" value.
     */
    private var gId: String = ""

    /**
     * Tied to the looper of the thread that first reads it; the !! throws if that thread has no
     * looper. In the shown code, onDestroy is the only place that reads it.
     */
    private val handler by lazy { Handler(Looper.myLooper()!!) }

    /**
     * Cleared and refilled in place by onGreetingResponse rather than replaced.
     */
    private val greetingList by lazy { mutableListOf<GreetingEntity>() }

    /**
     * Advances the playing row by one second per run. With a duration of 3, the runs move the
     * counter 0→1→2→3, and the fourth run, about 3 seconds after the start, resets the row and
     * stops playback.
     */
    var timeTask: Runnable = object : Runnable {
        override fun run() {
            // A negative index means nothing is playing, so the task ends without posting itself
            // again.
            if (greetingAdapter.curPlayPosition >= 0) {
                val greeting = greetingAdapter.greetingList[greetingAdapter.curPlayPosition]
                if (greeting.curPlayingDuration < greeting.duration) {
                    greeting.curPlayingDuration ++
                    greetingAdapter.notifyItemChanged(
                        greetingAdapter.curPlayPosition,
                        "update"
                    )
                    // Posts itself again, so the task keeps running until the duration is reached
                    // or clearPlay removes it.
                    mHandler.postDelayed(this, 1000)
                } else {
                    greeting.isPlaying = false
                    greeting.curPlayingDuration = 0
                    greetingAdapter.notifyItemChanged(
                        greetingAdapter.curPlayPosition,
                        "update"
                    )
                    // Cleared only after notifyItemChanged, because that call still needs the
                    // index.
                    greetingAdapter.curPlayPosition = -1
                    clearPlay()
                }
            }
        }
    }


    private val greetingAdapter by lazy {
        GreetingNiceAdapter(this@GreetingActivity, greetingList).apply {
            setItemClickListener(object : GreetingNiceAdapter.OnItemClickListener{
                override fun onDefault(position: Int, bean: GreetingEntity) {
                    // Makes this row the default through the presenter.
                    greetingPresenter.setGreeting(bean.id)
                }

                override fun onDelete(position: Int, bean: GreetingEntity) {
                    // Deletes only when the user confirms; the cancel action does nothing.
                    XPopup.Builder(this@GreetingActivity).configure(
                        "", "确定要删除当前招呼语？","点错了","确定",
                        {greetingPresenter.deleteGreeting(bean.id)},
                        {},
                        false
                    ).show()
                }

                override fun onStartPlay(position: Int, bean: GreetingEntity) {
                    // Removing the task before posting it keeps a single tick chain running when
                    // playback switches to another row.
                    mHandler.removeCallbacks(timeTask)
                    mHandler.post(timeTask)
                    // The entity's voice field is parsed as a URI and handed to the shared
                    // AudioPlayer.
                    val uri = Uri.parse(bean.voice)
                    AudioPlayer.getInstance().play(this@GreetingActivity, uri, null)
                }

                override fun onStopPlay(position: Int, bean: GreetingEntity) {
                    clearPlay()
                }

            })
        }
    }

    /**
     * On API 23 and above, collects whichever of the listed permissions are not granted and
     * requests them with code 0; if none are missing, it opens the recording screen with type 0.
     * Below API 23 it opens the screen directly.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
            val permissionList: MutableList<String> = ArrayList()
            for (permission in permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission)
                }
            }
            if (!permissionList.isEmpty()) {
                // 申请权限
                PermissionUtils.requestPermissions(this, permissionList.toTypedArray(), 0)
            } else {
                routerService.routeToPath(this, "ui/mine/set_audio", mapOf(Pair("type", 0)))
            }
        } else {
            routerService.routeToPath(this, "ui/mine/set_audio", mapOf(Pair("type", 0)))
        }
    }

    /**
     * Removes the tick task and every pending message on mHandler, then stops the shared player.
     */
    fun clearPlay() {
        mHandler?.removeCallbacks(timeTask)
        mHandler?.removeCallbacksAndMessages(null)
        AudioPlayer.getInstance().stop()
    }

    @AfterViews
    fun initView() {

        // Tied to this activity's lifecycle. Any event on the key reloads the list, whatever the
        // Boolean value is.
        LiveEventBus.get("key_greeting_update", Boolean::class.java).observe(this){
            greetingPresenter.getGreetings()
        }
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.apply {
            visibility = View.VISIBLE
            text = "打招呼"
        }
        val mLayoutMgr = TheLinearLayoutManager(this)
        mLayoutMgr.orientation = LinearLayoutManager.VERTICAL
        rv_greeting.layoutManager = mLayoutMgr
        rv_greeting.adapter = greetingAdapter
        // Starts the first load; the list arrives in onGreetingResponse.
        greetingPresenter.getGreetings()
    }


    /**
     * The methods from here down to onPortletMenuItemClick fill in required overrides and do
     * nothing.
     */
    override fun showTitle(name: String) {

    }

    override fun createPortalMenu() {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }


    @Click(resName = ["tv_add"])
    fun onAddAudio() {
        // Stops playback before the permission check, which may leave for the recording screen.
        clearPlay()
        checkPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        greetingPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        greetingPresenter.onDestroy(this)
        // Drops anything still queued on the lazily created handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Hides the empty view only when entries arrive. It then replaces the list and resets the
     * selected and playing indices to -1. Playback stops before notifyDataSetChanged so that no
     * pending tick indexes the new list with an old position.
     */
    override fun onGreetingResponse(greetingEntity: List<GreetingEntity>) {
        stopLoading()
        if (greetingEntity.isNotEmpty()){
            ll_nothing.visibility = View.GONE
        }
        greetingList.clear()
        greetingList.addAll(greetingEntity)
        greetingAdapter.curPosition = -1
        greetingAdapter.curPlayPosition = -1
        clearPlay()
        greetingAdapter.notifyDataSetChanged()
    }

    override fun onUpdateGreeting() {
        // Any update reloads the whole list from the presenter.
        greetingPresenter.getGreetings()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio and ticking whenever the screen leaves the foreground.
        clearPlay()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code 0 is the one used in checkPermission. Rechecking opens the recording screen
        // once it is granted; a denial ends the request.
        if (requestCode == 0 && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            checkPermission()
        }

    }

    @Click(resName = ["tv_set"])
    fun onSet() {
        // Uses gId if set, otherwise the stored default. If that is null or blank, it shows a
        // prompt and sends nothing.
        val tempgId = if (gId.isNotEmpty()) gId else SPStaticUtils.getString("greeting_default")
        if (tempgId.isNullOrBlank()) {
            showToast("请选择招呼语")
            return
        }
        greetingPresenter.setGreeting(tempgId)
    }
}
