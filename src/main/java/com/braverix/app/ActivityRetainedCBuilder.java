/*
 * Builds the activity-retained component under the app-wide singleton component from a saved-state
 * holder. savedStateHandleHolder() must be called before build(). A null holder is refused as soon
 * as it is set.
 */
package com.braverix.app;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the activity-retained component under the singleton component. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedCBuilder(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Throws when savedStateHandleHolder() was never called, because the component cannot be made
    // without the holder.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonImpl, savedStateHandleHolder, 0);
  }
}
