/*
 * Builds TaskFilterRepository instances from a DAO provider. get asks the provider for a DAO and
 * passes it to newInstance, which calls the constructor, while create only wraps the provider.
 * Nothing is cached here, so each get call constructs a new repository.
 */
package me.telveto.foreground.data.taskfilter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskFilterRepository_Factory implements Factory<TaskFilterRepository> {
  private final Provider<TaskFilterDao> daoProvider;

  public TaskFilterRepository_Factory(Provider<TaskFilterDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskFilterRepository get() {
    return newInstance(daoProvider.get());
  }

  public static TaskFilterRepository_Factory create(Provider<TaskFilterDao> daoProvider) {
    return new TaskFilterRepository_Factory(daoProvider);
  }

  public static TaskFilterRepository newInstance(TaskFilterDao dao) {
    return new TaskFilterRepository(dao);
  }
}
