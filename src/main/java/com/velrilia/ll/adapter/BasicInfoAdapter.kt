/*
 * Displays SimpleEntity entries as name and text rows in a RecyclerView, using
 * item_basic_info_list for each row. onCreateViewHolder inflates the same row layout for every
 * view type. onBindViewHolder copies each entity's name into tv_type and its text into tv_text.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.SimpleEntity
import io.rong.callkit.R

class BasicInfoAdapter(
        private val context: Context,
        private val lists: MutableList<SimpleEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beanList = lists[position]
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.tvText.setText(beanList.text)
        viewHolder.tv_type.setText(beanList.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_basic_info_list, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        // The count follows the list that was passed in, so changes to that list appear only after
        // the adapter is notified of them.
        return lists.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_type: TextView
        val tvText: TextView

        init {
            tv_type = itemView.findViewById(R.id.tv_type)
            tvText = itemView.findViewById(R.id.tv_text)
        }
    }

}
