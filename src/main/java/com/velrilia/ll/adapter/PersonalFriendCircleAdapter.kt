/*
 * Binds a list of MomentEntity posts into feed rows, showing nickname, content, a relative post
 * time, an age badge, a view count, the like state, a nine-photo grid and a video thumbnail. Row
 * taps go to the OnItemClickListener the host sets. The setters change the shared moments list in
 * place and then refresh the affected rows. Photo taps pass through the shared mPosition field: a
 * touch on a row's photo area records that row, and the grid delegate callback reads it to build
 * the preview bundle and start PhotoPreviewActivity through GPreviewBuilder. The adapter keeps a
 * reference to the caller's list, so these changes are visible to the caller too.
 */
package com.velrilia.ll.adapter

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrilia.ll.view.activity.common.PhotoPreviewActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.MomentEntity
import com.previewlibrary.GPreviewBuilder
import com.yc.video.ui.view.CustomPrepareView
import io.rong.callkit.R
import java.text.SimpleDateFormat
import imageloader.ImageLoader2

/**
 * The adapter is its own BGANinePhotoLayout.Delegate, so the photo grid in every row reports taps
 * to this single object.
 */
class PersonalFriendCircleAdapter(private val context: Context, private val moments: MutableList<MomentEntity>) :
    RecyclerView.Adapter<PersonalFriendCircleAdapter.ViewHolder>(),
    BGANinePhotoLayout.Delegate {
    /**
     * While this is null, every row tap is dropped silently, because each call goes through ?.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * Each pos argument is the adapter position captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onAvatarClick(pos: Int, info: MomentEntity)
        fun onFabulous(pos: Int)
        fun onComment(pos: Int)
        fun onAccost(pos: Int)
        fun onItemClick(pos: Int, isVideo: Boolean)
        fun onVideoClick(pos: Int, info: MutableList<MomentViewInfo>)
    }

    /**
     * Holds the last row passed to setChatStatus.
     */
    var getPosition = -1
    /**
     * Written by setSEX(Int), which also rebinds every row.
     */
    var setSEX = -1
    /**
     * Formats createdAt and parses it back in onBindViewHolder, which truncates it to whole
     * seconds before the age is computed.
     */
    private val sdfDate: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    }
    /**
     * Month-day label used for posts more than seven days old.
     */
    private val sdfDates: SimpleDateFormat by lazy {
        SimpleDateFormat("MM-dd")
    }
    /**
     * pos must be a valid index into moments, otherwise indexing throws.
     */
    fun setChatStatus(pos:Int,isChat:Boolean){
        getPosition=pos
        moments[pos].hasChat=isChat
        notifyItemChanged(pos)
    }


    /**
     * The count is not checked against has_liked. Two calls with true raise give_like by 2, and a
     * count of 0 or below is shown as the 点赞 label.
     */
    fun setFabulousStatus(pos: Int,isFabulous:Boolean) {
        moments[pos].has_liked = isFabulous
        // The like count goes up when isFabulous is true and down when it is false.
        moments[pos].give_like =moments[pos].give_like + if (isFabulous) 1 else -1
        notifyItemChanged(pos)
    }
    /**
     * notifyDataSetChanged rebinds every visible row, not just one.
     */
    fun setSEX(sex: Int){
        setSEX=sex
        notifyDataSetChanged()
    }
    /**
     * The counter label stays hidden until views_number goes above zero, so the first call on a
     * post makes it appear.
     */
    fun setViewsNumber(pos: Int) {
        moments[pos].views_number = moments[pos].views_number + 1
        notifyItemChanged(pos)
    }
    @SuppressLint("ObjectAnimatorBinding")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = moments[position]
        holder.tv_nickname.text = info.nickname
        holder.tv_content.text = info.content
        val strTime: String = sdfDate.format(info.createdAt)
        val tsTime = sdfDate.parse(strTime).time
        // Elapsed milliseconds since the post. A createdAt in the future makes this negative,
        // which falls into the first branch.
        val curTime = System.currentTimeMillis() - tsTime
        val days = curTime / (1000 * 60 * 60 * 24)
        val hours = curTime / (1000 * 60 * 60)
        val minutes = curTime / (1000 * 60)
        val seconds = curTime / 1000
        // Branches are tried in order. For example, 5,400 s gives minutes 90 and hours 1, so the
        // label is 1小时前. 30 hours gives days 1, so the label is 1天前. Exactly 60 s still matches
        // the first branch. Nine days shows the MM-dd date.
        when {
            seconds <= 60 -> {
                holder.tv_time.text = "1分钟前"
            }
            seconds >= 60 && minutes < 60 -> {
                holder.tv_time.text = minutes.toString() + "分钟前"
            }
            minutes >= 60 && hours < 24 -> {
                holder.tv_time.text = hours.toString() + "小时前"
            }
            days in 1..7 -> {
                holder.tv_time.text = days.toString() + "天前"
            }
            days > 7 -> {
                val strDate: String = sdfDates.format(info.createdAt)
                holder.tv_time.text = strDate
            }
        }

        // The age text is always set, but the badge is hidden when age is 0 or less.
        holder.tv_ages.text = info.age.toString() + "岁"
        if (info.age > 0) {
            holder.linear_plaza_age.visibility = View.VISIBLE
        } else {
            holder.linear_plaza_age.visibility = View.GONE
        }
        if (info.views_number <= 0) {
            holder.tv_views_number.visibility = View.GONE
        } else {
            holder.tv_views_number.visibility = View.VISIBLE
            holder.tv_views_number.text = "浏览" + info.views_number + "次"
        }
        if (info.give_like <= 0) {
            holder.tv_givelike.text = "点赞"
        } else {
            holder.tv_givelike.text = info.give_like.toString()
        }
        // images is a comma-separated list of URLs, so "a.jpg,b.jpg" fills the grid with two
        // entries.
        val imgs = info.images
        if (imgs != null) {
            val img = imgs.split(",").toTypedArray()
            val listImgs: ArrayList<String> = ArrayList()
            for (i in img.indices) {
                listImgs.add(img[i])
            }
            // 记录触摸的条目位置，九宫格图片点击时使用
            holder.v_photo.setOnTouchListener { v, event ->
                mPosition = position
                // Returning false leaves the touch unconsumed, so the grid still receives it and
                // fires onClickNinePhotoItem after mPosition is set.
                false
            }
            // Re-set on each bind because holders are recycled between posts.
            holder.npl_media.setDelegate(this)
            holder.npl_media.data = listImgs
            holder.npl_media.visibility = View.VISIBLE
            holder.fl_photo.visibility = View.VISIBLE
        } else {
            holder.npl_media.visibility = View.GONE
            holder.fl_photo.visibility = View.GONE
        }
        // The video field is loaded as an image into the player's thumbnail with a 6-unit rounded
        // transform. Only this branch updates holder.mPosition.
        if (info.video!=null){
            ImageLoader2.getInstance()
                .loadImage(context, info.video!!, GlideRoundTransform(context, 6), holder.thumb)
            holder.mPosition=position
            holder.playerContainer.visibility = View.VISIBLE
            // Video taps are reported as onItemClick with isVideo true.
            holder.v_video.setOnClickListener {
                itemClickListener?.onItemClick(position,true)
            }
        }else{
            // Without a video only the container is hidden; the recycled thumbnail and click
            // listener are left as they were.
            holder.playerContainer.visibility = View.GONE
        }




        // Liked and unliked are two separate icons, and exactly one is visible.
        if (info.has_liked) {
            holder.ivFabulousF.visibility = View.GONE
            holder.ivFabulousT.visibility = View.VISIBLE
        } else {
            holder.ivFabulousF.visibility = View.VISIBLE
            holder.ivFabulousT.visibility = View.GONE
        }
        // Avatar and nickname both report onAvatarClick with the bound position and entity.
        holder.iv_avatar.setOnClickListener {
            itemClickListener?.onAvatarClick(position, info)
        }
        holder.tv_nickname.setOnClickListener {
            itemClickListener?.onAvatarClick(position, info)
        }
        holder.llFabulous.setOnClickListener {
            itemClickListener?.onFabulous(position)
        }
        holder.llComment.setOnClickListener {
            itemClickListener?.onComment(position)
        }
        // The corner radius is 8dp converted to pixels for the current density.
        ImageLoader2.getInstance()
            .loadImage(
                context,
                info.avatar,
                RoundedCorners(DensityUtils.dp2px(8f)),
                holder.iv_avatar
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so the parent's layout params apply while RecyclerView does the
        // attaching.
        val view = LayoutInflater.from(context).inflate(R.layout.item_friendcircle, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return moments.size
    }

    /**
     * Shared by all rows. It is -1 until a photo area is touched, and then it holds the last row
     * touched.
     */
    var mPosition: Int = -1


    /**
     * Reused across taps: it is cleared and refilled with the tapped grid's URLs each time.
     */
    private val momentLists: MutableList<MomentViewInfo> by lazy {
        ArrayList()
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
     * The position argument is the photo's index inside the grid, not the row's index. The row
     * comes from mPosition.
     */
    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
        // Taps on models that AppUtils.isImageFile rejects open nothing.
        if (AppUtils.isImageFile(model)) {
            momentLists.clear()
            // models is asserted non-null, so a null list throws here.
            for (i in models!!.indices) {
                momentLists.add(MomentViewInfo(models[i]))
            }
            // Skips the preview when no row was recorded or the recorded row is past the end of
            // moments.
            if (mPosition != -1 && mPosition <= moments!!.size - 1) {
                // Passes the post owner's id, the post id, its like state and the row index to
                // PhotoPreviewActivity under these keys.
                val bundle = Bundle()
                bundle.putString("targetId", moments[mPosition].user_id)
                bundle.putString("photoId", moments[mPosition].id)
                bundle.putBoolean("hasLiked", moments[mPosition].has_liked)
                bundle.putInt("listPositon", mPosition)
                // The adapter must be built with an Activity context, or this cast throws.
                GPreviewBuilder.from(context as Activity)
                    .to(PhotoPreviewActivity::class.java, bundle)
                    .setData(momentLists)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }
        }
    }

    /**
     * Looks up every child view once per inflated row so binding does no further lookups. tv_time
     * is resolved from a different R class than the other views.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_avatar: ImageView
        val tv_nickname: TextView
        val tv_time: TextView
        val tv_ages: TextView
        val tv_content: TextView
        val playerContainer: FrameLayout
        val prepareView: CustomPrepareView
        val v_video: View
        val fl_photo: FrameLayout
        val npl_media: BGANinePhotoLayout
        val v_photo: View
        val llFabulous: LinearLayout
        val ivFabulousF: ImageView
        val ivFabulousT: ImageView
        val tv_givelike: TextView
        val llComment: LinearLayout
        val linear_plaza_age:LinearLayout
        val tv_views_number :TextView
        val thumb: ImageView
        /**
         * Updated only when a post has a video, so for other posts it keeps the value from an
         * earlier bind.
         */
        var mPosition: Int = 0
        init {

            iv_avatar = itemView.findViewById(R.id.iv_avatar)
            tv_nickname = itemView.findViewById(R.id.tv_nickname)
            tv_time = itemView.findViewById(com.pridedex.interfaces.R.id.tv_time)
            tv_ages = itemView.findViewById(R.id.tv_ages)
            tv_content = itemView.findViewById(R.id.tv_content)

            playerContainer = itemView.findViewById(R.id.player_container)
            prepareView = itemView.findViewById(R.id.prepare_view)
            v_video = itemView.findViewById(R.id.v_video)
            fl_photo = itemView.findViewById(R.id.fl_photo)
            npl_media = itemView.findViewById(R.id.npl_media)

            v_photo = itemView.findViewById(R.id.v_photo)
            llFabulous = itemView.findViewById(R.id.  ll_fabulous)
            ivFabulousF = itemView.findViewById(R.id. iv_fabulous_f)
            ivFabulousT = itemView.findViewById(R.id. iv_fabulous_t)
            tv_givelike = itemView.findViewById(R.id.  tv_givelike)
            llComment = itemView.findViewById(R.id. ll_comment)
            linear_plaza_age = itemView.findViewById(R.id.linear_plaza_age)
            tv_views_number = itemView.findViewById(R.id.tv_views_number)
            // The thumbnail comes from the prepare view, so the video image in onBindViewHolder
            // loads into the player's own preview.
            thumb = prepareView.thumb
            // Stores the holder on its item view so code holding only the view can get the holder
            // back.
            itemView.tag = this
        }
    }
}
