/*
 * Fills four fields of a MainActivity: a NotificationRepository, a TaskViewModel, a
 * ForegroundListWidgetUpdater and a SharedPreferences. The injector stores one provider per field,
 * passed in that order to create or the constructor. injectMembers queries each provider in turn
 * and assigns the result through a matching static setter; each setter also works alone for
 * callers that already hold the value.
 */
package me.telveto.foreground.tasklist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.telveto.foreground.ForegroundListWidgetUpdater;
import me.telveto.foreground.util.NotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TaskViewModel> taskViewModelProvider;

  private final Provider<ForegroundListWidgetUpdater> widgetUpdaterProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public MainActivity_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskViewModel> taskViewModelProvider,
      Provider<ForegroundListWidgetUpdater> widgetUpdaterProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.taskViewModelProvider = taskViewModelProvider;
    this.widgetUpdaterProvider = widgetUpdaterProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  // Static shortcut equal to calling the constructor with the same four providers in the same
  // order.
  public static MembersInjector<MainActivity> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TaskViewModel> taskViewModelProvider,
      Provider<ForegroundListWidgetUpdater> widgetUpdaterProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new MainActivity_MembersInjector(notificationRepositoryProvider, taskViewModelProvider, widgetUpdaterProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in the order of these calls; if any provider throws, fields assigned
    // before it stay set and later ones keep whatever they held before.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectTaskViewModel(instance, taskViewModelProvider.get());
    injectWidgetUpdater(instance, widgetUpdaterProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectNotificationRepository(MainActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectTaskViewModel(MainActivity instance, TaskViewModel taskViewModel) {
    instance.taskViewModel = taskViewModel;
  }

  public static void injectWidgetUpdater(MainActivity instance,
      ForegroundListWidgetUpdater widgetUpdater) {
    instance.widgetUpdater = widgetUpdater;
  }

  // Like the other setters, a plain field write: passing null leaves the activity with a null
  // sharedPrefs.
  public static void injectSharedPrefs(MainActivity instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
