/*
 * Multi-select list of clients, where selectList holds the indexes of the chosen rows. Tapping a
 * row toggles its index and rebinds that row, which shows a checked box and a yellow avatar
 * border. selectAll and clearSelect change the list without notifying the adapter, so visible rows
 * keep their old check state until they are rebound.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ClientEntity

import io.rong.callkit.R

import java.util.ArrayList

class SuggestPopupAdapter(private val context: Context, private val clients: List<ClientEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //记录位置

    var selectList: MutableList<Int> = ArrayList()

    /**
     * Selection is stored by position, so it stays tied to indexes and not to the entities.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ClientEntity = clients[position]
        val viewHolder = holder as ViewHolder
        // Removes the index value, not the element at that index. The row rebind then updates the
        // checkbox and border.
        viewHolder.contentView.setOnClickListener {
            if (selectList.contains(position) == true) {
                selectList.remove(position)
            } else {
                selectList.add(position)
            }
            notifyItemChanged(position)
        }
        // Clearing the background on unselected rows removes any border left from a recycled view.
        if (selectList.contains(position) == true) {
            viewHolder.iv_select.setImageResource(R.mipmap.icon_checkbox_s)
            viewHolder.iv_avatar.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_suggest_yellow_border))
        } else {
            viewHolder.iv_select.setImageResource(R.mipmap.icon_checkbox_u)
            viewHolder.iv_avatar.setBackground(null)
        }
        // A null nickname shows as the text "null".
        viewHolder.tv_nickname.setText(item.getNickname().toString())
        // A null avatar is loaded as an empty path. The rounded transform uses radius 10.
        ImageLoader2.getInstance().loadImageWithTransform(context, item.getAvatar() ?: "", GlideRoundTransform(this.context, 10), viewHolder.iv_avatar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.item_suggest_popup_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return clients.size
    }

    fun selectAll() {
        // Adds only missing indexes, so none are duplicated. With 3 clients and [1] selected, the
        // list becomes [1, 0, 2], unsorted.
        val size = clients.size
        for (i in 0 until size) {
            if (!selectList.contains(i)) {
                selectList.add(i)
            }
        }
    }

    fun clearSelect() {
        // Empties the selection without rebinding rows.
        selectList.clear()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val iv_select: ImageView = view.findViewById(R.id.iv_select)
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        /**
         * The row root that receives the toggle tap.
         */
        val contentView: ConstraintLayout = view.findViewById(R.id.cl_suggest_item_root)
    }
}
