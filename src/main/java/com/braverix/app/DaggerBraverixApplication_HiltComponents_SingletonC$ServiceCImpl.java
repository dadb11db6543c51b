/*
 * Service-level component whose only job is field injection into QuranAudioService from singleton
 * providers. It keeps nothing but the root component, so the service shares its audio manager and
 * state holder instances with every other reader of those providers.
 */
package com.braverix.app;

import app.audio.AudioStateHolder;
import app.audio.QuranAudioManager;

import android.app.Service;

import com.braverix.app.service.audio.QuranAudioService;

final class DaggerBraverixApplication_HiltComponents_SingletonC$ServiceCImpl extends BraverixApplication_HiltComponents$ServiceC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl =
      this;

  public DaggerBraverixApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int ignored) {
    this(singletonCImpl, serviceParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }

  /**
   * Both fields are filled from singleton providers. audioStateHolder comes from
   * getQuranAudioStateHolderProvider.
   */
  private QuranAudioService injectQuranAudioService2(QuranAudioService instance) {
    instance.quranAudioManager = (QuranAudioManager) singletonCImpl.getQuranAudioManagerProvider().get();
    instance.audioStateHolder = (AudioStateHolder) singletonCImpl.getQuranAudioStateHolderProvider().get();
    return instance;
  }

  @Override
  public void injectQuranAudioService(QuranAudioService arg0) {
    // Injection fills the given service in place; the instance the helper returns is not needed
    // here.
    injectQuranAudioService2(arg0);
  }
}
