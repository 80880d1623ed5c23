/*
 * Builds fixed picker lists: height and weight come from ranges, the rest are literal labels.
 */
package com.pridedex.base.utils

/**
 * Choices offered by the profile pickers; the chosen text is what gets saved.
 */
object OptionData {

    /**
     * The range 150..200 is inclusive, giving 51 entries from "150cm" to "200cm".
     */
    @JvmStatic
    fun heightOptions(): List<String> = (150..200).map { "${it}cm" }

    /**
     * The range 35..120 is inclusive, giving 86 entries from "35kg" to "120kg".
     */
    @JvmStatic
    fun weightOptions(): List<String> = (35..120).map { "${it}kg" }

    @JvmStatic
    fun salaryOptions(): List<String> = listOf(
        "3000元以下", "3000-5000元", "5000-8000元", "8000-12000元",
        "12000-20000元", "20000-50000元", "50000元以上"
    )

    @JvmStatic
    fun occupationOptions(): List<String> = listOf(
        "学生", "公务员", "事业单位", "教师", "医护人员", "工程师", "程序员", "设计师",
        "销售", "金融", "律师", "自由职业", "个体经营", "企业管理", "服务业", "其他"
    )

    @JvmStatic
    fun livingSituationOptions(): List<String> = listOf(
        "独居", "与父母同住", "与朋友合租", "单位宿舍", "其他"
    )
}
