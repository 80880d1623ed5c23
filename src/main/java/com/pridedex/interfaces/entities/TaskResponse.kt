package com.pridedex.interfaces.entities

import java.io.Serializable

class TaskResponse : Serializable {
    /** Time left for the newcomer tasks, 0 when they are over. */
    var remainTimeStamp: Long = 0
    /**
     * remainTimeStamp defaults to 0, so an unfilled reply reads as over; tasks starts empty.
     */
    var tasks: MutableList<TaskCenterEntity> = mutableListOf()
}
