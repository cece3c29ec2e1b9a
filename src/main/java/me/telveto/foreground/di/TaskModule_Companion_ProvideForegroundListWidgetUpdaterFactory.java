/*
 * Supplies the ForegroundListWidgetUpdater for the bound Context through TaskModule.Companion.
 * get() reads the context provider on each call; the component's DoubleCheck wrapper makes sure
 * MainActivity gets one shared updater.
 */
package me.telveto.foreground.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.telveto.foreground.ForegroundListWidgetUpdater;

public final class TaskModule_Companion_ProvideForegroundListWidgetUpdaterFactory implements Factory<ForegroundListWidgetUpdater> {
  private final Provider<Context> contextProvider;

  public TaskModule_Companion_ProvideForegroundListWidgetUpdaterFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForegroundListWidgetUpdater get() {
    return provideForegroundListWidgetUpdater(contextProvider.get());
  }

  public static TaskModule_Companion_ProvideForegroundListWidgetUpdaterFactory create(
      Provider<Context> contextProvider) {
    return new TaskModule_Companion_ProvideForegroundListWidgetUpdaterFactory(contextProvider);
  }

  public static ForegroundListWidgetUpdater provideForegroundListWidgetUpdater(
      Context context) {
    // If the module method returns null, this throws a NullPointerException, so injection stops
    // instead of storing a null updater.
    return Preconditions.checkNotNullFromProvides(TaskModule.Companion.provideForegroundListWidgetUpdater(context));
  }
}
