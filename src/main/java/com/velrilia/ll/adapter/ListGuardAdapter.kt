/*
 * Binds a fixed list of GuardEntity rows into a ranked RecyclerView list. onCreateViewHolder
 * inflates item_guard_list and caches its child views in ViewHolder, and onBindViewHolder fills
 * one row from guardList by position. getItemCount reports the list size. The top three rows get a
 * rank image and later rows a numeric rank, while avatar taps go out through the optional
 * itemClickListener with the row position.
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

import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.GuardEntity

import io.rong.callkit.R

import org.apache.log4j.Logger

class ListGuardAdapter(private val context: Context, private val guardList: List<GuardEntity>) :
    RecyclerView.Adapter<ListGuardAdapter.ViewHolder>() {
    companion object {
        private val logger: Logger = Logger.getLogger(ListGuardAdapter::class.java)
    }

    /**
     * Optional; while it is null, avatar taps do nothing. Callers can set it directly, since it is
     * a JVM field, or through setItemClickListener.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = guardList[position]
        // Rows are recycled, so every branch sets the visibility of both serial views; leaving one
        // out would keep a stale icon or number from an earlier row.
        when (position) {
            0 -> {
                holder.iv_serial.setImageResource(R.mipmap.icon_guard_one)
                holder.iv_serial.visibility = View.VISIBLE
                holder.tv_serial.visibility = View.GONE
            }
            1 -> {
                holder.iv_serial.setImageResource(R.mipmap.icon_guard_two)
                holder.iv_serial.visibility = View.VISIBLE
                holder.tv_serial.visibility = View.GONE
            }
            2 -> {
                holder.iv_serial.setImageResource(R.mipmap.icon_guard_three)
                holder.iv_serial.visibility = View.VISIBLE
                holder.tv_serial.visibility = View.GONE
            }
            else -> {
                holder.tv_serial.setText((position + 1).toString())
                holder.tv_serial.visibility = View.VISIBLE
                holder.iv_serial.visibility = View.INVISIBLE
            }
        }
        ImageLoader2.getInstance().loadImage(
            context,
            entity.avatar,
            GlideCircleTransform(),
            holder.iv_avatar
        )
        holder.tv_diamond.setText(entity.total.toString())
        holder.tv_nickname.setText(entity.nickname)

        // The lambda captures the position from this bind, so the listener receives the index the
        // row had when it was last bound.
        holder.iv_avatar.setOnClickListener {
            itemClickListener?.onClickAvatar(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_guard_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = guardList.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_diamond: TextView = view.findViewById(R.id.tv_diamond)
        val iv_serial: ImageView = view.findViewById(R.id.iv_serial)
        val tv_serial: TextView = view.findViewById(R.id.tv_serial)
    }

    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
    }
}
