/*
 * Constructs TaskViewModel objects from three dependencies, a TaskRepository, a
 * NotificationRepository and a TaskFilterRepository, each held as a provider. get resolves all
 * three in that order and passes them to newInstance, which calls the TaskViewModel constructor.
 * Each get call therefore makes a new view model.
 */
package me.telveto.foreground.tasklist;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.telveto.foreground.data.taskfilter.TaskFilterRepository;
import me.telveto.foreground.data.tasks.TaskRepository;
import me.telveto.foreground.util.NotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskViewModel_Factory implements Factory<TaskViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TaskFilterRepository> filtersRepositoryProvider;

  public TaskViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskFilterRepository> filtersRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public TaskViewModel get() {
    // The three providers are queried left to right; if one throws, no view model is built and any
    // repositories already obtained go unused.
    return newInstance(taskRepositoryProvider.get(), notificationRepositoryProvider.get(), filtersRepositoryProvider.get());
  }

  public static TaskViewModel_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskFilterRepository> filtersRepositoryProvider) {
    return new TaskViewModel_Factory(taskRepositoryProvider, notificationRepositoryProvider, filtersRepositoryProvider);
  }

  // Static path for callers that already hold the three repositories, bypassing the providers.
  public static TaskViewModel newInstance(TaskRepository taskRepository,
      NotificationRepository notificationRepository, TaskFilterRepository filtersRepository) {
    return new TaskViewModel(taskRepository, notificationRepository, filtersRepository);
  }
}
