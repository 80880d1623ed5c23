/*
 * Shows a filtered view of the friends list. The init block injects loginService, and shown()
 * filters the friends against its userId. getItemCount and onBindViewHolder both read shown(), so
 * adapter positions always index the filtered list and never the raw friends list. A tap hands the
 * bound position and friend to the optional listener set through setItemClickListener.
 */
package com.velrilia.ll.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.support.ILoginSupport
import com.velrilia.ll.R
import imageloader.ImageLoader2
import javax.inject.Inject

/**
 * 密友: round avatars of the close friends; a tap reports the friend. The logged-in user is never
 * listed as their own close friend.
 */
class CloseFriendsAdapter(
    private val context: Context,
    private val friends: List<CloseFriendsEntity>
) : RecyclerView.Adapter<CloseFriendsAdapter.ViewHolder>() {

    /**
     * Filled by ComponentUtils.inject in init.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    init {
        // Must run before any count or bind, because shown() reads the lateinit loginService, and
        // reading it before injection throws.
        ComponentUtils.inject(this, context)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Rebuilt on every call, so it always filters against the current userId. For example, uids 1,
     * 2 and 3 with userId 2 give two rows.
     */
    private fun shown(): List<CloseFriendsEntity> = friends.filter { it.uid != loginService.userId }

    override fun getItemCount(): Int = shown().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_close_friends, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val friend = shown()[position]
        ImageLoader2.getInstance().loadImage(context, friend.avatar, GlideCircleTransform(), holder.iv_avatar)
        // The position is the one captured at bind time, counted in the filtered list.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position, friend) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, friend: CloseFriendsEntity)
    }
}
