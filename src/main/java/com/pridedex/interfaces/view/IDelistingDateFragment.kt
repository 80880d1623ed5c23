/*
 * Delisting date callbacks: load-more and refresh results, each with a nullable moment list,
 * success flag and message, plus the onSpotFabulous result.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.StoryEntity
import com.pridedex.interfaces.entities.StoryUpEntity

interface IDelistingDateFragment {
    fun onLoadMoreComplete(moments: List<StoryEntity.DataBean.ListBean>?, success: Boolean, message: String)
    fun onRefreshComplete(moments: List<StoryEntity.DataBean.ListBean>?, success: Boolean, message: String)
    /**
     * position1 is an Int travelling with the result so the handler can find the item it belongs
     * to.
     */
    fun onSpotFabulous(storyUpEntity: StoryUpEntity?, position1: Int, success: Boolean, message: String)
}
