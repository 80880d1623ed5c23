/*
 * Bank card callbacks: a bind outcome whose message may be null, a lookup result with a success
 * flag and nullable card, and a no-payload update-complete signal.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.BankCardEntity

interface IBankCardActivity : IBaseView {
    fun bindBankCard(message: String?)
    fun onBankCardResponse(success: Boolean, card: BankCardEntity?, message: String)
    fun onUpdateComplete()
}
