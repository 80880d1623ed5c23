package com.velrilia.ll.adapter

import android.view.View
import android.widget.ImageView

/**
 * Clicks inside a moment row: the row itself, its three action buttons, its comments and its
 * pictures.
 */
interface ViewHolderClick {
    fun onItemClick(view: View, position: Int)

    fun onFunction1Click(view: View, position: Int)

    fun onFunction2Click(view: View, position: Int)

    fun onFunction3Click(view: View, position: Int)

    /**
     * type 1 the comment button, 2 a comment (comment indexes the moment's comments), 3 a comment's
     * detail, 4 deleting the moment.
     */
    fun onOtherClick(view: View, position: Int, type: Int, comment: Int)

    fun onGridItemClick(position: Int, childView: ImageView, url: String, albumUrls: MutableList<String>)
}
