/*
 * Tests task filtering at two levels. Through the filters screen, it adds an include-project
 * filter, disables it, adds an exclude-tag filter, and checks the task list after each change. It
 * then rebuilds the app component, relaunches and checks that the filters still apply. It also
 * calls TaskFilter directly to check how each type matches and how include, exclude and disabled
 * filters combine. Type indexes in the dialog follow FilterType.values(), where 1 reads as Project
 * and 2 as Tag.
 */
package me.telveto.foreground.filter

import me.telveto.foreground.R
import me.telveto.foreground.addTask
import me.telveto.foreground.app
import me.telveto.foreground.back
import me.telveto.foreground.data.taskfilter.FilterType
import me.telveto.foreground.data.taskfilter.TaskFilter
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.databinding.FilterListContentBinding
import me.telveto.foreground.databinding.FragmentFiltersBinding
import me.telveto.foreground.di.DaggerApplicationComponent
import me.telveto.foreground.idle
import me.telveto.foreground.launch
import me.telveto.foreground.list
import me.telveto.foreground.row
import me.telveto.foreground.shown
import me.telveto.foreground.tasklist.MainActivity
import me.telveto.foreground.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FiltersTest {
    /**
     * Opens the filters screen from the list toolbar's filters action.
     */
    private fun MainActivity.openFilters(): FragmentFiltersBinding {
        list().toolbar.menu.performIdentifierAction(R.id.action_filters, 0)
        idle()
        return FragmentFiltersBinding.bind(shown().requireView())
    }

    /**
     * type is the dialog item index, in FilterType.values() order.
     */
    private fun FragmentFiltersBinding.add(type: Int, parameter: String, include: Boolean) {
        filterType.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type)
        filterParameter.setText(parameter)
        filterInclusionGroup.check(if (include) R.id.filter_inclusion_button else R.id.filter_exclusion_button)
        addFilterButton.performClick()
        idle()
    }

    private fun FragmentFiltersBinding.row(position: Int) =
        FilterListContentBinding.bind(filtersRecyclerview.adapter!!.row(filtersRecyclerview, position))

    @Test
    fun filtersChangeTheListAndOutliveARestart() {
        var activity = launch().get()
        activity.addTask("Report", "Work", "office")
        activity.addTask("Slides", "Work", "home")
        activity.addTask("Garden", "Home", "home")
        var filters = activity.openFilters()
        filters.filterType.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The three tasks give two distinct projects, and the suggestions are expected in this
        // order.
        assertEquals(listOf("Home", "Work"), (0 until filters.filterParameter.adapter.count).map { filters.filterParameter.adapter.getItem(it) })
        filters.filterParameter.setText("Work")
        // No inclusion button was clicked, yet the row below is expected to read "Include", so
        // this test relies on the inclusion button being checked by default.
        filters.addFilterButton.performClick()
        idle()
        assertEquals("Include Project: Work", filters.row(0).filterText.text.toString())
        activity.back()
        // Only the two "Work" tasks pass the include-project filter.
        assertEquals(listOf("Report", "Slides"), activity.titles())

        filters = activity.openFilters()
        // Disables the project filter. The exclude-tag filter added next then hides "Slides" and
        // "Garden", which are tagged "home", leaving "Report".
        filters.row(0).filterEnabled.performClick()
        filters.add(2, "home", include = false)
        assertEquals("Exclude Tag: home", filters.row(1).filterText.text.toString())
        activity.back()
        assertEquals(listOf("Report"), activity.titles())

        // A fresh component drops the in-memory objects, so the list matching again below shows
        // the filters are read from storage.
        app().appComponent = DaggerApplicationComponent.builder().bindContext(app()).build()
        activity = launch().get()
        assertEquals(listOf("Report"), activity.titles())
        filters = activity.openFilters()
        // Deletes the tag filter. The remaining project filter is still disabled, so all three
        // tasks show again.
        filters.row(1).filterDelete.performClick()
        idle()
        assertEquals(1, filters.filtersRecyclerview.adapter!!.itemCount)
        activity.back()
        assertEquals(listOf("Report", "Slides", "Garden"), activity.titles())
    }

    @Test
    fun eachTypeMatchesItsField() {
        val task = Task(description = "Buy Milk", project = "Home", tags = listOf("shop"), priority = "H")
        fun matches(type: FilterType, parameter: String) = TaskFilter(type = type, parameter = parameter, include = true).matches(task)
        // Name matching ignores case and matches part of the name, since "milk" matches "Buy
        // Milk". Project matching needs the whole value, since "Hom" fails.
        assert(matches(FilterType.NAME, "milk") && !matches(FilterType.NAME, "bread"))
        assert(matches(FilterType.PROJECT, "Home") && !matches(FilterType.PROJECT, "Hom"))
        assert(matches(FilterType.TAG, "shop") && !matches(FilterType.TAG, "work"))
        assert(matches(FilterType.PRIORITY, "H") && !matches(FilterType.PRIORITY, "L"))
        // A task with no priority does not match a priority filter.
        assert(!TaskFilter(type = FilterType.PRIORITY, parameter = "H", include = true).matches(task.copy(priority = null)))
    }

    @Test
    fun includeAndExcludeTogetherAndDisabledIgnored() {
        val tasks = listOf(
            Task(description = "a", project = "Work", tags = listOf("x")),
            Task(description = "b", project = "Work"),
            Task(description = "c", project = "Home"),
        )
        val filters = listOf(
            TaskFilter(type = FilterType.PROJECT, parameter = "Work", include = true),
            TaskFilter(type = FilterType.TAG, parameter = "x", include = false),
            TaskFilter(type = FilterType.NAME, parameter = "b", include = false, enabled = false),
        )
        // "a" is hidden by the tag exclusion and "c" fails the project inclusion. The disabled
        // name filter would exclude "b", but it is ignored.
        assertEquals(listOf("b"), TaskFilter.apply(filters, tasks).map { it.description })
    }
}
