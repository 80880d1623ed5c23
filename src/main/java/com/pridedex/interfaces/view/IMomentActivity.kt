/*
 * Moment callbacks: delete outcome, and load-more and refresh results with nullable moment lists,
 * success flag and message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.MomentEntity

interface IMomentActivity {
    fun onDeleteComplete(success: Boolean, message: String)
    fun onLoadMoreComplete(moments: List<MomentEntity>?, success: Boolean, message: String)
    fun onRefreshComplete(moments: List<MomentEntity>?, success: Boolean, message: String)
}
