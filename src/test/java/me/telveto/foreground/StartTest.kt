package me.telveto.foreground

import org.robolectric.RuntimeEnvironment
import me.telveto.foreground.databinding.FragmentTaskListBinding
import me.telveto.foreground.tasklist.MainActivity
import me.telveto.foreground.tasklist.TaskListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensTaskList() {
        assertTrue((RuntimeEnvironment.getApplication() as ForegroundApplication).appComponent != null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.task_list_container)
        assertTrue(fragment is TaskListFragment)
        val binding = FragmentTaskListBinding.bind(fragment!!.requireView())
        assertEquals(3, binding.toolbar.menu.size())
        assertTrue(binding.fab.isShown)
        assertTrue(binding.taskListInclude.taskList.isShown)
    }
}
