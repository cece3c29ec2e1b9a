/*
 * Sets the notificationRepository and taskViewModel fields of an AlarmReceiver. The constructor,
 * or create, stores one provider per field; injectMembers then asks each provider for a value and
 * assigns it through a static setter. Those setters can also be called alone to set a single
 * field.
 */
package me.telveto.foreground.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.telveto.foreground.tasklist.TaskViewModel;
import me.telveto.foreground.util.NotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TaskViewModel> taskViewModelProvider;

  public AlarmReceiver_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskViewModel> taskViewModelProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.taskViewModelProvider = taskViewModelProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskViewModel> taskViewModelProvider) {
    return new AlarmReceiver_MembersInjector(notificationRepositoryProvider, taskViewModelProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // The notification repository is fetched and assigned before the view model; if the second
    // provider throws, the receiver is left with only the first field set.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectTaskViewModel(instance, taskViewModelProvider.get());
  }

  public static void injectNotificationRepository(AlarmReceiver instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectTaskViewModel(AlarmReceiver instance, TaskViewModel taskViewModel) {
    instance.taskViewModel = taskViewModel;
  }
}
