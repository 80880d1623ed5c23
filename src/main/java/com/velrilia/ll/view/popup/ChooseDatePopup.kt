/*
 * Shows a vertical list of earning date options in a partial-shadow popup, and passes selectText
 * to the adapter along with the items. Picking a row reports its text through callback and closes
 * the popup 300 ms later. Tapping the view with id v closes the popup without reporting anything.
 * Views are bound in initView, which is called from onCreate.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.adapter.EarningDateAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.EarningTypeEntity

class ChooseDatePopup(
    context: Context, val list: List<EarningTypeEntity.Data>,
    val selectText: String,
    val callback: ResultCallback<String>
) : PartShadowPopupView(context) {

    private lateinit var v: View

    private lateinit var rv_earning_date: RecyclerView

    private val adapter: EarningDateAdapter by lazy {
        EarningDateAdapter(context, list, selectText).apply {
            setItemClickListener(object : EarningDateAdapter.OnItemClickListener {
                override fun onItemClick(text: String) {
                    callback.onCallback(text)
                    // The callback fires at once, but dismissal waits 300 ms, so the list stays
                    // visible briefly after the tap.
                    handler.postDelayed({
                        dismiss()
                    }, 300)
                }
            })
        }
    }

    private fun initView() {
        v = findViewById(R.id.v)
        rv_earning_date = findViewById(R.id.rv_earning_date)

        val linearLayoutManager = TheLinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv_earning_date.layoutManager = linearLayoutManager
        rv_earning_date.adapter = adapter
        adapter.notifyDataSetChanged()
        // Closing this way never calls callback, so the caller receives no result.
        v.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        // 布局资源 id
        return R.layout.popup_choose_date
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }
}
