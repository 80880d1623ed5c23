/*
 * Blacklist callbacks where the list and more-list methods share one signature, so the implementer
 * decides whether to replace or append; removal reports a nullable Boolean.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.DislikeItemEntity

interface IBlackListActivity : IBaseView {
    fun onListResponse(list: MutableList<DislikeItemEntity>)
    fun onMoreListResponse(list: MutableList<DislikeItemEntity>)
    fun onRemoveBlacklist(data: Boolean?)
}
