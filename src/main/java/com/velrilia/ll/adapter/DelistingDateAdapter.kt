/*
 * Binds story rows: two rounded avatars, names, text, a like icon, an optional picture grid and an
 * optional video thumbnail. The grid reports picture taps to onClickNinePhotoItem through its
 * delegate, but it gives only the picture index. So a touch listener on each row first records the
 * row in mPosition. The preview then reads that row's user and story ids and opens
 * PhotoPreviewsActivity over the row's pictures.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.view.widget.PhotoPreviewsActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.StoryEntity
import com.previewlibrary.GPreviewBuilder
import com.yc.video.ui.view.CustomPrepareView
import io.rong.callkit.R

class DelistingDateAdapter(layoutResId: Int, data: MutableList<StoryEntity.DataBean.ListBean>?) :
    BaseQuickAdapter<StoryEntity.DataBean.ListBean, BaseViewHolder>(layoutResId, data), BGANinePhotoLayout.Delegate {

    //上次点击的条目
    var mPosition: Int = -1

    /**
     * This list is reused for the preview. It is cleared and refilled on each picture tap, so it
     * holds only the pictures of the last tapped row.
     */
    private val momentLists: MutableList<MomentViewInfo> by lazy {
        ArrayList<MomentViewInfo>()
    }
    override fun convert(helper: BaseViewHolder, item: StoryEntity.DataBean.ListBean?) {
        // The touch listener below captures this value, so the row it stores is the position from
        // the last bind.
        val position = helper.adapterPosition
        val ivHead = helper.getView<ImageView>(R.id.iv_head);
        val ivCommentHead = helper.getView<ImageView>(R.id.iv_comment_head);

        ImageLoader2.getInstance().loadTransformImage(
            mContext,
            item!!.head_sculpture.toString(),
            RoundedCorners(DensityUtils.dp2px(8F)),
            ivHead
        )

        ImageLoader2.getInstance().loadTransformImage(
            mContext,
            item!!.head_sculpture1.toString(),
            RoundedCorners(DensityUtils.dp2px(8F)),
            ivCommentHead
        )
        helper.addOnClickListener(R.id.tv_sentlove)
        helper.addOnClickListener(R.id.tv_writecomment)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val ivZang = helper.getView<ImageView>(R.id.iv_zang)

        // thumbs_up_number is a Boolean here, and true shows the selected like icon.
        if (item!!.thumbs_up_number) {
            ivZang.setImageResource(R.mipmap.icon_zang_sel)
        } else {
            ivZang.setImageResource(R.mipmap.icon_zangs)
        }

        helper.getView<TextView>(R.id.tv_name).setText(item!!.user_name)
        helper.getView<TextView>(R.id.tv_comment_name).setText(item!!.user_name1)
        helper.getView<TextView>(R.id.tv_content).setText(item!!.story_info)
        val flPhoto = helper.getView<FrameLayout>(R.id.fl_photo)
        val nplMedia = helper.getView<BGANinePhotoLayout>(R.id.npl_media)
        val vPhoto = helper.getView<View>(R.id.v_photo)
        // story_picture holds comma-separated sources; for example, "a,b,c" gives three grid
        // cells. Null or empty hides both the grid and its frame.
        if (item!!.story_picture != null && item!!.story_picture != "") {//假如是图片

            val strings = item!!.story_picture!!.split(",")

            //处理的上次条目的点击
            vPhoto.setOnTouchListener(View.OnTouchListener { v, event ->
                mPosition = position // 当前选中的position
                false
            })
            // The delegate is this adapter, so grid taps land in onClickNinePhotoItem below.
            nplMedia.setDelegate(this)
            nplMedia.setData(ArrayList<String>(strings))
            nplMedia.setVisibility(View.VISIBLE)
            flPhoto.setVisibility(View.VISIBLE)
        } else {
            nplMedia.setVisibility(View.GONE)
            flPhoto.setVisibility(View.GONE)
        }
        val videoView = helper.getView<CustomPrepareView>(R.id.prepare_view)
        val flLh = helper.getView<FrameLayout>(R.id.player_container)
        val vVideo = helper.getView<View>(R.id.v_video)
        val thumb = videoView.thumb //缩略图
        // The video source string is passed as the image source for the thumbnail. Clicks on
        // v_video are reported through the adapter's child-click listener.
        if (item!!.story_video != null && item!!.story_video != "") {
            val url = item!!.story_video!! //播放地址
            ImageLoader2.getInstance().loadTransformImage(
                mContext, url, GlideRoundTransform(mContext, 6), thumb
            )
            flLh.setVisibility(View.VISIBLE)
            helper.addOnClickListener(R.id.v_video)
        } else {
            flLh.setVisibility(View.GONE)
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

    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) { //如果是图片
        // Only image files open the preview. models is asserted non-null and becomes the preview
        // list, with position (the tapped cell) as the start index.
        if (AppUtils.isImageFile(model)) {
            momentLists.clear()
            for (url in models!!) {
                momentLists.add(MomentViewInfo(url))
            }
            // This skips a row that was never touched (-1) or a list that shrank since the touch;
            // for example, with 3 rows, mPosition 3 is skipped.
            if (mPosition != -1 && mPosition <= data.size - 1) {
                val bundle = Bundle()
                bundle.putString("targetId", data[mPosition].user_id)
                bundle.putString("photoId", data[mPosition].id)
                bundle.putInt("listPositon", mPosition)
                // mContext must be an Activity, or this cast throws ClassCastException.
                GPreviewBuilder.from(mContext as Activity)
                    .to(PhotoPreviewsActivity::class.java, bundle)
                    .setData(momentLists)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }
        }
    }
}
