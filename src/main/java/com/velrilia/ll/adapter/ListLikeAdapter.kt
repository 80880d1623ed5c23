/*
 * Shows a growable list of LikeEntity rows, each with a nickname, a creation time and an avatar.
 * The isActive flag passed at construction decides, for every row, whether the follower_* or the
 * user_* fields are shown. addData appends pages to the shared likes list and tells RecyclerView
 * which range was inserted, and row taps go to itemClickListener.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.LikeEntity

import io.rong.callkit.R

class ListLikeAdapter(
    private val context: Context,
    private val likes: MutableList<LikeEntity>,
    private val isActive: Boolean
) : RecyclerView.Adapter<ListLikeAdapter.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * Appends after the current last row: with 10 rows and 5 new ones, it notifies an insert at
     * index 10 with a count of 5. The likes list passed to the constructor is changed in place.
     */
    fun addData(videoList: MutableList<LikeEntity>) {
        val index = likes.size
        likes.addAll(videoList)
        notifyItemRangeInserted(index, videoList.size)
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
        holder.tv_time.setText(entity.createdAt)
        // The avatar of the chosen field set must be non-null, because the !! throws otherwise;
        // the image goes through GlideRoundTransform with the value 5.
        ImageLoader2.getInstance().loadImage(
            context,
            avatar!!,
            GlideRoundTransform(context, 5),
            holder.iv_avatar
        )
        // The whole row, not just the avatar, reports the bound position.
        holder.rl_view.setOnClickListener {
            itemClickListener?.onClickAvatar(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_like_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = likes.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_view: RelativeLayout = view.findViewById(R.id.rl_view)
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val tv_time: TextView = view.findViewById(com.pridedex.interfaces.R.id.tv_time)
    }

    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
    }
}
