package com.velrilia.ll.view.widget

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.CoverBeans
import com.velrilia.ll.R
import imageloader.ImageLoader2

/**
 * Thumbnail strip under the cover banner: the thumbnail of the page on show (idsss) is opaque and
 * selected, the others are dimmed. The row layout needs an ImageView iv_bullet.
 */
class RecycleBannerAdapter(layoutResId: Int, data: MutableList<CoverBeans>?) :
    BaseQuickAdapter<CoverBeans, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CoverBeans?) {
        item ?: return
        val image = helper.getView<ImageView>(R.id.iv_bullet)
        ImageLoader2.getInstance().loadImage(mContext, item.url, GlideRoundTransform(mContext, 4), image)
        image.isSelected = item.isIdsss
        image.alpha = if (item.isIdsss) 1f else 0.5f
    }
}
