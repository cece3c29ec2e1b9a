/*
 * Creates one kind of worker from the app context and WorkManager parameters;
 * InjectableWorkerFactory picks the implementation by worker class.
 */
package me.telveto.foreground.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface CustomWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
