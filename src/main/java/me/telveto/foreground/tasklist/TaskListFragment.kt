/*
 * Task list screen. It binds each task to a card showing the description, project, tags, due date
 * and a priority colour, and keeps the adapter in step with the view model's tasks LiveData.
 * Tapping a card opens its detail, the complete button completes the task, and the floating button
 * opens a detail for a fresh random uuid. Pull-to-refresh and the sync menu item both go through
 * MainActivity.sync, and the other menu items open filters or settings.
 */
package me.telveto.foreground.tasklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.R
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.databinding.FragmentTaskListBinding
import me.telveto.foreground.databinding.TaskListContentStandardBinding
import me.telveto.foreground.filter.FiltersFragment
import me.telveto.foreground.settings.SettingsActivity
import me.telveto.foreground.util.BindingAdapter

class TaskListFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ForegroundApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTaskListBinding.inflate(inflater, container, false)
        // Scoped to the activity, so fragments in MainActivity that obtain it this way share one
        // TaskViewModel.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TaskViewModel::class.java]
        val main = requireActivity() as MainActivity
        val adapter = BindingAdapter<Task, TaskListContentStandardBinding>(TaskListContentStandardBinding::inflate) { task ->
            title.text = task.description
            project.text = task.project.orEmpty()
            tags.text = task.tags.joinToString(" ")
            due.text = task.due?.let(Task::format).orEmpty()
            // Priorities H, M and L each get their own colour; any other value, including none,
            // uses the no-priority colour.
            taskListCardAccentbar.setBackgroundResource(when (task.priority) {
                "H" -> R.color.priority_h
                "M" -> R.color.priority_m
                "L" -> R.color.priority_l
                else -> R.color.priority_none
            })
            root.setOnClickListener { main.open(TaskDetailFragment.newInstance(task.uuid)) }
            complete.setOnClickListener { viewModel.complete(task) }
        }
        binding.taskListInclude.taskList.adapter = adapter
        viewModel.tasks.observe(viewLifecycleOwner) { adapter.items = it }
        // Passes a fresh random uuid that matches no stored task.
        binding.fab.setOnClickListener { main.open(TaskDetailFragment.newInstance(UUID.randomUUID().toString())) }
        val swipe = binding.taskListInclude.swipeRefreshLayout
        // The spinner stops in the onDone callback, which MainActivity.sync calls both when sync
        // is off and after a sync finishes.
        swipe.setOnRefreshListener { main.sync { swipe.isRefreshing = false } }
        binding.toolbar.inflateMenu(R.menu.task_list)
        binding.toolbar.setOnMenuItemClickListener {
            // Any item other than filters and sync opens settings, and returning true marks every
            // click as handled.
            when (it.itemId) {
                R.id.action_filters -> main.open(FiltersFragment())
                R.id.action_sync -> main.sync()
                else -> startActivity(Intent(main, SettingsActivity::class.java))
            }
            true
        }
        return binding.root
    }
}
