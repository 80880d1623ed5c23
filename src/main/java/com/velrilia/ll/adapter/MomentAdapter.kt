/*
 * Binds rows from moments, the caller's list, which addData extends in place. On each bind,
 * onBindViewHolder sets every part of a recycled row: time, text, like and view counts, the
 * picture grid, the video cover, delete and the more link. A picture tap is traced back to its
 * row, first through the grid's touch listener and then through the holder stored as the grid's
 * tag. onClickNinePhotoItem then builds the preview list and extras from that row and starts the
 * preview screen.
 */
package com.velrilia.ll.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.MomentEntity
import com.previewlibrary.GPreviewBuilder
import com.velrilia.ll.R
import com.velrilia.ll.view.activity.common.PhotoPreviewActivity
import com.yc.video.ui.view.CustomPrepareView
import imageloader.ImageLoader2
import java.text.SimpleDateFormat

/**
 * One user's moments: text, a picture grid or a video cover whose tap goes to the listener.
 * userType 1 is the owner's own list and shows delete. With showMore the last row also offers
 * "查看更多动态". Each holder is stored as its item view's tag, so a screen holding only the row
 * view can reach the player container.
 */
class MomentAdapter(
    private val context: Context,
    private val userType: Int,
    private val moments: MutableList<MomentEntity>,
    private val showMore: Boolean = false
) : RecyclerView.Adapter<MomentAdapter.ViewHolder>(), BGANinePhotoLayout.Delegate {

    /**
     * Built on first use and shared by all rows. It renders minutes but no seconds.
     */
    private val sdfDate by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm") }

    private var itemClickListener: OnItemClickListener? = null

    // The row whose picture grid was touched last, for the preview extras.
    private var photoPosition = -1

    /**
     * Shared by every preview launch; it is cleared and refilled from the tapped grid's models
     * each time.
     */
    private val previewList by lazy { ArrayList<MomentViewInfo>() }

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Appends a page. The screen clears the shared list before a first page, so a first page
     * redraws every row, even an empty one.
     */
    fun addData(list: List<MomentEntity>) {
        val start = moments.size
        moments.addAll(list)
        // Otherwise only the new range is announced. For example, 10 rows followed by a page of 5
        // inserts positions 10 to 14.
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = moments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_moment, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val moment = moments[position]
        // A null createdAt gives an empty time, so a recycled row never keeps its previous time.
        holder.tv_time.text = moment.createdAt?.let { sdfDate.format(it) } ?: ""
        // Both branches set visibility, because holders are recycled; setting only one would leave
        // another row's state showing.
        if (moment.content.isNullOrEmpty()) {
            holder.tv_content.visibility = View.GONE
        } else {
            holder.tv_content.visibility = View.VISIBLE
            holder.tv_content.text = moment.content
        }
        // Zero or negative counts show the 点赞 label. For example, 3 likes show 3赞.
        holder.tv_givelike.text = if (moment.give_like <= 0) "点赞" else "${moment.give_like}赞"
        holder.tv_views_number.text = "${moment.views_number}浏览"

        val images = moment.images
        if (images.isNullOrEmpty()) {
            holder.npl_media.visibility = View.GONE
        } else {
            holder.npl_media.visibility = View.VISIBLE
            holder.npl_media.setDelegate(this)
            // Lets onClickNinePhotoItem find the row from the grid layout alone.
            holder.npl_media.setTag(R.id.npl_media, holder)
            // images is a comma-separated string with empty pieces dropped, so "a,,b," gives two
            // pictures.
            holder.npl_media.data = ArrayList(images.split(",").filter { it.isNotEmpty() })
            // Records the touched row and returns false, so the grid still handles the tap and
            // reaches onClickNinePhotoItem.
            holder.npl_media.setOnTouchListener { _, _ ->
                photoPosition = holder.adapterPosition
                false
            }
        }

        val video = moment.video
        if (video.isNullOrEmpty()) {
            holder.playerContainer.visibility = View.GONE
        } else {
            holder.playerContainer.visibility = View.VISIBLE
            // The cover thumbnail is loaded from the video string itself into the prepare view's
            // thumb.
            ImageLoader2.getInstance().loadImage(context, video, GlideRoundTransform(context, 6), holder.prepareView.thumb)
            holder.v_video.setOnClickListener {
                // adapterPosition is read at tap time, so inserts above the row don't shift what
                // the listener receives.
                itemClickListener?.onItemClick(holder.adapterPosition, true)
            }
        }

        holder.tv_delete.visibility = if (userType == 1) View.VISIBLE else View.GONE
        // The listener is attached even when delete is hidden. It gets the moment id captured at
        // bind.
        holder.tv_delete.setOnClickListener { itemClickListener?.onItemDelete(moment.id) }

        // For example, with showMore set and 5 moments, only position 4 shows the link.
        holder.tv_more.visibility = if (showMore && position == moments.size - 1) View.VISIBLE else View.GONE
        holder.tv_more.setOnClickListener { itemClickListener?.onMoreMoment() }
    }

    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
        // Entries that are not images, and a null model list, open no preview.
        if (!AppUtils.isImageFile(model) || models == null) return
        (ninePhotoLayout?.getTag(R.id.npl_media) as? ViewHolder)?.let { photoPosition = it.adapterPosition }
        // Stops when no grid row was recorded (-1) or the recorded row is past the list.
        if (photoPosition !in moments.indices) return
        previewList.clear()
        // One preview entry per model string, in grid order.
        models.forEach { previewList.add(MomentViewInfo(it)) }
        val moment = moments[photoPosition]
        val bundle = Bundle()
        bundle.putString("targetId", moment.user_id)
        bundle.putString("photoId", moment.id)
        bundle.putBoolean("hasLiked", moment.has_liked)
        // Extras that identify the moment and its row. The key strings, including listPositon, are
        // read by name, so they must keep this spelling.
        bundle.putInt("listPositon", photoPosition)
        // The cast throws unless the context is an Activity. The preview opens at the tapped
        // picture's index within the grid.
        GPreviewBuilder.from(context as Activity)
            .to(PhotoPreviewActivity::class.java, bundle)
            .setData(previewList)
            .setCurrentIndex(position)
            .setSingleFling(true)
            .setDrag(false)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    /**
     * Expand taps are ignored.
     */
    override fun onClickExpand(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_time: TextView = view.findViewById(R.id.tv_time)
        val tv_delete: TextView = view.findViewById(R.id.tv_delete)
        val tv_content: TextView = view.findViewById(R.id.tv_content)
        val npl_media: BGANinePhotoLayout = view.findViewById(R.id.npl_media)
        val playerContainer: FrameLayout = view.findViewById(R.id.player_container)
        val prepareView: CustomPrepareView = view.findViewById(R.id.prepare_view)
        val v_video: View = view.findViewById(R.id.v_video)
        val tv_givelike: TextView = view.findViewById(R.id.tv_givelike)
        val tv_views_number: TextView = view.findViewById(R.id.tv_views_number)
        val tv_more: TextView = view.findViewById(R.id.tv_more)

        init {
            // Lets code that holds only the row view get back to this holder and its player
            // container.
            view.tag = this
        }
    }

    interface OnItemClickListener {
        /** A tap on the video cover of the row at position. */
        fun onItemClick(position: Int, isVideo: Boolean)

        /**
         * Receives the id of the moment whose delete was tapped.
         */
        fun onItemDelete(friendCircleId: String)

        /**
         * Fired from the last row's more link, which only shows when showMore is set.
         */
        fun onMoreMoment()
    }
}
