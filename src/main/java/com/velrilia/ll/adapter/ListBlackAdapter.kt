/*
 * Shows DislikeItemEntity rows in a RecyclerView, each with nickname, formatted creation time and
 * a rounded avatar. The adapter works directly on the caller's mutable list: addData appends to it
 * and removeData deletes from it, notifying the view each time. Taps on the remove label or the
 * avatar are passed, with the row position, to an optional listener.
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
import com.pridedex.interfaces.entities.DislikeItemEntity
import io.rong.callkit.R
import org.apache.log4j.Logger
import java.text.SimpleDateFormat

class ListBlackAdapter(private val context: Context,private val blackList: MutableList<DislikeItemEntity>): RecyclerView.Adapter<ListBlackAdapter.ViewHolder>() {

    companion object {
        private val logger = Logger.getLogger(ListBlackAdapter::class.java)
    }

    /**
     * Created on first bind only; the pattern gives date and time to the second in the default
     * locale.
     */
    private val sdf by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }


    fun addData(videoList: List<DislikeItemEntity>) {
        // Read before addAll, so it is the index of the first new row.
        val position = blackList.size
        blackList.addAll(videoList)
        // The new rows are inserted from position; for 3 existing rows plus 2 new, rows 3 and 4
        // are inserted.
        notifyItemRangeInserted(position, videoList.size)
    }


    fun removeData(position: Int) {
        // Out-of-range positions are ignored: with 3 rows, position 3 returns without change.
        if (position > blackList.size - 1) {
            return
        }
        blackList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every row refreshes the positions captured by the click lambdas, which shift
        // after a removal.
        notifyDataSetChanged()
    }

    /**
     * While null, taps on remove and avatar do nothing.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val entity = blackList[position]

        holder.tv_nickname.text = entity.nickname
        holder.tv_black_time.text = sdf.format(entity.createdAt)

        ImageLoader2.getInstance().loadImage(context, entity.avatar, GlideRoundTransform(context, 5), holder.iv_avatar)

        // Passes the position captured when this row was last bound.
        holder.tv_remove.setOnClickListener {
            itemClickListener?.onRemove(position)
        }

        holder.iv_avatar.setOnClickListener {
            itemClickListener?.onAvatar(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Not attached here; the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return blackList.size
    }

    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view) {
        val iv_avatar:ImageView
        val tv_nickname:TextView
        val tv_black_time:TextView
        val tv_remove:TextView
        /**
         * Each view is looked up once per holder, not on every bind.
         */
        init {
            iv_avatar = view.findViewById(R.id.iv_avatar)
            tv_nickname = view.findViewById(R.id.tv_nickname)
            tv_black_time = view.findViewById(R.id.tv_black_time)
            tv_remove = view.findViewById(R.id.tv_remove)
        }
    }

    interface OnItemClickListener {
        fun onRemove(position: Int)
        fun onAvatar(position: Int)
    }
}
