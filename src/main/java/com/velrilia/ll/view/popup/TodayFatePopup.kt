/*
 * onCreate injects the presenter and router, registers this view, wires the grid and then asks for
 * the suggestion list. The presenter answers through onSuggestListChanged, which refills users and
 * refreshes the adapter. Tapping a user routes to that user's detail page and closes the popup.
 * The contact button hands a snapshot of all users to the presenter with a fixed greeting.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.presenter.ITodayFatePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.ITodayFatePopup
import com.velrilia.ll.R
import imageloader.ImageLoader2
import javax.inject.Inject

/**
 * 今日缘分: the day's suggested users, each opening their profile, and one button that greets all
 * of them at once.
 */
class TodayFatePopup(context: Context) : CenterPopupView(context), ITodayFatePopup {

    @Inject
    lateinit var todayFatePresenter: ITodayFatePresenter

    @Inject
    lateinit var routerService: IRouterManager

    private lateinit var rv_users: RecyclerView
    private lateinit var tv_contact: TextView
    private lateinit var iv_close: ImageView

    // Filled by the presenter's suggestion load.
    private val users = mutableListOf<ClientEntity>()

    /**
     * The adapter reads users on each call, so it shows whatever the list holds at the last
     * notify.
     */
    private val userAdapter = object : RecyclerView.Adapter<UserHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
            return UserHolder(LayoutInflater.from(context).inflate(R.layout.item_today_fate, parent, false))
        }

        override fun onBindViewHolder(holder: UserHolder, position: Int) {
            val user = users[position]
            holder.tv_nickname.text = user.nickname
            ImageLoader2.getInstance().loadImage(context, user.avatar, GlideCircleTransform(), holder.iv_avatar)
            // The listener is set on every bind and captures that row's user. A recycled holder
            // therefore routes with the new user's id, not the old one.
            holder.itemView.setOnClickListener {
                routerService.routeToPath(context, "ui/personal/detail", mapOf("targetId" to user.id))
                dismiss()
            }
        }

        override fun getItemCount(): Int = users.size
    }

    class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tv_nickname: TextView = view.findViewById(R.id.tv_nickname)
    }

    private fun initView() {
        rv_users = findViewById(R.id.rv_users)
        tv_contact = findViewById(R.id.tv_contact)
        iv_close = findViewById(R.id.iv_close)

        // Three columns, so seven users fill rows of 3, 3 and 1.
        rv_users.layoutManager = GridLayoutManager(context, 3)
        rv_users.adapter = userAdapter

        tv_contact.setOnClickListener {
            // When AppUtils.isRapidClick() returns true, the tap is ignored and the popup stays
            // open.
            if (AppUtils.isRapidClick()) return@setOnClickListener
            // With nobody suggested there is no one to greet; the popup just closes.
            if (users.isNotEmpty()) {
                // toList passes a copy, so a later onSuggestListChanged does not change the list
                // the presenter received.
                todayFatePresenter.contact(context, "你好，很高兴认识你", users.toList())
            }
            dismiss()
        }
        iv_close.setOnClickListener { dismiss() }
    }

    /**
     * Injection comes before todayFatePresenter.onCreate(this) because the presenter property is
     * lateinit. initView runs before loadSuggestList so the adapter is already attached when the
     * answer arrives.
     */
    override fun onCreate() {
        super.onCreate()
        ComponentUtils.inject(this, context)
        todayFatePresenter.onCreate(this)
        initView()
        todayFatePresenter.loadSuggestList()
    }

    override fun onDestroy() {
        super.onDestroy()
        todayFatePresenter.onDestroy(this)
    }

    /**
     * The list is replaced, not merged. An empty result clears the grid, and the contact button
     * then only closes the popup.
     */
    override fun onSuggestListChanged(clients: MutableList<ClientEntity>) {
        users.clear()
        users.addAll(clients)
        userAdapter.notifyDataSetChanged()
    }

    override fun toast(message: String?) {
        ToastUtils.make().show(message)
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_today_fate
    }
}
