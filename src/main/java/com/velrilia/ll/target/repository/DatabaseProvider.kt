/*
 * Lazily builds and caches the Room database "itemVisitor" on the application context so callers
 * share one instance.
 */
package com.velrilia.ll.target.repository

import androidx.room.Room
import com.destinytech.base_library.BaseApp
import com.velrilia.ll.target.bean.AppDatabase

object DatabaseProvider {
    @Volatile
    private var INSTANCE: AppDatabase? = null

    fun getDatabase(): AppDatabase {
        return INSTANCE ?: synchronized(this) {
            val instance = Room.databaseBuilder(
                BaseApp.getApplication(),
                AppDatabase::class.java,
                "itemVisitor"
            ).fallbackToDestructiveMigration().build()
            INSTANCE = instance
            instance
        }
    }
}
