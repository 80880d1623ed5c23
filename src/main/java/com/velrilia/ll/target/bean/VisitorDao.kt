/*
 * Room DAO for the itemvisitor table. It can read all rows, insert a row (replacing it on a key
 * clash) or delete all rows. replace() clears the table and inserts in one transaction, so
 * afterwards only the given visitor is left.
 */
package com.velrilia.ll.target.bean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface VisitorDao {
    // 获取所有保存的数据
    @Query("SELECT * FROM itemvisitor")
    fun getAll(): List<ItemVisitor>

    // 插入操作 如果冲突采用替换的策略
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(visitor: ItemVisitor)

    // 清空相关表
    @Query("DELETE FROM itemvisitor")
    fun clearAll()

    // 原子性的进行清空并插入
    @Transaction
    fun replace(visitor: ItemVisitor) {
        // If the insert fails, the transaction rolls back and the old rows stay.
        clearAll()
        insert(visitor)
    }
}
