/*
 * Call log callbacks: a refresh trigger, female cost info, and the call log and further call log
 * results, each list result paired with a success flag and message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CallRecordResponse
import com.pridedex.interfaces.entities.FemaleCostEntity

interface ICallLogFragment : IBaseView {
    fun onRefreshCallLog()
    fun onFemaleCost(cost: FemaleCostEntity)
    /**
     * data is nullable, so a handler has to null-check it as well as reading success.
     */
    fun responseCallLog(success: Boolean, message: String, data: List<CallRecordResponse.CallLog>?)
    fun responseMoreCallLog(success: Boolean, message: String, data: List<CallRecordResponse.CallLog>?)
}
