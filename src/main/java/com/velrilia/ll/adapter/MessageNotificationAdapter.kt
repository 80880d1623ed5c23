package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.SeekingInfosEntity

import io.rong.callkit.R

import java.text.SimpleDateFormat

class MessageNotificationAdapter(data: List<SeekingInfosEntity.DataBean>?) : BaseQuickAdapter<SeekingInfosEntity.DataBean, BaseViewHolder>(R.layout.rc_conversation_list_item) {
    private val sdfDate: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm")
    }

    /**
     * item is forced non-null; a null entry in the data throws here.
     */
    override fun convert(helper: BaseViewHolder, item: SeekingInfosEntity.DataBean?) {

        val view = helper.getView<ImageView>(R.id.rc_conversation_portrait)
        // Portraits load with corners rounded by 6dp converted to pixels for the device density.
        ImageLoader2.getInstance().loadImage(mContext, item!!.userArt.toString(), RoundedCorners(
                DensityUtils.dp2px(
                        6f
                )), view)

        helper.getView<TextView>(R.id.rc_conversation_title).text = item.nickname

        // Only hour and minute are shown, so entries from different days look alike.
        helper.getView<TextView>(R.id.rc_conversation_date).text = sdfDate.format(item.createdAt).toString()
        //未读消息
        val unReadBackground = helper.getView<RelativeLayout>(R.id.rc_conversation_unread)
        val unReadTextView = helper.getView<TextView>(R.id.rc_conversation_unread_count)
        // isSee of 0 marks the entry unseen; each unseen entry shows a fixed badge of "1" rather
        // than a count. Any other value hides the badge, which also clears it on recycled views.
        if (item.isSee == 0) {
            unReadBackground.visibility = View.VISIBLE
            unReadTextView.text = "1"

        } else {
            unReadBackground.visibility = View.GONE
        }


    }
}
