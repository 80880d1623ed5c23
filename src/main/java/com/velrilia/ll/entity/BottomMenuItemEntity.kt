/*
 * Describes a bottom navigation tab: a label, an icon given either as a Drawable or as normal and
 * selected URLs, an item type, and unread-badge state. The companion builds the fixed four-tab
 * home menu from application resources.
 */
package com.velrilia.ll.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.pridedex.base.mvp.BaseApplication
import io.rong.callkit.R

class BottomMenuItemEntity(
    var text: String,
    var drawable: Drawable?,
    var itemType: Int
) {
    /**
     * Set only by the URL constructor, which passes a null drawable to the primary one.
     */
    private var normalUrl: String? = null
    private var selectedUrl: String? = null
    /**
     * Badge state starts as zero unread with no dot, and callers update it later.
     */
    var unReadNum = 0
    var showPoint: Boolean

    init {
        this.showPoint = false
    }

    constructor(text: String, normalUrl: String?, selectedUrl: String?, itemType: Int) : this(
        text,
        null,
        itemType
    ) {
        this.normalUrl = normalUrl
        this.selectedUrl = selectedUrl
    }

    companion object {
        /**
         * Builds home, plaza, message and my tabs in that order, all with itemType 0. It needs
         * BaseApplication's context to be available when called.
         */
        fun getHomeBottomMenuList(): List<BottomMenuItemEntity> {
            val menuList = ArrayList<BottomMenuItemEntity>()
            val homeItem = BottomMenuItemEntity(BaseApplication.getAppContext().getString(
                R.string.home_page),ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.check_home_tab1),0)
            menuList.add(homeItem)
            val plazaItem = BottomMenuItemEntity(BaseApplication.getAppContext().getString(
                R.string.plaza),ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.check_home_tab3),0)
            menuList.add(plazaItem)
            val messageItem = BottomMenuItemEntity(BaseApplication.getAppContext().getString(
                R.string.message),ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.check_home_tab4),0)
            menuList.add(messageItem)
            val myItem = BottomMenuItemEntity(BaseApplication.getAppContext().getString(
                R.string.my),ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.check_home_tab5),0)
            menuList.add(myItem)
            return menuList
        }
    }
}
