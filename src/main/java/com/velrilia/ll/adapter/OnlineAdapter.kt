/*
 * Binds each ClientEntity in the caller's list to an item_online row: name, age with optional
 * city, a presence label, a rounded avatar, and message and video buttons. addData grows that same
 * list and notifies the RecyclerView. Every tap goes to the optional listener with the holder's
 * current adapter position, so the receiver looks the user up in the list itself.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.velrilia.ll.R
import imageloader.ImageLoader2

/**
 * 上线通知: users who came online, with their age and city, and message and video buttons. Each tap
 * reports the row position.
 */
class OnlineAdapter(
    private val context: Context,
    private val users: MutableList<ClientEntity>
) : RecyclerView.Adapter<OnlineAdapter.ViewHolder>() {

    /**
     * Null until set; taps before then are ignored.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Appends a page to the list the adapter was built on.
     */
    fun addData(list: List<ClientEntity>) {
        // start is the first new index. With 5 rows and a page of 3, rows 5 to 7 are announced as
        // inserted. A list that was empty gets a full refresh instead.
        val start = users.size
        users.addAll(list)
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.tv_nickname.text = user.nickname
        // Without a city, only the age and 岁 show, as "24岁". With a city it reads "24岁 | city".
        holder.tv_information.text =
            if (user.current_city.isNullOrEmpty()) "${user.age}岁" else "${user.age}岁 | ${user.current_city}"
        // rt_status 1 is online and 2 or 3 away, as in the other user lists.
        when (user.rt_status) {
            1 -> {
                holder.tv_online_status.visibility = View.VISIBLE
                holder.tv_online_status.text = "在线"
            }
            2, 3 -> {
                holder.tv_online_status.visibility = View.VISIBLE
                holder.tv_online_status.text = "离开"
            }
            else -> holder.tv_online_status.visibility = View.GONE
        }
        // The avatar is requested at 200 by 200, with 8 dp corners converted to pixels for this
        // screen.
        ImageLoader2.getInstance().loadImageWithSize(
            context, user.avatar, 200, 200, RoundedCorners(DensityUtils.dp2px(8f)), holder.iv_avatar
        )
        // adapterPosition is read at tap time rather than at bind time, so rows inserted by
        // addData do not shift which user a tap reports. While a row is being removed it can be
        // RecyclerView.NO_POSITION.
        holder.iv_avatar.setOnClickListener { itemClickListener?.onClickAvatar(holder.adapterPosition) }
        holder.tv_message.setOnClickListener { itemClickListener?.onClickMessage(holder.adapterPosition) }
        holder.tv_video.setOnClickListener { itemClickListener?.onClickVideo(holder.adapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val tv_information: TextView = view.findViewById(R.id.tv_information)
        val tv_online_status: TextView = view.findViewById(R.id.tv_online_status)
        val tv_message: TextView = view.findViewById(R.id.tv_message)
        val tv_video: TextView = view.findViewById(R.id.tv_video)
    }

    interface OnItemClickListener {
        fun onClickAvatar(position: Int)

        fun onClickMessage(position: Int)

        fun onClickVideo(position: Int)
    }
}
