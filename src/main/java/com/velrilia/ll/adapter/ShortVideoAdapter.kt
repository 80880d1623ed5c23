/*
 * Lists the caller's short videos followed by one extra upload cell, picks the layout by view type
 * and forwards every button to an optional listener. The editing map, keyed by adapter position,
 * decides for each row whether the edit button or the delete and finish buttons show. setEdit
 * changes the map and redraws that row. addData appends to the same list, so the upload cell stays
 * last.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ShortVideoEntity

import io.rong.callkit.R

/**
 * The user's short videos, each with edit / delete / finish actions, and a trailing upload cell.
 * A row is in edit mode while setEdit(true, position) holds for it.
 */
class ShortVideoAdapter(
    private val context: Context,
    private val videoList: MutableList<ShortVideoEntity.ShortVideo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Maps row position to edit state, and a missing entry counts as not editing. Keys are
     * positions, so an entry belongs to a position rather than to a video.
     */
    private val editing = HashMap<Int, Boolean>()

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Only the given row is redrawn; other rows keep their current state.
     */
    fun setEdit(edit: Boolean, position: Int) {
        editing[position] = edit
        notifyItemChanged(position)
    }

    /**
     * Only empties the map. Rows already drawn keep their buttons until they are bound again.
     */
    fun clearMap() {
        editing.clear()
    }

    fun addData(list: List<ShortVideoEntity.ShortVideo>) {
        val start = videoList.size
        videoList.addAll(list)
        // New rows go in at the old size, which was the upload cell's position. With 3 videos, a
        // page of 2 becomes positions 3 and 4, and the upload cell moves to 5.
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * One more than the video count for the upload cell, so an empty list still shows 1 item.
     */
    override fun getItemCount(): Int = videoList.size + 1

    /**
     * Only the last position, equal to the video count, is the upload cell. With 3 videos, that is
     * position 3.
     */
    override fun getItemViewType(position: Int): Int = if (position == videoList.size) UPLOAD else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == ITEM) {
            ViewHolder(inflater.inflate(R.layout.item_short_video, parent, false))
        } else {
            UploadViewHolder(inflater.inflate(R.layout.item_cover_edit, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The upload cell needs no data. It only sets its add icon and the upload callback.
        if (holder is UploadViewHolder) {
            holder.iv_edit.setImageResource(R.mipmap.icon_add_album)
            holder.iv_edit.setOnClickListener { itemClickListener?.onUploadVideo() }
            return
        }
        val viewHolder = holder as ViewHolder
        val video = videoList[position]
        ImageLoader2.getInstance().loadImageWithTransform(context, video.cover ?: "", GlideRoundTransform(context, 10), viewHolder.iv_cover)
        // Edit mode hides the edit button and shows delete and finish; outside edit mode it is the
        // reverse.
        val edit = editing[position] == true
        viewHolder.tv_edit.visibility = if (edit) View.GONE else View.VISIBLE
        viewHolder.tv_delete.visibility = if (edit) View.VISIBLE else View.GONE
        viewHolder.tv_finish.visibility = if (edit) View.VISIBLE else View.GONE
        // Each callback gets the position and video captured at bind time.
        viewHolder.iv_cover.setOnClickListener { itemClickListener?.onItemClick(position, video) }
        viewHolder.tv_edit.setOnClickListener { itemClickListener?.onEdit(position, video) }
        viewHolder.tv_delete.setOnClickListener { itemClickListener?.onDelete(position, video) }
        viewHolder.tv_finish.setOnClickListener { itemClickListener?.onFinish(position, video) }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_cover: ImageView = view.findViewById(R.id.iv_cover)
        val tv_edit: TextView = view.findViewById(R.id.tv_edit)
        val tv_delete: TextView = view.findViewById(R.id.tv_delete)
        val tv_finish: TextView = view.findViewById(R.id.tv_finish)
    }

    inner class UploadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_edit: ImageView = view.findViewById(R.id.iv_edit)
    }

    interface OnItemClickListener {
        fun onDelete(position: Int, bean: ShortVideoEntity.ShortVideo)
        fun onEdit(position: Int, bean: ShortVideoEntity.ShortVideo)
        fun onItemClick(position: Int, bean: ShortVideoEntity.ShortVideo)
        fun onUploadVideo()
        fun onFinish(position: Int, bean: ShortVideoEntity.ShortVideo)
    }

    companion object {
        private const val ITEM = 0
        private const val UPLOAD = 1
    }
}
