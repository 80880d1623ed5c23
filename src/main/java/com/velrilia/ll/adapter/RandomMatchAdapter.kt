/*
 * Renders matched clients as RecyclerView cards, each with a rounded avatar, a blurred copy of
 * that avatar as the background, the nickname and an accept button. Each card's data is read from
 * the clients list by position. Only taps on the accept text reach itemClickListener, which
 * receives the bound position and client.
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
import com.bumptech.glide.request.RequestOptions
import com.pridedex.base.widget.transform.BlurTransformation
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ClientEntity
import io.rong.callkit.R

class RandomMatchAdapter(private val context: Context, private val clients: List<ClientEntity>) : RecyclerView.Adapter<RandomMatchAdapter.ViewHolder>() {
    /**
     * Null by default, in which case accept taps are ignored.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_match_avatar, parent, false)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rc = clients[position]
        holder.tv_username.text = rc?.nickname
        // Both image loads here dereference avatar with !!, so every client shown needs a non-null
        // avatar or binding throws NullPointerException.
        ImageLoader2.getInstance().loadImageWithTransform(context,
                rc.avatar!!,
                GlideRoundTransform(context, 8),
                holder.iv_avatar)
        // Glide loads the same avatar URL a second time, with a blur transform, into the
        // background view behind the rounded copy.
        Glide.with(context).load(rc.avatar!!).apply(RequestOptions.bitmapTransform(BlurTransformation(context, 5, 3))).into(holder.iv_bg)
        holder.tv_accept.setOnClickListener {
            itemClickListener?.onItemClick(position, rc)
        }
    }

    override fun getItemCount(): Int {
        return clients.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, clientEntity: ClientEntity)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_bg: ImageView = view.findViewById(R.id.iv_bg)
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_username: TextView = view.findViewById(R.id.tv_username)
        val tv_accept: TextView = view.findViewById(R.id.tv_accept)
    }


}
