/*
 * Screen for managing task filters. The user picks a filter type from a dialog, and the parameter
 * field then offers that type's values from the shared TaskViewModel. The add button turns the
 * type, parameter and include/exclude choice into a TaskFilter for FiltersViewModel. The list
 * below mirrors FiltersViewModel.filters, and each row can toggle or delete its filter. The type
 * choice lives in a field that the dialog sets and the add button reads.
 */
package me.telveto.foreground.filter

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.R
import me.telveto.foreground.data.taskfilter.FilterType
import me.telveto.foreground.data.taskfilter.TaskFilter
import me.telveto.foreground.databinding.FilterListContentBinding
import me.telveto.foreground.databinding.FragmentFiltersBinding
import me.telveto.foreground.tasklist.TaskViewModel
import me.telveto.foreground.util.BindingAdapter

class FiltersFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until a type is picked in the dialog, and the add button does nothing while it is
     * null.
     */
    private var type: FilterType? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ForegroundApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFiltersBinding.inflate(inflater, container, false)
        // The filters model is scoped to this fragment, while TaskViewModel is scoped to the
        // activity, so this screen sees the same task data as the other fragments of that
        // activity.
        val viewModel = ViewModelProvider(this, viewModelFactory)[FiltersViewModel::class.java]
        val taskViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TaskViewModel::class.java]
        // The labels follow FilterType.values() order, so the dialog's index `which` maps back to
        // the same enum entry.
        val labels = FilterType.values().map { getString(it.label) }.toTypedArray()
        with(binding) {
            filterToolbar.setNavigationIcon(R.drawable.ic_back)
            filterToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            filterType.setOnClickListener {
                AlertDialog.Builder(requireContext()).setItems(labels) { _, which ->
                    val chosen = FilterType.values()[which]
                    type = chosen
                    filterType.setText(labels[which])
                    // Suggestions come from the tasks' values for the chosen type. With projects
                    // "Home" and "Work", picking the project type offers those two.
                    filterParameter.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, taskViewModel.values(chosen)))
                }.show()
            }
            addFilterButton.setOnClickListener {
                val parameter = filterParameter.text.toString().trim()
                // Returns without adding when no type was chosen or the trimmed parameter is
                // empty.
                val chosen = type ?: return@setOnClickListener
                if (parameter.isEmpty()) return@setOnClickListener
                viewModel.add(TaskFilter(type = chosen, parameter = parameter,
                    include = filterInclusionGroup.checkedButtonId == R.id.filter_inclusion_button))
                // Clears only the parameter and keeps the chosen type, so several values of one
                // type can be added in a row.
                filterParameter.text = null
            }
            val adapter = BindingAdapter<TaskFilter, FilterListContentBinding>(FilterListContentBinding::inflate) { filter ->
                filterText.text = getString(R.string.filter_text, getString(if (filter.include) R.string.include else R.string.exclude),
                    getString(filter.type.label), filter.parameter)
                // The old listener is removed first, so setting isChecked on a recycled row does
                // not call setEnabled for that row's previous filter.
                filterEnabled.setOnCheckedChangeListener(null)
                filterEnabled.isChecked = filter.enabled
                filterEnabled.setOnCheckedChangeListener { _, checked -> viewModel.setEnabled(filter, checked) }
                filterDelete.setOnClickListener { viewModel.delete(filter) }
            }
            filtersRecyclerview.adapter = adapter
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, even
            // while the fragment stays on the back stack.
            viewModel.filters.observe(viewLifecycleOwner) { adapter.items = it }
            return root
        }
    }
}
