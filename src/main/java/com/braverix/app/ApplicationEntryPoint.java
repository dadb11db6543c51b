package com.braverix.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point used to inject {@link BraverixApplication}. */
@OriginatingElement(
    topLevelClass = BraverixApplication.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface ApplicationEntryPoint {
  /**
   * BraverixApplicationBase casts the singleton component to this interface in onCreate, so
   * injection depends on it staying installed there.
   */
  void injectBraverixApplication(BraverixApplication braverixApplication);
}
