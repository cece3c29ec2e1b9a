/*
 * Supplies the ForegroundDatabase by passing the bound Context to DatabaseModule.Companion. get()
 * reads the context on every call and caches nothing itself; the component wraps this factory in
 * DoubleCheck, so the database is built once.
 */
package me.telveto.foreground.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.telveto.foreground.data.ForegroundDatabase;

public final class DatabaseModule_Companion_ProvideForegroundDatabaseFactory implements Factory<ForegroundDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_Companion_ProvideForegroundDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForegroundDatabase get() {
    return provideForegroundDatabase(contextProvider.get());
  }

  public static DatabaseModule_Companion_ProvideForegroundDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_Companion_ProvideForegroundDatabaseFactory(contextProvider);
  }

  public static ForegroundDatabase provideForegroundDatabase(Context context) {
    // A null from the module method raises a NullPointerException here, so a null database is
    // never returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideForegroundDatabase(context));
  }
}
