/*
 * Supplies the NotificationRepository for the bound Context through TaskModule.Companion. Caching
 * comes from the component's DoubleCheck wrapper, so MainActivity, AlarmReceiver, TaskViewModel
 * and the sync worker factory all see one instance.
 */
package me.telveto.foreground.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.telveto.foreground.util.NotificationRepository;

public final class TaskModule_Companion_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<Context> contextProvider;

  public TaskModule_Companion_ProvideNotificationRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(contextProvider.get());
  }

  public static TaskModule_Companion_ProvideNotificationRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new TaskModule_Companion_ProvideNotificationRepositoryFactory(contextProvider);
  }

  public static NotificationRepository provideNotificationRepository(Context context) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TaskModule.Companion.provideNotificationRepository(context));
  }
}
