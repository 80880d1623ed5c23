/*
 * Binds a mutable list of SystemMessage items to RecyclerView rows, one row per element.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its two text views once.
 * onBindViewHolder then fills them with the item's content and its createdAt value, formatted by
 * one shared, lazily created SimpleDateFormat. Because the adapter reads the caller's list
 * directly, the row count follows the list's current size.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.interfaces.entities.SystemMessage

import io.rong.callkit.R

import java.text.SimpleDateFormat

import org.apache.log4j.Logger

class ListMessageAdapter(private val context: Context, private val messageList: MutableList<SystemMessage>) : RecyclerView.Adapter<ListMessageAdapter.ViewHolder?>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    /**
     * Created on the first bind and reused for every row; the pattern gives 24-hour times with
     * seconds in the default locale and time zone.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params without attaching
        // it, since the RecyclerView attaches it.
        val v = LayoutInflater.from(context).inflate(R.layout.item_system_message_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = messageList[position]
        holder.tv_message.text = item.content
        holder.tv_time.text = sdf.format(item.createdAt)

    }

    public override fun getItemCount(): Int {
        return messageList.size
    }


    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The ids come from two R classes, and both views must exist in the inflated layout; a
         * null lookup throws when assigned to these non-null properties.
         */
        val tv_message: TextView = view.findViewById<TextView>(R.id.tv_message)
        val tv_time: TextView = view.findViewById<TextView>(com.pridedex.interfaces.R.id.tv_time)

    }

    companion object {
        private val logger = Logger.getLogger(ListMessageAdapter::class.java)
    }
}
