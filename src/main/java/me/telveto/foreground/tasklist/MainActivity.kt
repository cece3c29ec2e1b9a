/*
 * Hosts the task list and detail fragments in one container and keeps side effects in step with
 * task data. On each change of the tasks LiveData it reschedules alarms for all tasks and
 * refreshes the home-screen widget. On first creation it adds the list fragment and, if launched
 * with a task uuid extra, such as from a widget row, opens that task's detail on top. sync runs a
 * manual sync off the main thread when sync is enabled in settings.
 */
package me.telveto.foreground.tasklist

import android.Manifest
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlin.concurrent.thread
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.ForegroundListWidgetUpdater
import me.telveto.foreground.R
import me.telveto.foreground.databinding.TaskListContainerBinding
import me.telveto.foreground.settings.SettingsActivity
import me.telveto.foreground.util.NotificationRepository

class MainActivity : AppCompatActivity() {
    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var taskViewModel: TaskViewModel

    @Inject
    lateinit var widgetUpdater: ForegroundListWidgetUpdater

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ForegroundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(TaskListContainerBinding.inflate(layoutInflater).root)
        notificationRepository.createChannel()
        // From API 33, posting notifications needs this runtime permission.
        if (Build.VERSION.SDK_INT >= 33) requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        taskViewModel.tasks.observe(this) {
            notificationRepository.scheduleAlarms(taskViewModel.allTasks())
            widgetUpdater.update()
        }
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragments and back stack itself, and adding again would create duplicates.
        if (savedInstanceState == null) {
            // commitNow makes the list the base entry before open pushes the detail onto the back
            // stack, so Back returns to the list.
            supportFragmentManager.beginTransaction().add(R.id.task_list_container, TaskListFragment()).commitNow()
            intent.getStringExtra(EXTRA_TASK)?.let { open(TaskDetailFragment.newInstance(it)) }
        }
    }

    fun open(fragment: Fragment) {
        // Each opened fragment is pushed onto the back stack, so Back returns to the previous
        // screen.
        supportFragmentManager.beginTransaction().replace(R.id.task_list_container, fragment).addToBackStack(null).commit()
    }

    fun sync(onDone: () -> Unit = {}) {
        if (!sharedPrefs.getBoolean(SettingsActivity.SYNC_ENABLED, false)) {
            Toast.makeText(this, R.string.sync_off, Toast.LENGTH_LONG).show()
            // onDone runs on both paths, so a caller's refresh spinner stops even when sync is
            // off.
            return onDone()
        }
        thread {
            val result = taskViewModel.sync()
            runOnUiThread {
                Toast.makeText(this, result.text(this), Toast.LENGTH_LONG).show()
                onDone()
            }
        }
    }

    companion object {
        const val EXTRA_TASK = "task"
    }
}
