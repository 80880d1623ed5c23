/*
 * Shows a centered popup telling the user that a call target cannot be reached right now, in one
 * of two layouts chosen by type. onCreate binds the views and sets their visibility first. Then
 * getName fetches the target's client info on an IO thread and writes the nickname into both tip
 * texts on the main thread. The leave-message button reports true through callback and closes the
 * popup; the close icon and the acknowledge button only close it.
 */
package com.velrilia.ll.view.popup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callback.ResultCallback
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IBusyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IBusyPopup
import javax.inject.Inject

/**
 * callback receives true only when the user taps leave-message; the other ways of closing report
 * nothing.
 */
class BusyPopup(
    context: Context,
    var targetId: String,
    var type: Int,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context), IBusyPopup,
    View.OnClickListener {
    private lateinit var ivClose: ImageView
    private lateinit var tv_busy_tips_one: TextView
    private lateinit var tv_busy_tips_two: TextView
    private lateinit var tv_leaving_message: TextView
    private lateinit var tv_know: TextView

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var busyPresenter: IBusyPresenter

    @Inject
    lateinit var webApi: WebApi

    override fun onResponseName(nickname: String?) {

    }

    override fun onResponseOffline(data: Boolean?) {

    }

    /**
     * Returns at once when targetId is empty, so the tips keep their layout text. The request
     * carries the logged-in token.
     */
    private fun getName() {
        if (targetId.isEmpty())
            return
        webApi.requestClientInfo(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    // A response whose isSuccess is false is ignored, leaving both tips as they
                    // were.
                    if (t.isSuccess()) {
                        // Stores the fetched client as the login service's target user before its
                        // nickname is used.
                        loginService.setTargetUser(t.data)
                        val clientEntity = t.data
                        // Both tips get the nickname followed by a fixed text, so whichever tip
                        // type shows carries the name.
                        tv_busy_tips_one.text =
                            clientEntity.nickname + "目前不在线，无法接听通话。点击留言系统会在对方上线时提醒TA"
                        tv_busy_tips_two.text =
                            clientEntity.nickname + "目前不在线，无法接听通话，请耐心等待对方上线或稍后尝试。"

                    }
                }

            })
    }

    private fun initView() {
        ivClose = findViewById(R.id.iv_wechat_close)
        tv_busy_tips_one = findViewById(R.id.tv_busy_tips_one)
        tv_busy_tips_two = findViewById(R.id.tv_busy_tips_two)
        tv_leaving_message = findViewById(R.id.tv_leaving_message)
        tv_know = findViewById(R.id.tv_know)
        ivClose.setOnClickListener(this)
        tv_leaving_message.setOnClickListener(this)
        tv_know.setOnClickListener(this)
        // Type 1 shows the first tip with the leave-message button; type 2 shows the second tip
        // with the acknowledge button. Any other value leaves every view at its layout visibility.
        when (type) {
            1 -> {
                tv_busy_tips_one.visibility = View.VISIBLE
                tv_leaving_message.visibility = View.VISIBLE
                tv_busy_tips_two.visibility = View.GONE
                tv_know.visibility = View.GONE
            }
            2 -> {
                tv_busy_tips_one.visibility = View.GONE
                tv_leaving_message.visibility = View.GONE
                tv_busy_tips_two.visibility = View.VISIBLE
                tv_know.visibility = View.VISIBLE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_busy_tips_layout
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_wechat_close -> {
                dismiss()
            }
            R.id.tv_leaving_message -> {
                // The callback fires before dismiss, so the caller learns the choice while the
                // popup is still showing.
                callback.onCallback(true)
                dismiss()
            }
            R.id.tv_know -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // initView must run before getName, because the response handler writes to the lateinit
        // TextViews that initView assigns.
        initView()
        getName()
    }

    /**
     * Uses ToastUtils with its default settings for the message.
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }

}
