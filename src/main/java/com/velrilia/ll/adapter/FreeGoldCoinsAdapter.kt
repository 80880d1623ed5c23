/*
 * Shows each string item as the status text of an item_free_gold_coins row and forwards taps on
 * the row's sign-in button to onSignInClick of an optional listener.
 */
package com.velrilia.ll.adapter

import android.widget.Button
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.rong.callkit.R

import java.text.SimpleDateFormat

class FreeGoldCoinsAdapter(data: MutableList<String?>?) :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_free_gold_coins) {
    private val sdfsDate by lazy { SimpleDateFormat("yyyy-MM-dd") }
    private val sdfDate by lazy { SimpleDateFormat("yyyy-MM-dd") }
    /**
     * Nullable, so sign-in taps are ignored until a listener is set.
     */
    @JvmField var itemClickListener: OnItemSSClickListener? = null
    fun setItemClickListener(listener: OnItemSSClickListener?) { itemClickListener = listener }

    override fun convert(helper: BaseViewHolder, item: String?) {
        // A null item is shown as the text "null" by the string template.
        helper.getView<TextView>(R.id.tv_status).setText("${item}")
        helper.getView<Button>(R.id.btn_signin).setOnClickListener {
            itemClickListener?.onSignInClick()
        }
    }

    interface OnItemSSClickListener {
        fun onItemClick()
        fun onItemBigClick()
        fun onSignInClick()
    }

}
