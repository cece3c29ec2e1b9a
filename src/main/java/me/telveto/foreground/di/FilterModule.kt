/*
 * Provides the TaskFilter DAO from the shared database; the binding is unscoped, so each request
 * calls taskFilterDao again.
 */
package me.telveto.foreground.di

import dagger.Module
import dagger.Provides
import me.telveto.foreground.data.ForegroundDatabase

@Module
class FilterModule {
    companion object {
        @Provides
        fun provideTaskFilterDao(database: ForegroundDatabase) = database.taskFilterDao()
    }
}
