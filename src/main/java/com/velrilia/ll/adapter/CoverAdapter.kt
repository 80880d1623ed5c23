/*
 * Lists CoverEntity images in a RecyclerView and, while isEditing is true, appends one trailing
 * cell for adding media. getItemCount adds that cell only in edit mode, and getItemViewType marks
 * the index equal to the list size as PLUS. onCreateViewHolder and onBindViewHolder then pick the
 * layout and holder from that type. Edit mode also shows a delete icon on each image, and taps on
 * images, delete icons and the add cell go to an optional OnItemClickListener. Setting isEditing
 * does not notify the RecyclerView, so the caller has to trigger a rebind for the count, icons and
 * add cell to change.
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

import com.bumptech.glide.Glide
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.CoverEntity

import io.rong.callkit.R

class CoverAdapter(private val context: Context, private val coverList: List<CoverEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * Drives the item count, delete icon visibility and the add cell. For example, 4 covers give 4
     * rows normally and 5 while editing, with the fifth, at index 4, being PLUS.
     */
    var isEditing = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            ITEM -> {
                val coverEntity = coverList[position]
                val viewHolder = holder as ViewHolder
                // signUrl wins over localPath when both are set, and localPath is used only when
                // signUrl is null.
                var picPath: String? = ""
                if (coverEntity.signUrl != null) {
                    picPath = coverEntity.signUrl
                } else if (coverEntity.localPath != null) {
                    picPath = coverEntity.localPath
                }
                // Loads the chosen path into the cover view through ImageLoader2, passing a
                // GlideRoundTransform built with 10.
                picPath?.let { ImageLoader2.getInstance().loadImageWithTransform(context, it, GlideRoundTransform(context, 10), viewHolder.iv_cover) }
                // The status label is hidden only when status equals 2. A null status or any other
                // value keeps it visible.
                viewHolder.tv_album_status.visibility = if (coverEntity.status != null && coverEntity.status == 2) View.GONE else View.VISIBLE
                // Set on every bind so recycled holders follow the current edit mode.
                viewHolder.iv_delete.visibility = if (isEditing) View.VISIBLE else View.GONE
                viewHolder.iv_delete.setOnClickListener {
                    itemClickListener?.onDeleteMedia(position, coverEntity)
                }
                viewHolder.iv_cover.setOnClickListener {
                    itemClickListener?.onItemClick(position, coverEntity)
                }
            }
            PLUS -> {
                val viewHolder = holder as EditViewHolder
                // A transparent drawable is loaded when not editing, so a recycled cell does not
                // keep showing the add icon.
                val icon = if (isEditing) {
                    R.mipmap.icon_add_album
                } else {
                    R.drawable.transparent
                }
                Glide.with(context).load(icon).into(viewHolder.iv_edit)
                // Taps reach onPlusMedia only through a listener attached here, which happens just
                // in edit mode.
                if (isEditing) {
                    viewHolder.iv_edit.setOnClickListener {
                        itemClickListener?.onPlusMedia()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_cover_list, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_cover_edit, parent, false)
            EditViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return when(isEditing) {
            true -> {
                coverList.size + 1
            }
            false -> {
                coverList.size
            }
        }
    }

    /**
     * Any index below the list size is an image. The index equal to the size exists only when
     * getItemCount has added the extra cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == coverList.size){
            PLUS
        }else{
            ITEM
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_cover: ImageView = view.findViewById(R.id.iv_cover)
        val iv_delete: ImageView = view.findViewById(R.id.iv_delete)
        val tv_album_status: TextView = view.findViewById(R.id.tv_album_status)
    }

    inner class EditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_edit: ImageView = view.findViewById(R.id.iv_edit)
    }

    /**
     * onItemClick and onDeleteMedia receive the bound position and entity. onPlusMedia takes no
     * arguments because it refers to the single trailing cell.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, cover: CoverEntity)

        fun onDeleteMedia(position: Int, cover: CoverEntity)

        fun onPlusMedia()
        fun onConfirm()
    }

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder. Any type other than
         * ITEM gets the edit layout.
         */
        private const val ITEM = 0
        private const val PLUS = 1
    }

}
