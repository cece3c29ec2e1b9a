/*
 * Builds TaskwarriorSyncWorker.Factory objects. Unlike the other factories here, get never calls
 * its providers: it hands the Provider objects themselves to the nested Factory's constructor, so
 * obtaining the NotificationRepository and TaskViewModel is left to that nested Factory.
 */
package me.telveto.foreground.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.telveto.foreground.tasklist.TaskViewModel;
import me.telveto.foreground.util.NotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskwarriorSyncWorker_Factory_Factory implements Factory<TaskwarriorSyncWorker.Factory> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TaskViewModel> taskViewModelProvider;

  public TaskwarriorSyncWorker_Factory_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskViewModel> taskViewModelProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.taskViewModelProvider = taskViewModelProvider;
  }

  @Override
  public TaskwarriorSyncWorker.Factory get() {
    // Passing providers rather than values defers creating both dependencies; the order,
    // notification repository then view model, matches the nested constructor's parameters.
    return newInstance(notificationRepositoryProvider, taskViewModelProvider);
  }

  public static TaskwarriorSyncWorker_Factory_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskViewModel> taskViewModelProvider) {
    return new TaskwarriorSyncWorker_Factory_Factory(notificationRepositoryProvider, taskViewModelProvider);
  }

  public static TaskwarriorSyncWorker.Factory newInstance(
      Provider<NotificationRepository> notificationRepository,
      Provider<TaskViewModel> taskViewModel) {
    return new TaskwarriorSyncWorker.Factory(notificationRepository, taskViewModel);
  }
}
