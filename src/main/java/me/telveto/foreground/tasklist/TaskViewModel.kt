/*
 * Keeps a live, filtered and due-sorted list of tasks, and passes saves, sync and task closing on
 * to the repositories. A change in either the task source or the filter source rebuilds the whole
 * list from both repositories' current contents through listed. Completing or deleting a task
 * stamps its status and end time, saves the copy and removes the task's notification.
 */
package me.telveto.foreground.tasklist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Singleton
import me.telveto.foreground.data.taskfilter.FilterType
import me.telveto.foreground.data.taskfilter.TaskFilter
import me.telveto.foreground.data.taskfilter.TaskFilterRepository
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.data.tasks.TaskRepository
import me.telveto.foreground.util.NotificationRepository

@Singleton
class TaskViewModel @Inject constructor(
    private val taskRepository: TaskRepository,
    private val notificationRepository: NotificationRepository,
    private val filtersRepository: TaskFilterRepository
) : ViewModel() {
    val tasks = MediatorLiveData<List<Task>>().apply {
        // The value each source emits is not used, so a change to tasks and a change to filters
        // both rebuild the list from both repositories in the same way.
        addSource(taskRepository.tasks) { value = listedTasks() }
        addSource(filtersRepository.filters) { value = listedTasks() }
    }

    fun listedTasks() = listed(taskRepository.all(), filtersRepository.all(), System.currentTimeMillis())

    fun allTasks() = taskRepository.all()

    fun task(uuid: String) = taskRepository.get(uuid)

    fun save(task: Task) = taskRepository.save(task)

    fun complete(task: Task) = close(task, Task.COMPLETED)

    fun delete(task: Task) = close(task, Task.DELETED)

    fun sync() = taskRepository.sync()

    /**
     * Collects the values of this filter type across all tasks, including tasks not listed now,
     * then removes duplicates and sorts them.
     */
    fun values(type: FilterType) = taskRepository.all().flatMap(type.values).distinct().sorted()

    private fun close(task: Task, status: String) {
        save(task.copy(status = status, end = System.currentTimeMillis()))
        notificationRepository.cancel(task)
    }

    companion object {
        /**
         * The current time is a parameter, so results can be checked for a fixed moment: first
         * isListed at now, then the filters, then the sort by due.
         */
        fun listed(tasks: List<Task>, filters: List<TaskFilter>, now: Long) =
            Task.sortByDue(TaskFilter.apply(filters, tasks.filter { it.isListed(now) }))
    }
}
