/*
 * Queues in-app message notices and shows them one at a time as a banner that slides down from the
 * top of the screen. showTopFloatingWindow adds to msgList and, when nothing is in progress,
 * getUserInfo loads the sender's profile for the head message. showFloatingWindow then adds the
 * banner to the window of the latest activity and animates it. The isShow flag and the head of
 * msgList are shared state: the head is the message in progress. Each finished or skipped message
 * is removed before the next head is started, either by skipCurrent or by the animation's end
 * callback.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.jeremyliao.liveeventbus.LiveEventBus
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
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
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IFloatingSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport

import io.rong.callkit.R
import io.rong.callkit.util.RongCallPermissionUtil

import javax.inject.Inject

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
class FloatingSupportImpl(context: Context) : IFloatingSupport {

	@Inject
	lateinit var loginService: ILoginSupport

	@Inject
	lateinit var routerService: IRouterManager

	@Inject
	lateinit var webApi: WebApi

	@Inject
	lateinit var checkService: ICheckSupport

	@Inject
	lateinit var ossService: IOssSupport

	private var beginTiem = 0L
	private var mLastX: Int = 0
	private var mLastY: Int = 0
	private val mIsFirstLayout = true
	private var mIsMoving: Boolean = false
	/**
	 * Distance threshold for isMove: an offset of 4 or more on either axis counts as a move.
	 */
	private val mTouchSlop: Int = 4
	/**
	 * Set while fadeOutAnimator runs and cleared when its animation ends.
	 */
	internal var mIsPalyingAnimation = false
	private val SINGLE_CLICK_TIME = 300L

	internal var wm: WindowManager? = null
	private var mHeight: Int = 0
	/**
	 * Pending messages in arrival order; index 0 is the one being fetched or shown, and it stays
	 * in the list until its banner finishes or it is skipped.
	 */
	private val msgList: MutableList<MessageInsideEntity> by lazy {
		mutableListOf<MessageInsideEntity>()
	}
	private val handler: Handler by lazy {
		Handler(Looper.myLooper()!!)
	}

	final val context: Context

	init {
		this.context = context
		ComponentUtils.inject(this, context)
	}

	/**
	 * The window type is chosen by API level: TYPE_TOAST below N, TYPE_APPLICATION_OVERLAY from O,
	 * and TYPE_PHONE on N and N_MR1.
	 */
	private fun createLayoutParams(context: Context): WindowManager.LayoutParams {
		val mParams = WindowManager.LayoutParams()
		//设置Window类型
		mParams.type =
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				WindowManager.LayoutParams.TYPE_TOAST
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
			} else {
				WindowManager.LayoutParams.TYPE_PHONE
			}
		// Not touch modal lets touches outside the banner reach what is below it, and not
		// focusable keeps key input with the app window.
		mParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
			or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
			or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
		)

		mParams.format = PixelFormat.TRANSLUCENT
		//设置悬浮窗的长得宽
		mParams.width = WindowManager.LayoutParams.WRAP_CONTENT
		mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
		mParams.gravity = Gravity.TOP
		return mParams
	}

	/**
	 * 获取用户信息
	 */
	private fun getUserInfo(bean: MessageInsideEntity) {
		// A message with no target id cannot be looked up, so it is dropped and the next queued
		// one starts.
		if (bean.getTargetId().isNullOrEmpty()) {
			skipCurrent(bean)
			return
		}
		webApi.requestClientInfo(loginService.getToken(), bean.getTargetId()!!)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
				// On a failed request only isShow is cleared; the message stays at the head of
				// msgList, so the next showTopFloatingWindow call fetches it again.
				override fun onError(e: Throwable) {
					super.onError(e)
					isShow = false
				}

				override fun onNext(response: BaseResponseEntity<ClientEntity>) {
					super.onNext(response)
					when {
						// On an unsuccessful response the message is dropped and the queue moves
						// on to the next one.
						response.isSuccess -> {
							// A success with null data is skipped like an unsuccessful response.
							val data = response.data ?: return skipCurrent(bean)
							// The avatar URL is signed before display, and a missing avatar is
							// passed as an empty string. The server nickname fills the title only
							// when the message has none.
							bean.setAvatar(ossService.signImageUrl(data.avatar ?: ""))
							if (bean.getTitle().isNullOrEmpty()) bean.setTitle(data.nickname)
							loginService.setTargetUser(data)

							showFloatingWindow(bean)
						}
						else -> {
							skipCurrent(bean)
						}
					}
				}

				override fun onComplete() {
					super.onComplete()
				}

				override fun onSubscribe(d: Disposable) {
					super.onSubscribe(d)
				}
			})
	}

    /**
     * True from the moment a message starts loading until one second after its banner leaves;
     * showTopFloatingWindow checks it so only one message is handled at a time.
     */
    internal var isShow = false
	private fun showFloatingWindow(bean: MessageInsideEntity) {
		// Without the overlay permission the message is skipped rather than shown.
		if (RongCallPermissionUtil.checkFloatWindowPermission(context)) {
			// The window is attached to the most recent activity. With none, the message is
			// dropped and the queue moves on.
			val context: Context = ActivityCollector.getLastActivity() ?: run {
				skipCurrent(bean)
				return
			}
			wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			val mLayoutParams = createLayoutParams(context)
			val inflater: LayoutInflater = LayoutInflater.from(context)
			val view: View = inflater.inflate(R.layout.view_top_floating_window, null)
			val cv = view.findViewById<CardView>(R.id.cv)
			val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
			val tvNickname = view.findViewById<TextView>(R.id.tv_nickname)
			val tvText = view.findViewById<TextView>(R.id.tv_text)
			val tvReply = view.findViewById<TextView>(R.id.tv_reply)
			//设置数据
			tvNickname.setText(bean.getTitle().toString())
			tvText.setText(bean.getContent().toString())
			if (bean.getAvatar().isNullOrEmpty().not())
				Glide.with(this.context).load(bean.getAvatar())
					.transition(
						DrawableTransitionOptions.withCrossFade()
					)
					.transform(
						GlideRoundTransform(
							this.context,
							6
						)
					)
					.into(ivAvatar)

			// Ignored when AppUtils reports a rapid click; otherwise it opens the main screen and
			// posts the target id on the click_float_notify event.
			cv.setOnClickListener {
				if (AppUtils.isRapidClick().not()) {
					routerService.routeToPath(context, "/ui/common/main")
					LiveEventBus.get<Any>("click_float_notify").post(bean.getTargetId())
				} else return@setOnClickListener
			}

			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner spans the screen width.
			mLayoutParams.width = -1
			mLayoutParams.height = -2

			// Slide-out: moves the view from its place up by 156 dp over 300 ms.
			var animator = ObjectAnimator.ofFloat(
				view,
				"translationY",
				0f,
				-DensityUtils.dp2px( 156f).toFloat()
			)
				.setDuration(300)

			// Slide-in: moves the view down from 156 dp above to its place over 300 ms.
			var animator1 = ObjectAnimator.ofFloat(
				view,
				"translationY",
				-DensityUtils.dp2px( 156f).toFloat(),
				0f
			)
				.setDuration(300)
			var set_show = AnimatorSet()
			// 依次播放以下动画
			set_show.play(animator).after(animator1).after(3000)
			set_show.addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator?) {
					super.onAnimationEnd(animation)
					// The view is removed only if the activity it was added to is not finishing.
					if (!(context as Activity).isFinishing) {
						wm?.removeView(view)
					}
					val hander = Handler(Looper.getMainLooper())
					// After a one-second gap the finished head is removed and the next message, if
					// any, is started.
					hander.postDelayed({
						isShow = false
						if (msgList.size > 0) {
							msgList.removeAt(0)
							if (msgList.isNotEmpty() && !isShow) {
								isShow = true
								getUserInfo(msgList[0])
							}
						}
					}, 1000)
				}
			})
			// With a finishing activity the view is not added, but the animation still runs, so
			// its end callback still advances the queue.
			if (!(context as Activity).isFinishing)
				wm?.addView(view, mLayoutParams)
			set_show.start()
		} else {
			skipCurrent(bean)
		}
	}

	/**
	 * Removes the first entry equal to bean, clears isShow, and starts the head of the queue if
	 * anything remains.
	 */
	private fun skipCurrent(bean: MessageInsideEntity) {
		msgList.remove(bean)
		isShow = false
		if (msgList.isNotEmpty()) {
			isShow = true
			getUserInfo(msgList[0])
		}
	}

	private fun toast(message: String) {
		ToastUtils.make().setDurationIsLong(true).show(message)
	}

	fun fadeOutAnimator(time: Long, view: View) {
        // Translates the view up by mHeight plus its current translationY; fillAfter holds the end
        // position until the view is set GONE.
        val animation = TranslateAnimation(0f, 0f, 0f, -mHeight - view.translationY)
        animation.duration = time
        animation.fillAfter = true
        mIsPalyingAnimation = true
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                view.setVisibility(View.GONE)
                mIsPalyingAnimation = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

	/**
	 * 顶部弹出窗
	 */
	override fun showTopFloatingWindow(bean: MessageInsideEntity) {
		when {
			// On the huawei channel, messages are neither queued nor shown.
			AppConfigUtils.getChannel() == "huawei" -> return
			else -> {
            }
		}
		msgList.add(bean)
		if (msgList.isNotEmpty()) {
            // If a message is already in progress, the new one just waits in the queue.
            if(isShow)return
            isShow = true
			getUserInfo(msgList[0])
		}

	}

	/**
	 * x或y方向的偏移达到门限即视为移动
	 */
	fun isMove(curX: Float, curY: Float): Boolean {
		// Example: last point (10, 20) and current point (13, 20) give offsets of 3 and 0, both
		// below 4, so this is not a move.
		return Math.abs(curX - mLastX) >= mTouchSlop ||
			Math.abs(curY - mLastY) >= mTouchSlop
	}

	companion object {
		private val logger = Logger.getLogger(FloatingSupportImpl::class.java)

		/**
		 * 1000 * 60 * 5 ms, which is five minutes.
		 */
		public const val DELAY = (1000 * 60 * 5).toLong()
	}

}
