/*
 * Handles an alarm broadcast for one task. After injecting its fields it reads the task uuid from
 * the intent, looks the task up and shows its notification only if the task is still pending. An
 * absent uuid or unknown task ends silently.
 */
package me.telveto.foreground.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.tasklist.TaskViewModel
import me.telveto.foreground.util.NotificationRepository

class AlarmReceiver : BroadcastReceiver() {
    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var taskViewModel: TaskViewModel

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as ForegroundApplication).appComponent.inject(this)
        val task = NotificationRepository.uuid(intent)?.let(taskViewModel::task) ?: return
        if (task.status == Task.PENDING) notificationRepository.showTask(task)
    }
}
