/*
 * Drives a tab bar from items appended through addData. Each change to selectedPosition redraws
 * every tab, and binding draws icon and title selected only at that index. Tab widths are fixed in
 * onCreateViewHolder from the parent's measured width. A tap on another tab asks the listener; the
 * selection moves unless it returns false.
 */
package com.velrilia.ll.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.entity.BottomMenuItemEntity

/**
 * The main screen's bottom bar: the tabs share the width equally, the selected one is drawn in its
 * selected state, and a tab may carry an unread count. A tap asks the listener, which decides
 * whether the selection moves.
 */
class NavigationAdapter : RecyclerView.Adapter<NavigationAdapter.ViewHolder>() {

    private val items = ArrayList<BottomMenuItemEntity>()

    private var listener: OnNavigationListener? = null

    /**
     * The setter redraws every tab on each assignment, including assignments from code; it does no
     * range check.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnNavigationListener(listener: OnNavigationListener) {
        this.listener = listener
    }

    fun addData(list: List<BottomMenuItemEntity>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    fun getItem(position: Int): BottomMenuItemEntity? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // For example, a bar 1080 px wide with 4 tabs gives 270 px each; before the bar is
        // measured, or with no items, the width falls back to WRAP_CONTENT.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_navigation, parent, false)
        // Each tab takes an equal share of the bar's width.
        view.layoutParams = RecyclerView.LayoutParams(
            parent.measuredWidth.takeIf { it > 0 && items.isNotEmpty() }?.div(items.size)
                ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            view.layoutParams.height
        )
        // Widths are set only here, when a holder is made; binding never changes them.
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val selected = position == selectedPosition
        holder.iv_icon.setImageDrawable(item.drawable)
        holder.iv_icon.isSelected = selected
        holder.tv_title.text = item.text
        holder.tv_title.isSelected = selected
        // The title color follows the selection, alongside the selected state set above.
        holder.tv_title.setTextColor(if (selected) Color.parseColor("#FF4B7A") else Color.parseColor("#999999"))
        if (item.unReadNum > 0) {
            holder.tv_unread.visibility = View.VISIBLE
            // Counts above 99 are capped: 150 shows 99+, and 7 shows 7.
            holder.tv_unread.text = if (item.unReadNum > 99) "99+" else item.unReadNum.toString()
        } else {
            holder.tv_unread.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            // A tap with no position, or on the tab already selected, does nothing and never
            // reaches the listener.
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) return@setOnClickListener
            // Compared with != false, so a missing listener also moves the selection; only an
            // explicit false keeps it.
            if (listener?.onNavigationItemSelected(clicked) != false) {
                // Goes through the setter, which redraws every tab.
                selectedPosition = clicked
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_icon: ImageView = view.findViewById(R.id.iv_home_navigation_icon)
        val tv_title: TextView = view.findViewById(R.id.tv_home_navigation_title)
        val tv_unread: TextView = view.findViewById(R.id.tv_home_navigation_unread)
    }

    interface OnNavigationListener {
        /** Returns whether the tab at position becomes the selected one. */
        fun onNavigationItemSelected(position: Int): Boolean
    }
}
