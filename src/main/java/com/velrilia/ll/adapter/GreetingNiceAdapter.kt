/*
 * Shows a list of greeting entries, each with a play/stop icon, a duration label, a default
 * checkbox, a delete control and a review-status label. The entities in greetingList are changed
 * in place by clicks, and the adapter calls notifyItemChanged so the affected rows bind again. Two
 * index fields hold shared click state: curPosition holds the last row made default and
 * curPlayPosition holds the row being played, which keeps one default and one playing row at a
 * time. Each click is passed on to OnItemClickListener after the entities are updated. The adapter
 * itself plays no audio and deletes nothing.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.graphics.Color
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

class GreetingNiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The caller's list is kept by reference, so entity flag changes made here show up in the
     * caller's list too.
     */
    val greetingList: MutableList<GreetingEntity>
    private val context: Context
    /**
     * Every callback is called null-safely, so rows still toggle their state when no listener is
     * set.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }
    /**
     * Index of the row last made default by a checkbox click, or -1 before any such click.
     */
    var curPosition = -1
    /**
     * Index of the row whose playback was started last, or -1 after a stop.
     */
    var curPlayPosition = -1

    constructor(context: Context, greetingList: MutableList<GreetingEntity>) : super() {
        this.context = context
        this.greetingList = greetingList
    }

    /**
     * An empty payload list falls back to the full bind below. Any payload refreshes only the icon
     * and duration, so a caller can update a countdown without resetting the click listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val viewHolder = holder as ViewHolder
            val entity: GreetingEntity = greetingList.get(position)
            if (entity.isPlaying()) {
                viewHolder.iv_play.setImageResource(R.drawable.ic_voice_stop)
                // The label shows the time left. For example, a duration of 15 with 4 played shows
                // "11``".
                val duration: Int = entity.getDuration() - entity.getCurPlayingDuration()
                viewHolder.tv_duration.setText(duration.toString() + "``")
            } else {
                viewHolder.iv_play.setImageResource(R.drawable.ic_record_voice)
                viewHolder.tv_duration.setText(entity.getDuration().toString() + "``")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_greeting_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity: GreetingEntity = greetingList.get(position)
        val viewHolder = holder as ViewHolder
        // This repeats the payload branch so that full and partial binds draw a playing row the
        // same way.
        if (entity.isPlaying()) {
            viewHolder.iv_play.setImageResource(R.drawable.ic_voice_stop)
            val duration: Int = entity.getDuration() - entity.getCurPlayingDuration()
            viewHolder.tv_duration.setText(duration.toString() + "``")
        } else {
            viewHolder.iv_play.setImageResource(R.drawable.ic_record_voice)
            viewHolder.tv_duration.setText(entity.getDuration().toString() + "``")
        }
        // Each bind of the default item passes its id to SPStaticUtils.put under the key
        // "greeting_default".
        if (entity.is_default()) {
            viewHolder.cb.setText("默认")
            viewHolder.cb.setTextColor(Color.parseColor("#FF4558"))
            SPStaticUtils.put(
                "greeting_default",
                entity.getId()
            )
        } else {
            viewHolder.cb.setTextColor(Color.parseColor("#4D000000"))
            viewHolder.cb.setText("设为默认")
        }
        viewHolder.cb.setChecked(entity.is_default())
        viewHolder.cb.setOnClickListener(View.OnClickListener { //问候语音只能有一条为默认
            // curPosition starts at -1 and is only set by this click, so any other default that
            // came with the list is cleared as well.
            if (curPosition >= 0) {
                greetingList.get(curPosition).set_default(false)
                notifyItemChanged(curPosition)
            }
            // This enforces a single default. For example, clicking row 3 while row 1 is default
            // clears row 1, redraws it, then sets row 3.
            for (i in greetingList.indices) {
                if (i != position && greetingList.get(i).is_default()) {
                    greetingList.get(i).set_default(false)
                    notifyItemChanged(i)
                }
            }
            entity.set_default(true)
            notifyItemChanged(position)
            itemClickListener?.onDefault(position, entity)
            curPosition = position
        })

        //播放操作
        viewHolder.iv_play.setOnClickListener(View.OnClickListener {
            // Stopping resets progress to 0, so the next start counts down from the full duration.
            if (entity.isPlaying()) {
                entity.setPlaying(false)
                entity.setCurPlayingDuration(0)
                notifyItemChanged(position)
                itemClickListener?.onStopPlay(position, entity)
                curPlayPosition = -1
            } else {
                // Before a new row starts, the previously playing row is stopped and redrawn, so
                // only one row is marked playing.
                if (curPlayPosition >= 0) {
                    val curPlayingEntity: GreetingEntity = greetingList.get(curPlayPosition)
                    curPlayingEntity.setPlaying(false)
                    curPlayingEntity.setCurPlayingDuration(0)
                    notifyItemChanged(curPlayPosition)
                }
                entity.setPlaying(true)
                entity.setCurPlayingDuration(0)
                itemClickListener?.onStartPlay(position, entity)
                curPlayPosition = position
            }
        })
        viewHolder.tv_delete.setOnClickListener(View.OnClickListener {
            itemClickListener?.onDelete(position, entity)
        })
        if (entity.getTxt().isNullOrEmpty()) {
            viewHolder.tv_txt.setVisibility(View.GONE)
        } else {
            viewHolder.tv_txt.setVisibility(View.VISIBLE)
        }
        // Status 0 shows "审核中" and hides the checkbox, so a row in that state cannot be made
        // default from here. Every other status shows the checkbox.
        if (entity.getStatus() == 0) {
            viewHolder.tv_status.setText("审核中")
            viewHolder.tv_status.setVisibility(View.VISIBLE)
            viewHolder.cb.setVisibility(View.GONE)
        } else {
            viewHolder.tv_status.setVisibility(View.GONE)
            viewHolder.cb.setVisibility(View.VISIBLE)
        }

        // For a row with a voice, the full duration is written again here. After a full bind a
        // playing row therefore shows its total length, and only the payload bind shows the time
        // left.
        if (entity.getVoice().isNullOrEmpty()) {
            viewHolder.rl_progress.setVisibility(View.GONE)
        } else {
            viewHolder.rl_progress.setVisibility(View.VISIBLE)
            viewHolder.tv_duration.setText(entity.getDuration().toString() + "``")
        }
        viewHolder.tv_txt.setText(entity.getTxt())
    }

    override fun getItemCount(): Int {
        return greetingList.size
    }

    /**
     * Caches the row's views once per holder. rl_progress is looked up under the id ll_audio.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        val ll_view: View
        val cb: CheckBox
        val tv_txt: TextView
        val iv_play: ImageView
        val tv_delete: TextView
        val tv_status: TextView
        val tv_duration: TextView
        val rl_progress: View

        constructor(view: View) : super(view) {
            ll_view = view.findViewById(R.id.ll_view)
            cb = view.findViewById(R.id.cb)
            tv_txt = view.findViewById(R.id.tv_txt)
            iv_play = view.findViewById(R.id.iv_play)
            tv_delete = view.findViewById(R.id.tv_delete)
            tv_status = view.findViewById(R.id.tv_status)
            tv_duration = view.findViewById(R.id.tv_duration)
            rl_progress = view.findViewById(R.id.ll_audio)
        }
    }

    /**
     * onDelete leaves greetingList unchanged, so the row stays until the list is changed and the
     * adapter is notified.
     */
    interface OnItemClickListener {
        fun onDefault(position: Int, bean: GreetingEntity)
        fun onStartPlay(position: Int, bean: GreetingEntity)
        fun onStopPlay(position: Int, bean: GreetingEntity)
        fun onDelete(position: Int, bean: GreetingEntity)
    }
}
