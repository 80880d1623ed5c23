/*
 * Feeds a banner widget a list of strings, one full-size ImageView page per string. Each string is
 * passed to ImageLoader2 as the image source when its page binds. updateData swaps the whole list
 * and redraws.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class DelistingBannerAdapter(
    val context: Context,
    mDatas: MutableList<String>
) : BannerAdapter<String, DelistingBannerAdapter.ImageHolder>(mDatas) {


    /**
     * Refills the list held by the base adapter rather than replacing its reference, then forces a
     * full rebind.
     */
    fun updateData(data: ArrayList<String>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        ImageLoader2.getInstance().loadImage(context, data, holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView

        init {
            // The cast holds because onCreateHolder is the only place a holder is made here, and
            // it always passes an ImageView.
            imageView = (view as ImageView)
        }
    }
}
