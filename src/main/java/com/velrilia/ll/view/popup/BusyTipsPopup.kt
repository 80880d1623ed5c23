/*
 * Presenter-driven variant of the busy popup: it uses the same layout and type-based visibility,
 * but the nickname and the offline-message result arrive through the IBusyPopup callbacks.
 * onCreate injects dependencies, attaches this view to busyPresenter, then initView asks the
 * presenter for targetId's name. Tapping leave-message only sends the request; the popup closes
 * when onResponseOffline reports the result. onDestroy detaches the view from the presenter.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.presenter.IBusyPresenter
import com.pridedex.interfaces.view.IBusyPopup
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * Takes no result callback; the outcome of leaving a message is shown to the user as a toast.
 */
class BusyTipsPopup( context: Context, var targetId: String, var type: Int) :
    CenterPopupView(context), IBusyPopup, View.OnClickListener {
    private lateinit var ivClose: ImageView
    private lateinit var tv_busy_tips_one: TextView
    private lateinit var tv_busy_tips_two: TextView
    private lateinit var tv_leaving_message: TextView
    private lateinit var tv_know: TextView

    @Inject
    lateinit var busyPresenter: IBusyPresenter

    /**
     * Fills both tips, so either type shows the name. A null nickname is interpolated as the text
     * "null".
     */
    override fun onResponseName(nickname: String?) {
        tv_busy_tips_one?.text = "${nickname}目前不在线，无法接听通话。点击留言系统会在对方上线时提醒TA"
        tv_busy_tips_two?.text = "${nickname}目前不在线，无法接听通话，请耐心等待对方上线或稍后尝试。"
    }

    override fun onResponseOffline(data: Boolean?) {
        // Only an explicit true counts as success; false and null both show the failure toast, and
        // the popup is dismissed in every case.
        if(data == true)
            toast("留言成功")
        else
            toast("留言失败")
        dismiss()
    }

    private fun initView() {
        busyPresenter.getName(targetId)
        ivClose = findViewById(R.id.iv_wechat_close)
        tv_busy_tips_one = findViewById(R.id.tv_busy_tips_one)
        tv_busy_tips_two = findViewById(R.id.tv_busy_tips_two)
        tv_leaving_message = findViewById(R.id.tv_leaving_message)
        tv_know = findViewById(R.id.tv_know)
        ivClose.setOnClickListener(this)
        tv_leaving_message.setOnClickListener(this)
        tv_know.setOnClickListener(this)
        // Type 1 offers leaving a message, type 2 only an acknowledge button; other values keep
        // the layout's visibility.
        when (type) {
            1 -> {
                tv_busy_tips_one?.visibility = View.VISIBLE
                tv_leaving_message?.visibility = View.VISIBLE
                tv_busy_tips_two?.visibility = View.GONE
                tv_know?.visibility = View.GONE
            }
            2 -> {
                tv_busy_tips_one?.visibility = View.GONE
                tv_leaving_message?.visibility = View.GONE
                tv_busy_tips_two?.visibility = View.VISIBLE
                tv_know?.visibility = View.VISIBLE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_busy_tips_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter after the popup's own teardown.
        busyPresenter.onDestroy(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_wechat_close -> {
                dismiss()
            }
            R.id.tv_leaving_message -> {
                // Does not dismiss here; closing waits until the presenter calls
                // onResponseOffline.
                busyPresenter.sendOfflineMessages(targetId)
            }
            R.id.tv_know -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection runs first because busyPresenter is lateinit, and any read before it is
        // assigned throws UninitializedPropertyAccessException.
        ComponentUtils.inject(this, context)
        busyPresenter.onCreate(this)
        initView()
    }

    fun toast(message: String){
        ToastUtils.make().show(message)
    }

    companion object {
        private val logger = Logger.getLogger(BusyTipsPopup::class.java)
    }
}
