/*
 * Builds a view's component inside an activity's component, which lets a view reach bindings from
 * the singleton, activity-retained and activity scopes. The three parents are fixed at
 * construction. The view comes later through view(), which refuses null.
 */
package com.braverix.app;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the component of a view attached to an activity. */
public final class ViewCBuilder implements ViewComponentBuilder {
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl
      activityRetainedImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl;

  /**
   * Stays null until view() is called, and build() checks it.
   */
  public View host;

  public ViewCBuilder(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }

  /** @see dagger.hilt.android.internal.builders.ViewComponentBuilder#view(View) */
  @Override
  public ViewComponentBuilder view(View view) {
    this.host = Preconditions.checkNotNull(view);
    return this;
  }

  /** @see dagger.hilt.android.internal.builders.ViewComponentBuilder#build() */
  @Override
  public ViewComponent build() {
    // Throws an exception that names View when view() was never called.
    dagger.internal.Preconditions.checkBuilderRequirement(host, View.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ViewCImpl(singletonImpl, activityRetainedImpl, activityImpl, (View) host, 0);
  }
}
