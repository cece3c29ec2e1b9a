/*
 * Creates a worker by finding the requested class name in a map of worker classes to factory
 * providers. An unknown name returns null, which lets WorkManager fall back to its default
 * creation.
 */
package me.telveto.foreground.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class InjectableWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<CustomWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
        workerFactories.entries.find { it.key.name == workerClassName }?.value?.get()?.create(appContext, workerParameters)
}
