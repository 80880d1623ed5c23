/*
 * Shows a bottom sheet of four message actions and forwards each tap to a MessageClickListener
 * before closing itself. The caller passes the label for the top item, which is the only text set
 * at runtime; the other labels come from popup_message.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import io.rong.callkit.R

@SuppressLint("ViewConstructor")
/**
 *消息界面弹出框
 */
 class MessagePopup(context: Context,val topStr : String,val callback : MessageClickListener) : BottomPopupView(context) {

     override fun getImplLayoutId(): Int {
        return R.layout.popup_message
    }

    private lateinit var tvTop : TextView
    private lateinit var tvRemark : TextView
    private lateinit var tvDeleteMessage : TextView
    private lateinit var tvClearMessage : TextView

    override fun onCreate() {
        super.onCreate()

        initView()
    }

    private fun initView() {
        tvTop = findViewById(R.id.tv_top)
        tvRemark = findViewById(R.id.tv_remark)
        tvDeleteMessage = findViewById(R.id.tv_delete_message)
        tvClearMessage = findViewById(R.id.tv_clear_message)

        tvTop.text = topStr

        // Each handler notifies the listener first and then dismisses, so the listener runs while
        // the popup is still on screen.
        tvTop.setOnClickListener {
            callback?.onTop()
            dismiss()
        }

        tvRemark.setOnClickListener {
            callback?.onRemark()
            dismiss()
        }

        tvDeleteMessage.setOnClickListener {
            callback?.onDeleteMessage()
            dismiss()
        }

        tvClearMessage.setOnClickListener {
            callback?.onClearAllMessage()
            dismiss()
        }
    }


    /**
     * The caller implements this interface, and each method maps to exactly one row of the sheet.
     */
    interface MessageClickListener {
        fun onTop()
        fun onRemark()
        fun onDeleteMessage()
        fun onClearAllMessage()
    }
}
