package com.braverix.app;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The view component. */
public abstract class BraverixApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
}
