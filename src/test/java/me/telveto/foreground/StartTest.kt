/*
 * Checks the app's entry point: it resolves the launcher activity from the manifest, starts it
 * through Robolectric, and expects the task list with its menu, FAB and list.
 */
package me.telveto.foreground

import android.app.Activity
import android.content.Intent
import me.telveto.foreground.tasklist.MainActivity
import me.telveto.foreground.tasklist.TaskListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: the manifest's launcher activity, opened through the app's Application and component. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensTaskList() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().packageName)
        // The launcher activity is resolved from the manifest rather than named directly, so the
        // test fails if the manifest's launcher entry stops pointing at MainActivity.
        val name = app().packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().get() as MainActivity
        assertTrue(activity.shown() is TaskListFragment)
        with(activity.list()) {
            // The menu titles must appear in this order.
            assertEquals(listOf("Filters", "Sync", "Settings"), (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).title.toString() })
            assertTrue(fab.isShown)
            assertTrue(taskListInclude.taskList.isShown)
        }
        println("Started ${activity.javaClass.name}: task list with its toolbar, FAB and list")
    }
}
