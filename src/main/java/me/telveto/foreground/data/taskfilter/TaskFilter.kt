/*
 * Task filters stored as Room rows, and the rule that decides which tasks pass them.
 */
package me.telveto.foreground.data.taskfilter

import androidx.annotation.StringRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import me.telveto.foreground.R
import me.telveto.foreground.data.tasks.Task

enum class FilterType(@StringRes val label: Int, val values: (Task) -> List<String>) {
    NAME(R.string.filter_name, { listOf(it.description) }),
    PROJECT(R.string.filter_project, { listOfNotNull(it.project) }),
    TAG(R.string.filter_tag, { it.tags }),
    PRIORITY(R.string.filter_priority, { listOfNotNull(it.priority) }),
}

@Entity
data class TaskFilter(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: FilterType,
    val parameter: String,
    val include: Boolean,
    val enabled: Boolean = true,
) {
    /**
     * NAME is a case-insensitive substring test on the description, while the other types need an
     * exact, case-sensitive value: tag "home" matches [home] but not [Home], and a task with no
     * project never matches a PROJECT filter.
     */
    fun matches(task: Task) =
        type.values(task).any { if (type == FilterType.NAME) it.contains(parameter, ignoreCase = true) else it == parameter }

    companion object {
        /**
         * A task is kept only if, for every enabled filter, matches equals include; disabled
         * filters are ignored, and with no enabled filters all tasks pass.
         */
        fun apply(filters: List<TaskFilter>, tasks: List<Task>) =
            tasks.filter { task -> filters.filter { it.enabled }.all { it.matches(task) == it.include } }
    }
}
