/*
 * Completes a task from a broadcast. It injects the view model, takes the uuid from the intent,
 * looks up the task and completes it; an absent uuid or unknown task does nothing.
 */
package me.telveto.foreground.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import me.telveto.foreground.ForegroundApplication
import me.telveto.foreground.tasklist.TaskViewModel
import me.telveto.foreground.util.NotificationRepository

class TaskBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var taskViewModel: TaskViewModel

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as ForegroundApplication).appComponent.inject(this)
        NotificationRepository.uuid(intent)?.let(taskViewModel::task)?.let(taskViewModel::complete)
    }
}
