/*
 * Shows the earning types from list in a four-column grid inside a partial-shadow popup, passing
 * selectText to EarningTypeAdapter. onCreate runs after the layout from getImplLayoutId is
 * inflated; it looks up the grid and attaches the lazily built adapter. A tapped item's text goes
 * to callback, and the popup closes itself shortly after.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultCallback
import com.velrilia.ll.R
import com.velrilia.ll.adapter.EarningTypeAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.pridedex.base.widget.MyGridLayoutManager
import com.pridedex.interfaces.entities.EarningTypeEntity

class ChooseTypePopup(
    context: Context,
    val list: List<EarningTypeEntity.Data>,
    val selectText: String,
    val callback: ResultCallback<String>
) : PartShadowPopupView(context) {

    private lateinit var rv_earning_type: RecyclerView
    private val adapter by lazy {
        EarningTypeAdapter(context, list, selectText).apply {
            setItemClickListener(object : EarningTypeAdapter.OnItemClickListener {
                override fun onItemClick(text: String) {
                    callback.onCallback(text)
                    // The callback runs at once, and dismissal is posted 300 ms later on the
                    // view's handler, so the popup stays open briefly after a pick.
                    handler.postDelayed({
                        dismiss()
                    }, 300)
                }
            })
        }
    }


    private fun initView() {
        rv_earning_type=findViewById(R.id.rv_earning_type)
        rv_earning_type.layoutManager= MyGridLayoutManager(context,4)
        rv_earning_type.adapter=adapter
        adapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_choose_earning_type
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
