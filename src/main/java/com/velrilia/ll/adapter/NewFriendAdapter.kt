/*
 * Shows each AddFriendResponse in the caller's list as one row and forwards taps to one optional
 * listener. The adapter reads that mutable list directly, so whoever changes it must also notify
 * the adapter. Binding wires three click handlers per row, and each reports the row position held
 * when the row was bound.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.AddFriendResponse
import com.velrilia.ll.R

/**
 * Pending friend requests: the sender (a tap opens their profile) with agree and refuse buttons.
 */
class NewFriendAdapter(
    private val context: Context,
    private val requests: MutableList<AddFriendResponse>
) : RecyclerView.Adapter<NewFriendAdapter.ViewHolder>() {

    /**
     * Null until setItemClickListener is called. Until then, the safe calls in onBindViewHolder
     * drop every tap.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = requests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_friend, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = requests[position]
        // The row shows the sender's id, not a nickname, after the prefix "ID：".
        holder.tv_nickname.text = "ID：${bean.send_id}"
        // A tap on the id also passes the whole request, so the receiver can open the sender
        // without looking the row up.
        holder.tv_nickname.setOnClickListener { itemClickListener?.onAvatarClick(position, bean) }
        // Agree and refuse share one callback and differ only in the boolean: true for agree,
        // false for refuse.
        holder.tv_agree.setOnClickListener { itemClickListener?.onHandleRequest(position, true) }
        holder.tv_refuse.setOnClickListener { itemClickListener?.onHandleRequest(position, false) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val tv_agree: TextView = view.findViewById(R.id.tv_agree)
        val tv_refuse: TextView = view.findViewById(R.id.tv_refuse)
    }

    interface ItemClickListener {
        fun onAvatarClick(position: Int, bean: AddFriendResponse)

        fun onHandleRequest(position: Int, agree: Boolean)
    }
}
