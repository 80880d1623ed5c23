/*
 * Adds a load-more taking a size, a refresh, and spotFabulous, which takes a story id and a list
 * position.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IDelistingDatePresenter : IBasePresenter {
    fun loadMoreMoment(size: Int)
    fun refreshMoment()
    fun spotFabulous(story_id: String, position: Int)
}
