/*
 * Single redeem result callback with a success flag and message.
 */
package com.pridedex.interfaces.view

interface IExpendDetailActivity {
    fun onRedeemResponse(success: Boolean, message: String)
}
