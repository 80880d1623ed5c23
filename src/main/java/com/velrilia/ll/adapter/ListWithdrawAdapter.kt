/*
 * Shows ChargeEntity withdrawal records as RecyclerView rows with an amount, a status label and a
 * creation time. onBindViewHolder first restores the amount view to visible and gray. A when on
 * item.status then picks the label and may hide or recolor the amount. Holders are recycled, so
 * the reset must come before that switch, or a row could keep another record's color or hidden
 * state. The label, crystal_count and formatted createdAt are written after the switch.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridedex.interfaces.entities.ChargeEntity

import io.rong.callkit.R

import java.text.SimpleDateFormat

import org.apache.log4j.Logger

class ListWithdrawAdapter(private val context: Context?, private val chargeList: MutableList<ChargeEntity>) : RecyclerView.Adapter<ListWithdrawAdapter.ViewHolder?>() {
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Lazily created on the first bind and shared by all rows.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_withdraw_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = chargeList[position]
        // reset state left over from a recycled holder
        holder.tv_diamond.visibility = View.VISIBLE
        // The context!! here and in the branches below throws if the adapter was built with a null
        // context, so binding needs a non-null one.
        holder.tv_diamond.setTextColor(ContextCompat.getColor(context!!, R.color.gray_999999))
        // Each known status maps to a fixed display label. Any other value falls to else, which
        // logs it and leaves the label empty while the amount stays visible and gray.
        val status: String = when (item.status) {
            "pending" -> {
                "待审核"
            }
            "paying" -> {
                "支付中"
            }
            "cancel" -> {
                // Cancelled rows hide the amount, but the label is still set.
                holder.tv_diamond.visibility = View.GONE
                "取消"
            }
            "payBankcardProcessing" -> {
                "提现中"
            }
            "done" -> {
                // Done turns the amount green and fail turns it red; the other known statuses keep
                // the gray set by the reset.
                holder.tv_diamond.setTextColor(ContextCompat.getColor(context!!, R.color.charge_detail_item_green))
                "已完成"
            }
            "fail" -> {
                holder.tv_diamond.setTextColor(ContextCompat.getColor(context!!, R.color.charge_detail_item_red))
                "失败"
            }
            else -> {
                logger.info(item.status)
                ""
            }
        }

        // Written even when the view is hidden, so the text is already current when a later bind
        // shows it again.
        holder.tv_diamond.text = item.crystal_count.toString()
        holder.tv_status.text = status
        holder.tv_charge_time.text = sdf.format(item.createdAt)

    }

    public override fun getItemCount(): Int {
        return chargeList.size
    }

    fun getItemClickListener(): OnItemClickListener? {
        return itemClickListener
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * All three views must exist in item_withdraw_list, or a null lookup throws when it is
         * assigned to a non-null property.
         */
        val tv_status: TextView = view.findViewById<TextView>(R.id.tv_status)
        val tv_charge_time: TextView = view.findViewById<TextView>(R.id.tv_charge_time)
        val tv_diamond: TextView = view.findViewById<TextView>(R.id.tv_diamond)

    }

    companion object {
        private val logger = Logger.getLogger(ListWithdrawAdapter::class.java)
    }
}
