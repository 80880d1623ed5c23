package com.velrilia.ll.view.popup

import imageloader.ImageLoader2
import android.content.Context
import android.widget.ImageView
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.apache.log4j.Logger

/**
 * 播放礼物图标动画的弹窗
 */
class GiftAnimationDisplayPopup(context: Context, var gift: String?) : CenterPopupView(context) {

    lateinit var iv_gift: ImageView
    private fun initView() {
        iv_gift = findViewById(R.id.iv_gift)
        ImageLoader2.getInstance().loadImage(context, gift!!, iv_gift)
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_play_gift_animation

    /**
     * Height is 30% of the value XPopupUtils.getAppHeight returns; getPopupHeight uses the same figure
     * so the popup is fixed, not just capped.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getAppHeight(context) * 0.3).toInt()

    /**
     * Width is 70% of XPopupUtils.getAppWidth, repeated in getPopupWidth so max and actual size match.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * 0.7).toInt()

    override fun getPopupHeight(): Int = (XPopupUtils.getAppHeight(context) * 0.3).toInt()

    override fun getPopupWidth(): Int = (XPopupUtils.getAppWidth(context) * 0.7).toInt()

    companion object {
        private val logger: Logger = Logger.getLogger(GiftAnimationDisplayPopup::class.java)
    }
}
