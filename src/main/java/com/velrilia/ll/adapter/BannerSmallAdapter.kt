/*
 * Shows a list of image URL strings as small banner cells through BaseQuickAdapter, which inflates
 * item_banner_small and calls convert for each item. Taps on an image are forwarded to
 * onBannerSmallClickListener.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.R

class BannerSmallAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_banner_small) {
    @JvmField var onBannerSmallClickListener: OnBannerSmallClickListener? = null
    fun setOnBannerSmallClickListener(listener: OnBannerSmallClickListener?) { onBannerSmallClickListener = listener }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageView = helper.getView<ImageView>(R.id.iv_small_banner)
        // A null item is loaded as an empty string, and it is reported as an empty string on click
        // too.
        ImageLoader2.getInstance().loadImage(mContext, item?:"", imageView)
        imageView.setOnClickListener(View.OnClickListener { v ->
            onBannerSmallClickListener?.onItemClick(helper.position, item?: "")
        })
    }

    interface OnBannerSmallClickListener {
        fun onItemClick(pos: Int, item: String)
    }
}
