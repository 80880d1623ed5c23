/*
 * Feeds CoverEntity images into a youth banner, one full-size, center-cropped ImageView per page,
 * built in code rather than inflated. onBindView loads each cover's signUrl and, on tap, opens an
 * XPopup image viewer anchored on that same view. updateData replaces the contents of the list
 * held by BannerAdapter and redraws every page.
 */
package com.velrilia.ll.adapter

import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.util.Ooooooo
import com.pridedex.interfaces.entities.CoverEntity
import com.youth.banner.adapter.BannerAdapter

class CoverBannerAdapter(val context: Context, mDatas: List<CoverEntity>) : BannerAdapter<CoverEntity, CoverBannerAdapter.ImageHolder>(mDatas) {

    /**
     * 更新数据
     */
    fun updateData(data: ArrayList<CoverEntity>) {
        // Clearing before adding swaps the contents in place. The new elements are copied into
        // mDatas rather than the list reference being replaced.
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindView(holder: ImageHolder, data: CoverEntity, position: Int, size: Int) {
        ImageLoader2.getInstance().loadImage(context,data.signUrl!!,holder.imageView)
        holder.imageView.setOnClickListener {
            XPopup.Builder(context).imageViewer(holder.imageView,data.signUrl?:"", Ooooooo()).show()

        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun getRealCount(): Int {
        return super.getRealCount()
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view as ImageView
    }
}
