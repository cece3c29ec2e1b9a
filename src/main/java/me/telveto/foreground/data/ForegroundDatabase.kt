/*
 * Room database holding only the TaskFilter table at schema version 1, with no exported schema;
 * taskFilterDao gives access to that table.
 */
package me.telveto.foreground.data

import androidx.room.Database
import androidx.room.RoomDatabase
import me.telveto.foreground.data.taskfilter.TaskFilter
import me.telveto.foreground.data.taskfilter.TaskFilterDao

@Database(entities = [TaskFilter::class], version = 1, exportSchema = false)
abstract class ForegroundDatabase : RoomDatabase() {
    abstract fun taskFilterDao(): TaskFilterDao
}
