/*
 * Binds a list of ChargeEntity records into rows of item_charge_list for a RecyclerView, one row
 * per entry of the mutable list passed in. addData appends to that same list and notifies only the
 * new range. onBindViewHolder picks the status text, colours, visibility and amount text from the
 * record's type (recharge, withdraw, reward, exchange) and its status. Holders are reused, so each
 * bind first restores visibility and the colours the ViewHolder took from its freshly inflated
 * layout, and the type branch then changes only what it needs.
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
import org.apache.log4j.Logger
import java.text.SimpleDateFormat

class ListChargeAdapter(private val context: Context?, private val sex:Int, private val chargeList: MutableList<ChargeEntity>) :
    RecyclerView.Adapter<ListChargeAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onClickAvatar(position: Int)
    }

    companion object {
        private val logger = Logger.getLogger(ListChargeAdapter::class.java)
    }

    //格式化日期的工具
    private val sdf: SimpleDateFormat by lazy {
        // Built once on first use and shared by every bind.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    /**
     * 添加数据方法
     * @param videoList 需要添加的数据
     */
    fun addData(videoList: List<ChargeEntity>) {
        // The old size is read before addAll so it becomes the index of the first new row, e.g. 10
        // existing rows plus 3 new ones give an inserted range starting at 10 with count 3.
        val position = chargeList.size
        chargeList.addAll(videoList)
        // Only the newly appended rows are inserted, starting at the old size; with an empty input
        // nothing visible changes.
        notifyItemRangeInserted(position, videoList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val charge = chargeList[position]
        // Both views are made visible first because the withdraw and reward branches hide
        // tv_charge_cost, and the holder may have last shown one of those records.
        holder.tv_charge_cost.visibility = View.VISIBLE
        holder.tv_diamond.visibility = View.VISIBLE
        // These colours come from the ViewHolder's snapshot of the inflated layout, so they undo
        // grey or red set while showing an earlier record.
        holder.tv_status.setTextColor(holder.tv_status_colors)
        holder.tv_diamond.setTextColor(holder.tv_diamond_colors)
        // Stays empty when charge.type matches none of the four branches, which leaves the status
        // blank.
        var status = ""
        when (charge.type) {
            "recharge" -> {
                // Recharge rows start with the color_666666 status colour, and only the fail case
                // below replaces it with red.
                holder.tv_status.setTextColor(ContextCompat.getColor(context!!, R.color.color_666666))
                status = when (charge.status) {
                    "done" -> {
                        "充值成功"
                    }
                    "paying" -> {
                        "支付中"
                    }
                    "pending" -> {
                        "待支付"
                    }
                    "fail" -> {
                        holder.tv_status.setTextColor(ContextCompat.getColor(context!!, R.color.red))
                        // The red on tv_diamond is reset to its layout colour at the start of each
                        // bind, so it does not carry over to other rows that reuse this holder.
                        holder.tv_diamond.setTextColor(ContextCompat.getColor(context!!, R.color.red))
                        "充值失败"
                    }
                    "cancel" -> {
                        "取消"
                    }
                    "payBankcardProcessing" -> {
                        "提现中"
                    }
                    else -> {
                        // Unrecognised statuses are logged at info level and shown as a blank
                        // status.
                        logger.info(charge.status)
                        ""
                    }
                }
                // The stored amount is divided by 100 before 元 is appended, e.g. 500 is shown as
                // 5.
                holder.tv_charge_cost.text = "${(charge.amount/100)}元"
                holder.tv_diamond.text = "+${charge.diamond_count}金币"
            }
            "withdraw" -> {
                // Withdrawals hide the cost field and show the amount only through tv_diamond, as
                // crystal_count with a leading minus.
                holder.tv_charge_cost.visibility = View.GONE
                status = when (charge.status) {
                    "done" -> {
                        "已完成"
                    }
                    "paying" -> {
                        "支付中"
                    }
                    "pending" -> {
                        "待审核"
                    }
                    "fail" -> {
                        "失败"
                    }
                    "cancel" -> {
                        // This hides the amount for cancelled withdrawals; it is made visible
                        // again at the start of each bind for a reused row.
                        holder.tv_diamond.visibility = View.GONE
                        "取消"
                    }
                    "payBankcardProcessing" -> {
                        "提现中"
                    }
                    else -> {
                        logger.info(charge.status)
                        ""
                    }
                }
                holder.tv_diamond.text = "-${charge.crystal_count}金币"
            }
            "reward" -> {
                // A null reference_type is treated as empty and falls through to the generic
                // reward label.
                status = when (charge.reference_type ?: "") {
                    "voice_card" -> {
                        "收到语音卡奖励"
                    }
                    "video_card" -> {
                        "收到视频卡奖励"
                    }
                    "message_card" -> {
                        "收到消息卡奖励"
                    }
                    else -> {
                        "收到奖励"
                    }
                }
                holder.tv_charge_cost.visibility = View.GONE
                // The sign is read from the value's string form: negative values already print
                // their minus, and others get a leading plus, e.g. 3.5 becomes +3.50金币 and -2.0
                // becomes -2.00金币.
                if (charge.diamond_count.toString().startsWith("-")){
                    holder.tv_diamond.text = "%.2f".format(charge.diamond_count)+"金币"
                }else{
                    holder.tv_diamond.text = "+"+"%.2f".format(charge.diamond_count)+"金币"
                }
                // When sex is 1 and the reward is one of the three card types, the coin text set
                // above is replaced with +1张.
                if (sex == 1 && (charge.reference_type == "video_card" || charge.reference_type == "voice_card" || charge.reference_type == "message_card")){
                    holder.tv_diamond.text = "+1张"
                }
            }
            "exchange" -> {
                // Exchange rows show the remark as the status, and a null remark prints as the
                // text null.
                status = charge.remark.toString()
                if (charge.diamond_count.toString().startsWith("-")){
                    holder.tv_diamond.text = "%.2f".format(charge.diamond_count)+"金币"
                }else{
                    holder.tv_diamond.text = "+"+"%.2f".format(charge.diamond_count)+"金币"
                }
            }
        }
        holder.tv_status.text = status
        // Uses the lazily created sdf, so the time is shown in the device's default time zone.
        holder.tv_charge_time.text = sdf.format(charge.createdAt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_charge_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return chargeList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_status: TextView = view.findViewById(R.id.tv_status)
        val tv_charge_cost: TextView = view.findViewById(R.id.tv_charge_cost)
        val tv_charge_time: TextView = view.findViewById(R.id.tv_charge_time)
        val tv_diamond: TextView = view.findViewById(R.id.tv_diamond)
        /**
         * Read once at construction, before any bind changes a colour, so these hold the layout's
         * original colour state lists that each bind restores.
         */
        val tv_status_colors = tv_status.textColors
        val tv_diamond_colors = tv_diamond.textColors
    }

}
