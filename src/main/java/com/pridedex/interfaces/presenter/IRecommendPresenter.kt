/*
 * Presenter contract for a suggestion list whose load and load-more calls take an
 * isHighQualityMale flag. getClient returns a User directly.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.support.MessageResourceType

interface IRecommendPresenter : IBasePresenter {
    fun loadBanner()
    fun loadSuggestList(refresh: Boolean, isHighQualityMale: Boolean)
    fun onLoadMore(isHighQualityMale: Boolean)
    fun smsContact(context: Context, targetId: String, type: MessageResourceType)
    fun getClient(): User
    fun strangerHi(targetId: String)
    /**
     * A call with only context and targetId resolves to this overload with actionType 0, because
     * the MessageResourceType overload has no default.
     */
    fun smsContact(context: Context, targetId: String, actionType: Int = 0)
}
