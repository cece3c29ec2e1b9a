/*
 * Builds RemoteTaskSourceImpl objects from a files directory and a SharedPreferences instance,
 * each taken from its own provider. get queries both providers, files directory first, and passes
 * the results to newInstance, which calls the constructor with the same argument order.
 */
package me.telveto.foreground.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteTaskSourceImpl_Factory implements Factory<RemoteTaskSourceImpl> {
  private final Provider<File> filesDirProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RemoteTaskSourceImpl_Factory(Provider<File> filesDirProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.filesDirProvider = filesDirProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RemoteTaskSourceImpl get() {
    // Each get call asks both providers again and makes a fresh RemoteTaskSourceImpl.
    return newInstance(filesDirProvider.get(), sharedPreferencesProvider.get());
  }

  public static RemoteTaskSourceImpl_Factory create(Provider<File> filesDirProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RemoteTaskSourceImpl_Factory(filesDirProvider, sharedPreferencesProvider);
  }

  public static RemoteTaskSourceImpl newInstance(File filesDir,
      SharedPreferences sharedPreferences) {
    return new RemoteTaskSourceImpl(filesDir, sharedPreferences);
  }
}
