/*
 * Shows a centered popup, 80% of the app width, holding a GL surface, a confirm button and a close
 * icon. onCreate binds the views and wires their clicks, each of which ignores rapid repeats. The
 * confirm button reports true and closes only while faceCheckPass is true; the close icon closes
 * without calling callback. Both paths go through release, which delays dismissal by one second.
 * updateBtnStatus maps faceCheckPass to the button's label and background.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.router.IRouterManager
import io.rong.callkit.R
import javax.inject.Inject
import org.apache.log4j.Logger

open class FaceCheckPopup(context: Context, val callback: ResultCallback<Boolean>) :
    CenterPopupView(context) {

    companion object {
        private val logger = Logger.getLogger(FaceCheckPopup::class.java)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_face_check
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    private lateinit var mSurfaceView: GLSurfaceView

    private lateinit var tv_btn: TextView
    private lateinit var iv_close: ImageView

    /**
     * Starts false, which makes the confirm button a no-op until it becomes true.
     */
    private var faceCheckPass = false

    @Inject
    lateinit var routerService: IRouterManager

    private fun initView() {
        tv_btn = findViewById(R.id.tv_btn)
        iv_close = findViewById(R.id.iv_close)
        mSurfaceView = findViewById(R.id.gl_surface)

        tv_btn.setOnClickListener {
            // A click that isFastClickWithin(1000) flags is dropped before any state is read.
            if (AppUtils.isFastClickWithin(1000)) {
                return@setOnClickListener
            }
            if (faceCheckPass) {
                callback.onCallback(true)
                // callback fires immediately, but the popup stays visible for another second until
                // release's delayed task runs.
                release()
            }
        }

        iv_close.setOnClickListener {
            if (AppUtils.isFastClickWithin(1000)) {
                return@setOnClickListener
            }
            // Closing does not call callback at all, so the caller hears nothing on this path.
            release()
        }
    }


    /**
     * The true branch uses the red background and the pass label; the false branch uses the dark
     * gray background and the checking label.
     */
    private fun updateBtnStatus() {
        if (faceCheckPass) {

            tv_btn.text = "通过，继续发起"
            tv_btn.background = ContextCompat.getDrawable(context, R.drawable.bg_red_round_big)
        } else {
            tv_btn.text = "正在露脸检测"
            tv_btn.background = ContextCompat.getDrawable(context, R.drawable.bg_gray_dark_round_big)
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initData() {
    }

    private var isFirstCheck = true

    private fun release() {
        // handler is inherited from the popup base class. After 1000 ms the GL surface is made
        // invisible first and then the popup is dismissed.
        handler.postDelayed({
            mSurfaceView.visibility = View.INVISIBLE
            dismiss()
        }, 1000)
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
