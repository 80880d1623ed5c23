/*
 * Shows a mutable list of CouponEntity rows in a RecyclerView, inflating item_coupon for each row
 * and filling in the name, icon, count and validity dates by coupon type. addData appends to the
 * same list the adapter reads from and reports only the inserted range, so existing rows keep
 * their views. Taps on the row, the detail text and the rule text go to an optional
 * OnItemClickListener with the bound position. With no listener set, these taps do nothing.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.CouponEntity

import io.rong.callkit.R

import org.apache.log4j.Logger

class CouponAdapter(private val context: Context, private val couponList: MutableList<CouponEntity>) : RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    companion object {
        private val logger = Logger.getLogger(CouponAdapter::class.java)
    }

    /**
     * Both the field and its setter write the same reference. The click lambdas read it when
     * tapped, not when bound, so setting it after binding still reaches existing rows.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * 添加数据
     */
    fun addData(list: List<CouponEntity>) {
        // The old size is the index of the first new row and must be read before addAll. For
        // example, 5 existing plus 3 added notifies 3 rows starting at index 5, and an empty list
        // notifies zero rows.
        val length = couponList.size
        couponList.addAll(list)
        notifyItemRangeInserted(length, list.size)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val couponEntity = couponList[position]
        holder.tv_name.text = couponEntity.name
        // Only the "video" and "msg" types set an icon and a date text. Any other type sets just
        // the name and the click handlers. Only "msg" shows the count.
        holder.tv_num.visibility = View.GONE
        if (couponEntity.type == "video") {

            holder.iv_icon.setImageResource(R.mipmap.nic_free_video)
            // Both ends pass through AppUtils.formatTime with a day pattern and are joined by " -
            // ", giving "yyyy-MM-dd - yyyy-MM-dd".
            val start = AppUtils.formatTime(couponEntity.effect_start, "yyyy-MM-dd")
            val end = AppUtils.formatTime(couponEntity.effect_end, "yyyy-MM-dd")
            holder.tv_date.text = "$start - $end"
        } else if (couponEntity.type == "msg") {
            holder.tv_num.visibility = View.VISIBLE
            // The count gets an x prefix, so a message_count of 3 displays as x3.
            holder.tv_num.text = "x${couponEntity.message_count}"
            holder.iv_icon.setImageResource(R.mipmap.nic_free_message)

            val start = AppUtils.formatTime(couponEntity.effect_start, "yyyy-MM-dd")
            val end = AppUtils.formatTime(couponEntity.effect_end, "yyyy-MM-dd")
            // The msg type shows the same day range in a labelled form, with a label before it and
            // a connector between the two days.
            holder.tv_date.text = "有效期：$start 至 $end"
        }
        // The whole row and the detail text both call onDetail. The rule text also passes the
        // coupon type, so the listener can tell coupon kinds apart.
        holder.rl_view.setOnClickListener {
            itemClickListener?.onDetail(position)
        }
        holder.tv_detail.setOnClickListener {
            itemClickListener?.onDetail(position)
        }
        holder.tv_rule.setOnClickListener {
            itemClickListener?.onRule(position, couponEntity.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_view: RelativeLayout = view.findViewById(R.id.rl_view)
        /**
         * This icon id comes from io.rong.imkit.R, while the other views use io.rong.callkit.R.
         */
        val iv_icon: ImageView = view.findViewById(io.rong.imkit.R.id.iv_icon)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val tv_rule: TextView = view.findViewById(R.id.tv_rule)
        val tv_num: TextView = view.findViewById(R.id.tv_num)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_detail: TextView = view.findViewById(R.id.tv_detail)
    }

    /**
     * onRule receives the same type string that onBindViewHolder matches, such as video or msg.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onDetail(position: Int)
        fun onRule(position: Int, type: String)
    }
}
