/*
 * Tests background sync against a real server through WorkManager's test driver. Turning on the
 * settings switch must enqueue the unique periodic work. A task pushed to the server from outside
 * the app must reach the list when the work runs, and turning the switch off must cancel the work.
 * Another test points the settings at an unusable port and expects a failure notification.
 */
package me.telveto.foreground.network

import android.app.NotificationManager
import androidx.appcompat.widget.SwitchCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.util.UUID
import me.telveto.foreground.R
import me.telveto.foreground.app
import me.telveto.foreground.configureSync
import me.telveto.foreground.data.tasks.Task
import me.telveto.foreground.launch
import me.telveto.foreground.prefs
import me.telveto.foreground.settings.SettingsActivity
import me.telveto.foreground.taskd
import me.telveto.foreground.titles
import me.telveto.foreground.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    /**
     * A test WorkManager for each test lets the driver below run work on demand.
     */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(app(), app().workManagerConfiguration)

    /**
     * single() throws unless exactly one work item is registered under that unique name.
     */
    private fun work() = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("taskwarrior_sync").get().single()

    /**
     * Marks the constraints and the period delay as met, so the test driver runs the periodic work
     * now instead of waiting.
     */
    private fun runWork() {
        val driver = WorkManagerTestInitHelper.getTestDriver(app())!!
        driver.setAllConstraintsMet(work().id)
        driver.setPeriodDelayMet(work().id)
    }

    @Test
    fun periodicWorkBringsServerChangesIntoTheList() {
        configureSync()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = settings.findViewById<SwitchCompat>(R.id.sync_switch)
        switch.performClick()
        // Waits for the switch to store its preference before checking that the work was enqueued.
        waitFor { prefs().getBoolean(SettingsActivity.SYNC_ENABLED, false) }
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        val activity = launch().get()
        val elsewhere = "Made elsewhere ${UUID.randomUUID()}"
        // Pushes a task to the server through a separate source, so only the worker can bring it
        // into the list. The random UUID keeps the title unique on a server shared between runs.
        RemoteTaskSourceImpl(app().filesDir, prefs()).sync(listOf(Task(description = elsewhere)), null)
        runWork()
        waitFor { elsewhere in activity.titles() }

        switch.performClick()
        // Turning the switch off again cancels the unique work.
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    @Test
    fun failedBackgroundSyncIsNotified() {
        // Same host, but port 1, so the connection attempt fails.
        configureSync(server = File(taskd, "server").readText().trim().substringBeforeLast(':') + ":1")
        TaskwarriorSyncWorker.schedule(app(), true)
        runWork()
        val notifications = shadowOf(app().getSystemService(NotificationManager::class.java))
        waitFor { notifications.size() == 1 }
        val notification = notifications.allNotifications.single()
        assertEquals(app().getString(R.string.sync_failed), shadowOf(notification).contentTitle)
        // The notification text is expected to begin with the no-connection message formatted with
        // an empty argument.
        assert(shadowOf(notification).contentText.startsWith(app().getString(R.string.sync_no_connection, "")))
    }
}
