/*
 * Turns a ProfileEntity into six labelled rows, each pairing a title, a display value and an icon
 * resource from io.rong.callkit.R, for showing profile details.
 */
package com.velrilia.ll.entity

import com.pridedex.interfaces.entities.ProfileEntity
import io.rong.callkit.R

data class UserMessageItemEntity(val title:String,var value:String,val resId:Int) {

    companion object{
        fun createList(bean:ProfileEntity):List<UserMessageItemEntity> {
            bean.has_house

            bean.has_car

            // A marital_status of 0 gives 单身 and 2 gives 离异; any other value, for example 1, falls
            // through to 单亲.
            val car = if (bean.marital_status == 0) {
                "单身"
            }else if (bean.marital_status == 2) {
                "离异"
            }else {
                "单亲"
            }
            // A null weight, height, occupation or income shows 未设置, and the education row always
            // shows 未设置.
            val list = mutableListOf(
                UserMessageItemEntity("体重:", bean.weight ?: "未设置", R.mipmap.ic_detail_weight),
                UserMessageItemEntity("身高:", bean.height ?: "未设置", R.mipmap.ic_detail_height),
                UserMessageItemEntity("职业:", bean.occupation ?: "未设置", R.mipmap.ic_detail_work),
                UserMessageItemEntity("学历:", "未设置", R.mipmap.ic_detail_education),
                UserMessageItemEntity("情感", car, R.mipmap.ic_detail_status),
                UserMessageItemEntity("收入:", bean.income ?: "未设置", R.mipmap.ic_detail_income),
            )
            return list
        }
    }
}
