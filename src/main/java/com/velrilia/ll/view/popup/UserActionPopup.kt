package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.velrilia.ll.R

/**
 * Actions on another user's profile: dislike (or undo it), a remark name (close friends only) and
 * report. Each choice closes the popup before the listener is told.
 */
class UserActionPopup(
    context: Context,
    val isBeBlack: Boolean,
    val isClose: Boolean,
    val listener: OnUserActionClickListener
) : BottomPopupView(context) {

    private lateinit var tv_block: TextView
    private lateinit var tv_remark: TextView
    private lateinit var tv_report: TextView
    private lateinit var tv_cancel: TextView

    private fun initView() {
        tv_block = findViewById(R.id.tv_block)
        tv_remark = findViewById(R.id.tv_remark)
        tv_report = findViewById(R.id.tv_report)
        tv_cancel = findViewById(R.id.tv_cancel)

        tv_block.text = if (isBeBlack) "取消不喜欢" else "不喜欢"
        // The remark option appears only for close friends; otherwise it is gone and cannot be
        // tapped.
        tv_remark.visibility = if (isClose) View.VISIBLE else View.GONE

        tv_block.setOnClickListener {
            // Closes before the listener runs, so anything the listener opens comes after this
            // sheet.
            dismiss()
            // Passes the state the sheet was opened with, not the new one.
            listener.onBlock(isBeBlack)
        }
        tv_remark.setOnClickListener {
            dismiss()
            listener.onEditRemark()
        }
        tv_report.setOnClickListener {
            dismiss()
            listener.onReport()
        }
        // Cancel closes without telling the listener.
        tv_cancel.setOnClickListener { dismiss() }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_user_action
    }

    interface OnUserActionClickListener {
        /** isBeBlack is the state the popup was opened with: true asks to undo the dislike. */
        fun onBlock(isBeBlack: Boolean)

        fun onEditRemark()

        fun onReport()
    }
}
