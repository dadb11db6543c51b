/*
 * Lives between the root component and individual activities. It holds a link to SingletonCImpl
 * and one memoized ActivityRetainedLifecycle, created in initialize during construction. Activity
 * components are started through activityComponentBuilder, and each receives this object and the
 * root as its parents.
 */
package com.braverix.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

final class DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends BraverixApplication_HiltComponents$ActivityRetainedC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl =
      this;

  /**
   * Raw Provider, so getActivityRetainedLifecycle has to cast. It is assigned only in initialize
   * and never reassigned.
   */
  private Provider provideActivityRetainedLifecycleProvider;

  public DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam, int ignored) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;

    // Runs inside the constructor, so the lifecycle provider is non-null before any caller can
    // reach getActivityRetainedLifecycle.
    initialize(savedStateHandleHolderParam);
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    // DoubleCheck keeps the first result, so every call to getActivityRetainedLifecycle on this
    // component returns the same lifecycle object.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
