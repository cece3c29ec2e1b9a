/*
 * Posts task and sync-failure notifications and sets exact wake-up alarms for tasks that are due.
 * Alarm and complete-action broadcasts carry the task uuid in a "task:" URI, which uuid reads
 * back. A task's notification id is its uuid hash, so cancel removes what showTask posted.
 */
package me.telveto.foreground.util

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import me.telveto.foreground.R
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.receiver.AlarmReceiver
import me.telveto.foreground.receiver.TaskBroadcastReceiver

class NotificationRepository(private val context: Context) {
    private val notificationManager = context.getSystemService(NotificationManager::class.java)
    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    fun createChannel() = notificationManager.createNotificationChannel(
        NotificationChannel(CHANNEL, context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT)
    )

    fun scheduleAlarms(tasks: List<Task>) {
        val now = System.currentTimeMillis()
        for (task in tasks) {
            val due = task.due
            // Only pending tasks due later than now get an alarm. Any other task loses the alarm
            // it may have had.
            if (task.status == Task.PENDING && due != null && due > now) {
                // With flags 0 the PendingIntent is created or reused, so it is not null. The
                // request code is always 0, so the data URI is what tells intents apart: each task
                // has one alarm, and scheduling it again replaces its time.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, due, alarm(task, 0)!!)
            } else {
                // FLAG_NO_CREATE returns null when no alarm exists, so nothing is created only to
                // be cancelled.
                alarm(task, PendingIntent.FLAG_NO_CREATE)?.let { alarmManager.cancel(it); it.cancel() }
            }
        }
    }

    fun showTask(task: Task) {
        val complete = PendingIntent.getBroadcast(context, 0, intent(task, TaskBroadcastReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        notify(task.uuid.hashCode(), NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.placeholder)
            .setContentTitle(task.description)
            .setContentText(task.due?.let(Task::format))
            .addAction(0, context.getString(R.string.complete), complete))
    }

    fun cancel(task: Task) = notificationManager.cancel(task.uuid.hashCode())

    fun showSyncFailure(message: String) = notify(SYNC_FAILURE, NotificationCompat.Builder(context, CHANNEL)
        .setSmallIcon(R.drawable.placeholder)
        .setContentTitle(context.getString(R.string.sync_failed))
        .setContentText(message))

    private fun notify(id: Int, builder: NotificationCompat.Builder) {
        // The channel is created before every post, so notifications work even if createChannel
        // was never called; creating a channel that already exists changes nothing.
        createChannel()
        notificationManager.notify(id, builder.setAutoCancel(true).build())
    }

    private fun alarm(task: Task, flags: Int): PendingIntent? =
        PendingIntent.getBroadcast(context, 0, intent(task, AlarmReceiver::class.java), flags or PendingIntent.FLAG_IMMUTABLE)

    private fun intent(task: Task, receiver: Class<*>) =
        Intent(context, receiver).setData(Uri.fromParts("task", task.uuid, null))

    companion object {
        private const val CHANNEL = "foreground"
        // A fixed id, so a new sync failure replaces the one shown before.
        private const val SYNC_FAILURE = 1

        // For "task:abc" the scheme-specific part is "abc". The result is null when the intent has
        // no data.
        fun uuid(intent: Intent) = intent.data?.schemeSpecificPart
    }
}
