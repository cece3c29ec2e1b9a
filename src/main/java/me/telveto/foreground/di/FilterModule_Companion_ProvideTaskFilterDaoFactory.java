/*
 * Obtains the TaskFilterDao from a ForegroundDatabase through FilterModule.Companion. Each get()
 * first resolves the database through its provider, which the component keeps scoped, and then
 * asks for the DAO again.
 */
package me.telveto.foreground.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.telveto.foreground.data.ForegroundDatabase;
import me.telveto.foreground.data.taskfilter.TaskFilterDao;

public final class FilterModule_Companion_ProvideTaskFilterDaoFactory implements Factory<TaskFilterDao> {
  private final Provider<ForegroundDatabase> databaseProvider;

  public FilterModule_Companion_ProvideTaskFilterDaoFactory(
      Provider<ForegroundDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TaskFilterDao get() {
    return provideTaskFilterDao(databaseProvider.get());
  }

  public static FilterModule_Companion_ProvideTaskFilterDaoFactory create(
      Provider<ForegroundDatabase> databaseProvider) {
    return new FilterModule_Companion_ProvideTaskFilterDaoFactory(databaseProvider);
  }

  public static TaskFilterDao provideTaskFilterDao(ForegroundDatabase database) {
    // A module method that returns null makes this throw a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(FilterModule.Companion.provideTaskFilterDao(database));
  }
}
