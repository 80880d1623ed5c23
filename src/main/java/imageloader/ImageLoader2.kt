/*
 * Wraps Glide for the whole app behind one lazily created instance that also serves as
 * PictureSelector's ImageEngine. Most of the public load methods are aliases that pass their
 * arguments to show, which adds a transform, an override size or a placeholder only when one is
 * given. The preview loadImage override decodes to a bitmap and then chooses between the
 * subsampling view for long images and the plain ImageView, and it reports loading state through
 * the callback. loadBitmap is a companion function that decodes an image or a single video frame
 * into a callback.
 */
package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The app's Glide wrapper. The one instance is also PictureSelector's image engine
 * (`.imageEngine(ImageLoader2.getInstance())`). The load variants the screens call all end in
 * [show]: url into view, optionally with a bitmap transformation, an override size or a placeholder.
 */
class ImageLoader2 private constructor() : ImageEngine {

    /** Result of [loadBitmap]: the decoded bitmap (for a video, the frame), or the failure. */
    interface ResourceCallback {
        /**
         * The bitmap is declared nullable, but loadBitmap only ever passes the non-null bitmap
         * that Glide delivers.
         */
        fun onResourceReady(bitmap: Bitmap?)
        fun onLoadFailed()
    }

    /** Result of [loadVideoFrame]. */
    interface BitmapCallback : ResourceCallback

    /**
     * This is the single path that every simple load alias uses. Each optional argument changes
     * the request only when it is set.
     */
    private fun show(
        context: Context,
        url: String?,
        imageView: ImageView,
        transform: Transformation<Bitmap>? = null,
        width: Int = 0,
        height: Int = 0,
        placeholder: Int = 0
    ) {
        // Each RequestOptions call returns the options to use next, so the result is reassigned at
        // every step.
        var options = RequestOptions()
        if (transform != null) options = options.transform(transform)
        // The override applies only when both sides are positive. For example, (300, 0) is ignored
        // and Glide sizes to the view instead.
        if (width > 0 && height > 0) options = options.override(width, height)
        // A placeholder of 0 means none. A non-zero placeholder is also used as the error image.
        if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * This ImageEngine override has no extras and is the plain url-into-view case.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) =
        show(context, url, imageView)

    /**
     * The placeholder overloads, loadImage and load, behave identically.
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) =
        show(context, url, imageView, placeholder = placeholder)

    /**
     * This overload and the other transform-only variants below (load, loadWithTransform,
     * loadImageWithTransform, loadTransformImage and loadTransformedImage) differ only in name and
     * all call show(context, url, imageView, transform).
     */
    fun loadImage(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    fun load(context: Context, url: String?, imageView: ImageView, placeholder: Int) =
        show(context, url, imageView, placeholder = placeholder)

    fun load(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    /**
     * Like loadWithSize and loadImageWithSize, this passes the size to show, which applies it only
     * when both width and height are positive.
     */
    fun load(context: Context, url: String?, width: Int, height: Int, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform, width, height)

    fun loadWithTransform(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    fun loadImageWithTransform(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    fun loadTransformImage(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    fun loadTransformedImage(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    /** Glide decodes a frame of the video at [url] as the thumbnail. */
    fun loadVideoThumb(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform)

    fun loadWithSize(context: Context, url: String?, width: Int, height: Int, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform, width, height)

    fun loadImageWithSize(context: Context, url: String?, width: Int, height: Int, transform: Transformation<Bitmap>, imageView: ImageView) =
        show(context, url, imageView, transform, width, height)

    // PictureSelector preview: long images go to the subsampling view, others to the ImageView.
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The image is loaded as a bitmap so that its pixel size can be checked before the target
        // view is chosen.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                // The loading indicator is shown when the request starts and hidden on success or
                // failure.
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                // A null resource returns only after the indicator has been hidden, so the loading
                // state is always cleared.
                if (resource == null) return
                // Without a long-image view, isLong is always false and the bitmap goes to the
                // ImageView.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views is left visible for each result.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    // isLong can be true only when longImageView is non-null.
                    longImageView!!.isQuickScaleEnabled = true
                    longImageView.isZoomEnabled = true
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    // The bitmap is shown through the subsampling view at scale 0 from the origin,
                    // with zoom and quick scale enabled and center-crop as the minimum scale.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder thumbnails are requested at 180×180 with a multiplier of 0.5, so roughly a 90×90
        // bitmap is decoded and then center-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells are decoded at 200×200 and center-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls all receive the same
         * single instance.
         */
        private val loader by lazy { ImageLoader2() }

        /**
         * getInstance, instance, getGlideWrapper, createEngine and createImageEngine all return
         * that same instance.
         */
        @JvmStatic
        fun getInstance(): ImageLoader2 = loader

        @JvmStatic
        fun instance(): ImageLoader2 = loader

        @JvmStatic
        fun getGlideWrapper(): ImageLoader2 = loader

        @JvmStatic
        fun createEngine(): ImageEngine = loader

        @JvmStatic
        fun createImageEngine(): ImageEngine = loader

        /**
         * Decodes [path] (an image, or a video whose frame at [frameTimeMicros] is taken) into a
         * bitmap and hands it to [callback].
         */
        @JvmStatic
        fun loadBitmap(context: Context, path: String?, frameTimeMicros: Long, callback: ResourceCallback) {
            // frame(frameTimeMicros) chooses which frame of a video source to decode.
            Glide.with(context).asBitmap().load(path).frame(frameTimeMicros)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // This runs once per successful load with the decoded bitmap.
                        callback.onResourceReady(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.onLoadFailed()
                    }

                    // The target keeps no reference to the bitmap, so clearing it has nothing to
                    // release.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        /**
         * This is an alias that calls loadBitmap with the same arguments.
         */
        @JvmStatic
        fun loadVideoFrame(context: Context, url: String?, frameTimeMicros: Long, callback: BitmapCallback) =
            loadBitmap(context, url, frameTimeMicros, callback)
    }
}
