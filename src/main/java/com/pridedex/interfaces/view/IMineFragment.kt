/*
 * Mine screen callbacks: avatar frames, banner, coupon and moment counts, income detail figures,
 * penalize list, info update, withdraw and settings results, notification permission, certify
 * status, tab switch, task state and bind photo success.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AvatarFrameEntity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.WithdrawEntity

interface IMineFragment : IBaseView {
    fun onAvatarFrameResponse(data: List<AvatarFrameEntity>)
    fun onBannerChanged(advertList: List<AdsEntity>)
    fun onCouponNumberResponse(number: Int)
    /**
     * Four separate values: an Int total, a Float rate and two Float incomes, so Float rounding
     * applies to the amounts.
     */
    fun onDetailResponse(total: Int, rate: Float, totalIncome: Float, todayIncome: Float)
    /**
     * list1 is a nullable list of penalize entries as strings.
     */
    fun onGetPenalizeListResponse(success: Boolean, list1: List<String>?)
    fun onInfoUpdated()
    fun onMomentNumberResponse(number: Int)
    fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?, message: String)
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String)
    fun onShowMsgNotifyPermission(show: Boolean)
    fun onStatusChanged(data: CertifyStatusEntity)
    fun onSwitchTab()
    /**
     * data is nullable here, unlike the non-null TaskResponse in IInfoEditActivity.
     */
    fun onTaskState(data: TaskResponse?)
    fun onBindPhotoSuccess()
}
