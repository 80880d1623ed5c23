/*
 * Single-button version of the tip dialog, with a title, a message and one labelled button, built
 * from the popup_tip_dialog_with_one_button layout. The button is the only view wired to onClick.
 * Pressing it sends 1 to callback and dismisses, so this class never passes any other value to the
 * callback.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import app.callback.ResultCallback
import com.velrilia.ll.R

class CommonTipWithBtnPopup(
    context: Context,
    val title: String,
    val content: String,
    val determine: String,
    val callback: ResultCallback<Int>
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var tv_switch_title: TextView
    private lateinit var tv_determine: TextView
    private lateinit var tv_content: TextView
    private fun initView() {
        tv_switch_title = findViewById(R.id.tv_switch_title)
        tv_determine = findViewById(R.id.tv_determine)
        tv_content = findViewById(R.id.tv_content)

        tv_determine.setOnClickListener(this)

        tv_switch_title.text = title
        tv_content.text = content
        tv_determine.text = determine
    }

    override fun onClick(v: View?) {
        // Only tv_determine is matched; a null or different view falls through without calling
        // back or dismissing.
        when (v?.id) {
            R.id.tv_determine -> {
                callback.onCallback(1)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()

    }

    /**
     * An app width of 720 px gives a cap of 648 px.
     */
    override fun getMaxWidth(): Int {
        // Width is capped at 90% of the value from XPopupUtils.getAppWidth, truncated toward zero by
        // toInt().
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    fun toast(message: String) {
        ToastUtils.make().show(
            message
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip_dialog_with_one_button
    }
}
