/*
 * Shows a full-screen photo on top of GPreviewActivity, with a bottom bar for liking, commenting
 * on and greeting the photo's owner. Intent extras supply the photo id, the owner id, the list
 * position and whether the photo is already liked. onCreate injects dependencies, registers the
 * view with the presenter, binds views, wires clicks and asks for the owner's profile. The
 * presenter answers through the IPhotoPreviewActivity callbacks, which update the bar and post
 * LiveEventBus events for other screens. clientEntity is set only by onClientResponse, and the
 * greeting and contact paths read it.
 */
package com.velrilia.ll.view.activity.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.velrilia.ll.view.popup.CommentPopup
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.StatusBarUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.presenter.IPhotoPreviewPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IPhotoPreviewActivity
import com.previewlibrary.GPreviewActivity

import com.lxj.xpopup.XPopup
import com.jeremyliao.liveeventbus.LiveEventBus

import javax.inject.Inject

class PhotoPreviewActivity : GPreviewActivity(), IPhotoPreviewActivity {

    @Inject
    lateinit var photoPreviewPresenter: IPhotoPreviewPresenter

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    private lateinit var ll_bottom_view: LinearLayout
    private lateinit var rl_comment: RelativeLayout
    private lateinit var ll_like: LinearLayout
    private lateinit var ll_contact: LinearLayout
    private lateinit var iv_sms_love: ImageView
    private lateinit var iv_sms_chat: ImageView
    private lateinit var iv_like: ImageView
    private lateinit var tv_sms: TextView
    private lateinit var iv_back: ImageView
    /**
     * Position of the photo in the list it was opened from, defaulting to 0. It is posted back on
     * "dianzan_refresh_notify" after a successful like.
     */
    private val listPositon by lazy {
        intent.getIntExtra("listPositon", 0)
    }

    /**
     * Id of the photo's owner, or an empty string when the extra is missing. It drives the profile
     * request, the consumption checks and where comment messages are sent.
     */
    private val targetId by lazy {
        intent.getStringExtra("targetId") ?: ""
    }
    private val photoId by lazy {
        intent.getStringExtra("photoId") ?: ""
    }
    private val hasLiked by lazy {
        intent.getBooleanExtra("hasLiked", false)
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_photopreview
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setupStatusBar(this)
        super.onCreate(savedInstanceState)
        // Injection must run before any injected lateinit field is touched, so the presenter and
        // service calls below depend on this order.
        ComponentUtils.inject(this)
        photoPreviewPresenter.onCreate(this)
        BarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.transparent)
        )
        ll_bottom_view = findViewById(R.id.ll_bottom_view)
        rl_comment = findViewById(R.id.rl_comment)
        ll_like = findViewById(R.id.ll_like)
        ll_contact = findViewById(R.id.ll_contact)
        iv_sms_love = findViewById(R.id.iv_sms_love)
        iv_sms_chat = findViewById(R.id.iv_sms_chat)
        iv_like = findViewById(R.id.iv_like)
        tv_sms = findViewById(R.id.tv_sms)
        iv_back = findViewById(R.id.iv_back)
        setOnClickListenter()
        // This only ever switches the icon to its liked state and never back.
        if (hasLiked) {
            iv_like.setImageResource(R.drawable.ic_zang_sel)
        }

        // When viewers open their own photo, no profile is requested, so onClientResponse never
        // runs from here and clientEntity stays null.
        if (loginService.userId != targetId) {
            photoPreviewPresenter.getClient(targetId)
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so the consumption check repeats each
        // time the screen returns to the foreground.
        checkService.getConsumption(targetId,"videoCall")
    }

    private fun setOnClickListenter() {
        iv_back.setOnClickListener {
            finish()
        }
        ll_like.setOnClickListener {
            // A click is dropped if it comes too soon after the last one or if the real-name
            // certification check fails.
            if (!AppUtils.isRapidClick()) {
                if (checkService.checkRealCertify()) {
                    photoPreviewPresenter.dynamicLike(photoId)
                }
            }
        }
        ll_contact.setOnClickListener {
            if (!AppUtils.isRapidClick()) {
                if (checkService.checkRealCertify()) {
                    photoPreviewPresenter.strangerHi(clientEntity!!.id)
                }
            }
        }
        rl_comment.setOnClickListener {
            if (!AppUtils.isRapidClick()) {

                // This consumption check fires as the popup opens, before and regardless of any
                // text the user submits.
                checkService.getChatConsumption(targetId,"text")
                XPopup.Builder(this).autoOpenSoftInput(true).isDestroyOnDismiss(true).moveUpToKeyboard(false).asCustom(CommentPopup(this) {
                    if (checkService.checkRealCertify()) {
                        // Certification is checked on submit. For example, 130 characters send
                        // only the first 100 and show the limit toast, an empty input shows the
                        // prompt to enter text, and 1 to 100 characters are sent unchanged.
                        if(it!!.length>100){
                            val substring = it!!.substring(0, 100)
                            photoPreviewPresenter.dynamicComment(photoId, substring,targetId)
                            ToastUtils.make().show("限制100个字符哦~")
                        }
                        else if (it!!.length>0) {
                            photoPreviewPresenter.dynamicComment(photoId, it!!,targetId)
                        }else{
                            ToastUtils.make().show("请输入要评论的内容")
                        }
                    }
                }
                ).show()
            }
        }
    }

    override fun onToast(text: String) {
        ToastUtils.make().show(text)
    }

    private var clientEntity: ClientEntity? = null
    /**
     * Reveals the bottom bar and keeps the profile for later. The contact label depends on whether
     * a chat already exists.
     */
    override fun onClientResponse(client: ClientEntity) {
        ll_bottom_view.visibility = View.VISIBLE
        clientEntity = client
        if (client.hasChat) {
            tv_sms.text = "私聊"
        } else {
            tv_sms.text = "搭讪"
        }
    }

    override fun onStrangerHi(result: Int, message: String) {
        // Result codes: 0 means the greeting was sent, so the label flips to chat and a refresh is
        // posted. 1 asks for the pay popup, 2 shows the message, 3 routes to greeting setup, 4
        // hands the stored profile to smsContact, and anything else is ignored.
        when (result) {
            0 -> {
                onToast(message)
                tv_sms.text = "私聊"
                LiveEventBus.get<Any>("refresh_button").post(true)
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }

            2 -> {
                onToast(message)
            }
            //没有设置问候语，跳转至问候语页面
            3 -> {
                onToast("请设置招呼语")
                routerService.routeToPath(this, "ui/greeting/record")
            }
            4 -> {
                if (clientEntity != null)
                    photoPreviewPresenter.smsContact(this, clientEntity!!)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        photoPreviewPresenter.onDestroy(this)
    }

    override fun onDynamicLike(b: Boolean?) {
        // Only an explicit false stops here, so a null result is treated as a successful like.
        if (b == false) return
        onToast("点赞成功")
        iv_like.setImageResource(R.drawable.ic_zang_sel)
        LiveEventBus.get<Any>("dianzan_refresh_notify").post(listPositon)
    }

    override fun onDynamicComment(result: Int, msg: String, text: String) {
        // On 0 the server message is shown only if it is non-empty, and the comment text is also
        // sent as an IM message to the owner. 1 opens the pay popup, 2 shows the message, and
        // other codes do nothing.
        when (result) {
            0 -> {
                if (msg.length > 0) {
                    onToast(msg)
                }
                imService.sendMessage(targetId,text)
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }
            2 -> {
                onToast(msg)
            }
        }
    }

}
