/*
 * Combines four get-style fetches with request and load-more pairs for bonus, chat, freeze and
 * gift, plus setting and withdraw requests. None of the fourteen calls takes an argument or
 * returns a value.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IIncomeInfoPresenter : IBasePresenter {
    fun getCardInformation()
    fun getCertifyStatus()
    fun getSettings()
    fun getUserSettings()
    fun requestBonus()
    fun requestChat()
    fun requestFreeze()
    fun requestGift()
    fun requestMoreBonus()
    fun requestMoreChat()
    fun requestMoreFreeze()
    fun requestMoreGift()
    fun requestSetting()
    fun requestWithdraw()
}
