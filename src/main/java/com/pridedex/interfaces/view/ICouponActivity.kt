/*
 * Coupon list callbacks; both take a MutableList, so the handler may change the list it receives.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CouponEntity

interface ICouponActivity : IBaseView {
    fun responseCoupon(list: MutableList<CouponEntity>)
    fun responseMoreCoupon(list: MutableList<CouponEntity>)
}
