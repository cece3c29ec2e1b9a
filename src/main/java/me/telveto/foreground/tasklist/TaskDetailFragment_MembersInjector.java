/*
 * Gives a TaskDetailFragment the ViewModelProvider.Factory it keeps in viewModelFactory, taken
 * from a provider held by the injector. The provider is asked once per injectMembers call.
 */
package me.telveto.foreground.tasklist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskDetailFragment_MembersInjector implements MembersInjector<TaskDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaskDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaskDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaskDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaskDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static setter that assigns the field as given, with no check, so a null factory is stored as
  // null; it can be called without building an injector.
  public static void injectViewModelFactory(TaskDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
