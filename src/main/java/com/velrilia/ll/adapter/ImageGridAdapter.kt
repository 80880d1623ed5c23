package com.velrilia.ll.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ImageEntity
import io.rong.callkit.R

class ImageGridAdapter(private val context: Context, private val type: Int, private val lists: List<ImageEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener{
        fun onItemClick(position:Int,image: ImageEntity)
    }

    @JvmField var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) { itemClickListener = listener }




    // 创建ViewHolder，用于缓存控件
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val viewHolder: ViewHolder

        // Only type 1 selects the large cell layout; any other value uses the normal grid cell.
        if(type == 1){
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_big_image_grid_list, parent, false)
            viewHolder = ViewHolder(view)
        }else{
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_image_grid_list, parent, false)
            viewHolder = ViewHolder(view)
        }

        return viewHolder
    }

    // 绑定每个Item View的数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val image = lists[i]
        val vh = holder as ViewHolder
        vh.tv_name.text ="${image.name}"
        // A null url is passed to the loader as an empty string, with corner radius 5.
        ImageLoader2.getInstance().load(context,image.url?:"", GlideRoundTransform(context,5),vh.iv_icon)

        vh.iv_icon.setOnClickListener {
            // The handler reports the index the cell was bound at, together with its entity, and
            // does nothing while no listener is set.
            itemClickListener?.onItemClick(i,image)
        }

    }

    // 获取数据的数量
    override fun getItemCount(): Int {
        return lists.size
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_icon: ImageView = view.findViewById(io.rong.imkit.R.id.iv_icon)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
    }

}
