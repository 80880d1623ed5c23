/*
 * Adapts Glide to the preview library's IZoomMediaLoader so zoomable previews can show still and
 * animated images. Glide.with ties every request to the given Fragment's lifecycle. Each loader
 * tells its MySimpleTarget when the image is ready. onStop pauses that fragment's requests, and
 * clearMemory empties Glide's memory cache.
 */
package com.pridedex.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.previewlibrary.loader.MySimpleTarget
import com.previewlibrary.loader.IZoomMediaLoader

open class ImageLoader : IZoomMediaLoader {

    /**
     * 清除缓存
     */
    override fun clearMemory(c: Context) {
        // Glide requires this call to be made on the main thread.
        Glide
            .get(c)
            .clearMemory()
    }

    /**
     * 显示Gif图片
     * @param path gif图片地址
     * @param imageView 显示的imageView
     * @see displayImage 方法
     */
    override fun displayGifImage(
        context: Fragment,
        path: String,
        imageView: ImageView?,
        simpleTarget: MySimpleTarget
    ) {
        // imageView must not be null here, because into takes imageView!!.
        Glide
            .with(context)
            .asGif()
            .load(path)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate())
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Both listener methods return false, so Glide still applies the resource or
                    // the failure to the ImageView itself.
                    simpleTarget.onLoadFailed(null)
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    simpleTarget.onReady()
                    return false
                }
            })
            .into(imageView!!)
    }

    /**
     * 显示图片
     * @param path 图片地址
     * @param imageView 显示的imageView
     */
    override fun displayImage(
        context: Fragment,
        path: String,
        imageView: ImageView?,
        simpleTarget: MySimpleTarget
    ) {
        // Loads into a custom target rather than the ImageView, so a null imageView is accepted:
        // the bitmap is then discarded, but onReady still fires.
        Glide
            .with(context)
            .asBitmap()
            .load(path)
            .apply(RequestOptions().fitCenter())
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    simpleTarget.onReady()
                    imageView?.setImageBitmap(resource)
                }
            })
    }

    /**
     * 取消图片加载
     * @param context
     */
    override fun onStop(context: Fragment) {
        // Pauses the running and queued requests of this fragment's RequestManager.
        Glide
            .with(context)
            .onStop()
    }

}
