/*
 * Shows an in-app message as a dialog pinned to the top of the screen, using a layout inflated at
 * construction and filled from a MessageInsideEntity. On the first show, onCreate attaches the
 * view, sizes the window and calls initData to fill the title, content and avatar. Touches are
 * read as gestures: an upward swipe dismisses the dialog and a near-stationary tap opens a private
 * conversation with the entity's targetId. showDialogAutoDismiss also closes the dialog after
 * three seconds.
 */
package com.example.myapplication

import imageloader.ImageLoader2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.MessageInsideEntity
import io.rong.callkit.R
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

class NotificationDialog(
        context: Context,
        type: Int,
        bean: MessageInsideEntity,
        resId: Int
) : Dialog(context, R.style.dialog_notifacation_top) {

    var type = 0
    var bean: MessageInsideEntity
    /**
     * onTouchEvent records the touch position at ACTION_DOWN (x1, y1) and at ACTION_UP (x2, y2),
     * then compares them to tell a swipe from a tap.
     */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f
    private var mStartY = 0f
    private var mView: View? = null
    private var mHeight: Int? = 0
    private var mListener: OnNotificationClick? = null

    interface OnNotificationClick {
        fun onClick()
    }

    private fun initData() {
        val activity = ActivityCollector.lastActivity
                ?: return
        // If no activity is recorded, or the top activity's toString names a conversation screen,
        // the inflated views are left unfilled.
        if (activity.toString().contains("ConversationActivity")) {
            return
        }
        val cardView = findViewById<CardView>(R.id.cv)
        val tvNickname = findViewById<TextView>(R.id.tv_nickname)
        val tvText = findViewById<TextView>(R.id.tv_text)
        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
        val tvReply = findViewById<TextView>(R.id.tv_reply)
        tvNickname.text = "${bean.title}"
        tvText.text = "${bean.content}"
        val url = bean.avatar
        // The avatar is loaded only for a non-empty URL, so the !! below cannot hit null, and the
        // image is drawn with rounded corners of radius 6.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.getInstance().loadImage(
                    activity,
                    url!!,
                    GlideRoundTransform(activity, 6),
                    ivAvatar
            )
        }
    }

    private fun isOutOfBounds(event: MotionEvent): Boolean {
        val y = event.y
        return y > 0 && y <= (mHeight ?: 40)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view comes from init and must be set before initData, because initData's
        // findViewById calls search inside it.
        setContentView(mView!!)
        if (getWindow() != null) {
            getWindow()!!.setGravity(Gravity.TOP)
        }
        var window = getWindow()?.attributes
        if (window != null) {
            window.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (window != null) {
            window.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (window != null) {
            // This assignment replaces every existing flag with FLAG_NOT_FOCUSABLE alone, so the
            // dialog never takes key focus and key events go to the window behind it.
            window.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        if (getWindow() != null) {
            getWindow()!!.setAttributes(window)
        }
        if (getWindow() != null) {
            getWindow()!!.setWindowAnimations(R.style.dialog_animation)
        }

        /**点击Dialog外部区域不关闭Dialog*/
        this.setCanceledOnTouchOutside(false)
        initData()
    }

    /**
     * [点击通知回复跳转IM对话框]
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y
        val activity = ActivityCollector.lastActivity
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                y1 = event.y
            }
            MotionEvent.ACTION_UP -> {
                x2 = event.x
                y2 = event.y

                // 向上滑动大于50 就会dismiss()，向下滑动大于50 不做处理
                if (y1 - y2 > 50) {
                    dismiss()
                } else if (!(y2 - y1 > 50)) {
                    if (!(x1 - x2 > 50) && !(x2 - x1 > 50)) {
                        // 跳转到会话页面
                        val conversationType = Conversation.ConversationType.PRIVATE
                        val bundle = Bundle()
                        bundle.putSerializable("clientId", bean.targetId)
                        RouteUtils.routeToConversationActivity(activity, conversationType, bean.targetId, bundle)
                    }
                }
            }
        }
        // Every event is consumed, so no touch reaches the default Dialog handling.
        return true
    }

    fun setOnNotificationClickListener(listener: OnNotificationClick) {
        mListener = listener
    }

    /**
     * 此为弹出通知样式
     */
    fun showDialog() {
        if (!isShowing()) {
            show()
            setDialogSize()
        }
    }

    /**
     * 此为短暂弹出样式，3s后自动消失
     */
    fun showDialogAutoDismiss() {
        if (!isShowing()) {
            show()
            setDialogSize()
            // The isShowing check skips the dismiss call if the dialog was already closed within
            // the three seconds.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isShowing) {
                    dismiss()
                }
            }, 3000)
        }
    }

    /**
     * On each layout pass, the listener stores the view's current height in mHeight.
     */
    private fun setDialogSize() {
        mView?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            mHeight = v?.height
        }
    }

    init {
        // The view is inflated with no parent, so it already exists when onCreate passes it to
        // setContentView.
        mView = LayoutInflater.from(context).inflate(resId, null)
        this.type = type
        this.bean = bean
    }
}
