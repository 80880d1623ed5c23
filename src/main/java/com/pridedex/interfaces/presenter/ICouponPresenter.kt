/*
 * Adds no-argument calls for a coupon list and for loading more of it.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ICouponPresenter : IBasePresenter {
    fun getCouponList()
    fun getMoreCouponList()
}
