package com.velrilia.ll.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.pridedex.interfaces.entities.SettingsResponse

/**
 * Set-up of the one-click (carrier) login page: the page's actions, its privacy layout and the
 * loading shown over it. The carrier SDK is not served here (its stand-in never opens the page), so
 * the config is only kept for it and the caller falls back to SMS login.
 */
object ConfigUtils {

    /**
     * Actions of the one-click login page.
     */
    interface IShanYanListener {
        fun shanyanDoAgree(isAgree: Boolean)
        fun shanyanLookPrivacyAgreement()
        fun shanyanLookUserAgreement()
        fun shanyanWechatLogin()
        fun shanyanSwitchPhoneLogin()
        fun shanyanVisitorLogin()
        fun lookDialogUserAgreement(url: String)
    }

    /**
     * What the page is built from: its listener, the server settings and whether the privacy
     * layout is shown.
     */
    class AuthPageConfig(val listener: IShanYanListener, val settings: SettingsResponse) {
        var privacyLayoutVisible = false
    }

    /**
     * Only the most recent config is kept. setPrivacyLayoutVisible changes this one and does
     * nothing before the first getConfig.
     */
    private var config: AuthPageConfig? = null

    private var loading: LoadingPopupView? = null

    fun getConfig(activity: Activity, listener: IShanYanListener, settings: SettingsResponse): AuthPageConfig {
        // Each call builds a new config and replaces the kept one, so older configs no longer
        // follow setPrivacyLayoutVisible.
        return AuthPageConfig(listener, settings).also { config = it }
    }

    /**
     * 1 shows the privacy layout of the page, any other value hides it.
     */
    fun setPrivacyLayoutVisible(visible: Int, activity: Activity) {
        config?.privacyLayoutVisible = visible == 1
    }

    /**
     * Loading over the top screen, which is the login page while it is open.
     */
    fun startLoading(text: String) {
        // With no top activity there is nothing to show over, and any loading already showing is
        // left as it is.
        val activity = ActivityUtils.getTopActivity() ?: return
        // Any loading still showing is dismissed first, so two popups never stack and no shown
        // popup loses its reference.
        stopLoading()
        loading = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(text)
            .apply { show() }
    }

    fun stopLoading() {
        // Does nothing when no loading is showing.
        loading?.dismiss()
        loading = null
    }
}
