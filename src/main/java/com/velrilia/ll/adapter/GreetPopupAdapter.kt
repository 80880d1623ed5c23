/*
 * Shows greeting entries in a popup list, each row with a check box, optional text and an optional
 * voice bar. Taps on the row or the voice bar go to the listener with a type code, position and
 * entity, and the adapter never changes the selection itself. The host sets curPosition and
 * playPosition and then rebinds, and curPosition decides which row is checked. A partial rebind
 * with the payload "duration" or "endDuration" swaps only the play icon between the stop and
 * record images.
 */
package com.velrilia.ll.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.interfaces.entities.GreetingEntity

import io.rong.callkit.R

class GreetPopupAdapter(
    private val context: Context,
    private val greetingList: MutableList<GreetingEntity>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    fun interface OnItemClickListener {
        /**
         * @param type 0:item点击 1:播放点击 点击事件
         * @param position 点击位置
         * @param bean 点击item
         */
        fun onItemClick(type: Int, position: Int, bean: GreetingEntity)
    }

    /**
     * Index of the row shown as checked; -1 means none is chosen, which lets a row flagged
     * is_default check itself during binding.
     */
    var curPosition: Int = -1

    /**
     * Index of the row whose voice is playing; full binds compare it with curPosition to decide
     * whether to reset the play icon.
     */
    var playPosition: Int = -1

    /**
     * Cleared the first time a default row is bound; after that, a default row forces its check
     * only while curPosition is -1.
     */
    var isFirst = true

    var voiceDuration: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(context).inflate(
            R.layout.item_greet_popup_list,
            parent,
            false
        )
        return ViewHolder(layoutView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = greetingList[position]
        val viewHolder = holder as ViewHolder
        // Type 0 is reported for the whole row and type 1 for the voice bar, matching the
        // listener's documented codes.
        viewHolder.ll_view.setOnClickListener {
            itemClickListener?.onItemClick(0, position, list)
        }
        viewHolder.rl_progress.setOnClickListener {
            itemClickListener?.onItemClick(1, position, list)
        }

        // Null and empty text both hide the text view; the voice bar below follows the same rule
        // for voice.
        if (list.txt.isNullOrEmpty())
            viewHolder.tv_txt.visibility = View.GONE
        else
            viewHolder.tv_txt.visibility = View.VISIBLE

        if (list.voice.isNullOrEmpty())
            viewHolder.rl_progress.visibility = View.GONE
        else
            viewHolder.rl_progress.visibility = View.VISIBLE

        // The duration is shown as given followed by two backticks, e.g. 12 becomes 12``.
        viewHolder.tv_duration.text = "${list.duration}``"
        viewHolder.tv_txt.text = list.txt
        // Holders are recycled, so the checked state is set explicitly on every bind.
        viewHolder.cb.isChecked = position == curPosition
        // When playPosition equals curPosition, no row's icon is reset here, so a stop icon set by
        // a payload bind stays in place.
        if (playPosition != curPosition) {
            viewHolder.iv_play.setImageResource(R.drawable.ic_record_voice)
        }
        //首次进入或尚未选择时，勾选后台设置的默认项
        if (list.is_default && (isFirst || curPosition == -1)) {
            isFirst = false
            viewHolder.cb.isChecked = true
            // Saves the default id through SPStaticUtils (SharedPreferences) under
            // "greeting_default", so it outlives the adapter.
            SPStaticUtils.put("greeting_default", list.id)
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
        // An empty payload list means a full rebind, which the base class sends to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        } else {
            // 只更新指定的属性
            val viewHolder = holder as ViewHolder
            // Payloads are matched by their toString value; any other value is ignored.
            payloads.forEach { payload1 ->
                when (payload1.toString()) {
                    "duration" -> {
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
     * Views are looked up once per holder; as an inner class, each holder keeps a reference to the
     * adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_view: ConstraintLayout = view.findViewById(R.id.ll_view)
        val cb: CheckBox = view.findViewById(R.id.cb)
        val tv_txt: TextView = view.findViewById(R.id.tv_txt)
        val iv_play: ImageView = view.findViewById(R.id.iv_play)
        val rl_progress: LinearLayout = view.findViewById(R.id.rl_progress)
        val tv_duration: TextView = view.findViewById(R.id.tv_duration)
    }


}
