/*
 * Feeds a banner with one full-size image per AdsEntity and loads each image through ImageLoader2.
 * updateData swaps the content of the list inherited from BannerAdapter and redraws every page.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pridedex.interfaces.entities.AdsEntity
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter : BannerAdapter<AdsEntity, HomeBannerAdapter.ImageHolder> {
    val context: Context

    constructor(context: Context, mDatas: List<AdsEntity>) : super(mDatas) {
        this.context = context
    }

    /**
     * The list is cleared before refilling, so an empty argument leaves the banner with no pages.
     */
    public fun updateData(data: ArrayList<AdsEntity>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindView(holder: ImageHolder, data: AdsEntity, position: Int, size: Int) {
        ImageLoader2.getInstance().loadImage(context, data.getImage(), holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView

        init {
            // The cast holds because onCreateHolder only builds holders around an ImageView.
            this.imageView = view as ImageView
        }
    }
}
