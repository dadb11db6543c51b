/*
 * View-level component for views whose ancestors are the activity, the retained component and the
 * root, with no fragment in between. It only stores those three references and offers no bindings,
 * builders or injection methods. ActivityCImpl.viewComponentBuilder is where such views start.
 */
package com.braverix.app;

import android.view.View;

final class DaggerBraverixApplication_HiltComponents_SingletonC$ViewCImpl extends BraverixApplication_HiltComponents$ViewC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  public DaggerBraverixApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam) {
    // The parents arrive from the view builder created by ActivityCImpl, which passes itself as
    // activityCImpl.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }
}
