/*
 * Builds an InjectableWorkerFactory from a map that ties each worker class to the provider of its
 * CustomWorkerFactory.
 */
package me.telveto.foreground.di;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class InjectableWorkerFactory_Factory implements Factory<InjectableWorkerFactory> {
  /**
   * The map is fetched anew on each get(), so a provider that builds fresh maps gives each
   * InjectableWorkerFactory its own map.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<CustomWorkerFactory>>> workerFactoriesProvider;

  public InjectableWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<CustomWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public InjectableWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static InjectableWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<CustomWorkerFactory>>> workerFactoriesProvider) {
    return new InjectableWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * newInstance skips the provider when the caller already holds the map, and it adds no checks of
   * its own.
   */
  public static InjectableWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<CustomWorkerFactory>> workerFactories) {
    return new InjectableWorkerFactory(workerFactories);
  }
}
