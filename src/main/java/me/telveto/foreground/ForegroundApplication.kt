/*
 * Builds the app's dependency graph and decides whether periodic sync should run. onCreate builds
 * the component from the application context, then schedules the sync worker only when the stored
 * sync flag is true; WorkManager later takes its worker factory from that same component.
 */
package me.telveto.foreground

import android.app.Application
import androidx.work.Configuration
import me.telveto.foreground.di.ApplicationComponent
import me.telveto.foreground.di.DaggerApplicationComponent
import me.telveto.foreground.di.TaskModule
import me.telveto.foreground.network.TaskwarriorSyncWorker
import me.telveto.foreground.settings.SettingsActivity

class ForegroundApplication : Application(), Configuration.Provider {
    lateinit var appComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerApplicationComponent.builder().bindContext(this).build()
        if (TaskModule.provideSharedPreferences(this).getBoolean(SettingsActivity.SYNC_ENABLED, false)) {
            TaskwarriorSyncWorker.schedule(this, true)
        }
    }

    /**
     * The getter reads appComponent, so WorkManager must not ask for its configuration before
     * onCreate has assigned it, or the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(appComponent.workerFactory).build()
}
