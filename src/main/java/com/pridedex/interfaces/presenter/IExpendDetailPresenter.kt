/*
 * Adds one submitRedeem call taking a consumption id, text content and a LocalMedia list.
 */
package com.pridedex.interfaces.presenter

import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter

interface IExpendDetailPresenter : IBasePresenter {
    fun submitRedeem(consumptionId: String, content: String, mediaList: List<LocalMedia>)
}
