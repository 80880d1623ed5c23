/*
 * Copies an app database file to a public Documents folder and back, into a subdirectory named
 * after the database that holds a file of the same name. backupDatabase and restoreDatabase must
 * build that path the same way, and each returns true only when the whole copy finishes without an
 * IOException.
 */
package com.velrilia.ll.target.manager

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object LocalDataManager {

    fun backupDatabase(context: Context, databaseName: String): Boolean {
        val dbFile = context.getDatabasePath(databaseName)
        // Example: for "app.db" the backup lands at Documents/app.db/app.db.
        val backupDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), databaseName)
        val backupFile = File(backupDir, databaseName)

        // The mkdirs result is not checked; if the directory cannot be made, opening the output
        // stream throws and the catch returns false.
        if (!backupDir.exists()) {
            backupDir.mkdirs()
        }

        try {
            // A missing database file throws FileNotFoundException here, which is caught and gives
            // false; use closes both streams even when copyTo throws.
            FileInputStream(dbFile).use { input ->
                FileOutputStream(backupFile).use { output ->
                    input.copyTo(output)
                }
            }
            "数据库备份成功: ${backupFile.absolutePath}"
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            "数据库备份失败: ${e.message}"
            return false
        }
    }


    fun restoreDatabase(context: Context, databaseName: String): Boolean {
        val backupDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), databaseName)
        // 备份文件位于同名目录内，与 backupDatabase 写入的位置一致
        val backupFile = File(backupDir, databaseName)
        val dbFile = context.getDatabasePath(databaseName)

        // A missing backup returns false before the live database file is opened.
        if (!backupFile.exists()) {
            return false
        }

        try {
            FileInputStream(backupFile).use { input ->
                FileOutputStream(dbFile).use { output ->
                    input.copyTo(output)
                }
            }
            "数据库恢复成功: ${dbFile.absolutePath}"
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            "数据库恢复失败: ${e.message}"
            return false
        }
    }
}
