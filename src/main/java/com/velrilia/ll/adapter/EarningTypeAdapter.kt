/*
 * Shows selectable earning-type chips and highlights the chosen one. The first selection comes
 * from the constructor text. A tap reports the tapped value to the listener, then stores it as
 * selectText and rebinds every row so the highlight moves.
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

/**
 * 收益类型选择
 */
class EarningTypeAdapter(
    private val context: Context,
    private val list: List<EarningTypeEntity.Data>,
    private val text: String
) : RecyclerView.Adapter<EarningTypeAdapter.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    /**
     * Matched by substring during binding, so a row is highlighted when this text contains its
     * value. For example, selectText "ALL" highlights the row whose value is "ALL".
     */
    var selectText = ""

    init {
        selectText = text
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.tv_name.setText("${data.name}")
        // The click lambda is replaced on each bind, so it always reads the item at the position
        // from the latest bind.
        holder.tv_name.setOnClickListener({ v: View? ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(list[position].value)
            }
            selectItem(list[position].value)
        })

        // Both branches set the background and the text color because recycled holders must drop a
        // highlight left from an earlier row.
        if (selectText.contains(data.value)) {
            holder.tv_name.background = ContextCompat.getDrawable(context, R.drawable.bg_shade_yellow_btn)
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.app_color_accent))
        } else {
            holder.tv_name.background = ContextCompat.getDrawable(context, R.drawable.gray_round_line)
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_earning_type, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name: TextView = view.findViewById(R.id.tv_name)
    }

    fun selectItem(text: String) {
        selectText = text
        // A full rebind is used because both the old and the new highlighted rows change.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(text: String)
    }
}
