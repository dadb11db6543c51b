/*
 * Declares the one injection method that MainActivityInjector reaches by casting the activity's
 * component to this interface.
 */
package com.braverix.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point used to inject {@link MainActivity}. */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
  void injectMainActivity(MainActivity mainActivity);
}
