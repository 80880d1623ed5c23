package com.pridedex.base.widget.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by sampling, box-blurred three times with the given radius
 * (approximating a Gaussian), and scaled up again by the view.
 */
class BlurTransformation(
    context: Context?,
    private val radius: Int,
    private val sampling: Int
) : BitmapTransformation() {

    companion object {
        private const val ID = "com.pridedex.base.widget.transform.BlurTransformation"
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(3) { boxBlur(pixels, width, height) }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int) {
        val tmp = IntArray(pixels.size)
        blurPass(pixels, tmp, height, width, 1, width)
        blurPass(tmp, pixels, width, height, width, 1)
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction. lines/length give
     * the number of lines and their length; step is the index distance between neighbours on a line
     * and lineStep between the starts of two lines.
     */
    private fun blurPass(src: IntArray, dst: IntArray, lines: Int, length: Int, step: Int, lineStep: Int) {
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            for (i in 0 until length) {
                dst[start + i * step] = ((a / window) shl 24) or ((r / window) shl 16) or
                    ((g / window) shl 8) or (b / window)
                val out = src[start + (i - radius).coerceIn(0, length - 1) * step]
                val inn = src[start + (i + radius + 1).coerceIn(0, length - 1) * step]
                a += (inn ushr 24) - (out ushr 24)
                r += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10
}
