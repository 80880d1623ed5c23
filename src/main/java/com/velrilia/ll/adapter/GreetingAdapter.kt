/*
 * Lists the user's greetings in a managed list where each row can be made the default, played or
 * deleted. Taps on the check box, play icon and delete text reach the listener as codes 0, 1 and
 * 2, and the adapter never changes curPosition itself, so the host updates it and rebinds. Rows
 * with status 0 show a review label in place of the check box. Partial rebinds with the "duration"
 * or "endDuration" payload update only the duration text and the play icon.
 */
package com.velrilia.ll.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.interfaces.entities.GreetingEntity

import io.rong.callkit.R

class GreetingAdapter(
    private val context: Context,
    private val greetingList: MutableList<GreetingEntity>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null by default, in which case all three kinds of tap are dropped.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    fun interface OnItemClickListener {
        /**
         * @param type 0:默认点击 1:播放点击 2:删除点击
         * @param position 点击位置
         * @param bean 点击item
         */
        fun onItemClick(type: Int, position: Int, bean: GreetingEntity)
    }

    /**
     * Row the host marks as default; -1 means none, which keeps isFirst true so that a row flagged
     * is_default by the server can show as checked.
     */
    var curPosition: Int = -1

    /**
     * Row whose voice is playing; full binds compare it with curPosition to decide whether to
     * reset the play icon.
     */
    var playPosition: Int = -1

    var curPb: Int = 0

    var maxPb: Int = 30

    var isFirst = true

    /**
     * Read only by the "duration" payload bind, so the host must set it before notifying with that
     * payload.
     */
    var voiceDuration: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(context).inflate(
            R.layout.item_greeting_list,
            parent,
            false
        )
        return ViewHolder(layoutView)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = greetingList[position]
        val viewHolder = holder as ViewHolder
        // Code 0 comes only from the check box, not from the whole row; the host decides whether
        // the tap makes this row the default.
        viewHolder.cb.setOnClickListener {
            itemClickListener?.onItemClick(0, position, list)
        }
        if (list.txt.isNullOrEmpty())
            viewHolder.tv_txt.visibility = View.GONE
        else
            viewHolder.tv_txt.visibility = View.VISIBLE
        // Status 0 replaces the check box with a status label, so such a row offers no check box
        // to tap; any other status shows the check box.
        if (list.status == 0) {
            viewHolder.tv_status.text = "审核中"
            viewHolder.tv_status.visibility = View.VISIBLE
            viewHolder.cb.visibility = View.GONE
        } else {
            viewHolder.tv_status.visibility = View.GONE
            viewHolder.cb.visibility = View.VISIBLE
        }
        // The duration text is written only for rows that have a voice, e.g. 8 shows as 8``; rows
        // without one hide the whole audio bar.
        if (list.voice.isNullOrEmpty())
            viewHolder.rl_progress.visibility = View.GONE
        else {
            viewHolder.rl_progress.visibility = View.VISIBLE
            viewHolder.tv_duration.text = "${list.duration}``"
        }

        viewHolder.iv_play.setOnClickListener {
            itemClickListener?.onItemClick(1, position, list)
        }
        viewHolder.tv_delete.setOnClickListener {
            itemClickListener?.onItemClick(2, position, list)
        }
        viewHolder.tv_txt.text = list.txt
        // Holders are recycled, so the checked state is set on every bind.
        viewHolder.cb.isChecked = position == curPosition
        if (playPosition != curPosition) {
            viewHolder.iv_play.setImageResource(R.drawable.ic_record_voice)
        }
        //第一次进来没有默认，就看后台设置了没有
        if(curPosition == position){
            viewHolder.cb.text = "默认"
        }else{
            // isFirst is cleared once curPosition is set, so an item with is_default that is not
            // curPosition shows checked and saves its id under "greeting_default" only until a
            // default is picked here.
            if (curPosition != -1) isFirst = false
            // Example: with curPosition -1 and row 3 flagged is_default, row 3 is checked,
            // labelled "已设默认" and its id is saved; once curPosition becomes 1, binding row 3
            // clears isFirst and row 3 goes back to unchecked with the plain label.
            if(list.is_default && isFirst){
                isFirst = true
                viewHolder.cb.isChecked = true
                viewHolder.cb.text = "已设默认"
                SPStaticUtils.put("greeting_default", list.id)
            }else{
                viewHolder.cb.text = "默认"
            }
        }
    }

    override fun getItemCount(): Int {
        return greetingList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        } else {
            // 只更新指定的属性
            val viewHolder = holder as ViewHolder
            payloads.forEach { payload1 ->
                when (payload1.toString()) {
                    "duration" -> {
                        // Shows voiceDuration, not the entity's own duration, with two backticks,
                        // and switches to the stop icon.
                        viewHolder.tv_duration.text = "${voiceDuration}``"
                        viewHolder.iv_play.setImageResource(R.drawable.ic_voice_stop)
                    }
                    "endDuration"->{
                        viewHolder.iv_play.setImageResource(R.drawable.ic_record_voice)
                    }
                }
            }

        }
    }


    /**
     * rl_progress is looked up by the ll_audio id; it and ll_view are both typed as plain View.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_view: View = view.findViewById(R.id.ll_view)
        val cb: CheckBox = view.findViewById(R.id.cb)
        val tv_txt: TextView = view.findViewById(R.id.tv_txt)
        val iv_play: ImageView = view.findViewById(R.id.iv_play)
        val tv_delete: TextView = view.findViewById(R.id.tv_delete)
        val tv_status: TextView = view.findViewById(R.id.tv_status)
        val tv_duration: TextView = view.findViewById(R.id.tv_duration)
        val rl_progress: View = view.findViewById(R.id.ll_audio)
    }


}
