/*
 * Owns the list, empty view and refresh state for the income detail screens. The constructor fixes
 * one adapter: withdraw rows over withdrawRecords, or RecordAdapter over records, which the show
 * methods fill by mapping each entity to a Record. Each show call ends in done, which closes the
 * matching refresh or load-more state, toggles the empty view and redraws.
 */
package com.velrilia.ll.view.activity.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrilia.ll.R
import com.velrilia.ll.adapter.ListWithdrawAdapter
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.BonusEntity
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.TotalNotFrozenEntity
import com.pridedex.interfaces.entities.UnfrozenEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import imageloader.ImageLoader2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list part of the income detail screens: withdraw records use the withdraw rows, every other
 * kind of income record a row of giver or remark, time and crystals. Replies replace the list,
 * "more" replies append to it.
 */
class IncomeRecordList(
    private val context: Context,
    private val srl: SmartRefreshLayout,
    rv: RecyclerView,
    private val llNothing: LinearLayout,
    withdraw: Boolean
) {

    /**
     * One RecordAdapter row: a null avatar hides the image, a null time shows no text, and
     * crystals is printed after a plus sign.
     */
    class Record(val avatar: String?, val title: String, val time: Date?, val crystals: Float)

    private val records = mutableListOf<Record>()
    private val withdrawRecords = mutableListOf<ChargeEntity>()

    /**
     * Typed with a star so either adapter fits; done only needs notifyDataSetChanged, which both
     * provide.
     */
    private val adapter: RecyclerView.Adapter<*> =
        if (withdraw) ListWithdrawAdapter(context, withdrawRecords) else RecordAdapter()

    init {
        rv.layoutManager = TheLinearLayoutManager(context)
        rv.adapter = adapter
    }

    /**
     * A null list on a first page still clears the shown rows and brings up the empty view; on a
     * further page it changes nothing.
     */
    fun showWithdraw(list: List<ChargeEntity>?, more: Boolean) {
        if (!more) withdrawRecords.clear()
        list?.let { withdrawRecords.addAll(it) }
        done(more, withdrawRecords.isEmpty())
    }

    /**
     * A null nickname becomes an empty title; the giver's avatar is kept for the row image.
     */
    fun showDept(list: List<DeptEntity>?, more: Boolean) =
        show(list?.map { Record(it.giver_avatar, it.giver_nickname ?: "", it.createdAt, it.crystal_count) }, more)

    /**
     * Bonus, unfrozen and not-frozen rows carry no avatar, so their image is hidden, and a null
     * remark becomes an empty title.
     */
    fun showBonus(list: List<BonusEntity>?, more: Boolean) =
        show(list?.map { Record(null, it.remark ?: "", it.createdAt, it.crystal_count) }, more)

    fun showUnfrozen(list: List<UnfrozenEntity>?, more: Boolean) =
        show(list?.map { Record(null, it.remark ?: "", it.createdAt, it.crystal_count) }, more)

    fun showNotFrozen(list: List<TotalNotFrozenEntity>?, more: Boolean) =
        show(list?.map { Record(null, it.remark ?: "", it.createdAt, it.crystal_count) }, more)

    private fun show(list: List<Record>?, more: Boolean) {
        if (!more) records.clear()
        list?.let { records.addAll(it) }
        done(more, records.isEmpty())
    }

    /**
     * Emptiness is judged on the whole list after the change, so an empty further page keeps the
     * earlier rows and the empty view stays hidden.
     */
    private fun done(more: Boolean, empty: Boolean) {
        if (more) srl.finishLoadMore() else srl.finishRefresh()
        llNothing.visibility = if (empty) View.VISIBLE else View.GONE
        // A full redraw rather than a range insert, so appending a page also rebinds the rows
        // already on screen.
        adapter.notifyDataSetChanged()
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecordAdapter.ViewHolder>() {
        /**
         * Times show to the second, in 24-hour form, in the device locale.
         */
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        override fun getItemCount(): Int = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_income_info_detail, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val record = records[position]
            // Blank counts like null here; the VISIBLE branch is needed because a recycled holder
            // may have been hidden by an earlier row.
            if (record.avatar.isNullOrBlank()) {
                holder.iv_avatar.visibility = View.GONE
            } else {
                holder.iv_avatar.visibility = View.VISIBLE
                ImageLoader2.getInstance().loadImage(context, record.avatar, GlideCircleTransform(), holder.iv_avatar)
            }
            holder.tv_title.text = record.title
            // A null time sets empty text, so a recycled row never keeps the previous row's time.
            holder.tv_time.text = record.time?.let { sdf.format(it) } ?: ""
            // Float concatenation: 12f shows as +12.0 and 3.5f as +3.5.
            holder.tv_amount.text = "+" + record.crystals
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
            val tv_title: TextView = view.findViewById(R.id.tv_title)
            val tv_time: TextView = view.findViewById(R.id.tv_time)
            val tv_amount: TextView = view.findViewById(R.id.tv_amount)
        }
    }
}
