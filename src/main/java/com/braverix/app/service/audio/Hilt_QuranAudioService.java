/*
 * Injects QuranAudioService from its own service component at the start of onCreate. The component
 * manager is created lazily with double-checked locking and then reused. As a result, every
 * generatedComponent() call goes through one manager.
 */
package com.braverix.app.service.audio;

import androidx.media3.session.MediaSessionService;

import com.braverix.app.BraverixApplication_HiltComponents$ServiceC;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** The Hilt base of {@link QuranAudioService}: injects it through its service component in onCreate. */
public abstract class Hilt_QuranAudioService extends MediaSessionService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Runs before super.onCreate(), so fields are ready while the media session service sets
    // itself up and when a subclass continues after calling super.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not repeated. This flag is neither
      // volatile nor guarded by the lock.
      injected = true;
      ((BraverixApplication_HiltComponents$ServiceC) generatedComponent()).injectQuranAudioService(UnsafeCasts.<QuranAudioService>unsafeCast(this));
    }
  }
}
