/*
 * Shows earning records in which each row is either a date summary or a single detail record,
 * chosen by the entity's isTotal flag. Both layouts live in one inflated item view, and binding
 * switches one group to VISIBLE and the other to GONE. setType stores a filter string that is read
 * only at bind time. addData appends pages to the list passed in at construction, and summary rows
 * report their position and date to the listener whenever they are bound.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.EarningEntity
import io.rong.callkit.R

/**
 * 收益详情
 */
class EarningListAdapter(
    private val context: Context,
    private val lists: MutableList<EarningEntity>
) :
    RecyclerView.Adapter<EarningListAdapter.ViewHolder>() {
    private var selectType = "ALL"
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = lists[position]
        var isTotal = data.isTotal
        if (isTotal) {
            // This is a substring test: "ALL", or any string containing it, shows the three
            // crystal totals, while any other filter hides them and leaves only the date.
            if (selectType.contains("ALL")) {
                holder.tv_total_crystals.visibility = View.VISIBLE
                holder.tv_done_crystals.visibility = View.VISIBLE
                holder.tv_freeze_crystals.visibility = View.VISIBLE
            } else {
                holder.tv_total_crystals.visibility = View.GONE
                holder.tv_done_crystals.visibility = View.GONE
                holder.tv_freeze_crystals.visibility = View.GONE
            }
            holder.ll_total.visibility = View.VISIBLE
            holder.rl_detail.visibility = View.GONE
            holder.tv_date.setText("${data.date}")
            holder.tv_total_crystals.setText("${data.totalCrystals}")
            holder.tv_done_crystals.setText("${data.doneCrystals}")
            holder.tv_freeze_crystals.setText("${data.freezeCrystals}")
            // This runs on every bind of a summary row, including rebinds of recycled views during
            // scrolling, so the listener can receive the same position and date more than once.
            itemClickListener?.onItemPosition(position, data.date)
        } else {
            holder.ll_total.visibility = View.GONE
            holder.rl_detail.visibility = View.VISIBLE
            // The nickname is set back to VISIBLE first because a recycled holder may still have
            // it hidden from an earlier row of the three-label case below.
            holder.tv_nickname.visibility = View.VISIBLE

            if (!data.type.isNullOrBlank()) {
                // Each label decides what tv_type shows and which prefix, if any, comes before the
                // nickname. Gift rows show the gift name instead of the type, and the three-label
                // case hides the nickname line.
                when (data.type) {
                    "任务奖励" -> {
                        holder.tv_type.text = "${data.type}"
                        holder.tv_nickname.text = "${data.nickName}"
                    }

                    ("收到礼物") -> {
                        holder.tv_type.text = "${data.giftName}"
                        holder.tv_nickname.text = "送礼人：" + data.nickName
                    }

                    "邀请奖励" -> {
                        holder.tv_type.text = "${data.type}"
                        holder.tv_nickname.text = "被邀请人：" + data.nickName
                    }

                    ("系统奖励"), ("系统处罚"), ("购买金币") -> {
                        holder.tv_type.text = "${data.type}"
                        holder.tv_nickname.visibility = View.GONE
                    }

                    else -> {
                        holder.tv_type.text = "${data.type}"
                        holder.tv_nickname.text = "对方昵称：" + data.nickName
                    }
                }
            }

            holder.tv_create_date.setText("${data.createdAt}")
            // crystals is joined as text, so a value of "120" shows as "120" followed by the unit
            // suffix.
            holder.tv_crystals.setText(data.crystals + "钻石")
            // Rows without a status stop here, with the status text cleared.
            if (data.status.isNullOrBlank()) {
                holder.tv_status.text = ""
                return
            }
            if (data.status == "freeze") {
                holder.tv_status.setText("未结算")
                holder.tv_status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_blue
                    )
                )
            } else if (data.status == "done") {
                holder.tv_status.setText("已结算")
                holder.tv_status.setTextColor(Color.parseColor("#B7B7B7"))
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself, and parent is
        // passed so the item root's layout params apply.
        val view = LayoutInflater.from(context).inflate(R.layout.item_earning_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_total: LinearLayout = view.findViewById(R.id.ll_total)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_total_crystals: TextView = view.findViewById(R.id.tv_total_crystals)
        val tv_done_crystals: TextView = view.findViewById(R.id.tv_done_crystals)
        val tv_freeze_crystals: TextView = view.findViewById(R.id.tv_freeze_crystals)
        val rl_detail: RelativeLayout = view.findViewById(R.id.rl_detail)
        val tv_type: TextView = view.findViewById(R.id.tv_type)
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val tv_create_date: TextView = view.findViewById(R.id.tv_create_date)
        val tv_crystals: TextView = view.findViewById(R.id.tv_crystals)
        val tv_status: TextView = view.findViewById(R.id.tv_status)

    }

    /**
     * Empty pages return early, so no zero-length insertion is notified. For example, with 20 rows
     * and a page of 10, positions 20 to 29 are announced as inserted.
     */
    fun addData(list: List<EarningEntity>) {
        if (list.isEmpty()) {
            return
        }
        val lastIndex = lists.size
        lists.addAll(list)
        notifyItemRangeInserted(lastIndex, list.size)
    }

    /**
     * No notify call follows, so rows already bound keep their old visibility until they are
     * rebound.
     */
    fun setType(type: String) {
        selectType = type
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, isVideo: Boolean)
        fun onItemPosition(position: Int, text: String)
    }

}
