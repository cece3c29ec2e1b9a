/*
 * Drives the task list UI through adding, editing, completing and deleting tasks. It then checks
 * that the results survive recreating the activity and rebuilding the Dagger component. Each check
 * reads the visible titles, the cards and detail views, or the view model's full task list.
 */
package me.telveto.foreground.tasklist

import me.telveto.foreground.addTask
import me.telveto.foreground.app
import me.telveto.foreground.back
import me.telveto.foreground.card
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.databinding.TaskDetailUserAttributeContentBinding
import me.telveto.foreground.detail
import me.telveto.foreground.di.DaggerApplicationComponent
import me.telveto.foreground.idle
import me.telveto.foreground.launch
import me.telveto.foreground.open
import me.telveto.foreground.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    @Test
    fun addEditCompleteAndDeleteTasks() {
        val controller = launch()
        var activity = controller.get()
        // The arguments after the description are project, tags, priority, due date and due time.
        activity.addTask("Write report", "Work", "office, urgent", 3, "2030-01-02", "10:00")
        activity.addTask("Buy milk", "Home", "shop", 1, "2030-01-01", "09:30")
        // A wait date in the future hides the task, while a past wait date lets it show.
        activity.addTask("Hidden", wait = "2099-01-01")
        activity.addTask("Woken", wait = "2000-01-01")
        // A task with an empty description is not saved, which is why five adds leave four tasks.
        activity.addTask("")
        // Tasks are listed by due date with undated ones last, so "Woken" comes after both dated
        // tasks.
        assertEquals(listOf("Buy milk", "Write report", "Woken"), activity.titles())
        assertEquals(4, activity.taskViewModel.allTasks().size)
        with(activity.card("Write report")) {
            assertEquals("Work", project.text.toString())
            // Tags entered with a comma are shown separated by a space.
            assertEquals("office urgent", tags.text.toString())
            assertEquals("2030-01-02 10:00", due.text.toString())
        }

        activity.open("Buy milk")
        activity.detail().detailName.setText("Buy oat milk")
        activity.detail().addUserAttribute.performClick()
        TaskDetailUserAttributeContentBinding.bind(activity.detail().userAttributeList.getChildAt(0)).apply {
            key.setText("store")
            value.setText("Corner")
        }
        // Edits in the detail screen, including the new user attribute, are saved when the user
        // goes back.
        activity.back()
        assertEquals("Buy oat milk", activity.titles()[0])
        activity.open("Buy oat milk")
        TaskDetailUserAttributeContentBinding.bind(activity.detail().userAttributeList.getChildAt(0)).apply {
            assertEquals("store", key.text.toString())
            assertEquals("Corner", value.text.toString())
        }
        // Priority 1 from the add step shows as position 1 of the priority spinner.
        assertEquals(1, activity.detail().detailPriority.selectedItemPosition)
        activity.back()

        activity.card("Write report").complete.performClick()
        idle()
        activity.open("Woken")
        activity.detail().actionComplete.performClick()
        idle()
        assertEquals(listOf("Buy oat milk"), activity.titles())
        val completed = activity.taskViewModel.allTasks().filter { it.status == Task.COMPLETED }
        assertEquals(listOf("Write report", "Woken"), completed.map { it.description })
        // Completing a task from either the card or the detail screen sets its end time.
        assert(completed.all { it.end != null })

        controller.recreate()
        activity = controller.get()
        assertEquals(listOf("Buy oat milk"), activity.titles())
        // A fresh Dagger component drops in-memory state, so the title still showing proves the
        // tasks were stored.
        app().appComponent = DaggerApplicationComponent.builder().bindContext(app()).build()
        activity = launch().get()
        assertEquals(listOf("Buy oat milk"), activity.titles())
        activity.open("Buy oat milk")
        activity.detail().actionDelete.performClick()
        idle()
        assertEquals(emptyList<String>(), activity.titles())
        // Deleting keeps the task in allTasks with status DELETED and only hides it from the list.
        assertEquals(Task.DELETED, activity.taskViewModel.allTasks().single { it.description == "Buy oat milk" }.status)
    }
}
