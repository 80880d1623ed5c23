package com.velrilia.ll.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.request.GiftWallEntity
import com.pridedex.interfaces.support.IOssSupport
import com.velrilia.ll.R
import imageloader.ImageLoader2
import javax.inject.Inject

/**
 * 礼物墙: "sender 送给 receiver" rows with the gift and its count. The rows repeat endlessly, so the
 * wall can keep scrolling one row at a time; positions wrap around the data.
 */
class GiftWallAdapter : BaseQuickAdapter<GiftWallEntity, BaseViewHolder>(R.layout.item_gift_wall) {

    @Inject
    lateinit var ossManager: IOssSupport

    fun updateData(list: List<GiftWallEntity>) {
        setNewData(list.toMutableList())
    }

    override fun getItemCount(): Int = if (data.isEmpty()) 0 else Int.MAX_VALUE

    // Every position is a row: the base adapter would take those past the data for its footer.
    override fun getItemViewType(position: Int): Int = 0

    override fun getItem(position: Int): GiftWallEntity? {
        if (data.isEmpty()) return null
        return data[position % data.size]
    }

    override fun convert(helper: BaseViewHolder, item: GiftWallEntity?) {
        item ?: return
        // There is no context before the first bind, so injection waits for it.
        if (!::ossManager.isInitialized) ComponentUtils.inject(this, mContext)
        helper.getView<TextView>(R.id.tv_content).text =
            "${item.sender_nickname} 送给 ${item.receiver_nickname} ${item.gift_name}"
        helper.getView<TextView>(R.id.tv_count).text = "x${item.gift_count}"
        ImageLoader2.getInstance().loadImage(mContext, ossManager.signImageUrl(item.sender_avatar ?: ""),
            GlideCircleTransform(), helper.getView<ImageView>(R.id.iv_sender_avatar))
        ImageLoader2.getInstance().loadImage(mContext, ossManager.signImageUrl(item.receiver_avatar ?: ""),
            GlideCircleTransform(), helper.getView<ImageView>(R.id.iv_receiver_avatar))
        ImageLoader2.getInstance().loadImage(mContext, ossManager.signImageUrl(item.gift_img ?: ""),
            helper.getView<ImageView>(R.id.iv_gift))
    }
}
