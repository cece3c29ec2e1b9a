/*
 * Creates the TaskRepository from the SharedPreferences and the RemoteTaskSource by delegating to
 * TaskModule.Companion. In the component, the remote source itself depends on the same preferences
 * provider, so the repository and its remote source share one scoped SharedPreferences.
 */
package me.telveto.foreground.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.telveto.foreground.data.tasks.TaskRepository;
import me.telveto.foreground.network.RemoteTaskSource;

public final class TaskModule_Companion_ProvideTaskRepositoryFactory implements Factory<TaskRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteTaskSource> remoteTaskSourceProvider;

  public TaskModule_Companion_ProvideTaskRepositoryFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteTaskSource> remoteTaskSourceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteTaskSourceProvider = remoteTaskSourceProvider;
  }

  @Override
  public TaskRepository get() {
    // On the first resolution through the component, the preferences are resolved first, then the
    // remote source, which reuses the now-cached preferences.
    return provideTaskRepository(sharedPreferencesProvider.get(), remoteTaskSourceProvider.get());
  }

  public static TaskModule_Companion_ProvideTaskRepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteTaskSource> remoteTaskSourceProvider) {
    return new TaskModule_Companion_ProvideTaskRepositoryFactory(sharedPreferencesProvider, remoteTaskSourceProvider);
  }

  public static TaskRepository provideTaskRepository(SharedPreferences sharedPreferences,
      RemoteTaskSource remoteTaskSource) {
    // If the module method returns null, this throws a NullPointerException, so SettingsActivity
    // and TaskViewModel never receive a null repository.
    return Preconditions.checkNotNullFromProvides(TaskModule.Companion.provideTaskRepository(sharedPreferences, remoteTaskSource));
  }
}
