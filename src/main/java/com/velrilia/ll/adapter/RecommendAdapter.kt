/*
 * Shows a list of ClientEntity profiles as RecyclerView rows with name, age, height, occupation,
 * avatar, voice length, and a bottom area holding either album photos or a signature. Clicks on
 * the row, the avatar and the greet button go to an optional ItemClickListener along with the
 * bound position. setChatStatus marks an entry as chatted, stores its position in getPosition and
 * rebinds it, so the next full bind plays a shrink-and-regrow animation on the greet button and
 * then clears getPosition. A bind whose payload is "duration" or "start" updates only the voice
 * label and icon. changeRealAuthStatus turns on isRealFemale once and rebinds every row so the
 * online badge can appear.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ClientEntity

import io.rong.callkit.R

import kotlin.random.Random

/**
 * The adapter keeps a reference to lists and does not copy it. It sets hasChat on its entries in
 * place, and getItemCount reads its size.
 */
class RecommendAdapter(
    private val context: Context,
    private val lists: List<ClientEntity>,
    private var isRealFemale: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var itemClickListener: ItemClickListener? = null
    fun setItemClickListener(listener: ItemClickListener?) { itemClickListener = listener }

    /**
     * This is read only by the "duration" payload branch, so the caller must set it before sending
     * that payload.
     */
    var voiceDuration: Int = 0
    /**
     * The value -1 means no row is waiting for the greet animation. setChatStatus sets it, and the
     * end of the second scaleY animation resets it.
     */
    var getPosition = -1

    inner class ViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
        val contentView: View = view.findViewById(R.id.cl_suggest_item_root)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvAge: TextView = view.findViewById(R.id.tv_age)
        val tvHeight: TextView = view.findViewById(R.id.tv_height)
        val tvProfession: TextView = view.findViewById(R.id.tv_profession)
        val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tvNewUser: TextView = view.findViewById(R.id.tv_new_user)
        val round_greet: ConstraintLayout = view.findViewById(R.id.round_greet)
        val ivOnline2: ImageView = view.findViewById(R.id.iv_online2)
        val tvAudio: TextView = view.findViewById(R.id.tv_audio)
        // description
        val fl_bottom: FrameLayout = view.findViewById(R.id.fl_bottom)
        val tvSignature: TextView = view.findViewById(R.id.tv_signature)

        // album
        val llPhoto: LinearLayout = view.findViewById(R.id.ll_photo)
        val ivPhoto1: ImageView = view.findViewById(R.id.iv_photo_1)
        val ivPhoto2: ImageView = view.findViewById(R.id.iv_photo_2)
        val ivPhoto3: ImageView = view.findViewById(R.id.iv_photo_3)
        val cvAvatar: FrameLayout = view.findViewById(R.id.cv_avatar)
        val iv_audio: ImageView = view.findViewById(R.id.iv_audio)
        val tv_llgreet: TextView = view.findViewById(R.id.tv_llgreet)
        val iv_greet: ImageView = view.findViewById(R.id.iv_greet)

        init {
            // Storing the holder as the row view's tag lets code that has only the view get the
            // holder back.
            view.tag = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent still
        // supplies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_list, parent, false)
        return ViewHolder(view)
    }

    fun setChatStatus(position: Int, hasChat: Boolean) {
        // Positions past the end are ignored. For example, with 5 entries, position 5 fails 5 <= 4
        // and nothing changes.
        if (position <= lists.size - 1) {
            this.getPosition = position
            lists[position].hasChat = hasChat
            // This notify carries no payload, so the full bind runs. That bind sees hasChat
            // together with getPosition == position and starts the animation.
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // Each listener captures the position of this bind. The next bind of the holder replaces
        // all of them.
        holder.contentView.setOnClickListener {
            itemClickListener?.onItemClick(position, it)
        }
        holder.contentView.setOnLongClickListener {
            itemClickListener?.onItemLongClick(position, it)
            // Returning true marks the long press as consumed.
            true
        }
        holder.round_greet.setOnClickListener {
            itemClickListener?.onItemGreet(position, it)
        }
        holder.cvAvatar.setOnClickListener {
            itemClickListener?.onItemClick(position,it)
        }
        // 基本信息
        val item = lists[position]
        // 年龄
        holder.tvAge.visibility = View.VISIBLE
        holder.tvAge.text = "·${item.age}"
        // Selected is true only when sex is 2, so the view's state drawables can style that case
        // differently.
        holder.tvAge.isSelected = item.sex == 2
        // 身高
        if (item.height.isNullOrBlank()) {
            holder.tvHeight.visibility = View.GONE
        } else {
            holder.tvHeight.visibility = View.VISIBLE
            holder.tvHeight.text = item.height
        }
        // 职业
        if (item.occupation.isNullOrBlank()) {
            holder.tvProfession.visibility = View.GONE
        } else {
            holder.tvProfession.visibility = View.VISIBLE
            holder.tvProfession.text = item.occupation
        }
        holder.tvName.text = item.nickname
        // The double-prime mark follows the number, so 12 becomes "12″". This path reads the
        // entity's own duration, while the payload path reads voiceDuration.
        holder.tvAudio.text = "${item.voice_duration}″"
        holder.tvNewUser.visibility = if (item.is_new) View.VISIBLE else View.GONE   // 新人
        // The badge shows only when both conditions hold, and it is hidden otherwise, so a
        // recycled holder never keeps a stale badge.
        if (isRealFemale && item.rt_status == 1) {
            holder.ivOnline2.visibility = View.VISIBLE
        } else {
            holder.ivOnline2.visibility = View.GONE
        }

        // 底部展示相册或签名
        if ((item.albums.isNullOrEmpty()) && (item.description.isNullOrBlank())) {
            // 无
            holder.fl_bottom.visibility = View.GONE
        } else if ((!item.albums.isNullOrEmpty()) && (!item.description.isNullOrBlank())) {
            // 随机
            val randomBoolean = Random.nextBoolean()
            // When both albums and a description exist, the choice is made again on every bind.
            // Rebinding a row can therefore switch it between photos and signature.
            if (randomBoolean) {
                showSignature(holder, item)
            } else {
                // photo
                showPicture(holder, item)
            }
        } else if (!item.albums.isNullOrEmpty()) {
            showPicture(holder, item)
        } else {
            showSignature(holder, item)
        }

        // A sex value of 1 gets the male placeholder, and any other value gets the female one.
        val placeholderResId = if (item.sex == 1) R.mipmap.icon_default_male else R.mipmap.icon_default_female
        ImageLoader2.getInstance().loadImage(context, item.avatar ?: "", holder.ivAvatar, placeholderResId)
        if(item.hasChat){
            // Only the row recorded by setChatStatus animates. Other chatted rows just show the
            // selected state.
            if(getPosition == position){
                // The first phase scales both axes 1 → 1.2 → 0.5 → 0 over 500 ms, so the button
                // pops slightly and then vanishes.
                val scaleXAnimator = ObjectAnimator.ofFloat(holder.round_greet, "scaleX", 1f, 1.2f, 0.5f, 0f)
                scaleXAnimator.setDuration(500)
                scaleXAnimator.start()
                val scaleYAnimator = ObjectAnimator.ofFloat(holder.round_greet, "scaleY", 1f, 1.2f, 0.5f, 0f)
                scaleYAnimator.setDuration(500)
                scaleYAnimator.start()
                // Only the X animator has a listener. The X and Y animators start together with
                // equal durations, so its end marks the end of the whole first phase.
                scaleXAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)

                        val scaleXAnimator = ObjectAnimator.ofFloat(holder.round_greet, "scaleX", 0f, 0.5f,1f,1.2f,1f)
                        scaleXAnimator.setDuration(500)
                        scaleXAnimator.start()
                        val scaleYAnimator = ObjectAnimator.ofFloat(holder.round_greet, "scaleY", 0f, 0.5f,1f,1.2f,1f)
                        scaleYAnimator.setDuration(500)
                        scaleYAnimator.start()
                        // The selected state is switched while the button grows back from 0, so it
                        // reappears already in its chatted look.
                        holder.tv_llgreet.isSelected = true
                        holder.iv_greet.isSelected = true

                        scaleYAnimator.addListener(object :AnimatorListenerAdapter(){
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                // Until this runs, getPosition still matches the row. A full
                                // rebind of that row before the second phase ends would start the
                                // animation again.
                                getPosition = -1
                            }
                        })
                    }
                })
            }else{
                // Chatted rows that are not being animated switch to the selected state
                // immediately.
                holder.tv_llgreet.isSelected = true
                holder.iv_greet.isSelected = true
            }
        }else{
            // Holders are recycled, so the selected state must be cleared explicitly for rows
            // without a chat.
            holder.tv_llgreet.isSelected = false
            holder.iv_greet.isSelected = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each payload is matched through toString against "duration" and "start", and any other
        // value is skipped. An empty payload list falls through to super, which runs the full
        // bind.
        if (payloads.isNotEmpty()) {
            val viewHolder = holder as ViewHolder
            for (any in payloads) {
                val component = any.toString()
                when (component) {
                    "duration" -> {
                        viewHolder.tvAudio.text = "${voiceDuration}″"
                        // "duration" writes voiceDuration into the label and shows the stop icon,
                        // while "start" only swaps in the record icon.
                        viewHolder.iv_audio.setImageResource(R.drawable.ic_voice_stop_blue)
                    }

                    "start" -> {
                        viewHolder.iv_audio.setImageResource(R.drawable.ic_record_voice_blue)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Shows up to the first three album entries, each loaded with GlideRoundTransform(context, 4),
     * and hides the slots beyond the album's size. For example, two photos leave ivPhoto1 and
     * ivPhoto2 visible and ivPhoto3 gone, and any entries after the third are not shown.
     */
    private fun showPicture(holder: ViewHolder, item: ClientEntity) {
        holder.fl_bottom.visibility = View.VISIBLE
        holder.llPhoto.visibility = View.VISIBLE
        holder.tvSignature.visibility = View.GONE
        if (item.albums.size != 0) {
            holder.ivPhoto1.visibility = View.VISIBLE
            ImageLoader2.getInstance().loadWithTransform(
                context, item.albums[0],
                GlideRoundTransform(context, 4),
                holder.ivPhoto1
            )
        } else {
            holder.ivPhoto1.visibility = View.GONE
        }
        if (item.albums.size > 1) {
            holder.ivPhoto2.visibility = View.VISIBLE
            ImageLoader2.getInstance().loadWithTransform(
                context, item.albums[1],
                GlideRoundTransform(context, 4),
                holder.ivPhoto2
            )
        } else {
            holder.ivPhoto2.visibility = View.GONE
        }
        if (item.albums.size > 2) {
            holder.ivPhoto3.visibility = View.VISIBLE
            ImageLoader2.getInstance().loadWithTransform(
                context, item.albums[2],
                GlideRoundTransform(context, 4),
                holder.ivPhoto3
            )
        } else {
            holder.ivPhoto3.visibility = View.GONE
        }
    }

    /**
     * Hides the photo strip so that only the description text fills the bottom area.
     */
    private fun showSignature(holder: ViewHolder, item: ClientEntity) {
        holder.fl_bottom.visibility = View.VISIBLE
        holder.llPhoto.visibility = View.GONE
        holder.tvSignature.visibility = View.VISIBLE
        holder.tvSignature.text = item.description
    }

    /**
     * The change is one-way: only a false-to-true switch does anything, and a later isAuth of
     * false leaves it true. Rebinding every row also draws the random photo-or-signature choice
     * again.
     */
    fun changeRealAuthStatus(isAuth: Boolean){
        if(!isRealFemale && isAuth){
            isRealFemale = true
            notifyItemRangeChanged(0, lists.size)
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Callbacks receive the position captured at bind time and the clicked view. The row and the
     * avatar both report through onItemClick, so the listener cannot tell them apart.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, view: View)
        fun onItemLongClick(position: Int, view: View)
        fun onItemGreet(position: Int, view: View)
        fun onItemChat(position: Int, view: View)
        fun onItemAudio(position: Int, view: View)
        fun onVideoClick(position: Int)
    }
}
