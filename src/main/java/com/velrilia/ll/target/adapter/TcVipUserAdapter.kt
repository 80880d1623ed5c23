/*
 * Binds ClientEntity rows to user cards. Each card shows the avatar from a signed image URL, the
 * nickname, the age followed by 岁, and an optional description. Taps pass the row position and the
 * entity to the listener. iOssSupport is injected inside convert, so it is only ready after the
 * first row is bound.
 */
package com.velrilia.ll.target.adapter

import imageloader.ImageLoader2
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.support.IOssSupport
import io.rong.callkit.R
import javax.inject.Inject

open class TcVipUserAdapter : BaseQuickAdapter<ClientEntity, BaseViewHolder>(R.layout.tc_item_free_user) {

    @Inject
    lateinit var iOssSupport: IOssSupport

    @JvmField var onTcVipUserClickListener: OnTcVipUserClickListener? = null
    fun setOnTcVipUserClickListener(listener: OnTcVipUserClickListener?) { onTcVipUserClickListener = listener }

    override fun convert(helper: BaseViewHolder, item: ClientEntity?) {
        val container = helper.getView<ConstraintLayout>(R.id.cl_container)
        val avatar = helper.getView<ImageView>(R.id.iv_avatar)
        val nickname = helper.getView<TextView>(R.id.tv_name)
        val desc = helper.getView<TextView>(R.id.tv_desc)
        val content = helper.getView<TextView>(R.id.tv_content)
        // This must run before iOssSupport is used below. It runs again on every bind.
        ComponentUtils.inject(this, mContext)
        container.setOnClickListener {
            // The position is read when the click happens. item!! throws if the row was bound with
            // null.
            onTcVipUserClickListener?.onItemClick(helper.position, item!!)
        }
        ImageLoader2.getInstance().loadImage(
            mContext,
            iOssSupport.signImageUrl(item?.avatar ?: ""), avatar
        )
        // If the nickname is null, the text shows as "null".
        nickname.text = "${item?.nickname}"
        desc.text = "${item?.age}岁"
        // A null or empty description hides the line. Otherwise the line is set back to VISIBLE,
        // because row views are reused.
        if (TextUtils.isEmpty(item?.description)) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            content.text = "${item?.description}"
        }
    }

    interface OnTcVipUserClickListener {
        fun onItemClick(pos: Int, clientEntity: ClientEntity)
    }
}
