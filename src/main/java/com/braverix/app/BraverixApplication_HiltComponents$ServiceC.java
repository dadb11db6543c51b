package com.braverix.app;

import com.braverix.app.service.audio.QuranAudioService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The service component, which injects the Quran audio service. */
public abstract class BraverixApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
  public abstract void injectQuranAudioService(QuranAudioService quranAudioService);
}
