/*
 * Provides the single Room database, stored in foreground.db. Main-thread queries are allowed, so
 * DAO calls such as those in TaskFilterRepository can run on the main thread without Room
 * throwing.
 */
package me.telveto.foreground.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.telveto.foreground.data.ForegroundDatabase

@Module
class DatabaseModule {
    companion object {
        @Provides
        @Singleton
        fun provideForegroundDatabase(context: Context) =
            Room.databaseBuilder(context, ForegroundDatabase::class.java, "foreground.db")
                .allowMainThreadQueries()
                .build()
    }
}
