/*
 * Adds four bank-card calls: two no-argument fetches, and bind and update, which each take a
 * BankCardEntity. None of them returns anything.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.BankCardEntity

interface IBankCardPresenter : IBasePresenter {
    fun getBankCardList()
    fun bindBankCard(card: BankCardEntity)
    fun updateBankCard(card: BankCardEntity)
    fun getBankCard()
}
