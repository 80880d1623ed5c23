/*
 * Shows earning types as text rows and highlights the selected one. A tap reports the row's value
 * to itemClickListener, then stores it as selectText and rebinds every row so the highlight moves.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.EarningTypeEntity
import io.rong.callkit.R

class EarningDateAdapter(
    private val context: Context,
    private val list: List<EarningTypeEntity.Data>,
    private val text: String
) : RecyclerView.Adapter<EarningDateAdapter.ViewHolder>() {

    /**
     * The initial selection comes from the constructor text, and selectItem replaces it.
     */
    var selectText = text
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    interface OnItemClickListener {
        fun onItemClick(text: String)
    }

    fun selectItem(text: String) {
        selectText = text
        notifyDataSetChanged()
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        val tv_name: TextView

        constructor(view: View) : super(view) {
            tv_name = view.findViewById(R.id.tv_name)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.tv_name.text = item.name.toString()

        holder.tv_name.setOnClickListener {
            // The listener is told before the selection changes. list[position] uses the position
            // from the bind that set this click listener.
            itemClickListener?.onItemClick(list[position].value)
            selectItem(list[position].value)
        }

        // contains is a substring test. With selectText "10", rows valued "1", "0" or "10" all get
        // the accent background and white text; every other row gets white with gray text.
        if (selectText.contains(item.value)) {
            holder.tv_name.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_accent))
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.tv_name.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_earning_date, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
