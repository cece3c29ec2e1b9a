/*
 * Fills a FiltersFragment's viewModelFactory field from a stored provider. The provider is only
 * asked for a factory inside injectMembers, never at construction, so each injected fragment gets
 * whatever the provider returns at that moment.
 */
package me.telveto.foreground.filter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FiltersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FiltersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // The provider is queried here, once per injected fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so a caller already holding a factory can assign it without building an injector; it is
  // a plain field write, so a null factory is stored as null.
  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
