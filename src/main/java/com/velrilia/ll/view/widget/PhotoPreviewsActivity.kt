/*
 * Extends the preview library's picture screen with a back button and a bottom bar for the
 * author's post. onCreate first runs the base setup, then injects the services, finds the views
 * and wires the clicks. The bar is shown only when the "targetId" extra names a user other than
 * the signed-in one. Its two buttons route to that user's profile or start a chat after the
 * certification check, and both buttons ignore rapid repeat taps.
 */
package com.velrilia.ll.view.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.previewlibrary.GPreviewActivity
import com.velrilia.ll.R
import javax.inject.Inject

/**
 * Picture preview of a story or marriage post. For someone else's post the bottom bar leads to the
 * author's profile or, once real-person certified, to a chat with them.
 */
class PhotoPreviewsActivity : GPreviewActivity() {

    /**
     * These four fields are assigned by PhotoPreviewsActivity_MembersInjector during
     * ComponentUtils.inject.
     */
    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var imService: IImSupport

    private lateinit var iv_back: ImageView
    private lateinit var ll_bottom_view: LinearLayout
    private lateinit var tv_home: TextView
    private lateinit var tv_chat: TextView

    /**
     * When the extra is missing, the value is "", which keeps the bottom bar hidden.
     */
    private val targetId by lazy { intent.getStringExtra("targetId") ?: "" }

    override fun setContentLayout(): Int {
        return R.layout.activity_photo_previews
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before loginService is read a few lines below, because that
        // lateinit is unset until then.
        ComponentUtils.inject(this)
        iv_back = findViewById(R.id.iv_back)
        ll_bottom_view = findViewById(R.id.ll_bottom_view)
        tv_home = findViewById(R.id.tv_home)
        tv_chat = findViewById(R.id.tv_chat)

        iv_back.setOnClickListener { finish() }
        // For example, if targetId is "" or equals the user's own id, the bar is hidden. Any other
        // id makes it visible.
        ll_bottom_view.visibility =
            if (targetId.isNotEmpty() && targetId != loginService.userId) View.VISIBLE else View.GONE
        tv_home.setOnClickListener {
            if (AppUtils.isRapidClick()) return@setOnClickListener
            // The profile path receives the same targetId that was used to decide whether the bar
            // is visible.
            routerService.routeToPath(this, "ui/personal/detail", mapOf("targetId" to targetId))
        }
        tv_chat.setOnClickListener {
            if (AppUtils.isRapidClick()) return@setOnClickListener
            // The chat opens only when checkRealCertify returns true. Otherwise this handler does
            // nothing more.
            if (checkService.checkRealCertify()) {
                imService.startConversation(this, targetId)
            }
        }
    }

    /**
     * Back closes the screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }
}
