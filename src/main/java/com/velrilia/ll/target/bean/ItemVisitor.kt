package com.velrilia.ll.target.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 定义数据库表
 */
@Entity
data class ItemVisitor(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    @ColumnInfo(name = "userId") val userId: String,
    @ColumnInfo(name = "userKey") val userKey: String
)
