/*
 * Lets the user pick a gift amount by tapping a row in a vertical list or by typing a number and
 * pressing the commit view. Both paths report a string through callback and then dismiss. onCreate
 * binds the views through initView, and only then is list copied into the backing list, so rows
 * appear only after that call.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.SendLovePopupAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ChatGiftNumberPopup(
    context: Context,
    val list: List<String>,
    val callback: ResultCallback<String>
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var etInputLove: EditText

    private lateinit var tvInputLove: TextView

    private lateinit var rvGift: RecyclerView

    /**
     * This is the backing list shared with the adapter. It starts empty and is filled once, in
     * initView.
     */
    val giftListCount: MutableList<String> by lazy {
        mutableListOf()
    }

    private val sendLovePopupAdapter: SendLovePopupAdapter by lazy {
        SendLovePopupAdapter(context, giftListCount).apply {
            setItemClickListener(object : SendLovePopupAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Reports the tapped row's position, not its text, so tapping the third row
                    // sends "2".
                    callback.onCallback(position.toString())
                    dismiss()
                }
            })
        }
    }

    private fun initView() {
        etInputLove = findViewById(R.id.et_input_love)
        tvInputLove = findViewById(R.id.tv_input_commit)

        val linearLayoutManager = LinearLayoutManager(context)
        rvGift = findViewById(R.id.rv_gift)
        rvGift.layoutManager = linearLayoutManager
        rvGift.adapter = sendLovePopupAdapter

        tvInputLove.setOnClickListener(this)

        // Items are added after the adapter is attached, so the notify call that follows is what
        // makes the rows appear.
        giftListCount.addAll(list)
        sendLovePopupAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_input_commit -> {
                val s = etInputLove.text.toString()
                if (s.isBlank()) {
                    toast("请填写礼物数量")
                    return
                }
                // If the text is not a whole number from 1 to 9999 (for example "0", "10000" or
                // "1.5"), the popup stays open and shows no message.
                if (checkInputCount(etInputLove.text.toString())) {
                    callback.onCallback(etInputLove.text.toString())
                    dismiss()
                }
            }

        }
    }

    override fun getImplLayoutId(): Int {
        // 布局资源 id
        return R.layout.popup_chat_gift_number
    }

    override fun getMaxWidth(): Int {
        // Limits the popup to half the app width, for example 540 px on a 1080 px wide app.
        return (XPopupUtils.getAppWidth(context) * 0.5f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 显示 Toast 提示
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }

    /**
     * Accepts only text that parses as an Int in the inclusive range 1 to 9999. Digit strings too
     * large for an Int return false here instead of throwing.
     */
    private fun checkInputCount(count: String): Boolean {
        val parseInt = count.toIntOrNull() ?: return false
        return (1..9999).contains(parseInt)
    }

}
