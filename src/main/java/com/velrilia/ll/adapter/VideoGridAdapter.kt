package com.velrilia.ll.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.CoverEntity
import com.velrilia.ll.R
import imageloader.ImageLoader2

/**
 * Short video covers in a row. type 1 uses the small cells of the edit screen; any other value the
 * larger profile cells. A tap goes to the item listener, given either as an adapter listener or as
 * OnItemClickListener with the tapped cover.
 */
class VideoGridAdapter(
    context: Context,
    type: Int,
    covers: MutableList<CoverEntity>
) : BaseQuickAdapter<CoverEntity, BaseViewHolder>(
    if (type == 1) R.layout.item_video_grid_small else R.layout.item_video_grid, covers
) {

    fun setItemClickListener(listener: OnItemClickListener) {
        // The typed listener is wrapped in the adapter's own. data[position] is read at tap time.
        setOnItemClickListener { _, _, position -> listener.onItemClick(position, data[position]) }
    }

    /**
     * Both overloads go through setOnItemClickListener, so whichever is called last replaces the
     * other.
     */
    fun setItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        setOnItemClickListener(listener)
    }

    override fun convert(helper: BaseViewHolder, item: CoverEntity?) {
        item ?: return
        // The signed cover when there is one, otherwise a frame of the video itself.
        val url = item.signUrl ?: item.localPath ?: ""
        ImageLoader2.getInstance().loadImage(mContext, url, GlideRoundTransform(mContext, 6),
            helper.getView<ImageView>(R.id.iv_cover))
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, cover: CoverEntity)
    }
}
