/*
 * Shows a red packet popup with a cover face and an opened face, and turns one into the other with
 * a flip animation. onCreate fills both faces with the constructor strings and picks an icon by
 * type. Tapping open hides the button and runs startAnima. The cover turns edge-on while fading,
 * then the open face turns in from the other edge. Both close controls report true through the
 * callback and dismiss.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import io.rong.callkit.R

class RedPacketPopup(
  context: Context,
  val coverTitle: String,
  val coverText: String,
  val openTitle: String,
  val openText: String,
  val openTishi: String,
  val type: Int,
  val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {
  private lateinit var rlCover: RelativeLayout
  private lateinit var rlOpen: RelativeLayout
  private lateinit var ivClose: ImageView
  private lateinit var btnOpen: View
  private lateinit var tvCoverTitle: TextView
  private lateinit var tvCoverText: TextView
  private lateinit var tvOpenTitle: TextView
  private lateinit var tvOpenText: TextView
  private lateinit var tvOpenTishi: TextView
  private lateinit var btnBackClose: View
  private lateinit var ivRedBagIcon: ImageView
  private lateinit var tv_x: TextView

  private fun initView() {
    rlCover = findViewById(R.id.rl_cover)
    rlOpen = findViewById(R.id.rl_open)
    ivClose = findViewById(R.id.iv_close)
    btnOpen = findViewById(R.id.btn_open)
    tvCoverTitle = findViewById(R.id.tv_cover_title)
    tvCoverText = findViewById(R.id.tv_cover_text)
    tvOpenTitle = findViewById(R.id.tv_open_title)
    tvOpenText = findViewById(R.id.tv_open_text)
    tvOpenTishi = findViewById(R.id.tv_open_tishi)
    btnBackClose = findViewById(R.id.btn_back_close)
    ivRedBagIcon = findViewById(R.id.iv_red_bag_icon)
    tv_x = findViewById(R.id.tv_x)

    tvCoverTitle.text = coverTitle
    tvCoverText.text = coverText
    tvOpenTitle.text = openText
    tvOpenText.text = openTitle
    tvOpenTishi.text = openTishi

    ivClose.setOnClickListener {
      callback.onCallback(true)
      dismiss()
    }

    btnBackClose.setOnClickListener {
      callback.onCallback(true)
      dismiss()
    }

    btnOpen.setOnClickListener {
      // Hiding the button stops a second tap from starting the animation again.
      btnOpen.visibility = View.GONE
      startAnima()
    }

    // Types 1 to 4 each set their own icon, and only type 4 also hides tv_x. Any other value keeps
    // the icon and tv_x from the layout.
    if (type == 1) {
      ivRedBagIcon.setImageResource(R.mipmap.icon_red_chat)
    } else if (type == 2) {
      ivRedBagIcon.setImageResource(R.mipmap.icon_red_call)
    } else if (type == 3) {
      ivRedBagIcon.setImageResource(R.mipmap.icon_diamond_charge)
    } else if (type == 4) {
      tv_x.visibility = View.GONE
      ivRedBagIcon.setImageResource(R.mipmap.icon_red_bag_crystal)
    }
  }

  private fun startAnima() {
    // 360 and 0 are the same angle, so the cover turns from facing forward to -90, which leaves it
    // edge-on and invisible at the end.
    val rotationYAnimator1 = ObjectAnimator.ofFloat(rlCover, "rotationY", 360f, -90f).setDuration(800)
    val alphaAnimator1 = ObjectAnimator.ofFloat(rlCover, "alpha", 1f, 0.5f).setDuration(800)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(rotationYAnimator1, alphaAnimator1)

    animatorSet.addListener(object : AnimatorListenerAdapter() {
      // The faces are swapped only after the first set ends, so the user never sees both at once.
      override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        rlCover.visibility = View.GONE
        rlOpen.visibility = View.VISIBLE

        // Starting at 90 puts the open face edge-on as well, so it turns into view where the cover
        // left off. The whole flip takes 800 + 500 = 1300 ms.
        val rotationYAnimator2 = ObjectAnimator.ofFloat(rlOpen, "rotationY", 90f, 0f).setDuration(500)
        val alphaAnimator2 = ObjectAnimator.ofFloat(rlOpen, "alpha", 0f, 1f).setDuration(500)
        val animatorSet2 = AnimatorSet()
        animatorSet2.playTogether(rotationYAnimator2, alphaAnimator2)
        animatorSet2.start()
      }
    })

    animatorSet.start()
  }

  override fun onCreate() {
    super.onCreate()
    initView()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_red_packet
  }

  override fun onDestroy() {
    super.onDestroy()
  }

}
