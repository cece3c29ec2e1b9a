/*
 * Dagger component for the whole app, built once from the application context with the task,
 * database and filter modules. It exposes the worker factory that ForegroundApplication hands to
 * WorkManager and fills the @Inject fields of the listed classes, each of which calls inject on
 * this component. Singleton-scoped bindings give one shared instance per component.
 */
package me.telveto.foreground.di

import android.content.Context
import androidx.work.WorkerFactory
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import me.telveto.foreground.WidgetRemoteViewsService
import me.telveto.foreground.filter.FiltersFragment
import me.telveto.foreground.receiver.AlarmReceiver
import me.telveto.foreground.receiver.TaskBroadcastReceiver
import me.telveto.foreground.settings.SettingsActivity
import me.telveto.foreground.tasklist.MainActivity
import me.telveto.foreground.tasklist.TaskDetailFragment
import me.telveto.foreground.tasklist.TaskListFragment
import me.telveto.foreground.tasklist.TaskViewModel

@Singleton
@Component(modules = [TaskModule::class, DatabaseModule::class, FilterModule::class])
interface ApplicationComponent {
    /**
     * ForegroundApplication reads this for WorkManager's configuration.
     */
    var workerFactory: WorkerFactory

    fun inject(target: SettingsActivity)
    fun inject(target: TaskViewModel)
    fun inject(filtersFragment: FiltersFragment)
    fun inject(broadcastReceiver: AlarmReceiver)
    fun inject(broadcastReceiver: TaskBroadcastReceiver)
    fun inject(widgetRemoteViewsService: WidgetRemoteViewsService)
    fun inject(target: MainActivity)
    fun inject(target: TaskDetailFragment)
    fun inject(target: TaskListFragment)

    @Component.Builder
    abstract class Builder {
        // The context passed here is what the modules receive whenever they ask for a Context.
        @BindsInstance
        abstract fun bindContext(context: Context): Builder
        abstract fun build(): ApplicationComponent
    }
}
