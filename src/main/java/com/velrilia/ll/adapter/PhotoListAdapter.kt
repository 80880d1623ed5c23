/*
 * Shows a fixed list of cover photos in a RecyclerView, one image per row. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from coverList by position. Taps on an image
 * go to the optional itemClickListener with that row's position and cover.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.CoverEntity
import io.rong.callkit.R

class PhotoListAdapter(private val context: Context, private val coverList: List<CoverEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null by default; while it is null, taps on photos do nothing.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_photo_list, parent, false)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cf = coverList[position]
        // The cast always succeeds because onCreateViewHolder only ever returns this ViewHolder.
        val viewHolder = holder as ViewHolder
        // Uses the signed URL first, then the local path, and an empty string if both are null.
        ImageLoader2.getInstance().loadImage(context, cf.signUrl ?: cf.localPath ?: "", viewHolder.iv_photo)
        viewHolder.iv_photo.setOnClickListener {
            itemClickListener?.onItemClick(position, cf)
        }

    }

    override fun getItemCount(): Int {
        return coverList.size
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int, cover: CoverEntity)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_photo: ImageView = view.findViewById(R.id.iv_photo)
    }
}
