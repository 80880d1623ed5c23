/*
 * Shows a bottom sheet with a voice option and a video option. Each is labelled with its
 * per-minute coin cost only when that cost is positive. Tapping an option reports the choice to
 * the caller through the ResultCallback, then closes the sheet. onCreate runs the base setup first
 * and then initView, which binds the views, fills the labels and installs both click handlers.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.velrilia.ll.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class SendMediaPopup(context: Context,val voiceCost:Int,val videoCost:Int, val callback: ResultCallback<Int>) :
        BottomPopupView(context) {
    private  lateinit var  tv_voice:TextView
    private  lateinit var  tv_video:TextView
    private  lateinit var  ll_send_call:LinearLayout
    private  lateinit var  ll_send_video:LinearLayout

    private fun initView() {
        ll_send_call = findViewById(R.id.ll_send_call)
        ll_send_video = findViewById(R.id.ll_send_video)
        tv_voice = findViewById(R.id.tv_voice)
        tv_video = findViewById(R.id.tv_video)

        // For example, voiceCost 30 gives "(30金币/分钟)". A cost of 0 or below clears the label, so
        // no price is shown.
        if(voiceCost>0){
            tv_voice.text = "(${voiceCost}金币/分钟)"
        }else{
            tv_voice.text =""
        }

        if(videoCost>0){
            tv_video.text = "(${videoCost}金币/分钟)"
        }else{
            tv_video.text = ""
        }

        // 0 = voice call, 1 = video call
        ll_send_call.setOnClickListener {
            // The callback fires before dismiss, so the caller receives the choice while the sheet
            // is still on screen.
            callback.onCallback(0)
            dismiss()
        }
        ll_send_video.setOnClickListener {
            callback.onCallback(1)
            dismiss()
        }
    }

    override fun onCreate() {
        // The base setup must run before initView, because findViewById needs the inflated
        // send_call_popup layout.
        super.onCreate()
        initView()
    }
    override fun getImplLayoutId():Int =R.layout.send_call_popup

    /**
     * The sheet may span the full app width.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getAppWidth(context)

    override fun onDestroy() {
        super.onDestroy()

    }
}
