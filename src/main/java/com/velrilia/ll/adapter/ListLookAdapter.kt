/*
 * Shows a growable list of LikeEntity rows with a nickname, an update time, an age, a
 * sex-dependent badge, an avatar and action buttons for each row. The isActive flag picks the
 * follower_* or user_* fields for the name and avatar. Callers append pages with addData and
 * switch a row between its accost and message buttons with setChatStatus. setChatStatus writes
 * hasChat into the shared likes list and rebinds that row. Each tappable area forwards the row
 * position to one of four itemClickListener callbacks.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.LikeEntity

import io.rong.callkit.R

class ListLookAdapter(
    private val context: Context,
    private val likes: MutableList<LikeEntity>,
    private val isActive: Boolean
) : RecyclerView.Adapter<ListLookAdapter.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * An empty page returns before notifying, so no zero-length insert is posted. Otherwise rows
     * go after the last one: 20 existing plus 10 new notifies index 20 with a count of 10.
     */
    fun addData(videoList: List<LikeEntity>) {
        if (videoList.isEmpty()){
            return
        }
        val index = likes.size
        likes.addAll(videoList)
        notifyItemRangeInserted(index, videoList.size)
    }

    /**
     * Only an empty list is guarded, so position must still be a valid index or the list access
     * throws. notifyItemChanged makes onBindViewHolder run again for that row, so the hasChat
     * switch below takes effect.
     */
    fun setChatStatus(position: Int, hasChat:Boolean){
        if (likes.isEmpty()){
            return
        }
        likes[position].hasChat = hasChat
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = likes[position]
        var nickname: String?
        var avatar: String?
        if (isActive) { // true: 关注我的列表
            nickname = entity.follower_name
            avatar = entity.follower_avatar
        } else {
            nickname = entity.user_name
            avatar = entity.user_avatar
        }
        holder.tv_nickname.setText(nickname)
        holder.tv_time.setText(entity.updatedAt)


        // Exactly one of the accost and message buttons is visible: hasChat true shows the message
        // button, and false shows the accost one.
        if (entity.hasChat){
            holder.llAccost.visibility = View.GONE
            holder.ll_message.visibility = View.VISIBLE
        }else{
            holder.llAccost.visibility = View.VISIBLE
            holder.ll_message.visibility = View.GONE
        }

        // Only a sex value of 2 gets the first badge background and icon; every other value,
        // including 0, falls through to the other pair.
        if (entity.sex==2){
            holder.linear_likes.setBackgroundResource(R.drawable.plaza_age_shape)
            holder.iv_nv_nan.setImageResource(R.mipmap.icon_mine_new_like_nv)
        }else{
            holder.linear_likes.setBackgroundResource(R.drawable.plaza_age_nan_shape)
            holder.iv_nv_nan.setImageResource(R.mipmap.icon_mine_new_like_nan)
        }
        holder.tv_information.setText(entity.age.toString())

        // The avatar is requested with size arguments of 200 and 200 and corners of 8 dp converted
        // to pixels. The avatar must be non-null, or the !! throws.
        ImageLoader2.getInstance().loadImageWithSize(
            context,
            avatar!!,
            200,
            200,
            RoundedCorners(DensityUtils.dp2px(8f)),
            holder.iv_avatar
        )
        holder.rl_view.setOnClickListener {
            itemClickListener?.onClickAvatar(position)
        }

        holder.ll_message.setOnClickListener {
            itemClickListener?.onClickMessage(position)
        }

        holder.ll_video.setOnClickListener {
            itemClickListener?.onClickVideo(position)
        }

        holder.llAccost.setOnClickListener {
            itemClickListener?.onClickAccost(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_look_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = likes.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_view: View = view.findViewById(R.id.rl_view)
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val tv_time: TextView = view.findViewById(com.pridedex.interfaces.R.id.tv_time)
        val ll_message: LinearLayout = view.findViewById(R.id.ll_message)
        val ll_video: LinearLayout = view.findViewById(R.id.ll_video)
        val iv_online: View = view.findViewById(R.id.iv_online)
        val tv_online_status: TextView = view.findViewById(R.id.tv_online_status)
        val tv_information: TextView = view.findViewById(R.id.tv_information)
        val tv_nearby: TextView = view.findViewById(R.id.tv_nearby)
        val iv_nearby: ImageView = view.findViewById(R.id.iv_nearby)
        val llAccost: LinearLayout = view.findViewById(R.id.ll_accost)
        val ll_online: LinearLayout = view.findViewById(R.id.ll_online)
        val iv_nv_nan: ImageView = view.findViewById(R.id.iv_nv_nan)
        val linear_likes: LinearLayout = view.findViewById(R.id.linear_likes)
    }

    /**
     * Callbacks receive the adapter position captured at bind time; rl_view, ll_message, ll_video
     * and llAccost each map to one of them.
     */
    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
        fun onClickMessage(position: Int)
        fun onClickVideo(position: Int)
        fun onClickAccost(position: Int)
    }
}
