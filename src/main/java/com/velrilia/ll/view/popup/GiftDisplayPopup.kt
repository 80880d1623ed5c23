/*
 * Runs a three-stage full-screen gift animation for one GiftEntity and reports completion through
 * the callback. onCreate calls initView, which checks gift_ae, fills the count and image and
 * starts gifShow. The end listener of gifShow's AnimatorSet starts gifNumShow, and that set's end
 * listener starts gifPlay, which fades the image and count and decodes the SVGA from gift_ae. Both
 * the SVGA finish callback and onDestroy go through reportResult, whose resultSent flag makes the
 * callback fire at most once. A decode error or a non-http gift_ae dismisses the popup before
 * playback.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import imageloader.ImageLoader2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.velrilia.ll.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.impl.FullScreenPopupView
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.GiftEntity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import org.apache.log4j.Logger

/**
 * 送礼物时 全屏播放礼物动画的页面
 * 分成三个步骤
 *  1. 礼物图片平移并缩放进入屏幕。结束之后显示礼物数量的缩放动画。
 *  2. 礼物数量动画结束之后，播放礼物的ae动画。
 *  3. ae动画播放完成之后，消失。
 */
class GiftDisplayPopup(context: Context, val giftEntity: GiftEntity, val callback: ResultCallback<Boolean>) :
    FullScreenPopupView(context) {

    /**
     * All four views are bound in initView before any animation method runs, so the chained
     * methods can use them without checks.
     */
    private lateinit var mGift: ImageView
    private lateinit var mLLGiftNum: LinearLayout
    private lateinit var tvGiftNum: TextView
    private lateinit var mSvga: SVGAImageView
    private fun gifNumShow() {
        mLLGiftNum.visibility = View.VISIBLE

        // The keyframes 0 → 1.4 → 0.8 → 1 give an overshoot-and-settle bounce, with the values
        // spaced evenly over the 500 ms set.
        val scaleXAnim = ObjectAnimator.ofFloat(mLLGiftNum, "scaleX", 0F, 1.4F, 0.8F, 1F)
        val scaleYAnim = ObjectAnimator.ofFloat(mLLGiftNum, "scaleY", 0F, 1.4F, 0.8F, 1F)


        var set = AnimatorSet()
        set.playTogether(scaleXAnim, scaleYAnim)
        // Setting the duration on the set applies 500 ms to both scale animators.
        set.duration = 500
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // This is the hand-off from stage one to the SVGA stage, so it runs only after the
            // count bounce completes.
            override fun onAnimationEnd(animation: Animator?) {
                //礼物 ae 动画播放
                gifPlay()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        set.start()

    }

    private fun gifPlay() {
        // Closes at once unless gift_ae is a URL starting with "http"; initView already dismissed on null,
        // so in practice only http addresses get decoded.
        if (!(giftEntity.gift_ae == null || giftEntity.gift_ae!!.startsWith("http"))) {
            dismiss()
            return
        }


        // These 1000 ms fades start at once and run alongside the SVGA download and playback
        // rather than waiting for them.
        ObjectAnimator.ofFloat(mGift, "alpha", 1f, 0f).setDuration(1000).start()
        ObjectAnimator.ofFloat(mLLGiftNum, "alpha", 1f, 0f).setDuration(1000).start()
        mSvga.callback = object : SVGACallback {
            // Callback fires here; onDestroy after dismiss sees it was already sent and skips it.
            override fun onFinished() {
                reportResult()
                dismiss()
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }

        }
        // One loop means onFinished is reached after a single play, and that is what closes the
        // popup on success.
        mSvga.loops = 1
        SVGAParser(context).decodeFromURL(
            URL(giftEntity.gift_ae),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    mSvga.setImageDrawable(drawable)
                    mSvga.startAnimation()
                }

                // The failure path does not call reportResult here, so the callback is left to
                // onDestroy.
                override fun onError() {
                    dismiss()
                }
            }
        )
    }

    /**
     * The gift image slides in from 300 px to the left while it rises from below the layout spot
     * to 200 px above it.
     */
    private fun gifShow() {
        //礼物图片从左侧平移至中间
        val translationXAnim = ObjectAnimator.ofFloat(mGift, "translationX", -300f, 0f)
        // Starts half of ScreenUtils.getScreenHeight() below its layout spot and ends 200 px above it.
        val translationYAnim = ObjectAnimator.ofFloat(
            mGift,
            "translationY",
            (ScreenUtils.getScreenHeight() / 2).toFloat(),
            -200f
        )
        // The translation takes 750 ms and the scale takes 1500 ms, so the set ends and gifNumShow
        // starts at 1500 ms.
        translationXAnim.duration = 750
        translationYAnim.duration = 750

        //缩放礼物图片
        val scaleXAnim = ObjectAnimator.ofFloat(mGift, "scaleX", 0F, 0.8F, 1F, 0.8F)
        val scaleYAnim = ObjectAnimator.ofFloat(mGift, "scaleY", 0F, 0.8F, 1F, 0.8F)
        scaleXAnim.duration = 1500
        scaleYAnim.duration = 1500


        var set = AnimatorSet()
        set.playTogether(translationXAnim, translationYAnim, scaleXAnim, scaleYAnim)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                //播放礼物数字
                gifNumShow()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        set.start()

    }

    private fun initView() {
        mGift = findViewById(R.id.gift)
        mLLGiftNum = findViewById(R.id.ll_gift_num)
        tvGiftNum = findViewById(R.id.tv_gift_num)
        mSvga = findViewById(R.id.svga)
        // A null or blank gift_ae closes the popup before any view is filled, so gift_img is never
        // read in that case.
        if (giftEntity.gift_ae == null || giftEntity.gift_ae!!.isBlank()) {
            dismiss()
            return
        }
        tvGiftNum.text = giftEntity.total.toString()
        // gift_img must be non-null here, because the !! throws otherwise.
        ImageLoader2.getInstance().loadImage(context, giftEntity.gift_img!!, mGift)
        gifShow()

    }

    override fun onCreate() {
        super.onCreate()
        ComponentUtils.inject(this@GiftDisplayPopup, context)
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_show_gift_view
    /**
     * This returns the superclass animator unchanged.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun onDestroy() {
        super.onDestroy()
        reportResult()
    }

    private var resultSent = false

    /**
     * The flag is set before the callback runs, so a second path arriving later does nothing.
     */
    private fun reportResult() {
        if (resultSent) return
        resultSent = true
        // The value passed is always true, whether the SVGA finished or the popup closed early.
        callback?.onCallback(true)
    }


    companion object {
        private val logger: Logger = Logger.getLogger(GiftDisplayPopup::class.java)
    }
}
