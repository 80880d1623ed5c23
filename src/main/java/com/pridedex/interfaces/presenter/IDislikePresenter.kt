/*
 * Adds list request and load-more calls, plus remove, which takes the whole DislikeItemEntity
 * rather than an id.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.DislikeItemEntity

interface IDislikePresenter : IBasePresenter {
    fun getMoreDislikeList()
    fun remove(blackBean: DislikeItemEntity)
    fun requestDislikeList()
}
