/*
 * Shows a centered agreement popup with a title, body text, a checkbox and cancel and confirm
 * buttons, and reports the user's choice once through a Boolean callback before closing. The popup
 * library calls onCreate, which binds the views from popup_protocol and then attaches the
 * listeners. Ticking the checkbox counts as agreeing on its own.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class ProtocolPopup(context: Context, val title: String, val text:String, val cb_text:String, val cancelText:String, val confirmText:String, val callback:ResultCallback<Boolean>) : CenterPopupView(context) {

  private lateinit var tv_title: TextView
  private lateinit var tv_text: TextView
  private lateinit var cb_agree: CheckBox
  private lateinit var tv_cancel: TextView
  private lateinit var tv_confirm: TextView

  private fun initView() {
    tv_title = findViewById(R.id.tv_title)
    tv_text = findViewById(R.id.tv_text)
    cb_agree = findViewById(R.id.cb_agree)
    tv_cancel = findViewById(R.id.tv_cancel)
    tv_confirm = findViewById(R.id.tv_confirm)

    // A blank argument keeps the text set in the layout, so callers can pass an empty string to
    // keep the default.
    if(title.isNotBlank()) tv_title.text = title
    if(text.isNotBlank()) tv_text.text = text
    if(cb_text.isNotBlank()) cb_agree.text = cb_text
    if(cancelText.isNotBlank()) tv_cancel.text = cancelText
    if(confirmText.isNotBlank()) tv_confirm.text = confirmText

    // Unticking does nothing; a tick from the user or from the confirm button reports true and
    // dismisses the popup.
    cb_agree.setOnCheckedChangeListener { _, isChecked ->
      if(isChecked) {
        cb_agree.isChecked = true
        callback.onCallback(true)
        dismiss()
      }
    }

    // Confirm ticks the box, whose listener reports true and closes; if it is already ticked,
    // confirm reports true and closes itself.
    tv_confirm.setOnClickListener {
      if(!cb_agree.isChecked) { cb_agree.isChecked = true; return@setOnClickListener }
      callback.onCallback(true)
      dismiss()
    }

    // Cancel reports false whether or not the box is ticked.
    tv_cancel.setOnClickListener {
      callback.onCallback(false)
      dismiss()
    }

  }

  override fun onCreate() {
    super.onCreate()
    initView()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_protocol
  }

  /**
   * Lets the popup span the full width returned by XPopupUtils.getAppWidth, with no narrower cap.
   */
  override fun getMaxWidth(): Int {
    return XPopupUtils.getAppWidth(context)
  }

  override fun onDestroy() {
    super.onDestroy()
  }

}
