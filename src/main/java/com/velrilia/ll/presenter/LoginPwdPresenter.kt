/*
 * Handles password login: login hands the credentials to loginService, and the outcome arrives
 * later through three event-bus keys observed from onCreate. Login response messages are shown as
 * toasts. The login-success and OSS-initialised events each set a flag and call
 * checkInitBeforeRoute, so the view is routed on once both flags are set, whichever event comes
 * first. A failed OSS initialisation only shows a toast and leaves isOssInit false.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.ILoginPwdPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ILoginPwdActivity
import javax.inject.Inject
import org.apache.log4j.Logger

open class LoginPwdPresenter : BasePresenter<ILoginPwdActivity>(), ILoginPwdPresenter {
    companion object {
        private val logger = Logger.getLogger(LoginPwdPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    private var isLogin: Boolean = false
    private var isOssInit: Boolean = false

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_login_response", String::class.java)
            .observe(view.get() as LifecycleOwner) {
                view.get()?.showToast(it ?: "")
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_login_success", String::class.java)
            .observe(view.get() as LifecycleOwner) {
                // A null or blank success payload is ignored, so only a non-blank value marks the
                // login as done.
                if (!it.isNullOrBlank()) {
                    isLogin = true
                    checkInitBeforeRoute()
                }
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_oss_inited", Boolean::class.java).observe(
            view.get() as LifecycleOwner
        ) {
            if (!it) {
                view.get()?.showToast("oss服务初始化失败")
            } else {
                isOssInit = true
                checkInitBeforeRoute()
            }
        }
    }

    // Routes on only after both the login and the OSS initialisation have finished.
    private fun checkInitBeforeRoute() {
        if (isLogin && isOssInit) {
            view.get()?.onLoginSuccess()
        }
    }

    /**
     * Returns at once; success or failure is reported only through the observed events, not
     * through a return value.
     */
    override fun login(phone: String, pwd: String) {
        loginService.loginWithPwd(phone, pwd)
    }
}
