/*
 * Shows a grid of gifts, each with a name, a circular icon and either a diamond price or a
 * remaining count, and highlights one selected gift. The selection is stored on the entities
 * themselves. setSelectIndex writes gifids 0 or 1 and asks RecyclerView to rebind the affected
 * rows, and onBindViewHolder reads gifids to choose the selected look, the send button and a scale
 * pulse. Taps on the cell and on the send button go to the listener with the bound position.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.GiftEntity

import io.rong.callkit.R

/**
 * iftPager equal to 1 selects price mode; any other value selects remaining-count mode.
 */
class GiftGridAdapter(
    private val context: Context,
    private val moments: List<GiftEntity>,
    private val iftPager: Int
) :
    RecyclerView.Adapter<GiftGridAdapter.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // 给ViewHolder设置布局文件
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_gift_popup_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * -1 means nothing has been selected through setSelectIndex yet. Otherwise it is the index
     * whose entity was last set to gifids 1.
     */
    private var selectIndex = -1
    fun setSelectIndex(selectIndex: Int) {
        // Clears the old selection first. For example, selecting 2 then 5 sets item 2 back to 0
        // and item 5 to 1, then rebinds rows 2 and 5. Selecting the same index twice clears it and
        // marks it again. An index outside the list throws from the list lookup.
        if (this.selectIndex >= 0) {
            moments[this.selectIndex].gifids = 0
            notifyItemChanged(this.selectIndex)
        }
        var item1 = moments[selectIndex]
        item1.gifids = 1
        notifyItemChanged(selectIndex)
        this.selectIndex = selectIndex
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // 填充数据　＋　条目点击监听
        //礼物赋值
        var item = moments[position]
        holder.tvName.text = item.gift_name
        // gift_img!! throws if the entity has no image URL.
        ImageLoader2.getInstance().loadWithTransform(context, item.gift_img!!, GlideCircleTransform(), holder.ivIcon)
        // Price mode shows diamond_count as text. Count mode hides the price and shows total
        // followed by the unit character.
        if (iftPager ==  1) {
            holder.tvMoney.text = "" + item.diamond_count
            holder.tvGiftSurplus.visibility = View.GONE
        } else {
            holder.tvMoney.visibility = View.GONE
            holder.tvGiftSurplus.visibility = View.VISIBLE
            holder.tvGiftSurplus.text = "" + item.total + "个"
        }
        // When a subscript exists, its text and background image are loaded into the tip views,
        // while both views are set to GONE.
        if (item.hasSubscript) {
            holder.tvTips.visibility = View.GONE
            holder.ivTips.visibility = View.GONE
            holder.tvTips.text = item.subscriptValue
            ImageLoader2.getInstance().loadImage(context, item.subscriptBackground, holder.ivTips)
        }

        // The selected look is a highlighted background, a visible send button and a 10dp top
        // padding only.
        if (item.gifids == 1) {
            holder.mLlview.background = ContextCompat.getDrawable(context, R.drawable.bg_charge_item_p)
            holder.tvSendGift.visibility = View.VISIBLE
            val left = DensityUtils.dip2px(10f)
            holder.mLlview.setPadding(0, left, 0, 0)

            // Scale rises from 0.9 to 1.2 and settles at 1.05 over 300 ms. The X and Y animators
            // start together, and the pulse replays whenever the selected row is rebound.
            var animator = ObjectAnimator.ofFloat(
                holder.mLlview,
                "scaleX",
                0.9F,
                0.95F,
                1.0F,
                1.05F,
                1.1F,
                1.15F,
                1.2F,
                1.15F,
                1.1F,
                1.05F
            )
            animator.duration = 300
            animator.start()
            var animator2 = ObjectAnimator.ofFloat(
                holder.mLlview,
                "scaleY",
                0.9F,
                0.95F,
                1.0F,
                1.05F,
                1.1F,
                1.15F,
                1.2F,
                1.15F,
                1.1F,
                1.05F
            )
            animator2.duration = 300
            animator2.start()
        } else {
            // Unselected rows get a flat colour and 10dp top and bottom padding, which undoes the
            // selected state on recycled holders.
            holder.tvSendGift.visibility = View.GONE
            val top = DensityUtils.dip2px(10f)
            holder.mLlview.setBackgroundColor(DensityUtils.getColor(R.color.giftgrid_bgs))
            holder.mLlview.setPadding(0, top, 0, DensityUtils.dip2px(10f))

        }

        holder.mLlview.isFocusable = false;
        // Both listeners pass the bind-time position and always pass true for the flag; the
        // listener field is read at click time.
        holder.mLlview.setOnClickListener {
            if (itemClickListener != null)
                itemClickListener!!.onItemClick(position, true)
        }
        holder.tvSendGift.setOnClickListener {
            if (itemClickListener != null)
                itemClickListener!!.onSendClick(position, true)
        }
    }

    override fun getItemCount(): Int {
        return moments.size
    }

    // 自定义ViewHolder  === findViewById
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mLlview: RelativeLayout = view.findViewById(R.id.ll_view)
        val ivIcon: ImageView = view.findViewById(io.rong.imkit.R.id.iv_icon)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvMoney: TextView = view.findViewById(R.id.tv_money)
        val tvTips: TextView = view.findViewById(R.id.tv_tips)
        val ivTips: ImageView = view.findViewById(R.id.iv_tips)
        val tvGiftSurplus: TextView = view.findViewById(R.id.tv_gift_surplus)
        val tvSendGift: TextView = view.findViewById(R.id.tv_send_gift)
    }

    /**
     * Separate callbacks for a tap on the cell and a tap on its send button.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, isVideo: Boolean)
        fun onSendClick(position: Int,isVideo: Boolean)

    }

}
