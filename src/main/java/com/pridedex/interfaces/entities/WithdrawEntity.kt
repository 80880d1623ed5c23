/*
 * Groups balance and income figures as Float values that read 0 until set, plus an int restriction
 * flag, in one Serializable object.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class WithdrawEntity : Serializable {
    var crystalCount: Float = 0f
    var withdrawalBalance: Float = 0f
    var blockedBalance: Float = 0f
    var hasBeenWithdrawnRMB: Float = 0f
    var chatIncome: Float = 0f
    var giftIncome: Float = 0f
    var commissionBonus: Float = 0f
    /** 1 while withdrawals are restricted for this user. */
    var isWithdrawRestriction: Int = 0
}
