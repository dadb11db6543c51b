/*
 * Component for views created inside a fragment. It stores all four enclosing components (root,
 * retained, activity and fragment) and adds no bindings or methods beyond construction. The
 * fragment reference is what sets it apart from ViewCImpl, which has no fragment parent.
 */
package com.braverix.app;

import android.view.View;

final class DaggerBraverixApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl extends BraverixApplication_HiltComponents$ViewWithFragmentC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  /**
   * Self reference at the innermost level of the chain, after the four parent references above.
   */
  private final DaggerBraverixApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl =
      this;

  public DaggerBraverixApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam) {
    // All four values come from FragmentCImpl.viewWithFragmentComponentBuilder, which passes
    // itself as fragmentCImpl and its own stored ancestors for the rest.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }
}
