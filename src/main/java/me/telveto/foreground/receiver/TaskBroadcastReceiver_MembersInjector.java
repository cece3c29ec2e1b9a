/*
 * Sets the taskViewModel field of a TaskBroadcastReceiver from a stored provider. Each
 * injectMembers call queries the provider afresh, so two receivers share one view model only if
 * the provider returns the same instance.
 */
package me.telveto.foreground.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.telveto.foreground.tasklist.TaskViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskBroadcastReceiver_MembersInjector implements MembersInjector<TaskBroadcastReceiver> {
  private final Provider<TaskViewModel> taskViewModelProvider;

  public TaskBroadcastReceiver_MembersInjector(Provider<TaskViewModel> taskViewModelProvider) {
    this.taskViewModelProvider = taskViewModelProvider;
  }

  public static MembersInjector<TaskBroadcastReceiver> create(
      Provider<TaskViewModel> taskViewModelProvider) {
    return new TaskBroadcastReceiver_MembersInjector(taskViewModelProvider);
  }

  @Override
  public void injectMembers(TaskBroadcastReceiver instance) {
    injectTaskViewModel(instance, taskViewModelProvider.get());
  }

  // Direct field assignment with no null check, usable without an injector instance.
  public static void injectTaskViewModel(TaskBroadcastReceiver instance,
      TaskViewModel taskViewModel) {
    instance.taskViewModel = taskViewModel;
  }
}
