/*
 * Screen-level wrapper over the filter repository: filters is the repository's LiveData, and add,
 * setEnabled and delete pass straight through to it. setEnabled saves a copy with the new flag,
 * and the update is matched by the filter's id.
 */
package me.telveto.foreground.filter

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import me.telveto.foreground.data.taskfilter.TaskFilter
import me.telveto.foreground.data.taskfilter.TaskFilterRepository

class FiltersViewModel @Inject constructor(private val repository: TaskFilterRepository) : ViewModel() {
    val filters = repository.filters

    fun add(filter: TaskFilter) = repository.add(filter)

    fun setEnabled(filter: TaskFilter, enabled: Boolean) = repository.update(filter.copy(enabled = enabled))

    fun delete(filter: TaskFilter) = repository.delete(filter)
}
