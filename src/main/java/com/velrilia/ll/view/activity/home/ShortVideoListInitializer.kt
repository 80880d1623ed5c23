/*
 * Supplies a new, empty mutable list of covers on each call.
 */
package com.velrilia.ll.view.activity.home

import com.pridedex.interfaces.entities.CoverEntity

internal object ShortVideoListInitializer : () -> List<CoverEntity> {
    override fun invoke() = mutableListOf<CoverEntity>()
}
