/*
 * Builds the RemoteTaskSource from the Context and the SharedPreferences, delegating to
 * TaskModule.Companion. The component feeds it the same scoped preferences provider that the task
 * repository uses, so both read one SharedPreferences instance.
 */
package me.telveto.foreground.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.telveto.foreground.network.RemoteTaskSource;

public final class TaskModule_Companion_ProvideRemoteTaskSourceFactory implements Factory<RemoteTaskSource> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TaskModule_Companion_ProvideRemoteTaskSourceFactory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RemoteTaskSource get() {
    // Both dependencies are resolved at each get(). Calling this through the scoped component
    // provider means the preferences are created first if they do not exist yet.
    return provideRemoteTaskSource(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static TaskModule_Companion_ProvideRemoteTaskSourceFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TaskModule_Companion_ProvideRemoteTaskSourceFactory(contextProvider, sharedPreferencesProvider);
  }

  public static RemoteTaskSource provideRemoteTaskSource(Context context,
      SharedPreferences sharedPreferences) {
    // A null source from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TaskModule.Companion.provideRemoteTaskSource(context, sharedPreferences));
  }
}
