package me.telveto.foreground.tasklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.telveto.foreground.R
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.databinding.TaskListContentStandardBinding

class TaskListAdapter(
    private val onOpen: (Task) -> Unit,
    private val onComplete: (Task) -> Unit
) : RecyclerView.Adapter<TaskListAdapter.Holder>() {
    class Holder(val binding: TaskListContentStandardBinding) : RecyclerView.ViewHolder(binding.root)

    var tasks = emptyList<Task>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TaskListContentStandardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val task = tasks[position]
        with(holder.binding) {
            title.text = task.description
            project.text = task.project.orEmpty()
            tags.text = task.tags.joinToString(" ")
            due.text = task.due?.let(Task::format).orEmpty()
            val accent = when (task.priority) {
                "H" -> R.color.priority_h
                "M" -> R.color.priority_m
                "L" -> R.color.priority_l
                else -> R.color.priority_none
            }
            taskListCardAccentbar.setBackgroundResource(accent)
            root.setOnClickListener { onOpen(task) }
            complete.setOnClickListener { onComplete(task) }
        }
    }
}
