/*
 * Shows a centered prompt with a next button and a close icon, both bound from
 * popup_real_person_authentication when onCreate runs. Each control reports its result through the
 * Boolean callback and then dismisses the popup, so the callback fires once per tap and never
 * without one.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class RealPersonAuthenticationPopup(context: Context, val callback:ResultCallback<Boolean>) : CenterPopupView(context) {

  private lateinit var btn_next: TextView
  private lateinit var iv_close: ImageView

  private fun initView() {
    btn_next = findViewById(R.id.btn_next)
    iv_close = findViewById(R.id.iv_close)
    // True means the user chose to go on.
    btn_next.setOnClickListener {
      callback.onCallback(true)
      dismiss()
    }
    // False means the user closed the prompt.
    iv_close.setOnClickListener {
      callback.onCallback(false)
      dismiss()
    }
  }

  override fun onCreate() {
    super.onCreate()
    initView()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_real_person_authentication
  }

  /**
   * The width is capped at 0.8 times the value from XPopupUtils.getAppWidth.
   */
  override fun getMaxWidth(): Int {
    return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
  }

  override fun getPopupAnimator(): PopupAnimator {
    return super.getPopupAnimator()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

}
