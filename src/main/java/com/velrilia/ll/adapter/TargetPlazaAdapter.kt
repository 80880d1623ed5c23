/*
 * Binds a list of MomentEntity posts to RecyclerView rows. Each row shows the text, age, like
 * count, a nine-grid photo layout, a video thumbnail and a greet/chat button. Row taps go to an
 * OnItemClickListener with the row position, and the adapter changes data only in setChatStatus,
 * setFabulousStatus and setViewsNumber, each followed by a rebind. A touch on a row's photo area
 * records that row in mPosition, which onClickNinePhotoItem reads to fill the preview Bundle, so
 * the touch has to come before the photo click. getPosition marks one row whose greet button
 * animates on its next bind.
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
import imageloader.ImageLoader2

/**
 * moments is the live list: the adapter reads it to bind and changes its entries in place. isSelf
 * picks delete-only actions for the owner's list, or like, comment and chat for others.
 */
class TargetPlazaAdapter(
    private val context: Context,
    private val moments: MutableList<MomentEntity>,
    private val isSelf: Boolean
) : RecyclerView.Adapter<TargetPlazaAdapter.ViewHolder>(),
    BGANinePhotoLayout.Delegate {

    /**
     * Every click handler calls this through a safe call, so while it is null, taps do nothing.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * Lazy, so it is created on the first bind. Formatting createdAt and parsing it back drops the
     * milliseconds.
     */
    private val sdfDate by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

    private val sdfDates by lazy { SimpleDateFormat("MM-dd") }

    /**
     * -1 means no row is waiting to animate. setChatStatus sets it, and it goes back to -1 only
     * when the grow animation ends.
     */
    var getPosition: Int = -1

    var setSEX: Int = -1

    private val momentLists by lazy {
        arrayListOf<MomentViewInfo>()
    }

    /**
     * Row of the last touched photo area, or -1 before any touch. onClickNinePhotoItem opens
     * nothing while it is -1 or past the end of moments.
     */
    var mPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_plaza_list2, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val moment: MomentEntity = moments[position]
        holder.tv_nickname.setText(moment.getNickname())
        val content = moment.getContent()
        // Null and empty content both hide the view, so an empty post shows no blank line.
        if (content == null || content.length == 0) {
            holder.tv_content.setVisibility(View.GONE)
        } else {
            holder.tv_content.setVisibility(View.VISIBLE)
            holder.tv_content.setText(moment.getContent())
        }

        val dateStr = sdfDate.format(moment.getCreatedAt())
        val time12: Long = sdfDate.parse(dateStr).getTime()
        val time34: Long = System.currentTimeMillis()
        // Holders are recycled, so both branches set every action view; otherwise visibility left
        // over from another row would carry over.
        if (isSelf) {
            holder.llDelete.setVisibility(View.VISIBLE)
            holder.llFabulous.setVisibility(View.GONE)
            holder.llComment.setVisibility(View.GONE)
            holder.llChat.setVisibility(View.GONE)
        } else {
            holder.llDelete.setVisibility(View.GONE)
            holder.llFabulous.setVisibility(View.VISIBLE)
            holder.llComment.setVisibility(View.VISIBLE)
            holder.llChat.setVisibility(View.VISIBLE)
        }
        val age1 = moment.getAge()
        var ageStr = ""
        // A negative age leaves the description empty. For example, age 25 shows "25" followed by
        // the suffix.
        if (age1 >= 0) {
            ageStr = "${moment.getAge()}岁"
        }

        //显示年龄
        holder.tv_description.setText(ageStr)
        // A zero or negative count shows the placeholder label instead of a number. For example,
        // after an unlike from 0 the count becomes -1 and the label still shows.
        if (moment.getGive_like() <= 0) {
            holder.tv_givelike.setText("点赞")
        } else {
            holder.tv_givelike.setText(moment.getGive_like().toString())
        }
        val photos = moment.getImages()
        if (photos != null) {
            // images is comma-separated, so "a.jpg,b.jpg" gives two grid entries.
            val splitData = ArrayList(photos.split(","))
            // Returning false lets the touch go on to the grid. mPosition is therefore set before
            // the click reaches onClickNinePhotoItem.
            holder.v_photo.setOnTouchListener { v, event ->
                mPosition = position
                false
            }
            // This adapter is the delegate for every row's grid, which is why the row has to come
            // from mPosition and not from the callback.
            holder.npl_media.setDelegate(this@TargetPlazaAdapter)
            holder.npl_media.setData(splitData)
            holder.npl_media.setVisibility(View.VISIBLE)
            holder.fl_photo.setVisibility(View.VISIBLE)
        } else {
            holder.npl_media.setVisibility(View.GONE)
            holder.fl_photo.setVisibility(View.GONE)
        }

        val videoUrl = moment.getVideo()
        if (videoUrl != null) {
            // The thumbnail is loaded from the video URL itself, with rounded corners of radius 6.
            ImageLoader2.getInstance().loadWithTransform(context, videoUrl, GlideRoundTransform(context, 6), holder.thumb)
            holder.mPosition = position
            holder.playerContainer.setVisibility(View.VISIBLE)
            // A video tap is reported as onItemClick(position, true).
            holder.v_video.setOnClickListener {
                itemClickListener?.onItemClick(position, true)
            }
        } else {
            holder.playerContainer.setVisibility(View.GONE)
        }

        val hasCchat = moment.getHasChat()
        if (hasCchat) {
            //如果正在发送中状态 执行动画
            if (getPosition == position) {
                // For the pending row, round_greet shrinks to 0 through a 1.2 overshoot in 500 ms.
                // When the scaleX animator ends, the icon and label switch to the chat state and
                // the button grows back to 1. The listener is added right after start(), before
                // the first frame, so it still fires.
                var mAniY = ObjectAnimator.ofFloat(holder.round_greet, "scaleX", 1f, 1.2f, 0.5f, 0f)
                mAniY.duration = 500
                mAniY.start()
                var mAniX = ObjectAnimator.ofFloat(holder.round_greet, "scaleY", 1f, 1.2f, 0.5f, 0f)
                mAniX.duration = 500
                mAniX.start()
                mAniY.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        var mAniY2 =
                            ObjectAnimator.ofFloat(holder.round_greet, "scaleX", 0f, 0.5f, 1f, 1.2f, 1f)
                        mAniY2.duration = 500
                        mAniY2.start()
                        var mAniX2 =
                            ObjectAnimator.ofFloat(holder.round_greet, "scaleY", 0f, 0.5f, 1f, 1.2f, 1f)
                        mAniX2.duration = 500
                        mAniX2.start()
                        holder.iv_llgreet.setImageResource(R.mipmap.nic_private_chat_nice)
                        holder.tv_llgreet.setText("私聊")
                        mAniX2.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                // Clearing this only after the grow ends keeps other rebinds of
                                // this row, until then, from starting the animation again.
                                getPosition = -1
                            }
                        })
                    }
                })
            }else{
                // Rows that already chatted show the chat state without animating.
                holder.iv_llgreet.setImageResource(R.mipmap.nic_private_chat_nice)
                holder.tv_llgreet.setText("私聊")
            }
        }else{
            // Rows with no chat yet show the greet icon and label.
            holder.iv_llgreet.setImageResource(R.mipmap.nic_say_hi_nice)
            holder.tv_llgreet.setText("搭讪")
        }

        //判断是否点赞了
        if (moment.getHas_liked()) {
            // Two stacked icons show the like state, and exactly one of them is visible.
            holder.ivFabulousF.setVisibility(View.GONE)
            holder.ivFabulousT.setVisibility(View.VISIBLE)
        } else {
            holder.ivFabulousF.setVisibility(View.VISIBLE)
            holder.ivFabulousT.setVisibility(View.GONE)
        }
        // The avatar and the nickname both report onAvatarClick, with the bound moment.
        holder.iv_avatar.setOnClickListener {
            itemClickListener?.onAvatarClick(position, moment)
        }
        holder.tv_nickname.setOnClickListener {
            itemClickListener?.onAvatarClick(position, moment)
        }
        holder.llFabulous.setOnClickListener {
            itemClickListener?.onFabulous(position)
        }
        holder.llComment.setOnClickListener {
            itemClickListener?.onComment(position)
        }
        holder.llDelete.setOnClickListener {
            itemClickListener?.onDelete(position)
        }
        holder.llChat.setOnClickListener {
            itemClickListener?.onAccost(position)
        }
        ImageLoader2.getInstance().loadImage(context, moment.getAvatar(), holder.iv_avatar)
    }

    override fun getItemCount(): Int {
        return moments.size
    }

    /**
     * getPosition is set before notifyItemChanged, so the rebind of this row sees the match and
     * plays the animation. A position outside moments throws from the list access.
     */
    fun setChatStatus(position: Int, hasChat: Boolean) {
        getPosition = position
        moments[position].setHasChat(hasChat)
        notifyItemChanged(position)
    }

    /**
     * The like count goes up by one when liked is true and down by one when it is false.
     */
    fun setFabulousStatus(position: Int, liked: Boolean) {
        moments[position].setHas_liked(liked)
        // For example, 3 likes with liked true gives 4, and 0 likes with liked false gives -1.
        moments[position].setGive_like(moments[position].getGive_like() + if (liked) 1 else -1)
        notifyItemChanged(position)
    }

    /**
     * Stores the value and rebinds every row.
     */
    fun setSEX(sex: Int) {
        setSEX = sex
        notifyDataSetChanged()
    }

    /**
     * Adds one to the stored view count and rebinds that row.
     */
    fun setViewsNumber(position: Int){
        moments[position].setViews_number(moments[position].getViews_number() + 1)
        notifyItemChanged(position)
    }

    /**
     * Looks up each view once per inflated row. The holder is set as the item view's tag, so code
     * holding only the view can get it back.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_nickname: TextView = itemView.findViewById(R.id.tv_nickname)
        val iv_avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val tv_content: TextView = itemView.findViewById(R.id.tv_content)
        val tv_description: TextView = itemView.findViewById(R.id.tv_description)
        val ivFabulousF: ImageView = itemView.findViewById(R.id.iv_fabulous_f)
        val ivFabulousT: ImageView = itemView.findViewById(R.id.iv_fabulous_t)
        val llComment: LinearLayout = itemView.findViewById(R.id.ll_comment)
        val llDelete: LinearLayout = itemView.findViewById(R.id.ll_delete)
        val llChat: LinearLayout = itemView.findViewById(R.id.ll_chat)
        val llFabulous: LinearLayout = itemView.findViewById(R.id.ll_fabulous)
        val ivOnline: ImageView = itemView.findViewById(R.id.iv_online)
        val v_photo: View = itemView.findViewById(R.id.v_photo)
        val v_video: View = itemView.findViewById(R.id.v_video)
        val fl_photo: FrameLayout = itemView.findViewById(R.id.fl_photo)
        val npl_media: BGANinePhotoLayout = itemView.findViewById(R.id.npl_media)
        /**
         * Set to the bound row when the moment has a video.
         */
        var mPosition : Int = 0
        val playerContainer = itemView.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = itemView.findViewById<CustomPrepareView>(R.id.prepare_view)
        /**
         * The thumbnail ImageView belongs to the prepare view, so the video cover is drawn inside
         * it.
         */
        val thumb: ImageView = prepareView.getThumb()
        val round_greet = itemView.findViewById<View>(R.id.round_greet)
        val iv_llgreet = itemView.findViewById<ImageView>(R.id.iv_llgreet)
        val tv_llgreet = itemView.findViewById<TextView>(R.id.tv_llgreet)
        val tv_givelike = itemView.findViewById<TextView>(R.id.tv_givelike)
        init {
            itemView.setTag(this)
        }
    }

    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
        // Only image models open the preview. The list is rebuilt from every model in the clicked
        // grid, so the preview pages through that post's photos and starts at the clicked index.
        if (AppUtils.isImageFile(model)) {
            momentLists.clear()
            for (url in models!!) {
                momentLists.add(MomentViewInfo(url))
            }
            // The Bundle carries the touched moment's user id, id, like flag and list position to
            // PhotoPreviewActivity.
            if (mPosition != -1 && mPosition <= (moments.size - 1)){
                var bundle = Bundle()
                bundle.putString("targetId", moments.get(mPosition).getUser_id())
                bundle.putString("photoId", moments.get(mPosition).getId())
                bundle.putBoolean("hasLiked", moments.get(mPosition).getHas_liked())
                bundle.putInt("listPositon", mPosition)
                // context must be an Activity here, or the cast throws ClassCastException.
                val mInject = GPreviewBuilder.from(context as Activity).to(
                    PhotoPreviewActivity::class.java, bundle
                )
                mInject.setData(momentLists)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }
        }
    }

    /**
     * Expand clicks are ignored.
     */
    override fun onClickExpand(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
    }

    /**
     * Each callback gets the adapter position of the bound row.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, isVideo: Boolean)
        fun onVideoClick(position: Int, videoInfo: MutableList<MomentViewInfo>)
        fun onAvatarClick(position: Int, moment: MomentEntity)
        fun onFabulous(position: Int)
        fun onComment(position: Int)
        fun onDelete(position: Int)
        fun onAccost(position: Int)
    }
}
