/*
 * Summarises invitations: a total count, a float rate, the total income and today's income, and a
 * list of invitee entries that starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class InviteResponse : Serializable {
    var total: Int = 0
    var invitationRate: Float = 0f
    var totalInvitedIncome: Float = 0f
    var invitedIncomeToday: Float = 0f
    var list: MutableList<InvitEntity> = mutableListOf()
}
