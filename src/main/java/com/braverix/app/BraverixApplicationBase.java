/*
 * Lets the Application hold its Hilt singleton component and inject itself once: onCreate casts
 * the component to ApplicationEntryPoint and injects before calling super.onCreate().
 */
package com.braverix.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** A base class to inject this {@link Application}. */
public abstract class BraverixApplicationBase extends Application implements
    GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new Hilt_BraverixApplication$1(this));

  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag turns any repeated onCreate call into a no-op for injection, so members are
    // injected at most once.
    if (!injected) {
      injected = true;
      ((ApplicationEntryPoint) generatedComponent()).injectBraverixApplication((BraverixApplication) UnsafeCasts.unsafeCast(this));
    }
    // Injection runs first, so fields are already set when Application.onCreate runs.
    super.onCreate();
  }
}
