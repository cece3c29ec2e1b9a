/*
 * Edit screen for one task, chosen by the uuid argument that newInstance sets. onCreateView loads
 * the task from the activity-scoped TaskViewModel, or starts a blank one, and fills the fields.
 * read() turns the current fields back into a copy of that task. Leaving the screen saves through
 * onPause. Complete and delete go through close, which sets the closed flag so the pause that
 * follows does not save again. The task, binding and view model are shared by all these methods,
 * so they are only valid after onCreateView has run.
 */
package me.telveto.foreground.tasklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.R
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.databinding.DateLayoutBinding
import me.telveto.foreground.databinding.FragmentTaskDetailBinding
import me.telveto.foreground.databinding.TaskDetailUserAttributeContentBinding

class TaskDetailFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: TaskViewModel
    private lateinit var binding: FragmentTaskDetailBinding
    private lateinit var task: Task
    /**
     * Set by close so that onPause skips saving after the task was completed or deleted.
     */
    private var closed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ForegroundApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TaskViewModel::class.java]
        // The !! throws if the fragment was built without the uuid argument that newInstance
        // supplies.
        val uuid = requireArguments().getString(ARG_UUID)!!
        // An unknown uuid starts a blank task that carries that id.
        task = viewModel.task(uuid) ?: Task(uuid = uuid)
        with(binding) {
            detailToolbar.title = task.description.ifEmpty { getString(R.string.add_task) }
            detailToolbar.setNavigationIcon(R.drawable.ic_back)
            detailToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            detailName.setText(task.description)
            detailProject.setText(task.project)
            detailTags.setText(task.tags.joinToString(" "))
            // The spinner position is the priority's index in PRIORITIES, so no priority selects
            // position 0 and "H" selects 3.
            detailPriority.setSelection(PRIORITIES.indexOf(task.priority))
            showDate(detailDueDate, task.due, R.string.due)
            showDate(detailWaitDate, task.wait, R.string.wait)
            task.udas.forEach { (key, value) -> addAttribute(key, value.toString()) }
            addUserAttribute.setOnClickListener { addAttribute("", "") }
            actionComplete.setOnClickListener { close(viewModel::complete) }
            actionDelete.setOnClickListener { close(viewModel::delete) }
            return root
        }
    }

    override fun onPause() {
        super.onPause()
        if (closed) return
        val edited = read()
        // A new task is saved only if its description is not blank, so leaving an untouched blank
        // task discards it. A task that already exists is saved even when its description was
        // cleared.
        if (edited.description.isNotBlank() || viewModel.task(edited.uuid) != null) viewModel.save(edited)
    }

    /**
     * The flag is set before the action and the pop, so the onPause that the pop causes does not
     * save the task again. The action receives the task as currently edited.
     */
    private fun close(action: (Task) -> Unit) {
        closed = true
        action(read())
        parentFragmentManager.popBackStack()
    }

    private fun showDate(date: DateLayoutBinding, millis: Long?, label: Int) {
        date.dateInputLayout.hint = getString(label)
        // Splits the formatted value at spaces, putting the first part in the date field and the
        // second in the time field.
        millis?.let { Task.format(it).split(" ").let { (day, time) -> date.date.setText(day); date.time.setText(time) } }
        date.clearTimeDate.setOnClickListener {
            date.date.text = null
            date.time.text = null
        }
    }

    /**
     * An empty date means no date, and an empty time means midnight, so "2030-01-01" with no time
     * reads as "2030-01-01 00:00". If the text still equals the original's formatted form, the
     * original millis are kept, so finer detail in the stored value is not lost. Otherwise the
     * text is parsed in the default time zone, and text that cannot be parsed gives null.
     */
    private fun readDate(date: DateLayoutBinding, original: Long?): Long? {
        val day = date.date.text.toString().trim().ifEmpty { return null }
        val time = date.time.text.toString().trim().ifEmpty { "00:00" }
        if (original != null && Task.format(original) == "$day $time") return original
        return runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("$day $time")!!.time }.getOrNull()
    }

    private fun addAttribute(key: String, value: String) {
        val row = TaskDetailUserAttributeContentBinding.inflate(layoutInflater, binding.userAttributeList, true)
        row.key.setText(key)
        row.value.setText(value)
        // Removing the row view is enough, because read() only sees rows still attached to the
        // list.
        row.deleteIcon.setOnClickListener { binding.userAttributeList.removeView(row.root) }
    }

    private fun read(): Task = with(binding) {
        // Rows with a blank key are dropped, and a repeated key keeps the last row. A value whose
        // text is unchanged keeps its original stored object, so an attribute stored as 5 and
        // still shown as "5" stays 5. Edited text is stored as a String.
        val udas = (0 until userAttributeList.childCount)
            .map { TaskDetailUserAttributeContentBinding.bind(userAttributeList.getChildAt(it)) }
            .map { it.key.text.toString().trim() to it.value.text.toString() }
            .filter { (key, _) -> key.isNotEmpty() }
            .associate { (key, value) -> key to (task.udas[key]?.takeIf { it.toString() == value } ?: value) }
        task.copy(
            description = detailName.text.toString().trim(),
            project = detailProject.text.toString().trim().ifEmpty { null },
            tags = Task.parseTags(detailTags.text.toString()),
            priority = PRIORITIES[detailPriority.selectedItemPosition],
            due = readDate(detailDueDate, task.due),
            wait = readDate(detailWaitDate, task.wait),
            udas = udas,
        )
    }

    companion object {
        private const val ARG_UUID = "uuid"
        /**
         * The order must match the priority spinner's entries, because read() and onCreateView map
         * between the two by position.
         */
        private val PRIORITIES = listOf(null, "L", "M", "H")

        fun newInstance(uuid: String) = TaskDetailFragment().apply { arguments = bundleOf(ARG_UUID to uuid) }
    }
}
