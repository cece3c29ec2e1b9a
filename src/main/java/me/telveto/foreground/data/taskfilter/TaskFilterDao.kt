/*
 * Room access to the TaskFilter table: getAll returns rows sorted by id, and insert, update and
 * delete each take one row, with update and delete matched by its primary key.
 */
package me.telveto.foreground.data.taskfilter

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskFilterDao {
    @Query("SELECT * FROM TaskFilter ORDER BY id")
    fun getAll(): List<TaskFilter>

    @Insert
    fun insert(filter: TaskFilter)

    @Update
    fun update(filter: TaskFilter)

    @Delete
    fun delete(filter: TaskFilter)
}
