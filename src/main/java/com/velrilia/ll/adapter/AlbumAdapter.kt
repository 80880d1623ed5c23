/*
 * Binds a list of CoverEntity items to image cells in a RecyclerView, using a small or a list item
 * layout depending on the type given at construction. onCreateViewHolder inflates the chosen
 * layout. onBindViewHolder picks an image source for each item, loads it with rounded corners, and
 * reports taps to itemClickListener with the position and the entity.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.CoverEntity
import io.rong.callkit.R

class AlbumAdapter(
        private val context: Context,
        private val type: Int,
        private val coverList: MutableList<CoverEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = coverList[position]
        val viewHolder = holder as ViewHolder
        var imgUrl: String? = ""

        // signUrl is preferred, localPath is the fallback, and an empty string is used when both
        // are null.
        imgUrl = bean.signUrl
        if (imgUrl == null) {
            imgUrl = bean.localPath
            if (imgUrl == null) {
                imgUrl = ""
            }
        }
        ImageLoader2.getInstance().loadImage(
                context, imgUrl,
                GlideRoundTransform(context, 6), viewHolder.iv_album
        )
        // The position is captured at bind time, so the listener reports the index the item had
        // when it was last bound.
        holder.iv_album.setOnClickListener { v ->
            itemClickListener?.onItemClick(position, bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: ViewHolder? = null
        // A type of 1 selects item_album_small; any other value selects item_album_list.
        if (type == 1) {
            val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_album_small, parent, false)
            holder = ViewHolder(inflate)
        } else {
            val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false)
            holder = ViewHolder(inflate)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return coverList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_album: ImageView

        init {
            iv_album = itemView.findViewById(R.id.iv_album)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, cover: CoverEntity)
    }

}
