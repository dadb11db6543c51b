/*
 * Takes the activity for a new activity component and builds that component on top of the
 * singleton and activity-retained components given at construction. activity() must be called
 * before build(), and build() throws when it was not. Calling activity() again replaces the
 * earlier activity.
 */
package com.braverix.app;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds an activity's component under the activity-retained component. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl
      activityRetainedImpl;

  public Activity activity;

  public ActivityCBuilder(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity fails here, at the call, rather than later in build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl(singletonImpl, activityRetainedImpl, activity, 0);
  }
}
