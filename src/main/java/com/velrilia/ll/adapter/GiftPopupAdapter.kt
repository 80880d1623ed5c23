/*
 * Adapter over a caller-owned gift list that inflates the same gift item layout as the grid
 * adapter for each entry; its count follows the list size. Binding fetches the entry and casts the
 * holder but writes nothing into the view. Its ViewHolder keeps no view references.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.interfaces.entities.GiftEntity

import io.rong.callkit.R

class GiftPopupAdapter(
    private val context: Context,
    private val gifts: MutableList<GiftEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectIndex = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 给ViewHolder设置布局文件
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_gift_popup_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        var item = gifts[position]
        holder as ViewHolder
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    // 自定义ViewHolder  === findViewById
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
