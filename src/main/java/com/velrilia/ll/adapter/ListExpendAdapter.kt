/*
 * Shows a list of ExpendEntity records as rows of item_expend_list in a RecyclerView, reading
 * directly from the mutable list passed in. addData appends records and announces only the new
 * index range. onBindViewHolder fills in the gift, recipient, coin amount, count, label and time
 * for a row, sets a click on rl_view that calls the optional itemClickListener, and marks each
 * holder non-recyclable.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.ExpendEntity
import io.rong.callkit.R
import org.apache.log4j.Logger
import java.text.SimpleDateFormat

class ListExpendAdapter(private val context: Context, private val sex:Int, private val expendList: MutableList<ExpendEntity>) :
    RecyclerView.Adapter<ListExpendAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, expend: ExpendEntity)
    }

    companion object {
        private val logger = Logger.getLogger(ListExpendAdapter::class.java)
    }

    //格式化日期的工具
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
    }

    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * 添加数据方法
     * @param videoList 需要添加的数据
     */
    fun addData(videoList: List<ExpendEntity>) {
        // The old size, read before addAll, is the index of the first appended record.
        val position = expendList.size
        expendList.addAll(videoList)
        notifyItemRangeInserted(position, videoList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps it out of the recycled-view pool, so text that
        // is set only under a condition below, such as tv_gitf_total, is not passed on to another
        // record through reuse.
        holder.setIsRecyclable(false)
        val expend = expendList[position]
        holder.tv_gift.text = expend.gift_name
        holder.tv_recipient_id.text = "${expend.recipient_name}"
        // A zero count prints as 0金币 with no sign, and any other value gets a leading minus, e.g.
        // 30 becomes -30金币.
        holder.tv_diamond.text = "${if (expend.original_diamond_count == 0) "" else "-"}${expend.original_diamond_count}金币"
        holder.tv_charge_time.text = sdf.format(expend.createdAt)
        if (expend.gift_total!=null){
            holder.tv_gitf_total.text = expend.gift_total.toString()+"个"
        }
        // A gift_id that is null, empty or only whitespace leaves the label blank.
        if (expend.gift_id.isNullOrBlank()){
            holder.tv_status.text = ""
        }else{
            holder.tv_status.text = "赠送："
        }
        // For sex 1 and a card-type gift_origin_name, the coin text set above is replaced with
        // -1条.
        if (sex == 1 && (expend.gift_origin_name == "video_card" || expend.gift_origin_name == "voice_card" || expend.gift_origin_name == "message_card")){
            holder.tv_diamond.text = "-1条"
        }
        // The lambda keeps this bind's position and record, and with no listener set a click does
        // nothing.
        holder.rl_view.setOnClickListener {
            itemClickListener?.onItemClick(position, expend)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_expend_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return expendList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_view: View = view.findViewById(R.id.rl_view)
        val tv_gift: TextView = view.findViewById(R.id.tv_gift)
        val tv_recipient_id: TextView = view.findViewById(R.id.tv_recipient_id)
        val tv_charge_time: TextView = view.findViewById(R.id.tv_charge_time)
        val tv_diamond: TextView = view.findViewById(R.id.tv_diamond)
        val tv_gitf_total: TextView = view.findViewById(R.id.tv_gitf_total)
        val tv_status: TextView = view.findViewById(R.id.tv_status)
    }

}
