/*
 * Sends the login funnel's analytics events to Umeng, one fixed event id per method, all through
 * the context passed at construction.
 */
package com.velrilia.ll.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Umeng analytics events of the login funnel.
 */
class MobclickAgentUtils(private val context: Context) {

    /**
     * Each call records one more occurrence; nothing is deduplicated here.
     */
    fun handleOneClickLoginSuccessful() {
        MobclickAgent.onEvent(context, "one_click_login_successful")
    }

    fun handleOneClickLoginFailed() {
        MobclickAgent.onEvent(context, "one_click_login_failed")
    }

    fun handleOneClickWechatLoginSuccessful() {
        MobclickAgent.onEvent(context, "one_click_wechat_login_successful")
    }

    fun handleLoginSuccessfulMainHome() {
        MobclickAgent.onEvent(context, "login_successful_main_home")
    }
}
