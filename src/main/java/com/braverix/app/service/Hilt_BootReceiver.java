/*
 * Injects BootReceiver through the app-wide component the first time onReceive runs, and later
 * broadcasts skip the work. The flag is tested once without the lock and again inside it. That
 * way, concurrent first broadcasts cannot inject twice, and the usual path never locks.
 */
package com.braverix.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braverix.app.BraverixApplication_HiltComponents$SingletonC;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** The Hilt base of {@link BootReceiver}: injects it through the singleton component on its first broadcast. */
public abstract class Hilt_BootReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BraverixApplication_HiltComponents$SingletonC) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiver(UnsafeCasts.<BootReceiver>unsafeCast(this));
          // Set only after injection returns, so an attempt that throws is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
