/*
 * Binds a list of MomentEntity posts into RecyclerView rows. Each row shows the author, a relative
 * post time, the text, a nine-image grid or a video thumbnail, the like state and a greet/chat
 * button. Row taps go to an OnItemClickListener by position. The owner changes entries through
 * setChatStatus, setFabulousStatus and setViewsNumber, which edit the shared moments list and ask
 * for a rebind. For image taps, a touch listener first stores the row in mPosition, so
 * onClickNinePhotoItem knows which moment to hand to the preview screen; getPosition marks the one
 * row whose greet button animates on its next bind.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.velrilia.ll.view.activity.common.PhotoPreviewActivity
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.support.ILoginSupport
import com.previewlibrary.GPreviewBuilder
import com.yc.video.ui.view.CustomPrepareView
import io.rong.callkit.R
import javax.inject.Inject
import imageloader.ImageLoader2
import java.text.SimpleDateFormat

/**
 * 广场列表
 */
class PlazaAdapter(
    private val context: Context,
    private val moments: List<MomentEntity>,
    val sex: Int = 1
) : RecyclerView.Adapter<PlazaAdapter.ViewHolder>(), BGANinePhotoLayout.Delegate {
    /**
     * init passes this adapter to ComponentUtils.inject, and onBindViewHolder reads
     * loginService.sex; reading a lateinit property that was never assigned throws, so binding
     * must not happen before injection has set it.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    init {
        ComponentUtils.inject(this, context)
    }

    /**
     * onBindViewHolder formats createdAt with this pattern and parses it back, which drops
     * milliseconds before the age is measured; both steps use the default time zone.
     */
    private val sdfDate: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    /**
     * Short month-day label, used only for posts more than seven days old.
     */
    private val sdfDates: SimpleDateFormat by lazy { SimpleDateFormat("MM-dd") }
    /**
     * Index of the row whose chat state just changed, so its next bind plays the greet animation;
     * -1 means none, and it is reset to -1 when that animation ends.
     */
    var getPosition: Int = -1
    /**
     * Written by setSEX(), which then rebinds every row; binding itself reads the constructor's
     * sex.
     */
    var setSEX: Int = -1
    /**
     * Reused buffer, cleared and refilled from the tapped grid's URLs on every image tap.
     */
    private val momentLists: MutableList<MomentViewInfo> by lazy { mutableListOf() }
    /**
     * Row whose photo area was last touched, written by the touch listener in onBindViewHolder; -1
     * until the first touch.
     */
    var mPosition: Int = -1

    // 设置点击回调
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * position must be a valid index into moments or this throws; storing it in getPosition is
     * what makes the rebind animate instead of just swapping the icon.
     */
    fun setChatStatus(position: Int, hasChat: Boolean) {
        getPosition = position
        moments[position].hasChat = hasChat
        notifyItemChanged(position)
    }

    /**
     * There is no lower bound: unliking at 0 stores -1, and binding shows the "点赞" label for any
     * count of 0 or less.
     */
    fun setFabulousStatus(position: Int, likes: Boolean) {
        moments[position].has_liked = likes
        // The like count goes up by one when likes is true and down by one when it is false.
        moments[position].give_like += if (likes) 1 else -1
        notifyItemChanged(position)
    }

    fun setSEX(sex: Int) {
        setSEX = sex
        notifyDataSetChanged()
    }

    /**
     * Only the model is changed; the row is rebound to reflect it.
     */
    fun setViewsNumber(position: Int) {
        moments[position].views_number += 1
        notifyItemChanged(position)
    }

    override fun onClickExpand(ninePhotoLayout: BGANinePhotoLayout?, view: View?, position: Int, model: String?, models: MutableList<String>?) {
    }

    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?, view: View?, position: Int, model: String?, models: MutableList<String>?
    ) {
        // Only image URLs open the preview. models must be non-null, and the whole list becomes
        // the preview data, with position as the first image shown.
        if (AppUtils.isImageFile(model)) {
            // 多张照片 -- 放大预览
            momentLists.clear()
            models!!.forEach { momentLists.add(MomentViewInfo(it)) }
            // mPosition must point inside moments; with 5 moments, 4 passes and 5 or -1 does
            // nothing. The bundle carries the author id, moment id, like state and row index to
            // PhotoPreviewActivity.
            if (this.mPosition != -1 && this.mPosition <= moments.size - 1) {
                val bundle = Bundle()
                bundle.putString("targetId", moments[this.mPosition].user_id)
                bundle.putString("photoId", moments[this.mPosition].id)
                bundle.putBoolean("hasLiked", moments[this.mPosition].has_liked)
                bundle.putInt("listPositon", this.mPosition)
                // The cast throws unless the adapter was built with an Activity context.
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

    // 定义回调接口
    interface OnItemClickListener {
        /**
         * In this adapter it is called only from the video area, with isVideo true.
         */
        fun onItemClick(position: Int, isVideo: Boolean)
        fun onAvatarClick(position: Int, moment: MomentEntity)
        fun onFabulous(position: Int)
        fun onComment(position: Int)
        fun onAccost(position: Int)
        fun onVideoClick(position: Int, videoInfo: MutableList<MomentViewInfo>)
    }

    /**
     * Every view in the row is set on every bind, because recycled holders still carry the state
     * of the last row they showed.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = moments[position]
        holder.tv_nickname.text = mData.nickname
        // The selected state follows the constructor's sex, not the value passed to setSEX.
        holder.tv_nickname.isSelected = sex == 1
        if (mData.content.isNullOrEmpty()) {
            holder.tv_content.visibility = View.GONE
        } else {
            holder.tv_content.visibility = View.VISIBLE
            holder.tv_content.text = mData.content
        }

        // The age in milliseconds is cut into seconds, minutes, hours and days, and the first
        // matching band picks the label.
        val createdAt = sdfDate.format(mData.createdAt)
        val sd = sdfDate.parse(createdAt)
        val dates = sd.time
        val dateh = System.currentTimeMillis() - dates
        val days = dateh / (60 * 60 * 1000) / 24
        val hs = dateh / (60 * 60 * 1000)
        val ms = dateh / (60 * 1000)
        val ss = dateh / 1000
        // Examples: 40 s gives "1分钟前", and a future time (negative ss) does too; 90 s gives ss 90,
        // ms 1, "1分钟前"; 3 h gives "3小时前"; 30 h gives hs 30, days 1, "1天前"; 8 days gives the MM-dd
        // date.
        if (ss <= 60) holder.tv_time.text = "1分钟前"
        else if (ss >= 60 && ms < 60) holder.tv_time.text = "${ms}分钟前"
        else if (ms >= 60 && hs < 24) holder.tv_time.text = "${hs}小时前"
        else if (days in 1..7) holder.tv_time.text = "${days}天前"
        else if (days > 7) holder.tv_time.text = sdfDates.format(mData.createdAt)
        holder.tv_description.text = "${mData.age}岁"
        if (mData.give_like <= 0) holder.tv_givelike.text = "点赞"
        else holder.tv_givelike.text = mData.give_like.toString()

        // images is a comma-separated URL string; each piece becomes one grid cell.
        if (mData.images != null) {
            val split = mData.images!!.split(",")
            // 获取最后点击nineImageLayout的区域，用于预览图片
            holder.v_photo.setOnTouchListener { _, _ ->
                mPosition = position
                // Returning false lets the touch go on to the grid, so its item click still fires
                // after mPosition is recorded.
                false
            }

            // The grid reports taps back to this adapter's onClickNinePhotoItem.
            holder.npl_media.setDelegate(this)
            holder.npl_media.data = ArrayList(split)
            holder.npl_media.visibility = View.VISIBLE
            holder.fl_photo.visibility = View.VISIBLE
        } else {
            holder.npl_media.visibility = View.GONE
            holder.fl_photo.visibility = View.GONE
        }
        // A video row shows a thumbnail with rounded corners (radius 6) and sends a tap on the
        // video area to onItemClick.
        if (mData.video != null) {
            ImageLoader2.getInstance()
                .loadVideoThumb(context, mData.video!!, GlideRoundTransform(context, 6), holder.thumb)
            holder.mPosition = position
            holder.playerContainer.visibility = View.VISIBLE
            holder.v_video.setOnClickListener { itemClickListener?.onItemClick(position, true) }
        } else holder.playerContainer.visibility = View.GONE
        // Three states: chat just opened on this row (animate), chat already open (static chat
        // icon), or no chat yet (say-hi icon).
        if (mData.hasChat) {
            // X and Y shrink together over 500 ms with a brief overshoot to 1.2; when the X
            // animation ends, both grow back over 500 ms. If the row rebinds before getPosition is
            // cleared, the animation starts again.
            if (getPosition == position) {
                // 执行第一个动画（从1.0f到0.0f）
                val animation = ObjectAnimator.ofFloat(
                    holder.round_greet, "scaleX", 1.0f, 1.2f, 0.5f, 0.0f
                )
                animation.duration = 500
                animation.start()
                val animation_Y = ObjectAnimator.ofFloat(
                    holder.round_greet, "scaleY", 1.0f, 1.2f, 0.5f, 0.0f
                )
                animation_Y.duration = 500
                animation_Y.start()
                // 监听第一个动画结束（从1.0f到0.0f），然后执行第二个动画（从0.0f到1.0f）
                animation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)

                        // 执行第二个动画（从0.0f到1.0f）
                        val reverseAnimation = ObjectAnimator.ofFloat(
                            holder.round_greet, "scaleX", 0.0f, 0.5f, 1.0f, 1.2f, 1.0f
                        )
                        reverseAnimation.duration = 500
                        reverseAnimation.start()
                        val reverseAnimation_Y = ObjectAnimator.ofFloat(
                            holder.round_greet, "scaleY", 0.0f, 0.5f, 1.0f, 1.2f, 1.0f
                        )
                        reverseAnimation_Y.duration = 500
                        reverseAnimation_Y.start()

                        // The icon and label change at the start of the grow phase, while the
                        // greet view is at scale 0, so the swap is not seen.
                        holder.iv_llgreet.setImageResource(R.mipmap.nic_private_chat)
                        holder.tv_llgreet.text = "私聊"

                        // 第二个动画结束后的处理
                        reverseAnimation_Y.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                // Clearing after the Y grow phase means later binds of this row
                                // take the static chat branch.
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
            holder.iv_llgreet.setImageResource(R.mipmap.nic_say_hi_nice)
            holder.tv_llgreet.text = "搭讪"
        }
        if (mData.has_liked) {
            holder.ivFabulousF.visibility = View.GONE
            holder.ivFabulousT.visibility = View.VISIBLE
        } else {
            holder.ivFabulousF.visibility = View.VISIBLE
            holder.ivFabulousT.visibility = View.GONE
        }
        // Both verified-user badges are hidden for every row.
        holder.ivRealUser.visibility = View.GONE
        holder.iv_real_person.visibility = View.GONE
        // 设置头像点击事件
        holder.iv_avatar.setOnClickListener {
            itemClickListener?.onAvatarClick(position, mData)
        }
        holder.tv_nickname.setOnClickListener {
            itemClickListener?.onAvatarClick(position, mData)
        }
        // 点赞按钮事件
        holder.llFabulous.setOnClickListener {
            itemClickListener?.onFabulous(position)
        }
        // 评论按钮事件
        holder.llComment.setOnClickListener {
            itemClickListener?.onComment(position)
        }
        // 打招呼按钮事件
        holder.llGreet.setOnClickListener {
            itemClickListener?.onAccost(position)
        }
        // 私信按钮事件
        holder.llChat.setOnClickListener {
            // Greet and chat both call onAccost; the listener decides what follows.
            itemClickListener?.onAccost(position)
        }
        // 加载头像
        val avatar =
            if (this.loginService.sex == 2) R.mipmap.icon_default_male else R.mipmap.icon_default_female
        // The placeholder depends on the logged-in user's sex (2 gives the male icon, anything
        // else the female one), not the poster's. A null avatar is passed as an empty string so
        // the placeholder shows.
        ImageLoader2.getInstance().loadImage(
            context, mData.avatar ?: "", holder.iv_avatar, avatar
        )

    }

    override fun getItemCount() = moments.size

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_plaza_list2, parent, false
            )
        )
    }

    /**
     * Looks up every row view once, so binds only set values on cached references.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
        val tv_description: TextView = view.findViewById(R.id.tv_description)
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_content: TextView = view.findViewById(R.id.tv_content)
        /**
         * This id comes from a different module's R class than the other views.
         */
        val tv_time: TextView = view.findViewById(com.pridedex.interfaces.R.id.tv_time)
        val iv_real_person: ImageView = view.findViewById(R.id.iv_real_person)
        val ivRealUser: ImageView = view.findViewById(R.id.iv_real_user)
        val ivFabulousF: ImageView = view.findViewById(R.id.iv_fabulous_f)
        val ivFabulousT: ImageView = view.findViewById(R.id.iv_fabulous_t)
        val llComment: LinearLayout = view.findViewById(R.id.ll_comment)
        val llGreet: LinearLayout = view.findViewById(R.id.ll_greet)
        val llChat: LinearLayout = view.findViewById(R.id.ll_chat)
        val llFabulous: LinearLayout = view.findViewById(R.id.ll_fabulous)
        val ivOnline: ImageView = view.findViewById(R.id.iv_online)
        val v_photo: View = view.findViewById(R.id.v_photo)
        val v_video: View = view.findViewById(R.id.v_video)
        val fl_photo: FrameLayout = view.findViewById(R.id.fl_photo)
        val npl_media: BGANinePhotoLayout = view.findViewById(R.id.npl_media)
        val playerContainer = view.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = view.findViewById<CustomPrepareView>(R.id.prepare_view)
        /**
         * The video thumbnail belongs to the prepare view, so loading into it replaces the prepare
         * view's image.
         */
        val thumb: ImageView = prepareView.thumb
        val round_greet = view.findViewById<RelativeLayout>(R.id.round_greet)
        val iv_llgreet = view.findViewById<ImageView>(R.id.iv_llgreet)
        val tv_llgreet = view.findViewById<TextView>(R.id.tv_llgreet)
        val tv_views_number = view.findViewById<TextView>(R.id.tv_views_number)
        val tv_givelike = view.findViewById<TextView>(R.id.tv_givelike)
        /**
         * Written only for rows that have a video; other binds leave the value from the holder's
         * last video row.
         */
        var mPosition: Int = 0

        init {
            // Storing the holder as the view's tag lets code holding only the view get back to its
            // holder.
            view.tag = this
        }
    }
}
