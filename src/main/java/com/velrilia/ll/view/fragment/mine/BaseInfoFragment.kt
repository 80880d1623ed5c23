/*
 * Builds a labelled list of profile facts and shows it in a three-column grid. When a profile
 * arrives through onProfileResponse, addBasicInfo clears and refills the basicInfo list and then
 * tells the adapter to redraw. The adapter holds that same list, so changes made in place show up
 * without creating a new adapter. initView attaches the adapter and layout manager to the
 * RecyclerView found in the inflated layout.
 */
package com.velrilia.ll.view.fragment.mine

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.adapter.BasicInfoAdapter
import com.velrilia.ll.view.fragment.common.FilterFragment
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.SimpleEntity
import com.pridedex.interfaces.view.IProfileView
import org.androidannotations.annotations.EFragment

@EFragment
open class BaseInfoFragment : FilterFragment(), IProfileView {

    private lateinit var rv_basic_info: RecyclerView
    /**
     * The adapter receives this exact list instance, so it must be changed in place and never
     * reassigned.
     */
    private val basicInfo = ArrayList<SimpleEntity>()

    /**
     * Built on first use in initView or addBasicInfo; requireContext throws if the fragment is not
     * attached at that moment.
     */
    private val adapter by lazy {
        BasicInfoAdapter(requireContext(), basicInfo)
    }


    private var city: String = ""

    private var age: String = ""
    override fun getLayoutId(): Int {
        return R.layout.mine_basic_info_frame
    }

    override fun initView(view: View?) {
        if (view == null)
            return

        rv_basic_info = view.findViewById(R.id.rv_basic_info)

        // Three columns, so the nine-entry cap applied in addBasicInfo fills at most three rows.
        rv_basic_info.layoutManager = GridLayoutManager(requireContext(), 3)
        rv_basic_info.adapter = adapter

    }




    override fun onProfileResponse(profile: ProfileEntity?) {
        // A null profile is ignored, and the entries from the previous profile stay on screen.
        profile?.let {
            addBasicInfo(it)
        }
    }
    /**
     * 添加基础信息
     */
    private fun addBasicInfo(bean: ProfileEntity) {
        // Clearing first stops repeated profile responses from adding duplicate rows.
        basicInfo.clear()
        var sex: String
        var age: SimpleEntity
        var maritalStatus: String
        var marital: SimpleEntity//情感状态
        var height: SimpleEntity//身高
        var weight: SimpleEntity//体重
        var occupation: SimpleEntity//职业
        var income: SimpleEntity//年收入
        var house: SimpleEntity//是否购房
        var car: SimpleEntity//是否购车
        var location: SimpleEntity//所在地

        // Only the code 2 gets the first label; 1, 0 or any other value falls to the second.
        sex = if (bean.sex == 2) "女" else "男"
        val sexEntity = SimpleEntity("性别", sex)
        basicInfo.add(sexEntity)

        // Both branches take age from the profile; any value of sex other than 2 may add location.
        if (bean.sex == 2) {
            if (!bean.age.isNullOrEmpty()) {
                age = SimpleEntity("年龄", "${bean.age}岁")
                basicInfo.add(age)
            }


            // A null marital_status throws here because of !!, and a negative value skips the row.
            // In the when, 0 and 2 have their own labels and any other non-negative value, such as
            // 1 or 5, gets the else label.
            if (bean.marital_status!! >= 0) {

                maritalStatus = when (bean.marital_status) {
                    0 -> "单身"
                    2 -> "离异"
                    else -> {
                        "单亲"
                    }
                }
                marital = SimpleEntity("情感状态", maritalStatus)
                basicInfo.add(marital)
            }


        } else {
            if (bean.marital_status!! >= 0) {
                maritalStatus = when (bean.marital_status) {
                    0 -> "单身"
                    2 -> "离异"
                    else -> {
                        "单亲"
                    }
                }
                marital = SimpleEntity("情感状态", maritalStatus)
                basicInfo.add(marital)
            }

            // This needs sex to be exactly 1, so a sex code such as 0 or 3 never adds location
            // even in this branch. Row order also differs from the other branch: here status comes
            // before age.
            if (this.city.isNotEmpty() && bean.sex == 1) {
                location = SimpleEntity("所在地", this.city)
                basicInfo.add(location)
            }


            if (!bean.age.isNullOrEmpty()) {
                age = SimpleEntity("年龄", "${bean.age}岁")
                basicInfo.add(age)
            }
        }





        if (!bean.height.isNullOrEmpty()) {
            // The sex variable is reused as scratch text for each remaining value.
            sex = bean.height.toString()
            height = SimpleEntity("身高", sex)
            basicInfo.add(height)
        }


        if (!bean.weight.isNullOrEmpty()) {
            sex = bean.weight.toString()
            weight = SimpleEntity("体重", sex)
            basicInfo.add(weight)
        }

        if (!bean.occupation.isNullOrEmpty()) {
            sex = bean.occupation.toString()
            occupation = SimpleEntity("职业", sex)
            basicInfo.add(occupation)
        }

        if (!bean.income.isNullOrEmpty()) {
            sex = bean.income
            income = SimpleEntity("年收入", sex)
            basicInfo.add(income)
        }

        // The house and car entries always show, and each reads as owned or not yet bought.
        sex = if (bean.has_house) "有房" else "暂未购房"
        house = SimpleEntity("是否购房", sex)
        basicInfo.add(house)
        sex = if (bean.has_car) "有车" else "暂未购车"
        car = SimpleEntity("是否购车", sex)
        basicInfo.add(car)
        // The size is read once before the loop, so later removals do not change how many passes
        // run.
        val size = basicInfo.size
        // keep at most 9 entries
        for (i in 0 until size) {
            if (i>8){
                // Each pass past index 8 removes the item at index 9. With 11 entries, i=9 and
                // i=10 remove two items, leaving indices 0 to 8.
                basicInfo.removeAt(9)
            }
        }
        // The whole grid is redrawn because the list may have been rebuilt completely.
        adapter.notifyDataSetChanged()
    }

}
