/*
 * Extends IBaseView with a settings result whose payload and message may be null, a remaining
 * timestamp as a Long, a nullable novice task list and a non-null daily one.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TaskCenterEntity

interface ITaskCenterActivity : IBaseView {
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?)
    fun onNoviceTaskTime(remainTimeStamp: Long)
    fun onNoviceTask(tasks: List<TaskCenterEntity>?)
    fun onDailyTask(list: List<TaskCenterEntity>)
}
