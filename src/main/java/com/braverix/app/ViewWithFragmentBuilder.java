/*
 * Builds a view component that sits under a fragment. It carries the singleton, activity-retained,
 * activity and fragment components from construction and takes the view through view(). build()
 * throws unless view() was called, and every call returns a new component sharing the same four
 * parents.
 */
package com.braverix.app;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/** A dagger complex builder that has fragment dependencies and a view. */
public final class ViewWithFragmentBuilder implements ViewWithFragmentComponentBuilder {
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl
      activityRetainedImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl
      fragmentCImpl;

  /**
   * Set only through view(), which rejects null; a later call replaces the earlier view.
   */
  public View view;

  public ViewWithFragmentBuilder(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    // Fails while view is still null, so a builder used without view() never yields a component.
    dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonImpl, activityRetainedImpl, activityImpl, fragmentCImpl, view, 0);
  }
}
