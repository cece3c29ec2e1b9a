/*
 * Sets the taskViewModel field of a WidgetRemoteViewsService from a provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectTaskViewModel, which
 * writes the field directly. create and the constructor only store the provider, so nothing is
 * resolved until injection time.
 */
package me.telveto.foreground;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.telveto.foreground.tasklist.TaskViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetRemoteViewsService_MembersInjector implements MembersInjector<WidgetRemoteViewsService> {
  private final Provider<TaskViewModel> taskViewModelProvider;

  public WidgetRemoteViewsService_MembersInjector(Provider<TaskViewModel> taskViewModelProvider) {
    this.taskViewModelProvider = taskViewModelProvider;
  }

  public static MembersInjector<WidgetRemoteViewsService> create(
      Provider<TaskViewModel> taskViewModelProvider) {
    return new WidgetRemoteViewsService_MembersInjector(taskViewModelProvider);
  }

  @Override
  public void injectMembers(WidgetRemoteViewsService instance) {
    injectTaskViewModel(instance, taskViewModelProvider.get());
  }

  public static void injectTaskViewModel(WidgetRemoteViewsService instance,
      TaskViewModel taskViewModel) {
    instance.taskViewModel = taskViewModel;
  }
}
