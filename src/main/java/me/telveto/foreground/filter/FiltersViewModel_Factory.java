/*
 * Builds FiltersViewModel objects whose single constructor argument, a TaskFilterRepository, comes
 * from a provider. get asks the provider for a repository and hands it to newInstance, so each get
 * call constructs a new view model.
 */
package me.telveto.foreground.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.telveto.foreground.data.taskfilter.TaskFilterRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersViewModel_Factory implements Factory<FiltersViewModel> {
  private final Provider<TaskFilterRepository> repositoryProvider;

  public FiltersViewModel_Factory(Provider<TaskFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FiltersViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FiltersViewModel_Factory create(
      Provider<TaskFilterRepository> repositoryProvider) {
    return new FiltersViewModel_Factory(repositoryProvider);
  }

  // Static entry point that skips the provider, for callers that already hold a repository.
  public static FiltersViewModel newInstance(TaskFilterRepository repository) {
    return new FiltersViewModel(repository);
  }
}
