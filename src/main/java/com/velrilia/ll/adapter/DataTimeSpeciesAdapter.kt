/*
 * Binds DataBean entries into item_data_time rows through BaseQuickAdapter, writing the title with
 * a coin suffix and the time with a day suffix. An entry whose ids equals 1 is drawn as selected,
 * with the blue shape background and white time text. Any other value gets the white shape
 * background and gray time text. The price uses the same accent color in both cases.
 */
package com.velrilia.ll.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.adapter.DataTimeBean.DataBean
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.R

class DataTimeSpeciesAdapter(data: List<DataBean>?) : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_data_time, data) {
    override fun convert(helper: BaseViewHolder, item: DataBean?) {
        val mineOrderItemSl = helper.getView<LinearLayout>(R.id.mine_order_time_item_sl)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        tvPrice.text = item!!.title + "金币"
        tvTime.text = item.time.toString() + "天"
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // previous row's selected look.
        if (item.ids == 1) {
            mineOrderItemSl.setBackgroundResource(io.rong.callkit.R.drawable.mine_order_bluehape8)
            tvTime.setTextColor(DensityUtils.getColor(io.rong.callkit.R.color.white))
            tvPrice.setTextColor(DensityUtils.getColor(io.rong.callkit.R.color.app_color_accent))
        } else {
            tvTime.setTextColor(DensityUtils.getColor(R.color.gray70))
            tvPrice.setTextColor(DensityUtils.getColor(io.rong.callkit.R.color.app_color_accent))
            mineOrderItemSl.setBackgroundResource(io.rong.callkit.R.drawable.white_shape8)
        }
    }
}
