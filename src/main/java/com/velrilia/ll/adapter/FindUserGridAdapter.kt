/*
 * Binds a list of ClientEntity records into grid cells inflated from list_item_find_user_grid,
 * filling name, a description line, a new-user badge, the avatar and an online indicator, and
 * routes taps to an optional ItemClickListener. The lists collection is shared with the caller:
 * setChatStatus changes an entry's hasChat in place and rebinds that one position.
 * changeRealAuthStatus turns isRealFemale on once and rebinds every row, which is what lets the
 * online indicator show. selfSex picks the default avatar, and type sets the greet button's
 * selected state and is passed on to onItemChat.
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

import com.velrilia.ll.view.fragment.find.FindUserFragment
import com.pridedex.interfaces.entities.ClientEntity

import io.rong.callkit.R

class FindUserGridAdapter(
    private val context: Context,
    private val lists: MutableList<ClientEntity>,
    private val selfSex: Int,
    private var isRealFemale: Boolean = false,
    private var type: Int = FindUserFragment.TYPE_VIDEO
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable so that taps are simply ignored until a listener is set.
     */
    @JvmField var itemClickListener: ItemClickListener? = null
    fun setItemClickListener(listener: ItemClickListener?) { itemClickListener = listener }
    var voiceDuration = 0
    /**
     * Holds the last position passed to setChatStatus and stays -1 until that is called.
     */
    var getPosition = -1

    /**
     * Only moves from false to true: passing false, or calling it when already true, changes
     * nothing and triggers no rebind.
     */
    fun changeRealAuthStatus(isAuth: Boolean) {
        if (!isRealFemale) {
            if (isAuth) {
                this@FindUserGridAdapter.isRealFemale = true
                // Rebinds every row so that each one re-evaluates the online indicator with the
                // new flag.
                notifyItemRangeChanged(0, lists.size)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, and super routes to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val viewHolder = holder as ViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(this@FindUserGridAdapter.context)
                .inflate(R.layout.list_item_find_user_grid, parent, false)
        return ViewHolder(view)
    }

    fun setChatStatus(position: Int, isChat: Boolean) {
        // Positions past the last index are ignored, so nothing is changed or rebound for them.
        if (position > lists.size - 1) return
        getPosition = position
        // Writes into the caller's shared list, so any later rebind of this row sees the new chat
        // state.
        lists.get(position).hasChat = isChat
        this.notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = lists.get(position)
        val viewHolder = holder as ViewHolder
        viewHolder.tv_new_user.visibility = if (entity.is_new()) View.VISIBLE else View.GONE
        // Listeners are reattached on every bind so that a recycled holder reports its current
        // position, not an old one.
        viewHolder.contentView.setOnClickListener {
            itemClickListener?.onItemClick(position, viewHolder.contentView)
        }
        viewHolder.contentView.setOnLongClickListener {
            itemClickListener?.onItemLongClick(position, viewHolder.contentView)
            // Returning true consumes the long press, so no ordinary click is also delivered.
            return@setOnLongClickListener true
        }

        viewHolder.iv_greet.setOnClickListener {
            if (entity.hasChat) {
                itemClickListener?.onItemChat(position, viewHolder.iv_greet, type)
            } else {
                itemClickListener?.onItemChat(position, viewHolder.iv_greet, type)
            }
        }

        viewHolder.tvName.text = entity.nickname
        // Empty or null parts are skipped along with their separator: for example, age 25 with a
        // city and an occupation but no height gives the age text, then the city, then the
        // occupation.
        var des = entity.age.toString() + "岁"
        if (!entity.current_city.isNullOrEmpty()) {
            des += "｜" + entity.current_city
        }
        if (!entity.height.isNullOrEmpty()) {
            des += "｜" + entity.height
        }
        if (!entity.occupation.isNullOrEmpty()) {
            des += "｜" + entity.occupation
        }
        viewHolder.tvDes.text = des
        // 显示在线状态
        if (this.isRealFemale) {
            // rt_status 0 hides the indicator, 1 shows a green dot, and 2 or 3 show a yellow dot;
            // any other value leaves it visible with the dot and text the holder already had.
            viewHolder.llOnline.visibility = View.VISIBLE
            when (entity.rt_status) {
                0 -> {
                    viewHolder.llOnline.visibility = View.GONE
                }

                1 -> {
                    viewHolder.llOnline.visibility = View.VISIBLE
                    viewHolder.ivOnline.setImageResource(R.drawable.bg_green_dot)
                    viewHolder.tv_online_status.text = "在线"
                }

                2, 3 -> {
                    viewHolder.llOnline.visibility = View.VISIBLE
                    viewHolder.ivOnline.setImageResource(R.drawable.bg_yellow_dot)
                    viewHolder.tv_online_status.text = "离开"
                }
            }
        } else {
            viewHolder.llOnline.visibility = View.GONE
        }
        // selfSex 2 chooses the male placeholder, and every other value chooses the female one.
        val defaultRes =
            if (selfSex == 2) R.mipmap.icon_default_male else R.mipmap.icon_default_female
        // A null avatar is passed as an empty string together with the placeholder resource.
        ImageLoader2.getInstance()
            .load(context, entity.avatar ?: "", viewHolder.ivAvatar, defaultRes)
        // Selected only when type is TYPE_VIDEO.
        viewHolder.iv_greet.isSelected = type == FindUserFragment.TYPE_VIDEO
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Each callback gets the adapter position and the tapped view; onItemChat also gets the
     * adapter's type.
     */
    interface ItemClickListener {
        fun onItemClick(pos: Int, view: View)
        fun onItemChat(pos: Int, view: View, chatType: Int)
        fun onItemAudio(pos: Int, view: View)
        fun onItemGreet(pos: Int, view: View)
        fun onItemLongClick(pos: Int, view: View)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: View = view.findViewById(R.id.cl_suggest_item_root)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvDes: TextView = view.findViewById(R.id.tv_description)
        val iv_greet: ImageView = view.findViewById(R.id.iv_greet)
        val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        val llOnline: LinearLayout =
            view.findViewById(R.id.ll_online)
        val tv_online_status: TextView = view.findViewById(R.id.tv_online_status)
        val ivOnline: ImageView = view.findViewById(R.id.iv_online)
        val tv_new_user: TextView = view.findViewById(R.id.tv_new_user)

        init {
            // Stores the holder in the view's tag so it can be fetched back from the view.
            view.tag = this
        }
    }

}
