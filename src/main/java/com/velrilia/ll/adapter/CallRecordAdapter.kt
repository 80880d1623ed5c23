/*
 * Turns a caller-owned list of call-log entries into RecyclerView rows that show a nickname, a
 * duration, a start time, a media-type label and a rounded avatar. onCreateViewHolder inflates
 * each row, and ViewHolder looks up its views once. onBindViewHolder fills those views from the
 * entry at the row's position. Taps on the avatar, the row and the video area go to one optional
 * listener along with that position. addData appends to the same list passed to the constructor,
 * so the caller's list changes too.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.CallRecordResponse

import io.rong.callkit.R

import java.text.SimpleDateFormat

class CallRecordAdapter(private val context: Context, private val callLogs: MutableList<CallRecordResponse.CallLog>) : RecyclerView.Adapter<CallRecordAdapter.ViewHolder>() {
    /**
     * Created on first bind and reused for every row; the HH:mm pattern keeps only the clock time,
     * so calls on different days show no date.
     */
    private val sdfDates by lazy { SimpleDateFormat("HH:mm") }

    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * Appends new entries and notifies only the new range, so existing rows are not rebound.
     */
    fun addData(callList: List<CallRecordResponse.CallLog>){
       // Read before addAll so it is the index of the first new entry, e.g. 10 existing plus 3 new
       // notifies positions 10 to 12.
       val positionStart= callLogs.size
       callLogs.addAll(callList)
       notifyItemRangeInserted(positionStart,callList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val callLog=callLogs[position]
        holder.tv_nickname.text=callLog.nickname
        holder.tv_duration.text=(callLog.durationStr)
        // startTime is converted to a Long and formatted as epoch milliseconds.
        val formatTime: String = sdfDates.format(callLog.startTime.toLong())
        holder.tv_status.text=(formatTime)

        if (callLog.mediaType=="AUDIO"){
            holder.tv_type.text="音频"
        }else if (callLog.mediaType=="VIDEO"){
            holder.tv_type.text="视频"
        }

        // Both branches set the colours because holders are recycled; without the else, a reused
        // row would stay orange.
        if (callLog.durationStr.contains("未接通")){
            holder.tv_type.setTextColor(ContextCompat.getColor(context, R.color.text_color_orange))
            holder.tv_duration.setTextColor(ContextCompat.getColor(context, R.color.text_color_orange))
        }else{
            holder.tv_type.setTextColor(ContextCompat.getColor(context,R.color.translucent_black_70))
            holder.tv_duration.setTextColor(ContextCompat.getColor(context,R.color.translucent_black_70))
        }

        // The avatar is force-unwrapped, so a null avatar throws; it loads at 200 by 200 with 6 dp
        // corners converted to pixels.
        ImageLoader2.getInstance().load(context, callLog.avatar!!, 200,200, RoundedCorners(DensityUtils.dp(6f)),holder.iv_avatar)

        // Each bind captures that bind's position; addData only appends, so captured positions of
        // existing rows stay valid.
        holder.rela_avatar.setOnClickListener {
            itemClickListener?.onClickAvatar(position)
        }

        holder.rl_view.setOnClickListener {
            itemClickListener?.onClickItem(position)
        }

        holder.ll_video.setOnClickListener {
            itemClickListener?.onClickVideo(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.item_call_log,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return callLogs.size
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val rl_view: RelativeLayout =view.findViewById(R.id.rl_view)
        val iv_avatar: ImageView =view.findViewById(R.id.iv_avatar)
        val tv_nickname: TextView =view.findViewById(R.id.tv_nickname)
        val tv_type: TextView =view.findViewById(R.id.tv_type)
        val tv_duration: TextView =view.findViewById(R.id.tv_duration)
        val ll_video: LinearLayout =view.findViewById(R.id.ll_video)
        val tv_status: TextView =view.findViewById(R.id.tv_status)
        val ll_online: RelativeLayout =view.findViewById(R.id.ll_online)
        val iv_online: ImageView =view.findViewById(R.id.iv_online)
        val tv_online_status: TextView =view.findViewById(R.id.tv_online_status)
        val rela_avatar: RelativeLayout =view.findViewById(R.id.rela_avatar)
    }

    interface OnItemClickListener{
        fun onClickAvatar(position: Int)
        fun onClickItem(position: Int)
        fun onClickVideo(position: Int)
    }
}
