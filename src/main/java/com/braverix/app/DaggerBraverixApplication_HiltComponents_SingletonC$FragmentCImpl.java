/*
 * Fragment-level component. It stores its three ancestors and answers two requests: view-model
 * factories, which it takes from the enclosing activity, and builders for views inside the
 * fragment, which carry all four levels down. Because of that delegation, a fragment and its
 * activity resolve the same view-model keys.
 */
package com.braverix.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl extends BraverixApplication_HiltComponents$FragmentC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Self reference, passed as the innermost parent to every view-with-fragment builder.
   */
  private final DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl =
      this;

  public DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates instead of building its own factory, so the view-model key list lives only in
    // ActivityCImpl. Each call still produces a new factory object there.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder on each call, carrying root, retained, activity and this fragment component to
    // ViewWithFragmentCImpl.
    return new ViewWithFragmentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
