/*
 * Rewrites the main path to the login-code page unless the user is logged in and has a client set.
 * Any other path passes through unchanged, and a null path becomes an empty string.
 */
package com.velrilia.ll.interceptor

import android.content.Context

import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.router.IInterceptor
import com.pridedex.interfaces.support.ILoginSupport

import javax.inject.Inject

open class RouthInterceptor(val context: Context) :  IInterceptor {

    var flag = false

    /**
     * Injection runs at construction, so loginServiceImpl is set before invoke can be called.
     */
    init {
        ComponentUtils.inject(this, context)
    }

    @Inject
    lateinit var loginServiceImpl: ILoginSupport

    override fun invoke(
        originalPath: String?,
        from: Any?,
        extra: MutableMap<String, Any>?
    ): String {
        when(originalPath) {
            "/ui/common/main" -> {
                if (!loginServiceImpl.isLoggedIn()) return "/ui/login/code"
                else {
                    if (loginServiceImpl.client == null) return "/ui/login/code" // 未认证的用户去认证激活
                    else return "/ui/common/main"
                }
            }

        }
        return originalPath?:""
    }
}
