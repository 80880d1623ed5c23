/*
 * Binds a list of moment posts into rows of a user's profile feed, showing text, age, like count,
 * a photo grid or video thumbnail, and a greet or chat button. The isSelf flag picks between a
 * delete-only row and a row with like, comment and chat actions. Clicks are passed as row
 * positions to an optional OnItemClickListener, while photo taps go through the nine-photo grid
 * delegate and open a preview screen. The set methods change the shared moments list in place and
 * then rebind the affected row. setChatStatus also marks that row so its next bind plays a scale
 * animation.
 */
package com.velrilia.ll.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout

import com.velrilia.ll.view.activity.common.PhotoPreviewActivity
import com.newki.round_circle_layout.RoundCircleFrameLayout
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.MomentEntity
import com.previewlibrary.GPreviewBuilder
import com.yc.video.ui.view.CustomPrepareView

import io.rong.callkit.R

import java.text.SimpleDateFormat

/**
 * The adapter reads and changes the given moments list directly, so the caller's list shows every
 * change made by the set methods.
 */
class PersonalDetailPlazaAdapter(
    private val context: Context,
    private val moments: List<MomentEntity>,
    private val isSelf: Boolean
) :
    RecyclerView.Adapter<PersonalDetailPlazaAdapter.ViewHolder>(),
    BGANinePhotoLayout.Delegate {


    private val sdfDate: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
    private val sdfDates: SimpleDateFormat by lazy {
        SimpleDateFormat("MM-dd")
    }

    /**
     * The listener is exposed both as a JVM field and through the setter. While it is null, every
     * row click is silently ignored.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * Holds the row whose greet button should animate on its next bind. It is -1 when no row
     * should animate, and it is set by setChatStatus and reset when the animation ends.
     */
    var getPosition = -1
    var setSEX = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plaza_user_detail, parent, false))
    }
    /**
     * Holds the last row whose photo area was touched. onClickNinePhotoItem only gets the photo
     * index inside the grid, so it reads this to know which post the photo belongs to.
     */
    var mPosition = -1
    @SuppressLint("ObjectAnimatorBinding")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val moment = moments[position]
        holder.tv_nickname.text = moment.nickname
        // Null and empty content both hide the text view, so the row has no blank gap.
        if (moment.content.isNullOrEmpty()) {
            holder.tv_content.visibility = View.GONE
        } else {
            holder.tv_content.visibility = View.VISIBLE
            holder.tv_content.text = moment.content
        }
        var time =
            sdfDate.parse(sdfDate.format(moment.createdAt)).time
        var curTime = System.currentTimeMillis()
        // On the user's own profile the row shows only delete, and on someone else's it shows
        // like, comment and chat.
        if (isSelf) {
            holder.llDelete.visibility = View.VISIBLE
            holder.llFabulous.visibility = View.GONE
            holder.llComment.visibility = View.GONE
            holder.llChat.visibility = View.GONE
        } else {
            holder.llDelete.visibility = View.GONE
            holder.llFabulous.visibility = View.VISIBLE
            holder.llComment.visibility = View.VISIBLE
            holder.llChat.visibility = View.VISIBLE
        }
        // A negative age shows nothing. For example, age 25 gives "25岁" and age -1 gives an empty
        // description.
        var age = if (moment.age >= 0) {
            "${moment.age}岁"
        } else {
            ""
        }
        holder.tv_description.text = "${age}"

        // A count of zero or less shows the text label instead of a number. For example, 0 shows
        // the label and 3 shows "3".
        if (moment.give_like <= 0) {
            holder.tv_givelike.text = "点赞"
        } else {
            holder.tv_givelike.text = moment.give_like.toString()
        }
        moment.images.also {
            if (it != null) {
                // Image paths come as one comma-separated string. For example, "a.jpg,b.jpg"
                // becomes a grid of two photos.
                var photoPaths = it.split(",")
                // remember which item was touched so the photo preview can use it
                holder.v_photo.setOnTouchListener { _, _ ->
                    mPosition = position
                    // Returning false leaves the touch unconsumed, so normal touch handling still
                    // runs after the position is recorded.
                    false
                }
                // Makes the grid's photo taps come back to this adapter's onClickNinePhotoItem.
                holder.npl_media.setDelegate(this)
                holder.npl_media.data = ArrayList(photoPaths)
                holder.npl_media.visibility = View.VISIBLE
                holder.fl_photo.visibility = View.VISIBLE
            } else {
                holder.npl_media.visibility = View.GONE
                holder.fl_photo.visibility = View.GONE
            }
        }
        moment.video.also {
            if (it != null) {
                // Loads the video thumbnail with corners rounded by GlideRoundTransform at radius
                // 6.
                imageloader.ImageLoader2.getInstance().loadWithTransform(context, it, GlideRoundTransform(context, 6), holder.thumb)
                holder.mPosition = position
                holder.playerContainer.visibility = View.VISIBLE
                // Video taps report the bind-time position with isVideo true.
                holder.v_video.setOnClickListener {

                    itemClickListener?.onItemClick(position, true)
                }
            } else {
                holder.playerContainer.visibility = View.GONE
            }

        }
        // If chat is already open, the button shows the chat state. Only the row set through
        // setChatStatus plays the change as an animation.
        if (moment.hasChat) {
            if (getPosition == position) {
                // The first step scales the button through 1.2 down to 0 over 500 ms, on both axes
                // at once.
                val animatorX =
                    ObjectAnimator.ofFloat(holder.round_greet, "scaleX", 1f, 1.2f, 0.5f, 0f)
                animatorX.setDuration(500).start()
                val animatorY =
                    ObjectAnimator.ofFloat(holder.round_greet, "scaleY", 1f, 1.2f, 0.5f, 0f)
                animatorY.setDuration(500).start()
                // The listener is added right after start(), which is fine because the end
                // callback fires later. The icon and text are swapped only when the button has
                // shrunk to 0, so the change is hidden.
                animatorX.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // The second step grows the button back from 0 with an overshoot to 1.2
                        // and settles at 1, again over 500 ms.
                        val animatorX =
                            ObjectAnimator.ofFloat(
                                holder.round_greet,
                                "scaleX",
                                0f,
                                0.5f,
                                1f,
                                1.2f,
                                1f
                            )
                        animatorX.setDuration(500).start()
                        val animatorY =
                            ObjectAnimator.ofFloat(
                                holder.round_greet,
                                "scaleY",
                                0f,
                                0.5f,
                                1f,
                                1.2f,
                                1f
                            )
                        animatorY.setDuration(500).start()
                        holder.iv_llgreet.setImageResource(R.mipmap.nic_private_chat_nice)
                        holder.tv_llgreet.text = "私聊"
                        animatorY.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                // Clearing the marker once the grow-back ends stops later rebinds
                                // of this row from replaying the animation.
                                getPosition = -1
                            }
                        })
                    }
                })
            } else {
                holder.iv_llgreet.setImageResource(R.mipmap.nic_private_chat_nice)
                holder.tv_llgreet.text = "私聊"
            }
        } else {
            // Without an open chat, the button shows the greet icon and text.
            holder.iv_llgreet.setImageResource(R.mipmap.nic_say_hi_nice)
            holder.tv_llgreet.text = "搭讪"
        }
        // Two image views stand for liked and not liked, and exactly one of them is shown.
        if (moment.has_liked) {
            holder.ivFabulousF.visibility = View.GONE
            holder.ivFabulousT.visibility = View.VISIBLE
        } else {
            holder.ivFabulousF.visibility = View.VISIBLE
            holder.ivFabulousT.visibility = View.GONE
        }
        // The avatar and the nickname both open the same callback. Each click lambda keeps the
        // position from the last bind of this row.
        holder.iv_avatar.setOnClickListener { itemClickListener?.onAvatarClick(position, moment) }
        holder.tv_nickname.setOnClickListener { itemClickListener?.onAvatarClick(position, moment) }
        holder.llFabulous.setOnClickListener { itemClickListener?.onFabulous(position) }
        holder.llComment.setOnClickListener { itemClickListener?.onComment(position) }
        holder.llDelete.setOnClickListener { itemClickListener?.onDelete(position) }
        holder.llChat.setOnClickListener { itemClickListener?.onAccost(position) }
        // The avatar is loaded again on every bind, so a reused holder never keeps the previous
        // row's image.
        imageloader.ImageLoader2.getInstance().loadImage(context, moment.avatar, holder.iv_avatar)

    }

    /**
     * One list is reused for every preview and is cleared before each fill.
     */
    private val momentLists: ArrayList<MomentViewInfo> by lazy { ArrayList<MomentViewInfo>() }
    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
        // Taps on files that are not images do nothing.
        if (AppUtils.isImageFile(model)) {
            momentLists.clear()
            models!!.forEach {
                momentLists.add(MomentViewInfo(it))
            }
            // The preview opens only when a touched row has been recorded and is still inside the
            // list.
            if (mPosition != -1 && mPosition <= moments.size - 1) {
                val bundle = Bundle()
                bundle.putString("targetId", moments[mPosition].user_id)
                bundle.putString("photoId", moments[mPosition].id)
                bundle.putBoolean("hasLiked", moments[mPosition].has_liked)
                bundle.putInt("listPositon", mPosition)
                // The context must be an Activity, because the cast fails for any other context.
                // setCurrentIndex gets the tapped photo's index within the grid, not the row
                // position.
                GPreviewBuilder.from(context as Activity).to(
                    PhotoPreviewActivity::class.java,
                    bundle
                )
                    .setData(momentLists)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }

        }

    }

    override fun onClickExpand(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
    }

    /**
     * There is one row for each moment, and the list is never filtered.
     */
    override fun getItemCount(): Int {
        return moments.size
    }

    /**
     * Adds one view to the moment in the shared list and rebinds only that row.
     */
    fun setViewsNumber(position: Int) {
        moments.get(position).views_number = moments.get(position).views_number + 1
        notifyItemChanged(position)
    }

    /**
     * The count goes up by one when status is true and down by one when it is false.
     */
    fun setFabulousStatus(position: Int, status: Boolean) {
        moments.get(position).has_liked = status
        moments.get(position).give_like = moments.get(position).give_like + if (status) 1 else -1
        notifyItemChanged(position)
    }

    /**
     * The marker is set before notifyItemChanged so the rebind sees it and plays the animation.
     * Only one row can be pending, so a second call before the rebind replaces the first.
     */
    fun setChatStatus(position: Int, status: Boolean) {
        getPosition = position
        moments[position].hasChat = status
        notifyItemChanged(position)
    }
    fun setSEX(sex: Int) {
        // Stores the value and rebinds every row.
        setSEX = sex
        notifyDataSetChanged()
    }

    /**
     * Callbacks the adapter uses to pass row actions to its owner. Each one gets the row position
     * from the last bind.
     */
    interface OnItemClickListener {

        /**
         * 点击头像或昵称
         */
        fun onAvatarClick(position: Int, moment: MomentEntity)

        /**
         * 点赞
         */
        fun onFabulous(position: Int)

        /**
         * 评论
         */
        fun onComment(position: Int)

        /**
         * 搭讪
         */
        fun onAccost(position: Int)

        /**
         * 删除
         */
        fun onDelete(position: Int)

        /**
         * 查看视频
         */
        fun onItemClick(position: Int, isVideo: Boolean)

        fun onVideoClick(position: Int, videoInfo: List<MomentViewInfo>)

    }


    /**
     * Looks up every row view once, when the holder is created. The thumb is taken from the
     * prepare view, so the layout must contain prepare_view.
     */
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val tv_nickname: TextView = item.findViewById(R.id.tv_nickname)
        val iv_avatar: ImageView = item.findViewById(R.id.iv_avatar)
        val tv_content: TextView = item.findViewById(R.id.tv_content)
        val tv_description: TextView = item.findViewById(R.id.tv_description)
        val ivFabulousF: ImageView = item.findViewById(R.id.iv_fabulous_f)
        val ivFabulousT: ImageView = item.findViewById(R.id.iv_fabulous_t)
        val llComment: LinearLayout = item.findViewById(R.id.ll_comment)
        val llDelete: LinearLayout = item.findViewById(R.id.ll_delete)
        val llChat: LinearLayout = item.findViewById(R.id.ll_chat)
        val llFabulous: LinearLayout = item.findViewById(R.id.ll_fabulous)
        val ivOnline: ImageView = item.findViewById(R.id.iv_online)
        val v_photo: View = item.findViewById(R.id.v_photo)
        val v_video: View = item.findViewById(R.id.v_video)
        val fl_photo: FrameLayout = item.findViewById(R.id.fl_photo)
        val npl_media: BGANinePhotoLayout = item.findViewById(R.id.npl_media)
        /**
         * Set to the row position whenever that row has a video.
         */
        var mPosition = 0
        val playerContainer = item.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = item.findViewById<CustomPrepareView>(R.id.prepare_view)
        val thumb: ImageView = prepareView.thumb

        val round_greet = item.findViewById<RoundCircleFrameLayout>(R.id.round_greet)
        val iv_llgreet = item.findViewById<ImageView>(R.id.iv_llgreet)
        val tv_llgreet = item.findViewById<TextView>(R.id.tv_llgreet)
        val tv_givelike = item.findViewById<TextView>(R.id.tv_givelike)
        init {
            // Stores the holder as the item view's tag, so code that has only the view can get its
            // holder back.
            item.tag = this
        }

    }
}
