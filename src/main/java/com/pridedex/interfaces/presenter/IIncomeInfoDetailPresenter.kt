/*
 * Declares fourteen calls as seven request and requestMore pairs, and only the day-not-freeze pair
 * takes a day string. IIncomeInfoDetailSettledPresenter has the same members, yet the two types
 * are unrelated, so one implementation must declare both interfaces to serve as either.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IIncomeInfoDetailPresenter : IBasePresenter {
    fun requestBonus()
    fun requestChat()
    fun requestDayNotFreeze(day: String)
    fun requestFreeze()
    fun requestGift()
    fun requestHistory()
    fun requestMoreBonus()
    fun requestMoreChat()
    fun requestMoreDayNotFreeze(day: String)
    fun requestMoreFreeze()
    fun requestMoreGift()
    fun requestMoreHistory()
    fun requestMoreNotFreeze()
    fun requestNotFreeze()
}
