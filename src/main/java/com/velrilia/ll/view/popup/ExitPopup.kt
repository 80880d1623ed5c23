/*
 * Shows a centered popup, 80% of the app width, offering two choices: leave, or go look at a chat
 * partner. onCreate injects the services and attaches the presenter. It then binds the views and
 * asks the presenter for conversations. The presenter answers through onNoClientResponse or
 * onClientResponse, which fill the card and set type. Both buttons report to callback before
 * dismissing: false for leaving, true for going. Going then opens a conversation when type is 1,
 * or otherwise posts a tab-switch event.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import imageloader.ImageLoader2
import com.jeremyliao.liveeventbus.LiveEventBus
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.presenter.IExitPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IExitPopup
import io.rong.callkit.R
import javax.inject.Inject

class ExitPopup(context: Context, val callback: ResultCallback<Boolean>) :
    CenterPopupView(context), IExitPopup {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exit
    }

    override fun getMaxWidth(): Int {
        // With an app width of 1080 px this yields 864 px.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    private lateinit var rl_information: RelativeLayout
    private lateinit var iv_avatar: ImageView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_city: TextView
    private lateinit var tv_text: TextView
    private lateinit var tv_tishi: TextView
    private lateinit var tv_exit: TextView
    private lateinit var tv_go: TextView

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var exitPresenter: IExitPresenter

    override fun onCreate() {
        super.onCreate()
        // Injection has to come first, because the next line reads the lateinit exitPresenter,
        // which would throw if it had not been assigned.
        ComponentUtils.inject(this, context)
        this.exitPresenter.onCreate(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.exitPresenter.onDestroy(this)
    }

    private fun initView() {
        rl_information = findViewById(R.id.rl_information)
        iv_avatar = findViewById(R.id.iv_avatar)
        tv_nickname = findViewById(R.id.tv_nickname)
        tv_city = findViewById(R.id.tv_city)
        tv_text = findViewById(R.id.tv_text)
        tv_tishi = findViewById(R.id.tv_tishi)
        tv_exit = findViewById(R.id.tv_exit)
        tv_go = findViewById(R.id.tv_go)
        //退出app
        tv_exit.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        //去看看
        tv_go.setOnClickListener {
            callback.onCallback(true)
            dismiss()
            // type is 1 only after onClientResponse received a non-null client. Otherwise the
            // button posts 0 on the "key_switch_bottom_tab" LiveEventBus channel instead.
            if (type == 1) {
                exitPresenter.startConversation(context)
            } else {
                LiveEventBus.get<Any>("key_switch_bottom_tab").post(0)
            }
        }

        // The request is issued last, so that all lateinit views are bound even if the presenter
        // answers synchronously.
        exitPresenter.getConversations()
    }

    /**
     * With no client, the profile card is hidden and the hint is shown instead. The go button is
     * relabelled, and type keeps its value, so clicking it switches tabs.
     */
    override fun onNoClientResponse() {
        rl_information.visibility = View.GONE
        tv_tishi.visibility = View.VISIBLE
        tv_go.text = "我再看看"
    }

    /**
     * Starts at 0, and only onClientResponse sets it to 1. tv_go's click handler reads it.
     */
    private var type: Int = 0

    /**
     * 1:在线 其他:离线
     */
    override fun onClientResponse(userType: Int, client: ClientEntity?) {
        // A null client returns here and leaves the layout and type untouched.
        client ?: return
        rl_information.visibility = View.VISIBLE
        tv_tishi.visibility = View.GONE
        type = 1
        tv_go.text = "去看看"
        tv_nickname.text = client.nickname
        // sex 1 selects one text pair and any other value selects the other. Inside each pair,
        // userType 1 picks the first message. The city is filled only in the sex 1 branch and only
        // when non-empty, and nothing here hides it again.
        if (client.sex == 1) {
            if (userType == 1) {
                tv_text.text = "小哥哥正在线等你，不去聊聊吗？"
            } else {
                tv_text.text = "小哥哥发来新消息，不去看看吗？"
            }

            if (!client.current_city.isNullOrEmpty()) {
                tv_city.visibility = View.VISIBLE
                tv_city.text = client.current_city.toString()
            }
        } else {
            if (userType == 1) {
                tv_text.text = "小姐姐正在线等你，不去聊聊吗？"
            } else {
                tv_text.text = "小姐姐发来新消息，不去看看吗？"
            }
        }

        ImageLoader2.getInstance()
            .loadImage(
                context, client.avatar!!, GlideCircleTransform(), iv_avatar
            )
    }

    override fun toast(message: String) {
        ToastUtils.make().show(message)
    }
}
