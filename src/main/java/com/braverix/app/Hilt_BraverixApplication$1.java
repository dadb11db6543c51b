/*
 * Supplies the app-wide component on request. Each get() call builds a new singleton component
 * whose context module wraps the application held here.
 */
package com.braverix.app;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Creates the singleton component of {@link BraverixApplicationBase} over the application. */
final class Hilt_BraverixApplication$1 implements ComponentSupplier {
  /**
   * Kept so that get() can pass it to the context module.
   */
  private final BraverixApplicationBase application;

  Hilt_BraverixApplication$1(BraverixApplicationBase application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl(new ApplicationContextModule(application), 0);
  }
}
