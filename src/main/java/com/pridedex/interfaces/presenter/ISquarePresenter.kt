/*
 * Presenter contract with two load pairs, refreshMoment with loadMoreMoment and a
 * MyMarriage-prefixed pair. Each load-more call takes a size.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ISquarePresenter : IBasePresenter {
    fun MarriageSeekingInfo(marriage_user_id: String, marriage_seeking_id: String)
    fun MyMarriageloadMoreMoment(size: Int)
    fun MyMarriagerefreshMoment()
    fun loadMoreMoment(size: Int)
    fun refreshMoment()
}
