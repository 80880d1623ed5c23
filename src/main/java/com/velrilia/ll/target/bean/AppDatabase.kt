/*
 * Room database with only the ItemVisitor table; visitorDao() reaches it.
 */
package com.velrilia.ll.target.bean

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * 定义数据库对象
 */
@Database(entities = [ItemVisitor::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun visitorDao(): VisitorDao
}
