/*
 * Lists strings as tappable count options. A tap parses the row's string as an integer and passes
 * that number, not the row position, to the listener.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.rong.callkit.R

class SendLovePopupAdapter(private val context: Context, private val clients: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, taps are ignored.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    interface OnItemClickListener {
        /**
         * Receives the parsed item value rather than the adapter position.
         */
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_send_love_popup, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: String = clients[position]
        val viewHolder = holder as ViewHolder
        viewHolder.tvCount.setText(item)
        viewHolder.itemView.setOnClickListener(View.OnClickListener {
            if (itemClickListener != null) {
                // Each item must parse as an Int: "10" passes 10, and a non-numeric string makes
                // parseInt throw NumberFormatException.
                itemClickListener!!.onItemClick(Integer.parseInt(item))
            }
        })
    }

    override fun getItemCount(): Int {
        return clients.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCount: TextView

        init {
            tvCount = view.findViewById(R.id.tv_count)
        }
    }
}
