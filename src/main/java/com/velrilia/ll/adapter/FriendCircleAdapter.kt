/*
 * Shows a list of image URLs, each loaded into an ImageView with a rounded transform, and reports
 * taps with the position and the URL. The caller owns the list, and the item count follows its
 * size. The optional listener is read at click time, so it can be set before or after rows are
 * bound.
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

import io.rong.callkit.R

class FriendCircleAdapter(
    private val context: Context,
    private val imgs: ArrayList<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means taps are ignored. It is exposed both as a JVM field and through the setter.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 给ViewHolder设置布局文件
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_friend_circle_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast below always succeeds because onCreateViewHolder creates only this ViewHolder
        // type.
        val imgItem = imgs[position]
        // 填充数据　＋　条目点击监听
        holder as ViewHolder
        ImageLoader2.getInstance().loadWithTransform(
            context, imgItem, GlideRoundTransform(context, 8),
            holder.iv_album
        )
        // position is captured at bind time, so if items are inserted or removed without a rebind,
        // the click reports the old index.
        holder.iv_album.setOnClickListener {
            if (itemClickListener != null)

                itemClickListener!!.onItemClick(position, imgItem)
        }
    }

    override fun getItemCount(): Int {
        // 返回条目总数
        return imgs.size
    }

    // 自定义ViewHolder  === findViewById
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_album: ImageView = view.findViewById(R.id.iv_album)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, img: String)
    }
}
