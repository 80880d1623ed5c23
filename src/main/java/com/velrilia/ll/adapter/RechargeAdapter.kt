/*
 * Shows a list of DiamondGoodsBean recharge packages in a RecyclerView and tracks one selected
 * row. Each bind first clears the reused row's text fields, then fills in the coin amount, icon
 * and price. It then picks one promo layout: a new-user bonus, a percentage discount with the
 * original price struck through, or free video/message card rewards. A click moves selectIndex and
 * asks RecyclerView to rebind both the old and new rows, so the selected look is only ever drawn
 * in onBindViewHolder.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.DiamondGoodsBean
import io.rong.callkit.R
import java.text.Format
import java.text.NumberFormat

/**
 * The context is used both to inflate rows and to load icons; goods is read by adapter position.
 */
class RechargeAdapter(
    private val context: Context,
    private val goods: List<DiamondGoodsBean>,
    private val isDialog: Boolean = false, private val handler: OnClickHandler? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A value of -1 means no row is selected; only the row click listener changes it.
     */
    var selectIndex: Int = -1

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewholder as ViewHolder
        val item = goods[position]
        // The old index is saved before it is overwritten so that row can be redrawn unselected.
        // Tapping the row that is already selected just notifies the same position twice.
        vh.contentView.setOnClickListener {
            var lastSelectIndex = selectIndex
            selectIndex = position
            if (lastSelectIndex >= 0) {
                notifyItemChanged(lastSelectIndex)
            }
            notifyItemChanged(position)
        }
        vh.contentView.isSelected = selectIndex == position
        val format: Format = NumberFormat.getInstance()
        // Holders are recycled, so text left over from an earlier item is cleared before this
        // item's values are written.
        vh.tv_type.text = ""
        vh.tv_type_num.text = ""
        vh.tv_discount.visibility = View.GONE
        vh.tv_discount.text = ""
        vh.tv_firstCharge.text = ""

        vh.tv_amount.text = "${item.amount}币"

        if (!item.img_url.isNullOrBlank()) {
            ImageLoader2.instance()
                .loadImage(context, item.img_url!!, vh.iv_icon)
        }

        // Cost is stored in hundredths, so a cost of 600 shows as ￥6. A zero or negative cost
        // hides the price.
        if ((item.cost / 100F) <= 0f) {
            vh.tv_cost.visibility = View.GONE
            vh.tv_cost.text = ""
        } else {
            vh.tv_cost.visibility = View.VISIBLE
            vh.tv_cost.text = "￥${format.format(item.cost / 100F)}"
        }

        // 首充相关
        if (item.isNew || item.cost_discount_rate > 0) {
            vh.rl_first_charge.visibility = View.VISIBLE
            // 新用户首充
            if (item.isNew) {
                // The bonus is amount * amount_discount_rate / 100 as a float, so an amount of 100
                // with a rate of 20 reads 送20.0金币.
                vh.tv_firstCharge.text = "送${item.amount * item.amount_discount_rate / 100F}金币"
            } else {
                vh.tv_firstCharge.text = ""
                if (item.is_bonus_rewards) {
                    vh.tv_type.visibility = View.VISIBLE
                    vh.rl_first_charge.visibility = View.VISIBLE
                    // If bonus rewards are set but both card lists are empty, tv_type stays
                    // visible with blank text.
                    if (item.videoCardIds.isNotEmpty() && item.msgCardIds.isNotEmpty()) {
                        vh.tv_type.text = "免费视频/消息"
                        vh.tv_firstCharge.text =
                            "送${item.videoCardIds.size}张视频卡\n送${item.msgCardIds.size}张消息卡"
                    } else if (item.videoCardIds.isNotEmpty()) {
                        vh.tv_type.text = "免费视频"
                        vh.tv_firstCharge.text = "送${item.videoCardIds.size}张视频卡"
                    } else if (item.msgCardIds.isNotEmpty()) {
                        vh.tv_type.text = "免费消息"
                        vh.tv_firstCharge.text = "送${item.msgCardIds.size}张消息卡"
                    }
                } else {
                    vh.tv_type.visibility = View.GONE
                }
            }

            // The rate is kept in hundredths but shown in tenths. A rate of 80 reads 8折, and a
            // cost of 600 becomes 600/100*80/100 = ￥4.8.
            if (item.cost_discount_rate > 0) {
                vh.tv_type_num.visibility = View.VISIBLE
                vh.tv_type_num.text = "${format.format(item.cost_discount_rate / 10F)}折"

                vh.tv_discount.text = "￥${format.format(item.cost / 100F)}"

                if ((item.cost / 100F) <= 0f) {
                    vh.tv_cost.visibility = View.GONE
                    vh.tv_cost.text = ""
                } else {
                    vh.tv_cost.visibility = View.VISIBLE
                    vh.tv_cost.text = "￥${
                        format.format(
                            item.cost / 100F * item.cost_discount_rate / 100F
                        )
                    }"
                }

                // Strike-through marks tv_discount as the pre-discount price.
                vh.tv_discount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // A discount hides the type label, overriding any card-reward label set just
                // above.
                vh.tv_type.visibility = View.GONE
            } else {
                vh.tv_discount.visibility = View.GONE
                // A new-user item with no discount rate gets the first-charge label instead.
                vh.tv_type.text = "首充特惠"
                vh.tv_type.visibility = View.VISIBLE
            }
        } else {
            // Items with neither a new-user flag nor a discount use the same card-reward labels as
            // the branch above.
            if (item.is_bonus_rewards) {
                vh.tv_type.visibility = View.VISIBLE
                vh.rl_first_charge.visibility = View.VISIBLE
                if (item.videoCardIds.isNotEmpty() && item.msgCardIds.isNotEmpty()) {
                    vh.tv_type.text = "免费视频/消息"
                    vh.tv_firstCharge.text =
                        "送${item.videoCardIds.size}张视频卡\n送${item.msgCardIds.size}张消息卡"
                } else if (item.videoCardIds.isNotEmpty()) {
                    vh.tv_type.text = "免费视频"
                    vh.tv_firstCharge.text = "送${item.videoCardIds.size}张视频卡"
                } else if (item.msgCardIds.isNotEmpty()) {
                    vh.tv_type.text = "免费消息"
                    vh.tv_firstCharge.text = "送${item.msgCardIds.size}张消息卡"
                }
            } else {
                // Plain packages hide the whole promo block.
                vh.rl_first_charge.visibility = View.GONE
                vh.tv_type.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.item_recharge, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    /**
     * Views are looked up once per holder and reused on every bind. The iv_icon id is taken from
     * io.rong.imkit.R rather than the layout's own R class.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val contentView: View = v.findViewById(R.id.cl_goods_item_root)
        val tv_amount: TextView = v.findViewById(R.id.tv_amount)
        val tv_cost: TextView = v.findViewById(R.id.tv_cost)
        val tv_firstCharge: TextView = v.findViewById(R.id.tv_first_charge)
        val tv_type: TextView = v.findViewById(R.id.tv_type)
        val rl_first_charge: RelativeLayout = v.findViewById(R.id.rl_first_charge)
        val tv_discount: TextView = v.findViewById(R.id.tv_discount)
        val tv_type_num: TextView = v.findViewById(R.id.tv_type_num)
        val iv_icon: ImageView = v.findViewById(io.rong.imkit.R.id.iv_icon)
    }

    /**
     * Single-method callback type that the adapter accepts through its handler constructor
     * argument.
     */
    interface OnClickHandler {
        fun onMoreItemClick()
    }
}
