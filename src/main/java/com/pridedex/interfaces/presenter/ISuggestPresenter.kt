/*
 * Presenter contract whose signatures exactly match ITodayFatePresenter's: loadSuggestList, and
 * contact taking a Context, a content string and a ClientEntity list.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ClientEntity

interface ISuggestPresenter : IBasePresenter {
    fun loadSuggestList()
    fun contact(context: Context, content: String, list: List<ClientEntity>)
}
