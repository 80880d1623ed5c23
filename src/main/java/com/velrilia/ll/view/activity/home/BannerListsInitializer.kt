/*
 * Supplies a new, empty mutable list of moment view infos on each call.
 */
package com.velrilia.ll.view.activity.home

import com.pridedex.base.widget.MomentViewInfo

internal object BannerListsInitializer : () -> List<MomentViewInfo> {
    override fun invoke() = mutableListOf<MomentViewInfo>()
}
