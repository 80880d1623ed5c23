/*
 * Pairs a View with a title and a tips string.
 */
package com.velrilia.ll.entity

import android.view.View

data class ViewPagerItemEntity(val view: View, val title: String, val tips: String)
