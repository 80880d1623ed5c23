/*
 * Supplies the cards of a banner carousel of matched clients. Each card shows the avatar,
 * nickname, age, an optional height, a call-or-accept label and an optional free-video tag.
 * Binding and the item count both read clients by position. A card tap goes to onItemClick and a
 * tap on the accept area goes to onContactClick of the optional listener. The free-video flag is
 * shared by the whole adapter and read on every bind.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.interfaces.entities.ClientEntity
import com.youth.banner.adapter.BannerAdapter
import io.rong.callkit.R

class RandomMatchBannerAdapter(val context: Context, val clients: List<ClientEntity>) :
    BannerAdapter<ClientEntity, RandomMatchBannerAdapter.ViewHolder>(clients) {
    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }

    /**
     * 是否为视频卡片状态，决定是否显示免费视频标签
     */
    private var isVideoCardStatus:Boolean? = false
    /**
     * Stores the flag, null included, without refreshing; cards that are already bound keep their
     * old tag until they are rebound.
     */
    fun setVideoCardStatus(isVideoCardStatus: Boolean?){
        this.isVideoCardStatus = isVideoCardStatus
    }
    /**
     * Refills mDatas, inherited from BannerAdapter, and redraws; onBindView and getItemCount read
     * clients instead.
     */
    fun updateData(data:ArrayList<ClientEntity>){
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindView(holder: ViewHolder, data: ClientEntity, position: Int, size: Int) {
        val rc = clients[position]
        holder.tv_username.text = rc?.nickname
        holder.tv_age.text = "${rc?.age}岁"
        //身高非空且非空白时显示分隔线和身高
        if (!rc?.height.isNullOrBlank()){
            holder.v_line.visibility = View.VISIBLE
            holder.tv_height.text = rc?.height
        }else{
            // INVISIBLE, unlike GONE, keeps the line's space in the layout.
            holder.v_line.visibility = View.INVISIBLE
            holder.tv_height.text = ""
        }

        ImageLoader2.getInstance().loadImage(context, rc.avatar!!, holder.iv_avatar)

        // sex 1 gets the call label; any other value gets the accept-invitation label.
        if (rc.sex==1){
            holder.tv_accept.text = "立即呼叫"
        }else{
            holder.tv_accept.text = "接受邀请"
        }

        // Throws if the flag was last set to null through the nullable setter.
        holder.tvFreeVideo.visibility = if (isVideoCardStatus!!) View.VISIBLE else View.GONE

        holder.ll_accept.setOnClickListener {
            itemClickListener?.onContactClick(position, rc)
        }

        holder.rl_card.setOnClickListener {
            itemClickListener?.onItemClick(position, rc)
        }


    }

    /**
     * Unlike the nullable overload, this one redraws all cards so the tag changes at once.
     */
    fun setVideoCardStatus(isVideoCardStatus:Boolean){
        this.isVideoCardStatus = isVideoCardStatus
        notifyDataSetChanged()
    }
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_match_avatar, parent, false)
        // -1 is MATCH_PARENT, so each card fills its banner page in both dimensions.
        view.layoutParams = ViewGroup.LayoutParams(-1,-1)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return clients.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, clientEntity: ClientEntity)
        fun onContactClick(position: Int, clientEntity: ClientEntity)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val rl_card: View = view.findViewById(R.id.rl_card)
        val ll_accept: LinearLayout = view.findViewById(R.id.ll_accept)
        val tv_username: TextView = view.findViewById(R.id.tv_username)
        val tv_accept: TextView = view.findViewById(R.id.tv_accept)
        val tv_cost: TextView = view.findViewById(R.id.tv_cost)
        val tvFreeVideo: TextView = view.findViewById(R.id.tv_free_video)
        val tv_age: TextView = view.findViewById(R.id.tv_age)
        val tv_height: TextView = view.findViewById(R.id.tv_height)
        val v_line: View = view.findViewById(R.id.v_line)
    }

    fun isVideoCardStatus():Boolean?{
        return isVideoCardStatus
    }


}
