/*
 * Binds sign-in reward cells for two RecyclerView lists that share one item layout and one entity
 * type. TestAdapter shows the first block of the layout, hides the day block and labels each cell
 * with the entity's week number. TestAdapter2 does the reverse and takes its day labels from the
 * position. In both, the entity's mark flag toggles the check text and icon, the mark-enable flag
 * decides the final background, and the reward label comes from the adapter position, not from the
 * entity.
 */
package com.velrilia.ll.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.entity.SignInEntity
import com.pridedex.base.utils.DensityUtils

import io.rong.callkit.R

/**
 * Holds no state; it only groups the two nested adapters.
 */
class FreeGoldTestAdapter {
    class TestAdapter(
        layoutResId: Int,
        data: MutableList<SignInEntity.DataBean.ListBean>?
    ) : BaseQuickAdapter<SignInEntity.DataBean.ListBean, BaseViewHolder>(
        layoutResId,
        data
    ) {

        override fun convert(
            helper: BaseViewHolder,
            item: SignInEntity.DataBean.ListBean?
        ) {
            // This is the holder's current position in the adapter, and the reward labels below
            // depend on it. Reordering the data therefore moves entities but leaves the labels in
            // place.
            val adapterPosition = helper.adapterPosition
            val rlSignin10 = helper.getView<RelativeLayout>(R.id.rl_signin_1)
            val rlSigninDay10 = helper.getView<RelativeLayout>(R.id.rl_signin_day_1)
            val tvSignin10 = helper.getView<View>(R.id.tv_signin_1)
            val ivSignin10 = helper.getView<ImageView>(R.id.iv_signin_1)
            // Both blocks are set on every bind because holders are recycled. This adapter always
            // shows the first block and hides the day block.
            rlSignin10.visibility = View.VISIBLE
            rlSigninDay10.visibility = View.GONE
            // item!! throws a NullPointerException if the adapter is given a null entry.
            if (item!!.getisIsMark()) {
                tvSignin10.visibility = View.VISIBLE
                ivSignin10.visibility = View.VISIBLE
                // The mark-enable check below always replaces this background, so that flag alone
                // decides the final background.
                rlSignin10.setBackgroundResource(R.drawable.free_days10)
            } else {
                tvSignin10.visibility = View.GONE
                ivSignin10.visibility = View.GONE
            }
            if (item!!.getisMarkEnable()) {
                rlSignin10.setBackgroundResource(R.drawable.free_days_select_shape10)
            } else {
                rlSignin10.setBackgroundResource(R.drawable.free_days10)
            }
            val weekText = (helper.getView<View>(R.id.tv_signin_day_1) as TextView)
            // week_number is shown through toString, so a value of 3 appears as "3".
            weekText.text = item!!.week_number.toString()
            val tvCount = helper.getView<TextView>(R.id.tv_count_1)
            // Position 0 gets X2, 1 gets X3, 2 gets X30 and 3 gets X8. Any other position sets
            // nothing, so the label keeps the layout's text or whatever a recycled row last held.
            when (adapterPosition) {
                0 -> {
                    tvCount.text = "金币 X2"
                }
                1 -> {
                    tvCount.text = "金币 X3"
                }
                2 -> {
                    tvCount.text = "金币 X30"
                }
                3 -> {
                    tvCount.text = "金币 X8"
                }
            }
        }
    }

    class TestAdapter2(
        layoutResId: Int,
        data: MutableList<SignInEntity.DataBean.ListBean>?
    ) : BaseQuickAdapter<SignInEntity.DataBean.ListBean, BaseViewHolder>(
        layoutResId,
        data
    ) {

        override fun convert(
            helper: BaseViewHolder,
            item: SignInEntity.DataBean.ListBean?
        ) {
            val rlSignin10 = helper.getView<RelativeLayout>(R.id.rl_signin_1)
            val rlSigninDay10 = helper.getView<RelativeLayout>(R.id.rl_signin_day_1)
            val tvSignin10 = helper.getView<View>(R.id.tv_signin_2)
            val ivSignin10 = helper.getView<ImageView>(R.id.iv_signin_2)
            // This mirrors TestAdapter: the first block is hidden, the day block is shown, and the
            // mark views use the second set of ids. The mark-enable branch again overwrites the
            // background set in the mark branch.
            rlSignin10.visibility = View.GONE
            rlSigninDay10.visibility = View.VISIBLE
            if (item!!.getisIsMark()) {
                tvSignin10.visibility = View.VISIBLE
                ivSignin10.visibility = View.VISIBLE
                rlSigninDay10.setBackgroundResource(R.drawable.free_days10)
            } else {
                tvSignin10.visibility = View.GONE
                ivSignin10.visibility = View.GONE
            }
            if (item!!.getisMarkEnable()) {
                rlSigninDay10.setBackgroundResource(R.drawable.free_days_select_shape10)
            } else {
                rlSigninDay10.setBackgroundResource(R.drawable.free_days10)
            }
            val adapterPosition = helper.adapterPosition
            val weekText = (helper.getView<View>(R.id.tv_signin_day_2) as TextView)
            // The day text comes from the position, not the entity: positions 0, 1 and 2 show 5, 6
            // and 7.
            when (adapterPosition) {
                0 -> {
                    weekText.text = "5"
                }
                1 -> {
                    weekText.text = "6"
                }
                2 -> {
                    weekText.text = "7"
                }
            }
            val tvCount = helper.getView<TextView>(R.id.tv_count_2)
            val ivContour10 = helper.getView<ImageView>(R.id.iv_free)

            // Top padding is reset to 13dp on every bind, so a holder recycled from position 2,
            // which narrows it to 4dp, gets the default back.
            tvCount.setPadding(0, DensityUtils.dip2px(13F), 0, 0)

            // Position 0 shows X50 and position 1 shows X8. Position 2 shows the mystery chest
            // label with a chest image and a 4dp top padding.
            when (adapterPosition) {
                0 -> {
                    tvCount.text = "金币 X50"
                }
                1 -> {
                    tvCount.text = "金币 X8"
                }
                2 -> {
                    tvCount.text = "神秘宝箱"
                    tvCount.setPadding(0, DensityUtils.dip2px(4F), 0, 0)
                    // Only position 2 sets iv_free's image; other positions keep whatever image
                    // the view already has.
                    ivContour10.setImageResource(R.mipmap.icon_species_treasure_chest)
                }
            }
        }
    }
}
