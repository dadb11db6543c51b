package com.braverix.app;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** The fragment component with the entry points installed in it. */
public abstract class BraverixApplication_HiltComponents$FragmentC implements FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
}
