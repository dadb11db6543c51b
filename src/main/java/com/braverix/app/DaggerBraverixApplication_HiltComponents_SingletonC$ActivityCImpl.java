/*
 * Serves one activity. It keeps the root and activity-retained components, injects MainActivity's
 * fields from singleton providers, and hands out builders for fragment, view and view-model
 * components, passing the parents to each. The view-model key map built here and the provider map
 * in ViewModelCImpl list the same 15 class names, so a view model added to one list must be added
 * to the other to keep them matching. This class caches nothing itself: each builder or factory
 * call makes a new object, while the singleton values it reads stay shared through SingletonCImpl.
 */
package com.braverix.app;

import app.data.repository.QuranRepository;
import app.data.repository.SalaatRepository;
import app.data.repository.UserDataRepository;

import android.app.Activity;

import app.quran.HadithRepository;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import prayer.schedule.PrayerScheduleInitializer;

final class DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl extends BraverixApplication_HiltComponents$ActivityC {
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self reference, passed to fragment and view builders as their activity-level parent alongside
   * the two outer components.
   */
  private final DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl =
      this;

  public DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBraverixApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Pairs the 15-name key map with a new ViewModelBuilder over the same two parents. Each call
    // makes a new factory and a new builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Maps.asMap gives a view in which every listed name maps to true. ImmutableSet.of takes six
    // names as arguments and nine more in the array, 15 in all. The set drops duplicates, so that
    // count holds only while every name is distinct. LazyClassKeyMap then lets the string-keyed
    // entries be looked up by Class.
    return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of("com.braverix.app.ui.settings.AdhanClockSettingsViewModel", "com.braverix.app.ui.auth.AuthViewModel",
        "com.braverix.app.ui.dhikr.DhikrViewModel", "com.braverix.app.ui.dua.DuaViewModel",
        "com.braverix.app.ui.goals.GoalsViewModel", "com.braverix.app.ui.settings.LinkedDevicesViewModel",
        new String[]{"com.braverix.app.ui.more.MoreViewModel",
        "com.braverix.app.ui.settings.MosqueSettingsViewModel",
        "com.braverix.app.ui.quran.mushaf.MushafViewModel", "com.braverix.app.ui.settings.OfflineDataViewModel",
        "com.braverix.app.ui.permissions.PermissionsViewModel", "com.braverix.app.ui.prayer.PrayerTimesViewModel",
        "com.braverix.app.ui.quran.QuranSettingsViewModel", "com.braverix.app.ui.quran.QuranViewModel",
        "com.braverix.app.ui.quran.TranslationDownloadViewModel"}), key -> true));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Built the same way as inside getHiltInternalFactoryFactory, so both paths start view-model
    // components from the same root and retained parents.
    return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Fragment components get all three ancestors, which lets FragmentCImpl hand its view-model
    // factory requests back to this activity.
    return new FragmentViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Every field is filled from a SingletonCImpl provider, and the cast is needed because
   * InstanceProvider.get is untyped. dashboardDataLoader comes from getHadithRepositoryProvider,
   * which returns dashboardDataLoaderProvider.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    // All five gets go through DoubleCheck-wrapped providers in SingletonCImpl. The first get of a
    // binding creates its value, and later gets, including those for other activities, return that
    // same value.
    instance.quranRepository = (QuranRepository) singletonCImpl.getQuranRepositoryProvider().get();
    instance.dashboardDataLoader = (HadithRepository) singletonCImpl.getHadithRepositoryProvider().get();
    instance.salaatRepository = (SalaatRepository) singletonCImpl.getSalaatRepositoryProvider().get();
    instance.prayerSetupService = (PrayerScheduleInitializer) singletonCImpl.getPrayerSetupServiceProvider().get();
    instance.userDataRepository = (UserDataRepository) singletonCImpl.getUserDataRepositoryProvider().get();
    return instance;
  }

  @Override
  public void injectMainActivity(MainActivity arg0) {
    // Injection changes the passed activity in place; the reference the helper returns is not used
    // by this method.
    injectMainActivity2(arg0);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Views built from this builder have only activity-level ancestors; views inside a fragment
    // come from FragmentCImpl.viewWithFragmentComponentBuilder instead.
    return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }
}
