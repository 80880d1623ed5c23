/*
 * Shows a centered popup with a title, a cancel button that only closes it, and a confirm button
 * that reports true through the callback and then closes it. Callers never hear about
 * cancellation, because the cancel path does not call the callback.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.utils.AppUtils
import io.rong.callkit.R
import org.apache.log4j.Logger

open class PermissionDisabledPopup(
    context: Context,
    val title: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    companion object {
        private val logger: Logger = Logger.getLogger(PermissionDisabledPopup::class.java)
    }

    private lateinit var tv_title: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView


    /**
     * Binds the views and attaches both listeners, so the lateinit fields are usable only after
     * this runs.
     */
    override fun onCreate() {

        tv_title = findViewById(R.id.tv_title)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)

        tv_title.text = title

        tv_cancel.setOnClickListener {
            dismiss()
        }

        tv_confirm.setOnClickListener {
            // Taps that AppUtils.isRapidClick flags as too quick are dropped, which keeps a double
            // tap from firing the callback twice.
            if (AppUtils.isRapidClick()) {
                return@setOnClickListener
            }
            callback.onCallback(true)
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_disabled_permission_tips
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

}
