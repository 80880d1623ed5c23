/*
 * Extends IBaseView with a non-null short video, a close-call signal, a nullable cost entity and a
 * nullable nickname.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.ShortVideoEntity

interface IVideoBusyActivity : IBaseView {
    fun onShortVideoResponse(shortVideo: ShortVideoEntity.ShortVideo)
    fun onCloseCall()
    fun onFemaleCost(cost: FemaleCostEntity?)
    fun onResponseName(nickname: String?)
}
