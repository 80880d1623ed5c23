/*
 * Shows a centered card with an intimacy value over a rotating background image. onCreate runs
 * initView after XPopup inflates the layout. initView starts the rotation, formats the value and
 * wires the continue button to simply dismiss, with no result reported to the caller.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.WechatStatusEntity
import io.rong.callkit.R

class CurrentIntimacyPopup(
    context: Context,
    var bean: WechatStatusEntity?,
    var type: Int,
    private val intimacy: Float
) : CenterPopupView(context) {
    private lateinit var tv_continue:TextView
    private lateinit var tv_intimacy:TextView
    private lateinit var iv_intimacy_bg:ImageView
    private fun initView(){
        tv_continue = findViewById<TextView>(R.id.tv_continue)
        tv_intimacy = findViewById<TextView>(R.id.tv_intimacy)
        iv_intimacy_bg = findViewById<ImageView>(R.id.iv_intimacy_bg)

        val animation:Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // A linear interpolator keeps the rotation speed constant rather than easing in and out.
        val lin = LinearInterpolator()
        animation.interpolator = lin
        iv_intimacy_bg.startAnimation(animation)

        // Values above 999 go through AppUtils.formatCount, and all others use Float.toString, so
        // 12f shows as "12.0" and exactly 999f is still shown raw.
        if(intimacy>999f){
            tv_intimacy.text = AppUtils.formatCount(intimacy)
        }else{
            tv_intimacy.text = intimacy.toString()
        }
        tv_continue.setOnClickListener {
            dismiss()
        }
    }
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_current_intimacy

    /**
     * 80% of the value XPopupUtils.getAppWidth returns, for example 864 out of 1080.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * .8f).toInt()

}
