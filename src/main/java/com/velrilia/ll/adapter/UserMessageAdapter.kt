/*
 * Fills each item_user_message cell from its entity through BaseQuickAdapter's convert hook,
 * setting the icon resource and the title and value texts.
 */
package com.velrilia.ll.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrilia.ll.R
import com.velrilia.ll.entity.UserMessageItemEntity

/**
 * Profile facts in a grid: icon, label and value of each UserMessageItemEntity.
 */
class UserMessageAdapter :
    BaseQuickAdapter<UserMessageItemEntity, BaseViewHolder>(R.layout.item_user_message) {

    override fun convert(helper: BaseViewHolder, item: UserMessageItemEntity?) {
        // A null item leaves the recycled cell showing whatever it held before.
        item ?: return
        helper.getView<ImageView>(R.id.iv_icon).setImageResource(item.resId)
        helper.getView<TextView>(R.id.tv_title).text = item.title
        helper.getView<TextView>(R.id.tv_value).text = item.value
    }
}
