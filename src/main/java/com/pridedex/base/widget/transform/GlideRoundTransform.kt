package com.pridedex.base.widget.transform

import android.content.Context
import android.content.res.Resources
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import android.graphics.Bitmap
import java.security.MessageDigest

/**
 * Centre-crops the image and rounds its corners by radiusDp.
 */
class GlideRoundTransform @JvmOverloads constructor(context: Context?, private val radiusDp: Int = 4) :
    BitmapTransformation() {

    companion object {
        private const val ID = "com.pridedex.base.widget.transform.GlideRoundTransform"
    }

    private val radiusPx: Int =
        (radiusDp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radiusPx".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radiusPx == radiusPx

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusPx
}
