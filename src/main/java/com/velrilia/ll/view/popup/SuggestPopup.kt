/*
 * A centered popup lists suggested clients in a grid, lets the user pick some, and sends them the
 * greeting typed in the text field. On creation it injects dependencies, registers with the
 * presenter, binds the views, then asks the presenter to load the list. The presenter answers
 * through onSuggestListChanged, which refills the shared clients list in place and preselects
 * every entry. The adapter keeps selected positions as indexes into that same list, so the list
 * and the selection must change together.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.SuggestPopupAdapter
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.presenter.ISuggestPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.ISuggestPopup
import io.rong.callkit.R
import javax.inject.Inject
import org.apache.log4j.Logger

class SuggestPopup(context: Context) : CenterPopupView(context), ISuggestPopup {

    companion object {
        private val logger = Logger.getLogger(SuggestPopup::class.java)
    }


    /**
     * The adapter receives this exact list object, so it is only ever cleared and refilled, never
     * reassigned, keeping the adapter in sync.
     */
    val clients by lazy { mutableListOf<ClientEntity>() }

    @Inject
    lateinit var suggestPresenter: ISuggestPresenter

    @Inject
    lateinit var routerService: IRouterManager

    // views
    private lateinit var bt_contact: TextView
    private lateinit var iv_close: ImageView
    private lateinit var tv_exchange: TextView
    private lateinit var iv_set_greeting: TextView
    private lateinit var et_content: EditText
    private lateinit var rv_suggest: RecyclerView

    private val clientAdapter by lazy { SuggestPopupAdapter(context, clients) }

    override fun getImplLayoutId(): Int {
        return R.layout.view_suggest_popup
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun getPopupAnimator(): PopupAnimator {
        val popupAnimator = super.getPopupAnimator()
        return popupAnimator
    }

    private fun initView() {
        bt_contact = findViewById(R.id.btn_contact)
        iv_close = findViewById(R.id.iv_close)
        tv_exchange = findViewById(R.id.tv_exchange)
        iv_set_greeting = findViewById(R.id.iv_set_greeting)
        et_content = findViewById(R.id.et_content)
        rv_suggest = findViewById(R.id.rv_suggest)

        rv_suggest.layoutManager = GridLayoutManager(context, 3)
        rv_suggest.adapter = clientAdapter;

        bt_contact.setOnClickListener {

            // The selection holds positions, not entities; with positions {0, 2} over five
            // clients, the first and third clients are sent.
            val selectList = clientAdapter.selectList
            if (selectList.size == 0) {
                ToastUtils.showLong("\u8bf7\u9009\u62e9\u7528\u6237")
                return@setOnClickListener
            }

            val selects = mutableListOf<ClientEntity>()
            selectList.forEach { integer ->
                selects.add(clients[integer])
            }

            val greetContent = et_content.text.trim().toString()

            suggestPresenter.contact(context, greetContent, selects)
            // The popup closes right after handing off to the presenter, whatever the contact call
            // then does.
            dismiss()
        }

        tv_exchange.setOnClickListener {
            // The selection is cleared before reloading so old positions cannot point at entries
            // in the new list.
            clientAdapter.clearSelect()
            suggestPresenter.loadSuggestList()
        }

        iv_set_greeting.setOnClickListener {
            routerService.routeToPath(context, "ui/greeting/record")
        }

        iv_close.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run first, because the lateinit presenter and router fields throw if read
        // before assignment.
        ComponentUtils.inject(this, context)
        suggestPresenter.onCreate(this)
        initView()
        suggestPresenter.loadSuggestList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this view from the presenter, pairing with the onCreate registration.
        suggestPresenter.onDestroy(this)
    }

    override fun onSuggestListChanged(clients: MutableList<ClientEntity>) {
        // An empty result still clears the old entries after the toast.
        if (clients.isEmpty()) toast("\u6ca1\u6709\u8981\u63a8\u8350\u7684\u4eba")
        this.clients.clear()
        this.clients.addAll(clients)
        // Every newly loaded client starts selected, so contacting without changes sends to all.
        clientAdapter.selectAll()
        clientAdapter.notifyDataSetChanged()
    }

    override fun toast(message: String) {
        ToastUtils.showShort(message)
    }

}
