/*
 * Shows a gift's image, name and gold price, with a count row and a send button. Tapping the count
 * row opens ChatGiftNumberPopup anchored to that row. Its result replaces the displayed count, and
 * the displayed price becomes unit price times that count. Send reports the displayed count text
 * through callback and dismisses, while the close icon only dismisses. The count list is completed
 * in initView, which runs from onCreate.
 */
package com.velrilia.ll.view.popup

import com.lxj.xpopup.XPopup
import app.callback.ResultCallback
import imageloader.ImageLoader2
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.utils.AppUtils
import java.math.BigDecimal

class ChatGiftPopup(
    context: Context,
    private val imageUrl: String,
    private val giftName: String,
    private val giftPrice: Int,
    private var list: MutableList<String>?,
    val callback: ResultCallback<String>
) : CenterPopupView(context), View.OnClickListener {
    private lateinit var ivClose: ImageView
    private lateinit var ivGift: ImageView
    private lateinit var tvGiftName: TextView
    private lateinit var tvGiftPrice: TextView
    private lateinit var llGiftCount: LinearLayout
    private lateinit var tvGiftCount: TextView
    private lateinit var tvSend: TextView

    private fun initView() {
        ivClose = findViewById(R.id.iv_close)
        ivGift = findViewById(R.id.iv_gift)
        tvGiftName = findViewById(R.id.tv_gift_name)
        tvGiftPrice = findViewById(R.id.tv_gift_price)
        llGiftCount = findViewById(R.id.ll_gift_count)
        tvGiftCount = findViewById(R.id.tv_gift_count)
        tvSend = findViewById(R.id.tv_send)

        llGiftCount.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        tvGiftName.text = giftName
        tvGiftPrice.text = "${giftPrice}金币"
        ImageLoader2.getInstance().loadImage(context, imageUrl, ivGift)

        // 数量列表只有 4 项时，在前面补上默认数量
        if (list!!.size == 4) {
            list?.add(0, "66")
            list?.add(0, "10")
            list?.add(0, "5")
            list?.add(0, "1")
        }
    }

    /**
     * 展示自定义礼物数量
     */
    private fun showGiftNumberPopup(context: Context, list: List<String>) {
        XPopup.Builder(context)
            .atView(llGiftCount)
            .asCustom(ChatGiftNumberPopup(context, list) {
                // The price is recomputed from the unit price on every pick, not from the total
                // shown before.
                tvGiftCount.text = it
                tvGiftPrice.text = "${goldValue(it)}金币"
            }).show()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.ll_gift_count -> {
                showGiftNumberPopup(context, list!!)
            }

            R.id.tv_send -> {
                // 防止重复点击操作
                if (AppUtils.isFastClickWithin(1000)) return
                // Sends the count exactly as displayed, so the value only changes after a pick in
                // the number popup.
                callback.onCallback(tvGiftCount.text.toString())
                dismiss()
            }
        }
    }


    override fun getImplLayoutId(): Int {
        // 布局资源 id
        return R.layout.popup_chat_gift
    }

    // 最大宽度
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * 获取金币价值
     */
    private fun goldValue(number: String): String {
        // Multiplying as BigDecimal avoids Int overflow. For example, price 20 and count "66" give
        // "1320". BigDecimal(number) throws for text that is not a number.
        val originalPrice = BigDecimal.valueOf(giftPrice.toLong())
        val quantity = BigDecimal(number)
        return originalPrice.multiply(quantity).toString()
    }

}
