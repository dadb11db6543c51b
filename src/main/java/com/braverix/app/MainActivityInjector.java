package com.braverix.app;

import dagger.hilt.internal.UnsafeCasts;

/** Injects {@link MainActivity} once, as soon as its context is available. */
public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final MainActivity activity;

  public MainActivityInjector(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // Inject the activity only on the first call
    if (!activity.initialized) {
      // The flag lives on the activity and is set before injecting, so a repeated or re-entrant
      // callback cannot inject twice.
      activity.initialized = true;
      ((MainActivityEntryPoint) activity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
