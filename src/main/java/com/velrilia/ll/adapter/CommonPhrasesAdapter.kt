/*
 * Binds each string of the data list to the row's tv_phrase text, through the base adapter's
 * convert hook.
 */
package com.velrilia.ll.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.R

/**
 * 常用语: one saved phrase per row.
 */
class CommonPhrasesAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_phrases, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tv_phrase).text = item
    }
}
