/*
 * Binds a list of client entities into grid cards showing an avatar, nickname, a description line,
 * a new-user badge, a greet-or-chat button and an optional online indicator. Taps, long presses
 * and button taps go to the ItemClickListener with the row's position as it was at bind time.
 * changeRealAuthStatus and setChatStatus change shared state (the isRealFemale flag, or an
 * entity's chat flag) and then rebind the affected rows, which re-runs the full two-argument bind.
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

import com.pridedex.interfaces.entities.ClientEntity

import io.rong.callkit.R

class RecommendGridAdapter(
    private val context: Context,
    private val lists: List<ClientEntity>,
    private val selfSex: Int,
    private var isRealFemale: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, every tap and long press on a card is ignored; Java callers can set the
     * field directly or use the setter.
     */
    @JvmField var itemClickListener: ItemClickListener? = null
    fun setItemClickListener(listener: ItemClickListener?) { itemClickListener = listener }

    var voiceDuration = 0

    /**
     * The flag only ever moves from false to true, so a later call with false does nothing. The
     * range change rebinds every row, so online indicators appear at once.
     */
    fun changeRealAuthStatus(isAuth: Boolean) {
        if (!isRealFemale && isAuth) {
            isRealFemale = true
            notifyItemRangeChanged(0, lists.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_recommend_grid_home,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // When payloads are empty, the base class falls through to the two-argument bind, so the
        // whole card is redrawn.
        if (payloads.isNullOrEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }else{
            val viewHolder = holder as ViewHolder
        }
    }

    /**
     * Positions past the last index are skipped; with 5 items, position 5 does nothing. The entity
     * is changed in place, and the rebind switches the button between "搭讪" and "私聊".
     */
    fun setChatStatus(position: Int, hasChat: Boolean) {
        if (position <= lists!!.size - 1) {
            getPosition = position
            lists[position].setHasChat(hasChat)
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = lists!![position]
        val viewHolder = holder as ViewHolder
        viewHolder.tv_new_user.setVisibility(if (entity.is_new()) View.VISIBLE else View.GONE)
        // Each listener captures the position and entity from this bind, so it reports that
        // position until the row is bound again.
        viewHolder.contentView.setOnClickListener(View.OnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(position, it)
            }
        })
        viewHolder.contentView.setOnLongClickListener(View.OnLongClickListener {
            run {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemLongClick(position, it)
                }
                // Returning true consumes the long press.
                return@OnLongClickListener true
            }
        })
        viewHolder.tv_greet.setOnClickListener(View.OnClickListener {
            // The same button routes by chat state: onItemChat once a chat exists, otherwise
            // onItemGreet.
            if (entity.getHasChat()) {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemChat(position, it)
                }
            } else {
                itemClickListener?.onItemGreet(position, it)
            }
        })
        //用户昵称
        viewHolder.tvName.setText(entity.getNickname())
        // Blank or null fields are skipped. Age 25, city "Beijing", no height and occupation
        // "Engineer" give "25岁｜Beijing｜Engineer".
        var description: String? = "${entity.getAge()}岁"
        val current_city = entity.getCurrent_city()
        if (!current_city.isNullOrEmpty()) {
            description += "｜${entity.getCurrent_city()}"
        }
        val height1 = entity.getHeight()
        if (!height1.isNullOrEmpty()) {
            description += "｜${entity.getHeight()}"
        }
        val occupation = entity.getOccupation()
        if (!occupation.isNullOrEmpty()) {
            description += "｜${entity.getOccupation()}"
        }
        viewHolder.tvDes.setText(description)
        // The indicator shows only for a real female. Status 0 hides it, 1 gives a green dot with
        // "在线", and 2 or 3 give a yellow dot with "离开". Any other value leaves it visible without
        // changing the icon or text.
        if (isRealFemale) {
            viewHolder.llOnline.setVisibility(View.VISIBLE)
            when (entity.getRt_status()) {
                0 -> viewHolder.llOnline.setVisibility(View.GONE)
                1 -> {
                    viewHolder.llOnline.setVisibility(View.VISIBLE)
                    viewHolder.ivOnline.setImageResource(R.drawable.bg_green_dot)
                    viewHolder.tv_online_status.setText("在线")
                }
                2, 3 -> {
                    viewHolder.llOnline.setVisibility(View.VISIBLE)
                    viewHolder.ivOnline.setImageResource(R.drawable.bg_yellow_dot)
                    viewHolder.tv_online_status.setText("离开")
                }
            }
        } else {
            viewHolder.llOnline.setVisibility(View.GONE)
        }
        // Default avatar shows the opposite sex of the current user
        val holderImg =
            if (selfSex == 2) R.mipmap.icon_default_male else R.mipmap.icon_default_female
        // Only selfSex 2 picks the male placeholder; every other value picks the female one. A
        // null avatar is passed as an empty string.
        ImageLoader2.getInstance().loadImage(context, entity.getAvatar() ?: "", viewHolder.ivAvatar, holderImg)
        // The button is in its selected state only until a chat exists.
        viewHolder.tv_greet.setSelected(!entity.getHasChat())
        if (entity.getHasChat()) {
            viewHolder.tv_greet.setText("私聊")
        } else {
            viewHolder.tv_greet.setText("搭讪")
        }
    }

    /**
     * Holds the last position given to setChatStatus; it is -1 until the first call.
     */
    var getPosition = -1

    override fun getItemCount(): Int {
        return lists?.size ?: 0
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, view: View)
        fun onItemChat(position: Int, view: View)
        fun onItemGreet(position: Int, view: View)
        fun onItemLongClick(position: Int, view: View)
        fun onItemAudio(position: Int, view: View)
    }

    /**
     * Looks up the child views once per inflated card and tags the root view with this holder.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView
        val tvDes: TextView
        val llOnline: LinearLayout
        val tv_online_status: TextView
        val ivOnline: ImageView
        val ivAvatar: ImageView
        val tv_greet: TextView
        val tv_new_user: TextView
        /**
         * The card root that receives the tap and long-press listeners.
         */
        val contentView = view.findViewById<View>(R.id.cl_suggest_item_root)

        init {
            tvName = view.findViewById(R.id.tv_name)
            tvDes = view.findViewById(R.id.tv_description)
            tv_greet = view.findViewById(R.id.tv_greet)
            ivAvatar = view.findViewById(R.id.iv_avatar)
            llOnline = view.findViewById(R.id.ll_online)
            tv_online_status = view.findViewById(R.id.tv_online_status)
            ivOnline = view.findViewById(R.id.iv_online)
            tv_new_user = view.findViewById(R.id.tv_new_user)

            view.setTag(this)
        }
    }
}
