/*
 * Lists exchange records, each showing a time, the crystals spent and the diamonds received, as
 * text copied straight from the entity. The list given to the constructor is the backing store
 * that getItemCount reads and addData appends to.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.ExchangeEntity
import io.rong.callkit.R
import org.apache.log4j.Logger

class ExchangeAdapter(private val context: Context, private val exchangeList: MutableList<ExchangeEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = exchangeList[position]
        (holder as ViewHolder).tv_exchange_time.text = data.time
        holder.tv_consume_crystal.text = data.crystals
        holder.tv_obtain_diamond.text = data.diamonds
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_exchange_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return exchangeList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_exchange_title: TextView = view.findViewById(R.id.tv_exchange_title)
        val tv_exchange_time: TextView = view.findViewById(R.id.tv_exchange_time)
        val tv_consume_crystal: TextView = view.findViewById(R.id.tv_consume_crystal)
        val tv_obtain_diamond: TextView = view.findViewById(R.id.tv_obtain_diamond)
    }

    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
    }

    /**
     * There is no empty check here. An empty list notifies an insertion of no rows.
     */
    fun addData(lists: MutableList<ExchangeEntity>) {
        // The old size is read before addAll so it becomes the start of the inserted range. For
        // example, with 5 rows and 3 new ones, positions 5 to 7 are notified.
        val lastIndex = exchangeList.size
        exchangeList.addAll(lists)
        notifyItemRangeInserted(lastIndex, lists.size)
    }

    companion object {
        private val logger: Logger = Logger.getLogger(ExchangeAdapter::class.java)
    }
}
