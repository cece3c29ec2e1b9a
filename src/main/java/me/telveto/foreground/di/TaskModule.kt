/*
 * Dagger providers for app-wide objects, each a singleton per component. Shared preferences come
 * from one private file named foreground, which is handed to TaskRepository and
 * RemoteTaskSourceImpl, so the task list, sync key and server fields all share that file. The
 * remote source gets the app's files directory, which is where SettingsActivity saves picked
 * certificate files.
 */
package me.telveto.foreground.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.telveto.foreground.ForegroundListWidgetUpdater
import me.telveto.foreground.data.tasks.TaskRepository
import me.telveto.foreground.network.RemoteTaskSource
import me.telveto.foreground.network.RemoteTaskSourceImpl
import me.telveto.foreground.util.NotificationRepository

@Module
class TaskModule {
    companion object {
        @Provides
        @Singleton
        fun provideNotificationRepository(context: Context) = NotificationRepository(context)

        @Provides
        @Singleton
        fun provideSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("foreground", Context.MODE_PRIVATE)

        @Provides
        @Singleton
        fun provideRemoteTaskSource(context: Context, sharedPreferences: SharedPreferences): RemoteTaskSource =
            RemoteTaskSourceImpl(context.filesDir, sharedPreferences)

        @Provides
        @Singleton
        fun provideTaskRepository(sharedPreferences: SharedPreferences, remoteTaskSource: RemoteTaskSource) =
            TaskRepository(sharedPreferences, remoteTaskSource)

        @Provides
        @Singleton
        fun provideForegroundListWidgetUpdater(context: Context) = ForegroundListWidgetUpdater(context)
    }
}
