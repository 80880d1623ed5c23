/*
 * Shows price options as a list where only one can be chosen. Each row shows its day cost and its
 * total cost. A tap clears the old row, marks the tapped one and saves its position in curPos,
 * which getCurrentItem reads.
 */
package com.velrilia.ll.target.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.target.bean.ItemVip
import io.rong.callkit.R

class TcVipAdapter : BaseQuickAdapter<ItemVip, BaseViewHolder>(R.layout.tc_item_vip) {

    /**
     * Starts at 0, so the first row counts as chosen before any tap. The data should mark that row
     * isChoose, as ItemVip.list does.
     */
    private var curPos: Int = 0

    fun getCurrentItem(): ItemVip? {
        if (curPos < 0) {
            return null
        }
        // Throws on an empty list, because curPos is still 0 then.
        return data[curPos]
    }

    override fun convert(helper: BaseViewHolder, item: ItemVip?) {
        val container = helper.getView<LinearLayout>(R.id.ll_container)
        val dayTv = helper.getView<TextView>(R.id.tv_day_cost)
        val costTv = helper.getView<TextView>(R.id.tv_cost)
        // One decimal place, so 1.06 shows as ¥1.1 and 500.0 as ¥500.0.
        dayTv.text = "¥${String.format("%.1f", item!!.dayCost)}"
        costTv.text = "¥${String.format("%.1f", item.cost)}"
        if (item.isChoose) {
            dayTv.isSelected = true
            costTv.isSelected = true
            container.isSelected = true
        } else {
            dayTv.isSelected = false
            costTv.isSelected = false
            container.isSelected = false
        }
        container.setOnClickListener {
            // Tapping the row that is already chosen does nothing.
            if (item.isChoose) {
                return@setOnClickListener
            }
            // The old row is cleared before the new one is marked, so only one isChoose is true at
            // a time. The position is read at click time, not at bind time.
            if (curPos >= 0) {
                data[curPos].isChoose = false
                notifyItemChanged(curPos)
            }
            item.isChoose = true
            notifyItemChanged(helper.position)
            curPos = helper.position
        }
    }
}
