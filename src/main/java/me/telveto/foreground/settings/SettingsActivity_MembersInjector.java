/*
 * Supplies a SettingsActivity with its localTasksRepository, a TaskRepository taken from a
 * provider. The injector holds only the provider; the repository is requested inside
 * injectMembers, so nothing is fetched until an activity is injected.
 */
package me.telveto.foreground.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.telveto.foreground.data.tasks.TaskRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<TaskRepository> localTasksRepositoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<TaskRepository> localTasksRepositoryProvider) {
    this.localTasksRepositoryProvider = localTasksRepositoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<TaskRepository> localTasksRepositoryProvider) {
    return new SettingsActivity_MembersInjector(localTasksRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // One provider call per injected activity; the result goes straight into the field through the
    // static setter below.
    injectLocalTasksRepository(instance, localTasksRepositoryProvider.get());
  }

  public static void injectLocalTasksRepository(SettingsActivity instance,
      TaskRepository localTasksRepository) {
    instance.localTasksRepository = localTasksRepository;
  }
}
