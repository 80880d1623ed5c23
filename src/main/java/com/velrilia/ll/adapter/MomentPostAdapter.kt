/*
 * Shows the picked media of a post. The count is mediaList.size, plus one trailing plus cell while
 * fewer than MAX_COUNT are picked: 3 picked give 4 cells, and 9 picked give 9 cells with no plus.
 * Binding treats any position at or past the media size as the plus cell. Tap handlers read
 * adapterPosition when tapped and check it against mediaList before calling the listener, so a
 * stale or plus-cell index never reaches it.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.velrilia.ll.R
import imageloader.ImageLoader2

/**
 * Picked media of a post in a grid, followed by a "+" cell while fewer than MAX_COUNT are picked.
 * Positions handed to the listener index mediaList directly.
 */
class MomentPostAdapter(
    private val context: Context,
    private val mediaList: MutableList<LocalMedia>
) : RecyclerView.Adapter<MomentPostAdapter.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * True for 0 to 8 picked items; false from 9 on.
     */
    private fun showPlus(): Boolean = mediaList.size < MAX_COUNT

    override fun getItemCount(): Int = mediaList.size + if (showPlus()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_moment_post, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every media view is hidden here, because one holder can be reused for both a media cell
        // and the plus cell.
        if (position >= mediaList.size) {
            holder.tv_plus.visibility = View.VISIBLE
            holder.iv_media.visibility = View.GONE
            holder.iv_video.visibility = View.GONE
            holder.iv_delete.visibility = View.GONE
            holder.itemView.setOnClickListener { itemClickListener?.onPlusMedia() }
            return
        }
        val media = mediaList[position]
        holder.tv_plus.visibility = View.GONE
        holder.iv_media.visibility = View.VISIBLE
        holder.iv_delete.visibility = View.VISIBLE
        // The video badge shows only when the mime type has video; otherwise it is hidden, which
        // also clears it on reuse.
        holder.iv_video.visibility = if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
        // The compressed file is what gets uploaded, so it is shown when there is one.
        val path = if (media.isCompressed && !media.compressPath.isNullOrEmpty()) media.compressPath else media.path
        ImageLoader2.getInstance().loadImage(context, path, GlideRoundTransform(context, 6), holder.iv_media)
        holder.iv_delete.setOnClickListener {
            // Read at tap time, because the row may have moved or left the list since it was
            // bound.
            val index = holder.adapterPosition
            if (index in mediaList.indices) itemClickListener?.onItemDelete(index, mediaList[index])
        }
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // The same index check as delete, so the listener always receives a valid index and
            // its media.
            if (index in mediaList.indices) itemClickListener?.onItemClick(index, mediaList[index])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_media: ImageView = view.findViewById(R.id.iv_media)
        val iv_video: ImageView = view.findViewById(R.id.iv_video)
        val iv_delete: ImageView = view.findViewById(R.id.iv_delete)
        val tv_plus: TextView = view.findViewById(R.id.tv_plus)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, media: LocalMedia)

        fun onItemDelete(position: Int, media: LocalMedia)

        fun onPlusMedia()
    }

    companion object {
        /**
         * The cap on picked media; once it is reached, the plus cell disappears.
         */
        const val MAX_COUNT = 9
    }
}
