/*
 * Root of the component tree. It owns every application-wide binding, fills all of them in
 * initialize during construction, and exposes them as raw providers to the narrower components in
 * this package. Most bindings sit behind DoubleCheck, which creates the value on the first get and
 * returns that same value afterwards, even across threads; the four worker-factory bindings use
 * SingleCheck instead. Injection of the application and of the boot and notification receivers
 * happens here, and the application receives a worker factory built from a four-entry map of
 * worker class names. Child components start through retainedComponentBuilder and
 * serviceComponentBuilder, each given this instance.
 */
package com.braverix.app;

import app.data.repository.PrayerTimesRepository;

import com.braverix.app.service.BootReceiver;
import com.braverix.app.service.PrayerNotificationReceiver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import prayer.schedule.PrayerScheduleInitializer;

/**
 * Root component. Each binding is an InstanceProvider field that is filled once in initialize. The
 * getXProvider accessors hand these providers, not instances, to the other classes of this package.
 */
public final class DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl extends BraverixApplication_HiltComponents$SingletonC {
  /**
   * Kept so getApplicationContextModule can return the module passed to the constructor.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference handed to every SwitchingProvider and child builder, so they all read bindings
   * from this one root.
   */
  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl =
      this;

  /**
   * Each Provider field from here down is raw-typed, so callers cast what get returns. All 46 are
   * assigned only in initialize, which the constructor calls, so none of them is null once
   * construction returns.
   */
  private Provider provideOkHttpClientProvider;

  private Provider provideJsonProvider;

  private Provider provideAlAdhanRetrofitProvider;

  private Provider provideAlAdhanApiProvider;

  private Provider provideDatabaseProvider;

  private Provider providePrayerTimesDaoProvider;

  private Provider provideDataStoreProvider;

  private Provider prayerTimesRepositoryProvider;

  /**
   * This field and the three other worker assisted-factory fields are the only ones wrapped with
   * SingleCheck, and they are the values of the worker map used by hiltWorkerFactory.
   */
  private Provider initialSyncWorker_AssistedFactoryProvider;

  private Provider provideContextProvider;

  private Provider prayerNotificationSchedulerProvider;

  private Provider widgetUpdateSchedulerProvider;

  /**
   * Read by BootReceiver injection here and by MainActivity injection through
   * getPrayerSetupServiceProvider, so both receive the same initializer instance.
   */
  private Provider prayerSetupServiceProvider;

  private Provider midnightRefreshWorker_AssistedFactoryProvider;

  private Provider prayerDataWorker_AssistedFactoryProvider;

  private Provider widgetMinuteUpdateWorker_AssistedFactoryProvider;

  private Provider provideQuranRetrofitProvider;

  private Provider provideQuranApiProvider;

  private Provider provideQuranDaoProvider;

  private Provider quranDataLoaderProvider;

  private Provider translationDownloadManagerProvider;

  private Provider quranRepositoryProvider;

  private Provider dashboardDataLoaderProvider;

  private Provider provideSalaatDaoProvider;

  private Provider provideFirebaseFirestoreProvider;

  private Provider provideFirebaseAuthProvider;

  private Provider debouncedFirebaseWriterProvider;

  private Provider firestoreServiceProvider;

  private Provider salaatRepositoryProvider;

  private Provider provideDhikrSessionDaoProvider;

  private Provider provideGoalDaoProvider;

  private Provider settingsRepositoryProvider;

  private Provider userDataRepositoryProvider;

  private Provider provideFirebaseStorageProvider;

  private Provider firebaseStorageServiceProvider;

  private Provider authRepositoryProvider;

  private Provider adhanAudioPreviewManagerProvider;

  private Provider provideFusedLocationClientProvider;

  private Provider duaRepositoryProvider;

  private Provider goalsRepositoryProvider;

  private Provider mosqueRepositoryProvider;

  private Provider offlineDataRepositoryProvider;

  private Provider permissionsManagerProvider;

  private Provider quranAudioManagerProvider;

  private Provider reciterDatabaseHelperProvider;

  private Provider quranAudioStateHolderProvider;

  public DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int ignored) {
    this(applicationContextModuleParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Every getter in this class returns a field that this call assigns. A getter reached before
    // initialize finished would return null, which cannot happen from outside because the
    // constructor runs it first.
    initialize(applicationContextModuleParam);
  }

  public Provider getJsonProvider() {
    return provideJsonProvider;
  }

  public Provider getOkHttpClientProvider() {
    return provideOkHttpClientProvider;
  }

  public Provider getPrayerTimesDaoProvider() {
    return providePrayerTimesDaoProvider;
  }

  public Provider getQuranApiProvider() {
    return provideQuranApiProvider;
  }

  public Provider getQuranDaoProvider() {
    return provideQuranDaoProvider;
  }

  public Provider getQuranRetrofitProvider() {
    return provideQuranRetrofitProvider;
  }

  public Provider getSalaatDaoProvider() {
    return provideSalaatDaoProvider;
  }

  public Provider getQuranAudioManagerProvider() {
    return quranAudioManagerProvider;
  }

  public Provider getQuranAudioStateHolderProvider() {
    return quranAudioStateHolderProvider;
  }

  /**
   * The accessor name and the field name differ: asking for the local source yields the binding
   * stored in quranDataLoaderProvider.
   */
  public Provider getQuranLocalSourceProvider() {
    return quranDataLoaderProvider;
  }

  public Provider getQuranRepositoryProvider() {
    return quranRepositoryProvider;
  }

  public Provider getReciterDatabaseHelperProvider() {
    return reciterDatabaseHelperProvider;
  }

  public Provider getSalaatRepositoryProvider() {
    return salaatRepositoryProvider;
  }

  public Provider getSettingsRepositoryProvider() {
    return settingsRepositoryProvider;
  }

  public Provider getTranslationDownloadManagerProvider() {
    return translationDownloadManagerProvider;
  }

  public Provider getUserDataRepositoryProvider() {
    return userDataRepositoryProvider;
  }

  public Provider getWidgetUpdateSchedulerProvider() {
    return widgetUpdateSchedulerProvider;
  }

  public Provider getAdhanAudioPreviewManagerProvider() {
    return adhanAudioPreviewManagerProvider;
  }

  public ApplicationContextModule getApplicationContextModule() {
    return applicationContextModule;
  }

  public Provider getAuthRepositoryProvider() {
    return authRepositoryProvider;
  }

  /**
   * Returns dashboardDataLoaderProvider under this name. MainActivity.dashboardDataLoader is filled
   * from it.
   */
  public Provider getHadithRepositoryProvider() {
    return dashboardDataLoaderProvider;
  }

  public Provider getDebouncedFirebaseWriterProvider() {
    return debouncedFirebaseWriterProvider;
  }

  public Provider getDuaRepositoryProvider() {
    return duaRepositoryProvider;
  }

  public Provider getFirebaseStorageServiceProvider() {
    return firebaseStorageServiceProvider;
  }

  public Provider getFirestoreServiceProvider() {
    return firestoreServiceProvider;
  }

  private HiltWorkerFactory hiltWorkerFactory() {
    // Builds a new map and a new factory on each call. The providers inside it are the memoized
    // fields, so the assisted factories themselves are reused across calls.
    Map<String, Provider<WorkerAssistedFactory>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
    // The raw Map cast lets the map pass to provideFactory without a generic type check.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory((Map) map);
  }

  public Provider getGoalsRepositoryProvider() {
    return goalsRepositoryProvider;
  }

  /**
   * SwitchingProvider ids do not follow field order. They cover 0 through 45, each used once
   * across the 46 fields, and every entry here passes 0 as the second argument. ViewModelCImpl
   * reuses ids 0 to 14 with 1 instead, so only the pair of numbers tells two entries apart.
   * Assignment order does not change behaviour, because DoubleCheck.provider and
   * SingleCheck.provider call nothing on the wrapped provider until their own get.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Worked example of the numbering: this field uses id 4 and the next uses 5, while
    // prayerTimesRepositoryProvider, assigned later, uses 1 and
    // initialSyncWorker_AssistedFactoryProvider uses 0.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4, 0));
    this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5, 0));
    this.provideAlAdhanRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3, 0));
    this.provideAlAdhanApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2, 0));
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7, 0));
    this.providePrayerTimesDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6, 0));
    this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8, 0));
    this.prayerTimesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1, 0));
    // SingleCheck also keeps its first result but takes no lock, so two threads making the first
    // get at the same time may each run the wrapped provider.
    this.initialSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 0, 0));
    this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11, 0));
    this.prayerNotificationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12, 0));
    this.widgetUpdateSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13, 0));
    this.prayerSetupServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10, 0));
    this.midnightRefreshWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 9, 0));
    this.prayerDataWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 14, 0));
    this.widgetMinuteUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 15, 0));
    this.provideQuranRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18, 0));
    this.provideQuranApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17, 0));
    this.provideQuranDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19, 0));
    this.quranDataLoaderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20, 0));
    this.translationDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21, 0));
    this.quranRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16, 0));
    this.dashboardDataLoaderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22, 0));
    this.provideSalaatDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24, 0));
    this.provideFirebaseFirestoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26, 0));
    this.provideFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27, 0));
    this.debouncedFirebaseWriterProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28, 0));
    this.firestoreServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25, 0));
    this.salaatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23, 0));
    this.provideDhikrSessionDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30, 0));
    this.provideGoalDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31, 0));
    this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32, 0));
    this.userDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29, 0));
    this.provideFirebaseStorageProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34, 0));
    this.firebaseStorageServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33, 0));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35, 0));
    this.adhanAudioPreviewManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36, 0));
    this.provideFusedLocationClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37, 0));
    this.duaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38, 0));
    this.goalsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39, 0));
    this.mosqueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40, 0));
    this.offlineDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41, 0));
    this.permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42, 0));
    this.reciterDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44, 0));
    this.quranAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43, 0));
    this.quranAudioStateHolderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45, 0));
  }

  private BootReceiver injectBootReceiver2(BootReceiver instance) {
    // The cast is needed because the provider field is raw. The value is the same shared instance
    // that MainActivity receives.
    instance.prayerScheduleInitializer = (PrayerScheduleInitializer) prayerSetupServiceProvider.get();
    return instance;
  }

  private BraverixApplication injectBraverixApplication2(BraverixApplication instance) {
    // Each injection builds a fresh HiltWorkerFactory over the four worker entries.
    instance.workerFactory = hiltWorkerFactory();
    return instance;
  }

  public Provider getMosqueRepositoryProvider() {
    return mosqueRepositoryProvider;
  }

  public Provider getOfflineDataRepositoryProvider() {
    return offlineDataRepositoryProvider;
  }

  public Provider getPermissionsManagerProvider() {
    return permissionsManagerProvider;
  }

  public Provider getPrayerNotificationSchedulerProvider() {
    return prayerNotificationSchedulerProvider;
  }

  // Worker class names paired with their assisted factory providers, keys and values alternating.
  private Map<String, Provider<WorkerAssistedFactory>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // ImmutableMap.of throws on a repeated key, so each worker class name may appear only once;
    // adding a fifth worker means adding another name and provider pair here.
    return ImmutableMap.of("com.braverix.app.worker.InitialSyncWorker", initialSyncWorker_AssistedFactoryProvider,
        "com.braverix.app.worker.MidnightRefreshWorker", midnightRefreshWorker_AssistedFactoryProvider,
        "com.braverix.app.worker.PrayerDataWorker", prayerDataWorker_AssistedFactoryProvider,
        "com.braverix.app.worker.WidgetMinuteUpdateWorker", widgetMinuteUpdateWorker_AssistedFactoryProvider);
  }

  public Provider getPrayerSetupServiceProvider() {
    return prayerSetupServiceProvider;
  }

  public Provider getPrayerTimesRepositoryProvider() {
    return prayerTimesRepositoryProvider;
  }

  public Provider getAladhanApiProvider() {
    return provideAlAdhanApiProvider;
  }

  public Provider getAlAdhanRetrofitProvider() {
    return provideAlAdhanRetrofitProvider;
  }

  public Provider getContextProvider() {
    return provideContextProvider;
  }

  public Provider getDataStoreProvider() {
    return provideDataStoreProvider;
  }

  public Provider getDatabaseProvider() {
    return provideDatabaseProvider;
  }

  public Provider getDhikrSessionDaoProvider() {
    return provideDhikrSessionDaoProvider;
  }

  public Provider getFirebaseAuthProvider() {
    return provideFirebaseAuthProvider;
  }

  public Provider getFirebaseFirestoreProvider() {
    return provideFirebaseFirestoreProvider;
  }

  public Provider getFirebaseStorageProvider() {
    return provideFirebaseStorageProvider;
  }

  public Provider getFusedLocationClientProvider() {
    return provideFusedLocationClientProvider;
  }

  public Provider getGoalDaoProvider() {
    return provideGoalDaoProvider;
  }

  /**
   * Always returns an empty set.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public void injectBootReceiver(BootReceiver arg0) {
    injectBootReceiver2(arg0);
  }

  @Override
  public void injectPrayerNotificationReceiver(PrayerNotificationReceiver arg0) {
  }

  @Override
  public void injectBraverixApplication(BraverixApplication arg0) {
    injectBraverixApplication2(arg0);
  }

  @Override
  public PrayerTimesRepository prayerTimesRepository() {
    // Casts the memoized value, so every caller of this accessor shares one repository with
    // anything else that reads prayerTimesRepositoryProvider.
    return (PrayerTimesRepository) prayerTimesRepositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder tied to this root. Retained components built from it all
    // read the same singleton bindings.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Likewise a new builder per call. The service components it leads to keep only this root as
    // their parent.
    return new ServiceCBuilder(singletonCImpl);
  }
}
