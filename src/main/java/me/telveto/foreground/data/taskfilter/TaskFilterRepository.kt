/*
 * Keeps an observable in-memory copy of the stored filters. All rows are loaded at construction,
 * and each change runs the DAO call and then re-reads the whole table into the LiveData.
 */
package me.telveto.foreground.data.taskfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaskFilterRepository @Inject constructor(private val dao: TaskFilterDao) {
    private val _filters = MutableLiveData(dao.getAll())
    val filters: LiveData<List<TaskFilter>> = _filters

    /**
     * Never null in this class, because the LiveData starts with a loaded list and is only set
     * from getAll.
     */
    fun all(): List<TaskFilter> = _filters.value!!

    fun add(filter: TaskFilter) = change { dao.insert(filter) }

    fun update(filter: TaskFilter) = change { dao.update(filter) }

    fun delete(filter: TaskFilter) = change { dao.delete(filter) }

    /**
     * Sets value directly, so add, update and delete must be called on the main thread.
     */
    private fun change(action: () -> Unit) {
        action()
        _filters.value = dao.getAll()
    }
}
