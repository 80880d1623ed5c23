/*
 * Presenter contract over moments and suggestions keyed by string ids. loadMoreMoment takes the
 * target id and then the current list size, and loadSuggestList takes a refresh flag and an
 * isHighQualityMale flag.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.StrangerHiEntity

interface IMomentMorePresenter : IBasePresenter {
    fun deleteMoment(friendCircleId: String)
    /**
     * text is nullable here, while id and targetId are not.
     */
    fun dynamicComment(id: String, text: String?, targetId: String)
    fun dynamicLike(id: String)
    fun loadMoreMoment(targetId: String, currentSize: Int)
    fun loadSuggestList(refresh: Boolean, isHighQualityMale: Boolean)
    fun refreshMoment(targetId: String)
    fun smsContact(requireContext: Context, greetTargetId: String)
    fun strangerHi(id: String)
    /**
     * Overload of strangerHi that also accepts an IBaseCallback<StrangerHiEntity>; the callback is
     * nullable, so callers may pass null.
     */
    fun strangerHi(id: String, callback: IBaseCallback<StrangerHiEntity>?)
}
