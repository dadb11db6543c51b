/*
 * Gathers the saved-state handle and lifecycle that a ViewModel-scoped component requires, then
 * builds it on the singleton and activity-retained components. Both setters reject null and may be
 * called in any order, but build() fails unless both were set. Each build returns a new component
 * from the current values.
 */
package com.braverix.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/* Adds support for injection into {@link ViewModel} classes. */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;
  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl
      activityRetainedImpl;

  /**
   * Null until savedStateHandle() is called; build() checks it.
   */
  public SavedStateHandle savedStateHandle;
  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelBuilder(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    // Setters return this so they can be chained before build().
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  /** @see dagger.hilt.android.internal.builders.ViewModelComponentBuilder#build() */
  @Override
  public final ViewModelComponent build() {
    // Both checks run before construction, so a missing input throws instead of producing a partly
    // built component.
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle, 0);
  }
}
