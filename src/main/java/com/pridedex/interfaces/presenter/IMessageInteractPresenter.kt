/*
 * Presenter contract for interaction lists: getInteract takes only a sort flag, while
 * getMoreInteract also takes an explicit page index and page size.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface IMessageInteractPresenter : IBasePresenter {
    fun getInteract(isSort: Boolean)
    fun getMoreInteract(pageIndex: Int, pageSize: Int, isSort: Boolean)
    /**
     * smsContact needs a Context as well as the target id.
     */
    fun smsContact(context: Context, targetId: String)
}
