/*
 * Checks that a task with a due date gets an alarm, that the alarm posts a notification and that
 * the notification completes the task. Completing a task or clearing its due date must cancel its
 * alarm. Alarms and notifications are read back through Robolectric shadows of the system
 * services.
 */
package me.telveto.foreground.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import java.text.SimpleDateFormat
import java.util.Locale
import me.telveto.foreground.addTask
import me.telveto.foreground.app
import me.telveto.foreground.back
import me.telveto.foreground.card
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.detail
import me.telveto.foreground.idle
import me.telveto.foreground.launch
import me.telveto.foreground.open
import me.telveto.foreground.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val alarms get() = shadowOf(app().getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun dueAlarmNotifiesAndItsCompleteActionCompletesTheTask() {
        val activity = launch().get()
        // Date and time are parsed in the default time zone, so the expected trigger time is
        // computed with the same default in the next assertion.
        activity.addTask("Call Bob", due = "2099-05-01", time = "08:15")
        val alarm = alarms.single()
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2099-05-01 08:15")!!.time, alarm.triggerAtMs)
        // Firing the alarm's PendingIntent stands in for the alarm going off; idle lets the
        // receiver's work finish before the notification is read.
        alarm.operation!!.send()
        idle()
        val notification = notifications.single()
        assertEquals("Call Bob", shadowOf(notification).contentTitle)
        // The single notification action completes the task, drops it from the list and removes
        // the notification.
        notification.actions.single().actionIntent.send()
        idle()
        assertEquals(Task.COMPLETED, activity.taskViewModel.allTasks().single().status)
        assertEquals(emptyList<String>(), activity.titles())
        assertEquals(0, notifications.size)
    }

    @Test
    fun completingOrClearingTheDueDateCancelsTheAlarm() {
        val activity = launch().get()
        activity.addTask("A", due = "2099-01-01")
        activity.addTask("B", due = "2099-01-02")
        // The intent is captured while both alarms are still scheduled, so it can be replayed
        // after both are cancelled.
        val stale = shadowOf(alarms.first().operation).savedIntent
        activity.card("A").complete.performClick()
        idle()
        assertEquals(1, alarms.size)
        activity.open("B")
        // Clearing the due date takes effect when the detail screen is left, which is when the
        // second alarm is cancelled.
        activity.detail().detailDueDate.clearTimeDate.performClick()
        activity.back()
        assertEquals(0, alarms.size)
        // A broadcast for a reminder that is no longer scheduled must not post a notification.
        app().sendBroadcast(stale)
        idle()
        assertEquals(0, notifications.size)
    }
}
