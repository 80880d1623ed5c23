/*
 * Adds an earning-type request and detail requests; both the detail call and its load-more take
 * type and day strings.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IEarningDetailPresenter : IBasePresenter {
    fun requestEarningDetail(type: String, day: String)
    fun requestEarningType()
    fun requestMoreEarningDetail(type: String, day: String)
}
