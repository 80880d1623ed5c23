/*
 * Binds each list entry into a card: a rounded-corner avatar, text fields, an optional photo grid,
 * an apply button, a horizontal list of requirement chips and up to two applicant avatars. The
 * adapter is also the photo grid's delegate. A touch on the photo overlay view stores that row's
 * position in mPosition. A later tap on a grid photo reads the row's ids at that position and
 * opens the preview screen, so the preview only opens once such a touch has set mPosition.
 * setChatStatus writes getPosition, and any value other than -1 hides the apply button in every
 * row bound afterwards.
 */
package com.velrilia.ll.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.view.widget.PhotoPreviewsActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.interfaces.entities.ZhengHunEntity
import com.previewlibrary.GPreviewBuilder
import io.rong.callkit.R
import java.text.SimpleDateFormat
import imageloader.ImageLoader2

class ZhengHunAdapter(data: MutableList<ZhengHunEntity.DataBean.ListBean>?) :
    BaseQuickAdapter<ZhengHunEntity.DataBean.ListBean, BaseViewHolder>(
        R.layout.item_zh,
        data
    ), BGANinePhotoLayout.Delegate {
    /**
     * One lazily created day-precision formatter is shared by every bind to build the release-time
     * text.
     */
    private val sdfDate: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }
    /**
     * -1 means setChatStatus has not been called with another value; it is compared against -1
     * only, never against a row's position.
     */
    var getPosition = -1
    /**
     * Row position recorded by the photo overlay's touch listener; it stays -1 until the first
     * touch, which blocks the preview.
     */
    var mPosition = -1
    override fun convert(helper: BaseViewHolder, item: ZhengHunEntity.DataBean.ListBean) {
        // Captured at bind time so the touch listener below reports the row it was bound for.
        val positon = helper.adapterPosition
        val headerImageView = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoader2.getGlideWrapper().loadTransformedImage(
            mContext, item.userArt.toString(), RoundedCorners(
                DensityUtils.dp2px(6F)
            ), headerImageView
        )
        helper.getView<TextView>(R.id.tv_age).text = item.age.toString()
        helper.getView<TextView>(R.id.tv_nickname).text = item.nickname
        helper.getView<TextView>(R.id.tv_release_time).text = "发布: " + sdfDate.format(item.createdAt)
        helper.getView<TextView>(R.id.tv_zhoon).text = item.title
        helper.getView<TextView>(R.id.tv_content).text = item.introduction_marriage
        val flPhoto = helper.getView<FrameLayout>(R.id.fl_photo)
        val ivPhoto = helper.getView<BGANinePhotoLayout>(R.id.npl_media)
        val vPhoto = helper.getView<View>(R.id.v_photo)
        // Both a null and an empty images string hide the grid, and each branch sets visibility
        // because recycled holders keep the previous row's state.
        if (item.images != null && item.images != "") {
            // Comma-separated URLs become grid entries, e.g. "a.jpg,b.jpg" gives two photos.
            val imgs = item.images?.split(",")
            // Returning false leaves the touch unconsumed, so the grid can still receive the click
            // that reaches onClickNinePhotoItem.
            vPhoto.setOnTouchListener { v, event ->
                mPosition = positon
                return@setOnTouchListener false
            }
            ivPhoto.setDelegate(this)
            ivPhoto.data = ArrayList(imgs!!)
            ivPhoto.visibility = View.VISIBLE
            flPhoto.visibility = View.VISIBLE
        } else {
            ivPhoto.visibility = View.GONE
            flPhoto.visibility = View.GONE
        }
        val applyView = helper.getView<TextView>(R.id.tv_apply)
        // The label text depends on isIsSeeking, choosing between two fixed strings.
        if (getPosition == -1) {
            applyView.visibility = View.VISIBLE
            if (item.isIsSeeking) {
                applyView.text = "已应征"
            } else {
                applyView.text = "应征"
            }
        } else {
            applyView.visibility = View.GONE
        }
        // Clicks go through the adapter's child-click listener; the id is registered even when the
        // button is hidden.
        helper.addOnClickListener(R.id.tv_apply)
        val applyList = ArrayList<String>()
        // Always adds exactly two chips, age range then height range, e.g. age_begin 20 and
        // age_end 30 give "20-30" followed by the age unit.
        for (i in 0..1) {
            when (i) {
                0 -> {
                    applyList.add(item.age_begin.toString() + "-" + item.age_end + "岁")
                }
                1 -> {
                    applyList.add(item.height_begin.toString() + "-" + item.height_end + "cm")
                }
            }
        }
        // The city becomes an optional third chip, only when it is non-null and non-empty.
        if (item.residential_city != null && item.residential_city != "") {
            applyList.add(item.residential_city!!)
        }
        //对方的要求
        val rvRequiRements = helper.getView<RecyclerView>(R.id.rv_requirements)
        // A fresh chip adapter is attached on each bind and its data replaced with this row's
        // chips.
        val requirementsAdapter = RequiRementsAdapter(null)
        rvRequiRements.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL, false
        )
        rvRequiRements.adapter = requirementsAdapter
        requirementsAdapter.setNewData(applyList)

        val rlAvart = helper.getView<RelativeLayout>(R.id.rl_avart)
        val applyAvatarv1 = helper.getView<ImageView>(R.id.iv_avatar1)
        val applyAvatarv2 = helper.getView<ImageView>(R.id.iv_avatar2)
        // avarts must be non-null; the count text is its size, e.g. 3 entries give "3" followed by
        // the suffix.
        helper.getView<TextView>(R.id.tv_apply_count).text = item.avarts!!.size.toString() + "人应征"
        // Zero applicants hides the avatar row, one shows only the first image, and two or more
        // show the first two while later entries are not displayed.
        if (item.avarts!!.size == 0) {
            rlAvart.visibility = View.GONE
        } else if (item.avarts!!.size == 1) {
            rlAvart.visibility = View.VISIBLE
            applyAvatarv1.visibility = View.VISIBLE
            applyAvatarv2.visibility = View.GONE
            ImageLoader2.getGlideWrapper().loadTransformedImage(
                mContext, item.avarts!![0].toString(), CircleCrop(),
                applyAvatarv1
            )
        } else if (item.avarts!!.size >= 2) {
            rlAvart.visibility = View.VISIBLE
            applyAvatarv1.visibility = View.VISIBLE
            applyAvatarv2.visibility = View.VISIBLE
            ImageLoader2.getGlideWrapper().loadTransformedImage(
                mContext, item.avarts!![0].toString(), CircleCrop(),
                applyAvatarv1
            )
            ImageLoader2.getGlideWrapper().loadTransformedImage(
                mContext, item.avarts!![1].toString(), CircleCrop(),
                applyAvatarv2
            )
        }

    }

    /**
     * Renders each requirement string into a single text view.
     */
    class RequiRementsAdapter(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_requirements,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.getView<TextView>(R.id.tv_count).text = item.toString()
        }

    }

    /**
     * Reused preview item list, cleared and refilled from the grid's models on every photo tap.
     */
    private val momentLists: MutableList<MomentViewInfo> by lazy {
        ArrayList<MomentViewInfo>()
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
     * Opens the preview only for image files, starting at the tapped index, and passes the
     * recorded row's user_id, id and position as extras.
     */
    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
        if (AppUtils.isImageFile(model)) {
            momentLists.clear()
            // models must be non-null here.
            for (list in models!!) {
                momentLists.add(MomentViewInfo(list))
            }
            // Keeps mPosition inside the data, e.g. with 5 rows only 0..4 pass.
            if (mPosition != -1 && mPosition <= data.size - 1) {
                val bundle = Bundle()
                bundle.putString(
                    "targetId",
                    data[mPosition].user_id
                )
                bundle.putString("photoId", data[mPosition].id)
                bundle.putInt(
                    "listPositon",
                    mPosition
                )

                // mContext must be an Activity for this cast to succeed.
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

    /**
     * Any value other than -1 hides the apply button on rows bound afterwards; passing -1 shows it
     * again.
     */
    fun setChatStatus(position: Int) {
        getPosition = position
    }
}
