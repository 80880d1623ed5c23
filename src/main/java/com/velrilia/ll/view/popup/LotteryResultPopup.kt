/*
 * Shows a centered dialog with a title and a grid of ImageEntity results, and its button only
 * dismisses it. A list of zero or one item uses a one-column grid, and a longer list uses three
 * columns. The adapter receives mode 0 when there is more than one item and 1 otherwise, so it
 * matches the column choice. The adapter is lazy and is first created when initView assigns it,
 * which runs in onCreate after the layout is inflated.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.adapter.ImageGridAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.interfaces.entities.ImageEntity
import io.rong.callkit.R

@SuppressLint("ViewConstructor")
class LotteryResultPopup(context: Context, val title: String, val lists: MutableList<ImageEntity>) : CenterPopupView(context) {

    private lateinit var rv: RecyclerView
    private lateinit var tv_btn: TextView
    private lateinit var tv_title: TextView

    private val adapter by lazy {
        // An empty list also gets mode 1, the same as a single item.
        ImageGridAdapter(context, if (lists.size > 1) 0 else 1, lists).apply {
            setItemClickListener(object : ImageGridAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, image: ImageEntity) {
                    // Clicks on result images are ignored
                }
            })
        }
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_title.text = title
        rv = findViewById(R.id.rv)
        tv_btn = findViewById(R.id.tv_btn)
        tv_btn.setOnClickListener {
            dismiss()
        }
        // The threshold mirrors the adapter's check above: for example, 0 or 1 items give one
        // column and 4 items give three columns.
        if (lists.size <= 1) {
            rv.layoutManager = GridLayoutManager(context, 1)
            rv.adapter = adapter
        } else {
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.adapter = adapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lottery
    }

    //返回自定义弹窗的宽度
    override fun getMaxWidth(): Int {
        // Caps the dialog at 80% of the app width, for example 1080 px gives 864 px.
        return (XPopupUtils.getAppWidth(context) * .8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
