/*
 * Supplies view models within one view-model scope. The initialize method creates one
 * SwitchingProvider per view model, all tied to the root component, and getHiltViewModelMap keys
 * those 15 providers by class name so they can be looked up by Class. The names match those in
 * ActivityCImpl.getViewModelKeys, which tells callers which classes this map can serve. The
 * assisted map is always empty, and no provider here is wrapped for caching by this class.
 */
package com.braverix.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import javax.inject.Provider;

import java.util.Map;

import javax.inject.Provider;

final class DaggerBraverixApplication_HiltComponents_SingletonC$ViewModelCImpl extends BraverixApplication_HiltComponents$ViewModelC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl =
      this;

  /**
   * Each of the 15 raw-typed provider fields is assigned once in initialize, which the constructor
   * calls before any map can be built.
   */
  private Provider adhanClockSettingsViewModelProvider;

  private Provider authViewModelProvider;

  private Provider dhikrViewModelProvider;

  private Provider duaViewModelProvider;

  private Provider goalsViewModelProvider;

  private Provider linkedDevicesViewModelProvider;

  private Provider moreViewModelProvider;

  private Provider mosqueSettingsViewModelProvider;

  private Provider mushafViewModelProvider;

  private Provider offlineDataViewModelProvider;

  private Provider permissionsViewModelProvider;

  private Provider prayerTimesViewModelProvider;

  private Provider quranSettingsViewModelProvider;

  private Provider quranViewModelProvider;

  private Provider translationDownloadViewModelProvider;

  public DaggerBraverixApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    initialize(savedStateHandleParam, viewModelLifecycleParam);
  }

  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // The second argument is 1 for every view model, while SingletonCImpl passes 0. The first
    // number restarts at 0, so (0, 1) here and (0, 0) in the root are separate entries; the latter
    // is the initial sync worker factory. Unlike the root's bindings, these providers are not
    // wrapped in DoubleCheck.
    this.adhanClockSettingsViewModelProvider = new SwitchingProvider(singletonCImpl, 0, 1);
    this.authViewModelProvider = new SwitchingProvider(singletonCImpl, 1, 1);
    this.dhikrViewModelProvider = new SwitchingProvider(singletonCImpl, 2, 1);
    this.duaViewModelProvider = new SwitchingProvider(singletonCImpl, 3, 1);
    this.goalsViewModelProvider = new SwitchingProvider(singletonCImpl, 4, 1);
    this.linkedDevicesViewModelProvider = new SwitchingProvider(singletonCImpl, 5, 1);
    this.moreViewModelProvider = new SwitchingProvider(singletonCImpl, 6, 1);
    this.mosqueSettingsViewModelProvider = new SwitchingProvider(singletonCImpl, 7, 1);
    this.mushafViewModelProvider = new SwitchingProvider(singletonCImpl, 8, 1);
    this.offlineDataViewModelProvider = new SwitchingProvider(singletonCImpl, 9, 1);
    this.permissionsViewModelProvider = new SwitchingProvider(singletonCImpl, 10, 1);
    this.prayerTimesViewModelProvider = new SwitchingProvider(singletonCImpl, 11, 1);
    this.quranSettingsViewModelProvider = new SwitchingProvider(singletonCImpl, 12, 1);
    this.quranViewModelProvider = new SwitchingProvider(singletonCImpl, 13, 1);
    this.translationDownloadViewModelProvider = new SwitchingProvider(singletonCImpl, 14, 1);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Always empty, so any lookup in the assisted map finds nothing.
    return ImmutableMap.of();
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 15 matches the puts below. Guava's build throws if any name were put
    // twice.
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(15);
    builder.put("com.braverix.app.ui.settings.AdhanClockSettingsViewModel", adhanClockSettingsViewModelProvider);
    builder.put("com.braverix.app.ui.auth.AuthViewModel", authViewModelProvider);
    builder.put("com.braverix.app.ui.dhikr.DhikrViewModel", dhikrViewModelProvider);
    builder.put("com.braverix.app.ui.dua.DuaViewModel", duaViewModelProvider);
    builder.put("com.braverix.app.ui.goals.GoalsViewModel", goalsViewModelProvider);
    builder.put("com.braverix.app.ui.settings.LinkedDevicesViewModel", linkedDevicesViewModelProvider);
    builder.put("com.braverix.app.ui.more.MoreViewModel", moreViewModelProvider);
    builder.put("com.braverix.app.ui.settings.MosqueSettingsViewModel", mosqueSettingsViewModelProvider);
    builder.put("com.braverix.app.ui.quran.mushaf.MushafViewModel", mushafViewModelProvider);
    builder.put("com.braverix.app.ui.settings.OfflineDataViewModel", offlineDataViewModelProvider);
    builder.put("com.braverix.app.ui.permissions.PermissionsViewModel", permissionsViewModelProvider);
    builder.put("com.braverix.app.ui.prayer.PrayerTimesViewModel", prayerTimesViewModelProvider);
    builder.put("com.braverix.app.ui.quran.QuranSettingsViewModel", quranSettingsViewModelProvider);
    builder.put("com.braverix.app.ui.quran.QuranViewModel", quranViewModelProvider);
    builder.put("com.braverix.app.ui.quran.TranslationDownloadViewModel", translationDownloadViewModelProvider);
    // A new map is built on every call. LazyClassKeyMap lets callers look up the string-keyed
    // providers by Class.
    return LazyClassKeyMap.of(builder.build());
  }
}
