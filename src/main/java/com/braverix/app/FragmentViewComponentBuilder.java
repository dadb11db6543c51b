/*
 * Collects the fragment that a fragment-scoped Dagger component needs and builds that component on
 * the singleton, activity-retained and activity components given at construction. Callers must
 * call fragment() before build(). Each build() returns a new FragmentCImpl from the same parents
 * and the last fragment set.
 */
package com.braverix.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** A dagger builder of fragment components; {@link ViewCBuilder} builds the view components. */
public final class FragmentViewComponentBuilder
    implements FragmentComponentBuilder {
  /**
   * The three parent components pass unchanged into every fragment component this builder creates.
   */
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl
      activityRetainedImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl;

  /**
   * Set by fragment(), which rejects null.
   */
  public Fragment host;

  public FragmentViewComponentBuilder(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }

  /** @see dagger.hilt.android.internal.builders.FragmentComponentBuilder#fragment(Fragment) */
  @Override
  public FragmentComponentBuilder fragment(Fragment f) {
    this.host = Preconditions.checkNotNull(f);
    // Returns this so fragment(...).build() can be chained.
    return this;
  }

  /** @see dagger.hilt.android.internal.builders.FragmentComponentBuilder#build() */
  @Override
  public FragmentComponent build() {
    // Throws if fragment() was never called, since host starts as null.
    dagger.internal.Preconditions.checkBuilderRequirement(host, Fragment.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl(singletonImpl, activityRetainedImpl, activityImpl, (Fragment) host, 0);
  }
}
