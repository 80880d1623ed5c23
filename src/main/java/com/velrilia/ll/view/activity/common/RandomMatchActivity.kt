/*
 * Shows a rotating gallery of matched clients and lets the user open a profile or start a video
 * call with one of them. The presenter is bound in onCreate and asked to start matching, and it
 * answers through onMatchResponse, which fills the shared clientList that the banner adapter
 * reads. A Handler moves the banner forward every INTERVAL ms through timeTask, and curPosition is
 * kept in step by the page-change callback. A contact tap stores the client in clientPojo and asks
 * the presenter to check consumption; onFemaleCost then either posts a pay-popup event or starts
 * the call through the IM service.
 */
package com.velrilia.ll.view.activity.common

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.velrilia.ll.adapter.RandomMatchAdapter
import com.velrilia.ll.adapter.RandomMatchBannerAdapter
import com.velrilia.ll.view.popup.PayCountDownPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.presenter.IRandomPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IRandomMatchActivity
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

@EActivity(resName = "activity_random_match")
class RandomMatchActivity : CommonActivity(), IRandomMatchActivity {

    @Inject
    lateinit var randomMatchPresenter: IRandomPresenter

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * The adapter is built with this same list instance, so the list is changed in place with
     * clear and addAll rather than reassigned; a new list would leave the adapter showing the old
     * items.
     */
    private val clientList: MutableList<ClientEntity> by lazy {
        mutableListOf<ClientEntity>()
    }

    private val randomMatchAdapter: RandomMatchBannerAdapter by lazy {
        RandomMatchBannerAdapter(this, clientList).apply {
            setItemClickListener(object :
                RandomMatchAdapter.OnItemClickListener,
                RandomMatchBannerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, clientEntity: ClientEntity) {
                    routerService.routeToPath(
                        this@RandomMatchActivity,
                        "ui/personal/detail",
                        mapOf("targetId" to clientEntity.id)
                    )
                }

                // clientPojo must be stored before the consumption check, because onFemaleCost
                // later dereferences it with !! when the balance is enough.
                override fun onContactClick(position: Int, clientEntity: ClientEntity) {
                    clientPojo = clientEntity
                    startLoading()
                    randomMatchPresenter.checkConsumption(clientEntity.id, "videoCall")
                }
            })
        }
    }

    @ViewById(resName = "tv_matching")
    lateinit var tv_matching: TextView

    @ViewById(resName = "banner_random_match")
    lateinit var banner_random_match: Banner<ClientEntity, RandomMatchBannerAdapter>

    @ViewById(resName = "tv_username")
    lateinit var tv_username: TextView

    /**
     * 刷新标志
     * */
    private var isRefresh: Boolean = false

    /**
     * 当前在哪一个pos
     * */
    private var curPosition: Int = 0

    /**
     * 匹配列表总长度；
     * */
    private var listSize: Int = 0

    private var clientPojo: ClientEntity? = null

    private var cost: FemaleCostEntity? = null

    companion object {
        private val logger = Logger.getLogger(RandomMatchActivity::class.java)
        private const val INTERVAL: Long = 2000
    }

    private var isFirst: Boolean = true

    @AfterViews
    fun initView() {
        // The title depends on loginService.sex: value 2 gets the first text and any other value
        // gets the second.
        if (loginService.sex == 2) {
            tv_matching.text = "呼叫小哥哥"
        } else {
            tv_matching.text = "这些小姐姐正在找你聊天"
        }
        banner_random_match.setAdapter(randomMatchAdapter, false)
        banner_random_match.setBannerGalleryEffect(80, 10, 0.7f)
        banner_random_match.setLoopTime(4000)
        banner_random_match.setScrollTime(1000)
        banner_random_match.addBannerLifecycleObserver(this)
        banner_random_match.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Syncing curPosition here means timeTask resumes from the page the user swiped to,
            // not from its own last step.
            override fun onPageSelected(position: Int) {
                tv_username.text = clientList[position].nickname
                curPosition = position

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Only when sex is 1 does the activity observe "free_video" events; observing with this
        // ties the subscription to the activity lifecycle.
        if (loginService.sex == 1) {
            LiveEventBus.get("free_video", Boolean::class.java)
                .observe(this) { isFree ->
                    randomMatchAdapter.setVideoCardStatus(isFree)
                }
        }
    }

    /**
     * The Handler binds to the looper of the thread that first reads it, which is onCreate on the
     * main thread, so posted tasks run there.
     */
    private val handler by lazy {
        Handler(Looper.myLooper()!!)
    }

    /**
     * Wraps around: with listSize 3, curPosition goes 0, 1, 2, 0. With listSize 0 the test is 0 >=
     * -1, so curPosition stays 0. The task reposts itself, so it keeps running until it is removed
     * from the handler.
     */
    private var timeTask: Runnable = object : Runnable {
        override fun run() {
            if (curPosition >= listSize - 1) {
                curPosition = 0
            } else {
                curPosition++
            }
            banner_random_match.setCurrentItem(curPosition)
            handler.postDelayed(this, INTERVAL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        randomMatchPresenter.onCreate(this)
        randomMatchPresenter.startMatching()
        // This first tick is scheduled before any list has arrived, so it only keeps curPosition
        // at 0 until onMatchResponse sets listSize.
        handler.postDelayed(timeTask, INTERVAL)
    }

    override fun onResume() {
        super.onResume()
        randomMatchPresenter.freeVideo()
    }

    override fun onDestroy() {
        // Removing all callbacks stops the self-reposting timeTask and any pending delayed
        // stopLoading, so neither runs after destruction.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
        randomMatchPresenter.onDestroy(this)
    }

    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(1000, 1000) {
            override fun onFinish() {
                showPopup()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    /**
     * 展示余额不足充值框
     * */
    fun showPopup() {
        if (loginService.client?.wallet == null) return
        // The popup appears only when a wallet exists, sex is 1 and diamondCount is zero or less.
        if (loginService.sex == 1 && loginService.client?.wallet?.diamondCount!! <= 0) {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PayCountDownPopup(
                    this,
                    "余额不足，请先充值",
                    4, "前往充值",
                    { _ ->
                        if (!AppUtils.isRapidClick()) {
                            routerService.routeToPath(this, "ui/charge/main")
                        }
                    })
                ).show()
        }
    }

    /**
     * api回应获取匹配列表；
     * */
    override fun onMatchResponse(list: MutableList<ClientEntity>) {
        // listSize is set before either branch, so timeTask's wrap bound always matches the newest
        // list.
        listSize = list.size
        // Initial load: the adapter is notified directly, and the name label is filled from the
        // first item only on the first non-empty response.
        if (!isRefresh) {
            clientList.clear()
            clientList.addAll(list)
            randomMatchAdapter.notifyDataSetChanged()
            if (isFirst && listSize > 0) {
                isFirst = false
                tv_username.text = clientList[0].nickname
            }
        } else {
            // Refresh branch: the position is reset, the banner gets the new data through
            // setDatas, and the auto-advance that onRefresh removed is posted again.
            curPosition = 0
            clientList.clear()
            clientList.addAll(list)
            banner_random_match.setDatas(list)
            handler?.postDelayed(timeTask, INTERVAL)
        }
        stopLoading()
    }

    override fun onMatchComplete(client: ClientEntity) {
        imService.apply {
            updateUserInfo(client)
            startSingleVideoCall(this@RandomMatchActivity, client.id, true)
        }
    }

    override fun onFemaleCost(client: FemaleCostEntity?) {
        stopLoading()
        // A null cost only ends the loading state.
        if (client == null) return
        this.cost = client
        // If the balance is below the video minimum, a "voiceCall" event goes to listeners of
        // key_show_pay_popup; otherwise the call starts with the stored clientPojo.
        if (checkVideoCost()) {
            LiveEventBus.get<Any>("key_show_pay_popup")
                .post("voiceCall")
        } else {
            onMatchComplete(clientPojo!!)
        }
    }

    override fun onFemaleCostError(b: Boolean, message: String?) {
        stopLoading()
    }

    /**
     * 刷新
     * 再次获取匹配列表
     * */
    @Click(resName = ["ll_refresh"])
    fun onRefresh() {
        // timeTask is removed before the new request because onMatchResponse posts it again, and
        // leaving it in place would create two repost chains.
        handler?.removeCallbacks(timeTask)
        isRefresh = true
        startLoading()
        // Loading is hidden after INTERVAL even if the response is slower; onMatchResponse also
        // calls stopLoading.
        handler.postDelayed({ stopLoading() }, INTERVAL)
        randomMatchPresenter.startMatching()
    }

    /**
     * 停止匹配
     * */
    @Click(resName = ["bt_stop_match"])
    fun onStopMatch() {
        randomMatchPresenter.stopMatching()
        finish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The seconds left cycle through 1 to 3 dots: at 5000 ms, 5 % 3 = 2 gives current 0 and
        // one dot; at 4000 ms current is 1 and there are two dots; at 3000 ms current is 2 and
        // there are three dots.
        val current = 2 - (millisUntilFinished / 1000) % 3
        var dots = ""
        for (x in 0L..current) {
            dots += "."
            if (x == current) {
                break
            }
        }
        tv_matching.text = "匹配中$dots"
    }

    /**
     * 余额是否低于视频通话最低消费
     * */
    private fun checkVideoCost(): Boolean {
        // This returns true only for sex 1 when remainDiamonds is below minVideoCost; for example,
        // 5 < 10 returns true.
        return if (loginService.sex == 1 && cost?.remainDiamonds!! < cost?.minVideoCost!!) {
            true
        } else {
            false
        }
    }

    /**
     * Back closes the screen without calling stopMatching, unlike onStopMatch.
     */
    @Click(resName = ["iv_back"])
    fun onBack() {
        finish()
    }
}
