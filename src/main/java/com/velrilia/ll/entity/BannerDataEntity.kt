/*
 * Holds a banner's image, given either as a resource id or as a URL, together with its title and
 * view type. Its companion builds random "#RRGGBB" color strings.
 */
package com.velrilia.ll.entity

import java.util.Locale
import java.util.Random
import kotlin.jvm.JvmField

class BannerDataEntity {
    @JvmField
    var imageRes: Int? = null
    var title: String
    var viewType: Int
    var imageUrl: String? = null

    /**
     * Each constructor fills one image source and leaves the other null.
     */
    constructor(imageRes: Int?, title: String, viewType: Int) {
        this.imageRes = imageRes
        this.title = title
        this.viewType = viewType
    }

    constructor(url: String?, title: String, viewType: Int) {
        this.imageUrl = url
        this.title = title
        this.viewType = viewType
    }

    companion object {
        /**
         * Returns one independent random color per slot; a size of 0 gives an empty list.
         */
        fun getColors(size: Int): List<String> {
            val colors = ArrayList<String>()
            for (i in 0 until size) {
                colors.add(randColor)
            }
            return colors
        }

        val randColor: String
            get() {
                val r = Random()
                var red = Integer.toHexString(r.nextInt(256)).uppercase(Locale.getDefault())
                var green = Integer.toHexString(r.nextInt(256)).uppercase(Locale.getDefault())
                var blue = Integer.toHexString(r.nextInt(256)).uppercase(Locale.getDefault())

                // Pads single hex digits so each channel has two, e.g. 10, 255, 0 give "#0AFF00".
                red = if (red.length == 1) "0$red" else red
                green = if (green.length == 1) "0$green" else green
                blue = if (blue.length == 1) "0$blue" else blue

                return "#$red$green$blue"
            }
    }
}
