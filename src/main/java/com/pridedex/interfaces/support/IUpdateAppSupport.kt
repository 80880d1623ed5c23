/*
 * Contract where isShow alone returns a value; every other call is argument-free and returns
 * nothing.
 */
package com.pridedex.interfaces.support

interface IUpdateAppSupport {
    fun isShow(): Boolean
    fun getUpdateVersionHome()
    fun getUpdateVersionLogin()
    fun getUpdateVersionWebView()
    fun getVersionCode()
    fun showAccredit()
    fun hideAccredit()
}
