package com.braverix.app;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/** A dagger complex builder that has option of creating either fragment or view components. */
public final class FragmentViewComponentBuilder
    implements FragmentComponentBuilder, ViewComponentBuilder {
  /**
   * Parent component instances, passed on unchanged to whichever component this builder creates.
   */
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl
      activityRetainedImpl;

  public final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityImpl;

  /**
   * Shared by fragment() and view(), so the last call wins and decides which build method can
   * succeed. Null is rejected when it is set.
   */
  public Object host;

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
    return this;
  }

  /** @see dagger.hilt.android.internal.builders.ViewComponentBuilder#view(View) */
  @Override
  public ViewComponentBuilder view(View view) {
    this.host = Preconditions.checkNotNull(view);
    return this;
  }

  /** @see dagger.hilt.android.internal.builders.FragmentComponentBuilder#build() */
  @Override
  public FragmentComponent build_2() {
    // The cast needs the last host set to be a Fragment; if view() was called last, it throws
    // ClassCastException.
    dagger.internal.Preconditions.checkBuilderRequirement(host, Fragment.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$FragmentCImpl(singletonImpl, activityRetainedImpl, activityImpl, (Fragment) host, 0);
  }

  /** @see dagger.hilt.android.internal.builders.ViewComponentBuilder#build() */
  @Override
  public ViewComponent build() {
    // Same rule for the view path: host must be a View, so if fragment() was called last, this
    // cast fails.
    dagger.internal.Preconditions.checkBuilderRequirement(host, View.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ViewCImpl(singletonImpl, activityRetainedImpl, activityImpl, (View) host, 0);
  }
}
