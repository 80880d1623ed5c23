/*
 * Binds a list of suggested users into RecyclerView rows, each showing avatar, name, age, like
 * count, online state and profile badges. One constructor value, sex, decides three things: which
 * row layout onCreateViewHolder inflates, what avatar size is requested, and which set of profile
 * fields onBindViewHolder shows. Taps, long presses and like taps are not handled here; they are
 * passed to the optional ItemClickListener with the row's bound position. Row count comes from
 * suggestBeans only.
 */
package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.youth.banner.Banner
import io.rong.callkit.R

/**
 * sex is compared against 1 and 2 here; any other value gets the same treatment as 1 for layout
 * and profile fields, and the small avatar size.
 */
class HomeSuggestAdapter(
    private val context: Context,
    private val suggestBeans: List<ClientEntity>,
    private val bannerBeans: List<AdsEntity>,
    private val sex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val BANNER = 0
        const val ITEM = 1
    }

    interface ItemClickListener {
        fun onItemClick(type: Int, position: Int, view: View)
        fun onItemLongClick(type: Int, position: Int, view: View)
        fun onItemLike(type: Int, position: Int, view: View)
        fun onBannerClick(bean: AdsEntity, position: Int)
    }

    /**
     * While this is null, every tap handler in onBindViewHolder does nothing, because each calls
     * it with a safe call.
     */
    @JvmField var itemClickListener: ItemClickListener? = null
    fun setItemClickListener(listener: ItemClickListener?) { itemClickListener = listener }


    /**
     * Every position reports ITEM whatever its index, so onCreateViewHolder always builds a
     * ViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    override fun onBindViewHolder(baseholder: RecyclerView.ViewHolder, i: Int) {


        // The cast only holds because onCreateViewHolder returns a ViewHolder for every view type.
        val holder = baseholder as ViewHolder
        // The handlers below capture this index at bind time, so a listener gets the position the
        // row had when it was last bound.
        val position = i

        holder.ivAvatar.setOnClickListener {
            itemClickListener?.onItemClick(ITEM, position, it)
        }

        holder.contentView.setOnClickListener {
            itemClickListener?.onItemClick(ITEM, position, it)
        }

        holder.contentView.setOnLongClickListener {
            itemClickListener?.onItemLongClick(ITEM, position, it)
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire.
            true
        }

        holder.llLike.setOnClickListener {
            itemClickListener?.onItemLike(ITEM, position, it)
        }
        val bean = suggestBeans[position]
        // A null nickname shows as empty text rather than being left as the recycled row's old
        // name.
        holder.tvName.text = "${bean.nickname ?: ""}"
        var like_num = "${bean.beLiked_amount}"
        // Only the first four characters are kept: 123456 shows as "1234", while 987 stays "987".
        if (like_num.length > 4) {
            like_num = like_num.substring(0, 4)
        }
        holder.tvLikeNum.text = like_num
        val resImage = if (bean.is_my_like) R.mipmap.ic_home_like else R.mipmap.icon_un_like
        holder.ivLike.setImageResource(resImage)
        holder.tvAge.text = "${bean.age}岁"

        // For sex 1 a 500x450 image is requested, for any other value 150x150, both with corner
        // radius 10; a null avatar makes the !! throw while the row is bound.
        if (sex == 1) {
            ImageLoader2.getInstance().loadWithSize(
                context,
                bean.avatar!!,
                500,
                450,
                GlideRoundTransform(context, 10),
                holder.ivAvatar
            )

        } else {
            ImageLoader2.getInstance().loadWithSize(
                context,
                bean.avatar!!,
                150,
                150,
                GlideRoundTransform(context, 10),
                holder.ivAvatar
            )
        }


        // Only status 1 counts as online; the text label is additionally limited to sex 2, while
        // being offline hides both the icon and the label.
        if (bean.online_status == 1) {

            holder.ivOnline.visibility = View.VISIBLE
            if (sex == 2)
                holder.tvOnlineStatus.visibility = View.VISIBLE

        } else {
            holder.ivOnline.visibility = View.GONE
            holder.tvOnlineStatus.visibility = View.GONE


        }
        //附近的人

        if (bean.isNearby) {
            holder.ivNearby.visibility = View.VISIBLE
        } else {
            holder.ivNearby.visibility = View.GONE
        }
        // For sex 2 the row shows city, height, occupation and income lines, each prefixed with "|
        // ", plus a high-quality badge. Every other value shows the real-name and real-person
        // badges instead.
        if (sex == 2) {

            val current_city = bean.current_city
            if (!current_city.isNullOrBlank()) {
                // Views are made visible here and hidden when the field is blank, so a recycled
                // holder does not keep the previous row's text; the same holds for height,
                // occupation and income below.
                holder.tvLocation.text = "| ${bean.current_city}"
                holder.tvLocation.visibility = View.VISIBLE
            } else {
                holder.tvLocation.visibility = View.GONE
            }
            val height = bean.height
            if (!height.isNullOrBlank()) {
                holder.tvHeight.text = "| ${bean.height}"
                holder.tvHeight.visibility = View.VISIBLE
            } else {
                holder.tvHeight.visibility = View.GONE
            }

            val profession = bean.occupation
            if (!profession.isNullOrBlank()) {
                holder.tvProfession.text = "| ${bean.occupation}"
                holder.tvProfession.visibility = View.VISIBLE
            } else {
                holder.tvProfession.visibility = View.GONE
            }

            val income = bean.income
            if (!income.isNullOrBlank()) {
                holder.tvIncome.text = "| ${bean.income}"
                holder.tvIncome.visibility = View.VISIBLE
            } else {
                holder.tvIncome.visibility = View.GONE
            }


            //是否优质用户
            if (bean.is_high_quality) {
                holder.ivHighQuality.visibility = View.VISIBLE
            } else {
                holder.ivHighQuality.visibility = View.GONE
            }


        } else {
            //显示实名、真人认证标识
            holder.iv_real_name.visibility = if (bean.real_name) View.VISIBLE else View.GONE

            holder.iv_real_people.visibility = if (bean.real_people) View.VISIBLE else View.GONE
        }


    }

    // 创建ViewHolder，用于缓存控件
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: ViewHolder
        // Sex 2 uses the male list layout and every other value uses item_suggest_list. Both
        // layouts must contain every id that ViewHolder looks up, or building the holder fails.
        if (sex == 2) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_suggest_male_list, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_suggest_list, parent, false)
            viewHolder = ViewHolder(view)
        }

        return viewHolder
    }

    // 获取数据的数量
    override fun getItemCount(): Int {

        // Only suggestBeans sets the row count; bannerBeans adds no rows.
        return suggestBeans.size
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: Banner<AdsEntity, HomeBannerAdapter> = view.findViewById(R.id.banner)
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: RelativeLayout = view.findViewById(R.id.cl_suggest_item_root)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvAge: TextView = view.findViewById(R.id.tv_age)
        val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        val ivLike: ImageView = view.findViewById(R.id.iv_icon_like)
        val tvLikeNum: TextView = view.findViewById(R.id.tv_like_num)
        val ivOnline: ImageView = view.findViewById(R.id.iv_online)
        val llLike: LinearLayout = view.findViewById(R.id.ll_like)
        val tvOnlineStatus: TextView = view.findViewById(R.id.tv_online_status)
        val tvIncome: TextView = view.findViewById(R.id.tv_income)
        val tvProfession: TextView = view.findViewById(R.id.tv_profession)
        val iv_real_name: View = view.findViewById(R.id.iv_real_name)
        val iv_real_people: View = view.findViewById(R.id.iv_real_people)
        val tvHeight: TextView = view.findViewById(R.id.tv_height)
        val ivNearby: ImageView = view.findViewById(R.id.iv_nearby)
        val ivHighQuality: ImageView = view.findViewById(R.id.iv_high_quality)
        val tvLocation: TextView = view.findViewById(R.id.tv_location)
    }
}
