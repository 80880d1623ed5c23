/*
 * Recommend callbacks: suggestion list and more suggestions, each with a success flag, message and
 * nullable list, plus a stranger hi result code.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ClientEntity

interface IRecommendFragment : IBaseView {
    fun onSuggestListChanged(success: Boolean, message: String, list: List<ClientEntity>?)
    fun onMoreSuggest(success: Boolean, message: String, list: List<ClientEntity>?)
    fun onStrangerHi(result: Int, message: String)
}
