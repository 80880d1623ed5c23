/*
 * Shows in-app message banners on top of the foremost activity, one at a time from a queue.
 * showTopMsg appends each incoming message to msgList and, when no chain is running, passes the
 * head to getUserInfo. That method fetches the sender's profile, fills in avatar and title, and
 * hands the message to showTopPopup. The banner slides in, rests and slides out, and one second
 * after it ends or is swiped up the head is removed and the next message is fetched; skipHead does
 * the same at once for a message that cannot be shown. showConversationVideo is separate: it
 * overlays a video-call prompt on a conversation screen and never touches the queue.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.jeremyliao.liveeventbus.LiveEventBus
import imageloader.ImageLoader2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.SPStaticUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.MessageInsideEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IInsideAppMessageSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import io.rong.callkit.R
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import javax.inject.Inject
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * A single instance holds the queue and flags, so every caller shares msgList and isShow.
 */
@EBean(scope = EBean.Scope.Singleton)
class InsideAppMessageSupportImpl(val context: Context) : IInsideAppMessageSupport {
    @Inject
    lateinit var loginService : ILoginSupport

    @Inject
    lateinit var ossService : IOssSupport

    @Inject
    lateinit var webApi : WebApi

    init {
        // Runs at construction and fills the three lateinit @Inject fields that the request and
        // popup paths read.
        ComponentUtils.inject(this, context)
    }

    /**
     * Pending messages; index 0 is the one being fetched or shown, and it stays in the list until
     * its banner ends or it is skipped. The request callbacks and the delayed dequeue steps all
     * run on the main thread.
     */
    internal val msgList: MutableList<MessageInsideEntity> by lazy {
        ArrayList<MessageInsideEntity>()
    }

    /**
     * True from the moment a head message goes to getUserInfo until the queue drains or a request
     * error occurs; showTopMsg starts a new chain only while it is false.
     */
    var isShow = false
    /**
     * Touch-down and touch-up positions inside the banner card, in pixels; as fields they are
     * shared by every banner.
     */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f

    private val mIsFirstLayout = true
    private var mIsMoving = false
    private var mIsPalyingAnimation = false

    private val mTouchSlop = 4
    private var mLastX = 0
    private var mLastY = 0
    private var mHeight = 0
    private val SINGLE_CLICK_TIME = 300L
    private var beginTiem:Long = 0

    /**
     * Fetches the sender's client record on the io scheduler and handles the reply on the main
     * thread. On success with data it signs the avatar path through ossService, uses the nickname
     * as title only when the message has none, stores the client as target user and shows the
     * banner.
     */
    internal fun getUserInfo(bean: MessageInsideEntity) {
        // A message with no targetId is dropped before any request is made, and the queue moves
        // on to the next one.
        if(bean.targetId.isNullOrEmpty()) {
            skipHead()
            return
        }
        webApi.requestClientInfo(loginService.token, bean.targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                    override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                        super.onNext(t)
                        // A failed or empty response drops the message at the head of msgList and
                        // moves on to the next one.
                        if (t.isSuccess) {
                            if (t.data == null) {
                                skipHead()
                                return
                            }
                            // A null avatar is passed on as an empty string.
                            val url = ossService.signImageUrl(t.data?.avatar?:"")
                            bean.avatar = url
                            if (bean.title.isNullOrEmpty() && t.data!!.nickname.isNotEmpty()) {
                                bean.title = t.data!!.nickname
                            }

                            loginService.setTargetUser(t.data)
                            showTopPopup(1, bean)


                        } else {
                            skipHead()
                        }
                    }

                    // An error clears isShow but leaves the message at the head of msgList, so the
                    // next showTopMsg call starts again from that same message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isShow = false
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    // Drops the message at the head of msgList and fetches the next one, if any.
    private fun skipHead() {
        isShow = false
        if (msgList.isNotEmpty()) msgList.removeAt(0)
        // Continues by recursion through getUserInfo: with three queued messages whose targetIds
        // are all empty, each call removes one until the list is empty and isShow ends false.
        if (msgList.isNotEmpty()) {
            isShow = true
            getUserInfo(msgList[0])
        }
    }

    /**
     * Acts only when the string form of the foremost activity contains ConversationActivity, which
     * with the default toString includes its class name.
     */
    override fun showConversationVideo(bean: MessageInsideEntity) {
        var lastActivity = ActivityCollector.getLastActivity()
        if (lastActivity == null) return
        if (!lastActivity.toString().contains("ConversationActivity")) {
            return
        }

        // Inflated with no parent so it can be added straight to the decor view, where it overlays
        // the whole window.
        var view = LayoutInflater.from(lastActivity).inflate(R.layout.view_conversation_video_popup, null)

        val rlVideo = view.findViewById<RelativeLayout>(R.id.rl_video)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        val ivIcon = view.findViewById<ImageView>(io.rong.imkit.R.id.iv_icon)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        tvText.text = bean.content.toString()
        // repeat(-1) keeps the bounce looping until the prompt is closed.
        val bounce = YoYo.with(Techniques.Bounce)
                .duration(1500)
                .repeat(-1)
                .playOn(ivIcon)

        rlVideo.setOnClickListener {
            if (AppUtils.isRapidClick()) return@setOnClickListener

            // The tap only posts true on the key_conversation_video_call channel; it does not
            // remove the prompt.
            LiveEventBus.get<Boolean>("key_conversation_video_call")
                    .post(true)
        }

        // Stops the looping bounce, then detaches the view only if it is still a child of the
        // decor view, so a second close does nothing.
        ivClose.setOnClickListener {
            bounce.stop()
            if (lastActivity != null) {
                if (!(lastActivity as Activity).isFinishing) {
                    val parent = (lastActivity as Activity).window.decorView as ViewGroup
                    val indexOfChild = parent.indexOfChild(view)
                    if (indexOfChild != -1) {
                        parent.removeView(view)
                    }
                }
            }
        }

        if (lastActivity != null) {
            if (!(lastActivity as Activity).isFinishing) {
                val parent = (lastActivity as Activity).window.decorView as ViewGroup
                parent.addView(view)
            }
        }
    }

    /**
     * Returns without queuing when the stored is_receive_news_open setting is false (default true)
     * or the channel is huawei. Otherwise the message is appended; if a chain is already running,
     * it picks the message up when it dequeues.
     */
    override fun showTopMsg(bean: MessageInsideEntity) {
        if (!SPStaticUtils.getBoolean("is_receive_news_open", true)) return

        AppConfigUtils.getChannel()
        if (AppConfigUtils.getChannel() == "huawei") return

        msgList.add(bean)

        if (msgList.isNotEmpty() && !isShow) {
            isShow = true

            getUserInfo(msgList[0])
        }
    }

    /**
     * The type argument is not read. With no foremost activity, or on a conversation screen, the
     * message is skipped so the queue moves on instead of staying stuck with isShow set.
     */
    override fun showTopPopup(type: Int, bean: MessageInsideEntity) {
        var lastActivity = ActivityCollector.getLastActivity()
        if (lastActivity == null) {
            skipHead()
            return
        }
        if (lastActivity.toString().contains("ConversationActivity")) {
            skipHead()
            return
        }

        var view = LayoutInflater.from(lastActivity).inflate(R.layout.view_top_msg_popup, null)

        val cvParent = view.findViewById<CardView>(R.id.cv)
        val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
        val tvNickname = view.findViewById<TextView>(R.id.tv_nickname)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        val tvReply = view.findViewById<TextView>(R.id.tv_reply)

        tvNickname.text = bean.title.toString()
        tvText.text = bean.content.toString()

        val url = bean.avatar
        if (!url.isNullOrEmpty()) {
            // Corners are rounded with radius 6; with no avatar the layout's own image stays.
            ImageLoader2.getInstance().loadImage(lastActivity,
                    url,
                    GlideRoundTransform(lastActivity, 6),
                    ivAvatar
            )
        }

        // Captured per banner by both closures, so only the first of swipe-up or animation end
        // dequeues this message.
        var dequeued = false
        // On ACTION_UP the offset from ACTION_DOWN decides: more than 50 px upward dismisses,
        // larger downward, left or right moves do nothing, and anything smaller is a tap. For
        // example, down at y 120 and up at y 40 gives 80, a swipe up. Returning true makes the
        // card consume all its touches.
        cvParent.setOnTouchListener { v, event ->
            val moveY = event!!.y
            // Looked up again at touch time, so a tap routes from whichever activity is foremost
            // then.
            var lastActivity = ActivityCollector.getLastActivity()
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1 = event!!.x
                    y1 = event!!.y

                }

                MotionEvent.ACTION_UP -> {
                    x2 = event!!.x
                    y2 = event!!.y

                    if (y1 - y2 > 50) {
                        //上滑
                        if (lastActivity != null) {
                            if (!(lastActivity as Activity).isFinishing) {
                                val parent = (lastActivity as Activity).window.decorView as ViewGroup
                                val indexOfChild = parent.indexOfChild(view)
                                if (indexOfChild != -1) {
                                    parent.removeView(view)
                                }
                            }
                        }

                        // This repeats the dequeue step in onAnimationEnd. The view is detached
                        // before the delay, and the set still runs, so the dequeued flag lets only
                        // one of the two paths remove the head of msgList for this banner.
                        if (dequeued) return@setOnTouchListener true
                        dequeued = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            isShow = false
                            if(msgList.size > 0){
                                msgList.removeAt(0)
                                if(msgList.isNotEmpty() && !isShow){
                                    isShow = true
                                    getUserInfo(msgList[0])
                                }
                            }
                        }, 1000)
                    } else if (y2 - y1 > 50) {
                        //下滑

                    } else if (x1 - x2 > 50) {
                        //左滑
                    } else if (x2 - x1 > 50) {
                        //右滑
                    } else {
                        //当作点击事件
                        var id = Conversation.ConversationType.PRIVATE
                        var bundle = Bundle()
                        bundle.putSerializable("clientId", bean.targetId)

                        // Opens a private conversation with the sender and passes targetId as
                        // clientId; the banner stays until its animation ends.
                        RouteUtils.routeToConversationActivity(lastActivity, id, bean.targetId, bundle)
                    }

                }
            }
            true
        }

        // Both animators move the whole banner by 156 dp in pixels: up hides it above its rest
        // position, down brings it back to rest.
        val animatorUp = ObjectAnimator.ofFloat(view, "translationY", 0f, -DensityUtils.dip2px(156f).toFloat()).setDuration(300)
        val animatorDown = ObjectAnimator.ofFloat(view, "translationY", -DensityUtils.dip2px(156f).toFloat(), 0f).setDuration(300)

        val set = AnimatorSet()
        // animatorUp waits for both animatorDown and a 3000 ms delay, which start together. So the
        // banner slides in over 0 to 300 ms, rests, then slides out from 3000 to 3300 ms;
        // onAnimationEnd fires then, and the next fetch starts near 4300 ms.
        set.play(animatorUp).after(animatorDown).after(3000)

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // This is the activity captured when the banner was built, not the one foremost
                // now.
                if (lastActivity != null) {
                    if (!(lastActivity as Activity).isFinishing) {
                        val parent = (lastActivity as Activity).window.decorView as ViewGroup
                        val indexOfChild = parent.indexOfChild(view)
                        if (indexOfChild != -1) {
                            parent.removeView(view)
                        }
                    }
                }

                if (dequeued) return
                dequeued = true
                // After one second isShow is cleared and the head removed, so the !isShow check
                // always passes and the next message, if any, is fetched.
                Handler(Looper.getMainLooper()).postDelayed({
                    isShow = false
                    if(msgList.size > 0){
                        msgList.removeAt(0)
                        if(msgList.isNotEmpty() && !isShow){
                            isShow = true
                            getUserInfo(msgList[0])
                        }
                    }
                }, 1000)

            }
        })
        // If the activity is finishing the view is never attached, but the set still runs, so
        // onAnimationEnd dequeues the message as usual.
        if (!(lastActivity as Activity).isFinishing) {
            val parent = (lastActivity as Activity).window.decorView as ViewGroup
            parent.addView(view)
        }

        set.start()

    }

    companion object {
        private val logger = Logger.getLogger(InsideAppMessageSupportImpl::class.java)
    }
}
