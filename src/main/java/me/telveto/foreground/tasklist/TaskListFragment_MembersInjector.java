/*
 * Gives a TaskListFragment its viewModelFactory, a ViewModelProvider.Factory obtained from the
 * provider passed to create or the constructor. Nothing is requested from the provider until
 * injectMembers runs.
 */
package me.telveto.foreground.tasklist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaskListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaskListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // Each call fetches the factory again, so separate fragments share one factory only if the
    // provider returns the same object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TaskListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
