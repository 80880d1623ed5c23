/*
 * Single no-argument callback raised once password login succeeds.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface ILoginPwdActivity : IBaseView {
    fun onLoginSuccess()
}
