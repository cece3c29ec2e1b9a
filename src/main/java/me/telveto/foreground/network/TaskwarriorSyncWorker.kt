/*
 * Runs a task sync in the background once an hour while sync is on. schedule either enqueues a
 * unique periodic request that needs a network connection or cancels it. WorkManager builds the
 * worker through Factory, which takes a notification repository and the task view model from
 * providers. doWork succeeds on a successful sync; otherwise it shows a failure notification and
 * returns failure.
 */
package me.telveto.foreground.network

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import me.telveto.foreground.di.CustomWorkerFactory
import me.telveto.foreground.tasklist.TaskViewModel
import me.telveto.foreground.util.NotificationRepository

class TaskwarriorSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val notificationRepository: NotificationRepository,
    private val taskViewModel: TaskViewModel
) : Worker(context, params) {
    override fun doWork(): Result {
        val result = taskViewModel.sync()
        if (result.success) return Result.success()
        // The notification shows the same message text that SyncResult would show in a toast.
        notificationRepository.showSyncFailure(result.text(applicationContext))
        return Result.failure()
    }

    class Factory @Inject constructor(
        private val notificationRepository: Provider<NotificationRepository>,
        private val taskViewModel: Provider<TaskViewModel>
    ) : CustomWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters) =
            TaskwarriorSyncWorker(appContext, params, notificationRepository.get(), taskViewModel.get())
    }

    companion object {
        private const val WORK = "taskwarrior_sync"

        fun schedule(context: Context, enabled: Boolean) {
            val workManager = WorkManager.getInstance(context)
            if (!enabled) {
                workManager.cancelUniqueWork(WORK)
                return
            }
            // The network constraint makes each run wait until a connection exists.
            val request = PeriodicWorkRequestBuilder<TaskwarriorSyncWorker>(1, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already enqueued request in place, so calling schedule on every app
            // start does not reset the hourly timing.
            workManager.enqueueUniquePeriodicWork(WORK, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
