package com.braverix.app;

import app.data.repository.PrayerTimesRepository;

import com.braverix.app.service.BootReceiver;
import com.braverix.app.service.PrayerNotificationReceiver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import work.AppWorkerFactory;
import work.AssistedWorkerFactory;

import collections.ArrayFixedMap;
import collections.ArrayFixedSet;
import collections.EntryChecks;
import collections.FixedSet;

import di.InstanceProvider;
import di.ScopedProviders;
import di.SingleProviders;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import prayer.schedule.PrayerScheduleInitializer;

/**
 * Root component. Each binding is an InstanceProvider field that is filled once in initialize. The
 * static getX accessors hand these providers, not instances, to the other classes of this package.
 */
final class DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl extends BraverixApplication_HiltComponents$SingletonC {
  private final ApplicationContextModule applicationContextModule;

  private final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl =
      this;

  /**
   * The provider fields are not final because initialize assigns them after the constructor has
   * stored applicationContextModule.
   */
  private InstanceProvider provideOkHttpClientProvider;

  private InstanceProvider provideJsonProvider;

  private InstanceProvider provideAlAdhanRetrofitProvider;

  private InstanceProvider provideAlAdhanApiProvider;

  private InstanceProvider provideDatabaseProvider;

  private InstanceProvider providePrayerTimesDaoProvider;

  private InstanceProvider provideDataStoreProvider;

  private InstanceProvider prayerTimesRepositoryProvider;

  private InstanceProvider initialSyncWorker_AssistedFactoryProvider;

  private InstanceProvider provideContextProvider;

  private InstanceProvider prayerNotificationSchedulerProvider;

  private InstanceProvider widgetUpdateSchedulerProvider;

  private InstanceProvider prayerSetupServiceProvider;

  private InstanceProvider midnightRefreshWorker_AssistedFactoryProvider;

  private InstanceProvider prayerDataWorker_AssistedFactoryProvider;

  private InstanceProvider widgetMinuteUpdateWorker_AssistedFactoryProvider;

  private InstanceProvider provideQuranRetrofitProvider;

  private InstanceProvider provideQuranApiProvider;

  private InstanceProvider provideQuranDaoProvider;

  private InstanceProvider quranDataLoaderProvider;

  private InstanceProvider translationDownloadManagerProvider;

  private InstanceProvider quranRepositoryProvider;

  private InstanceProvider dashboardDataLoaderProvider;

  private InstanceProvider provideSalaatDaoProvider;

  private InstanceProvider provideFirebaseFirestoreProvider;

  private InstanceProvider provideFirebaseAuthProvider;

  private InstanceProvider debouncedFirebaseWriterProvider;

  private InstanceProvider firestoreServiceProvider;

  private InstanceProvider salaatRepositoryProvider;

  private InstanceProvider provideDhikrSessionDaoProvider;

  private InstanceProvider provideGoalDaoProvider;

  private InstanceProvider settingsRepositoryProvider;

  private InstanceProvider userDataRepositoryProvider;

  private InstanceProvider provideFirebaseStorageProvider;

  private InstanceProvider firebaseStorageServiceProvider;

  private InstanceProvider authRepositoryProvider;

  private InstanceProvider adhanAudioPreviewManagerProvider;

  private InstanceProvider provideFusedLocationClientProvider;

  private InstanceProvider duaRepositoryProvider;

  private InstanceProvider goalsRepositoryProvider;

  private InstanceProvider mosqueRepositoryProvider;

  private InstanceProvider offlineDataRepositoryProvider;

  private InstanceProvider permissionsManagerProvider;

  private InstanceProvider quranAudioManagerProvider;

  private InstanceProvider reciterDatabaseHelperProvider;

  private InstanceProvider quranAudioStateHolderProvider;

  public DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int ignored) {
    this(applicationContextModuleParam);
  }

  private DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // initialize must run inside the constructor. Every accessor below returns null until it has
    // run.
    initialize(applicationContextModuleParam);
  }

  /**
   * The getters return the provider itself, so callers must call get() and cast the result.
   */
  public static InstanceProvider getJson(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideJsonProvider;
  }

  public static InstanceProvider getOkHttpClient(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideOkHttpClientProvider;
  }

  public static InstanceProvider getPrayerTimesDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.providePrayerTimesDaoProvider;
  }

  public static InstanceProvider getQuranApi(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideQuranApiProvider;
  }

  public static InstanceProvider getQuranDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideQuranDaoProvider;
  }

  public static InstanceProvider getQuranRetrofit(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideQuranRetrofitProvider;
  }

  public static InstanceProvider getSalaatDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideSalaatDaoProvider;
  }

  public static InstanceProvider getQuranAudioManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranAudioManagerProvider;
  }

  public static InstanceProvider getQuranAudioStateHolder(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranAudioStateHolderProvider;
  }

  public static InstanceProvider getQuranDataLoader(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranDataLoaderProvider;
  }

  public static InstanceProvider getQuranRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranRepositoryProvider;
  }

  public static InstanceProvider getReciterDatabaseHelper(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.reciterDatabaseHelperProvider;
  }

  public static InstanceProvider getSalaatRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.salaatRepositoryProvider;
  }

  public static InstanceProvider getSettingsRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.settingsRepositoryProvider;
  }

  public static InstanceProvider getTranslationDownloadManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.translationDownloadManagerProvider;
  }

  public static InstanceProvider getUserDataRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.userDataRepositoryProvider;
  }

  public static InstanceProvider getWidgetUpdateScheduler(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.widgetUpdateSchedulerProvider;
  }

  public static InstanceProvider getAdhanAudioPreviewManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.adhanAudioPreviewManagerProvider;
  }

  public static ApplicationContextModule getApplicationContextModule(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.applicationContextModule;
  }

  public static InstanceProvider getAuthRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.authRepositoryProvider;
  }

  /**
   * Returns dashboardDataLoaderProvider under this name. MainActivity.dataLoader is filled from
   * it.
   */
  public static InstanceProvider getHadithRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.dashboardDataLoaderProvider;
  }

  public static InstanceProvider getDebouncedFirebaseWriter(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.debouncedFirebaseWriterProvider;
  }

  public static InstanceProvider getDuaRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.duaRepositoryProvider;
  }

  public static InstanceProvider getFirebaseStorageService(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.firebaseStorageServiceProvider;
  }

  public static InstanceProvider getFirestoreService(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.firestoreServiceProvider;
  }

  /**
   * Builds a new AppWorkerFactory on each call, over a newly built map of the four worker
   * factories.
   */
  private AppWorkerFactory hiltWorkerFactory() {
    Map<String, Provider<AssistedWorkerFactory>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
    return new AppWorkerFactory(map);
  }

  public static InstanceProvider getGoalsRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.goalsRepositoryProvider;
  }

  /**
   * Fields are assigned with dependencies ahead of the bindings that use them, for example OkHttp
   * and Json before the AlAdhan Retrofit, then the API, then prayerTimesRepository. Keep new
   * bindings after what they need. The second argument selects the binding; ids 0 to 14 reappear
   * in ViewModelCImpl with 1 as the third argument.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideOkHttpClientProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 4, 0));
    this.provideJsonProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 5, 0));
    this.provideAlAdhanRetrofitProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 3, 0));
    this.provideAlAdhanApiProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 2, 0));
    this.provideDatabaseProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 7, 0));
    this.providePrayerTimesDaoProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 6, 0));
    this.provideDataStoreProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 8, 0));
    this.prayerTimesRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 1, 0));
    // The worker assisted factories (ids 0, 9, 14 and 15) are wrapped with SingleProviders rather
    // than ScopedProviders, unlike every other binding here.
    this.initialSyncWorker_AssistedFactoryProvider = SingleProviders.of(new SwitchingProvider(singletonCImpl, 0, 0));
    this.provideContextProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 11, 0));
    this.prayerNotificationSchedulerProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 12, 0));
    this.widgetUpdateSchedulerProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 13, 0));
    this.prayerSetupServiceProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 10, 0));
    this.midnightRefreshWorker_AssistedFactoryProvider = SingleProviders.of(new SwitchingProvider(singletonCImpl, 9, 0));
    this.prayerDataWorker_AssistedFactoryProvider = SingleProviders.of(new SwitchingProvider(singletonCImpl, 14, 0));
    this.widgetMinuteUpdateWorker_AssistedFactoryProvider = SingleProviders.of(new SwitchingProvider(singletonCImpl, 15, 0));
    this.provideQuranRetrofitProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 18, 0));
    this.provideQuranApiProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 17, 0));
    this.provideQuranDaoProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 19, 0));
    this.quranDataLoaderProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 20, 0));
    this.translationDownloadManagerProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 21, 0));
    this.quranRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 16, 0));
    this.dashboardDataLoaderProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 22, 0));
    this.provideSalaatDaoProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 24, 0));
    this.provideFirebaseFirestoreProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 26, 0));
    this.provideFirebaseAuthProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 27, 0));
    this.debouncedFirebaseWriterProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 28, 0));
    this.firestoreServiceProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 25, 0));
    this.salaatRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 23, 0));
    this.provideDhikrSessionDaoProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 30, 0));
    this.provideGoalDaoProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 31, 0));
    this.settingsRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 32, 0));
    this.userDataRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 29, 0));
    this.provideFirebaseStorageProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 34, 0));
    this.firebaseStorageServiceProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 33, 0));
    this.authRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 35, 0));
    this.adhanAudioPreviewManagerProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 36, 0));
    this.provideFusedLocationClientProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 37, 0));
    this.duaRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 38, 0));
    this.goalsRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 39, 0));
    this.mosqueRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 40, 0));
    this.offlineDataRepositoryProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 41, 0));
    this.permissionsManagerProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 42, 0));
    // Id 44 is assigned before id 43, so the assignment order does not follow the id numbers.
    this.reciterDatabaseHelperProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 44, 0));
    this.quranAudioManagerProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 43, 0));
    this.quranAudioStateHolderProvider = ScopedProviders.of(new SwitchingProvider(singletonCImpl, 45, 0));
  }

  private BootReceiver injectBootReceiver2(BootReceiver instance) {
    // Uses the same provider that getPrayerScheduleInitializer exposes, so the receiver and
    // MainActivity draw from one binding.
    instance.prayerScheduleInitializer = (PrayerScheduleInitializer) prayerSetupServiceProvider.get();
    return instance;
  }

  private BraverixApplication injectBraverixApplication2(BraverixApplication instance) {
    // The worker factory is built at injection time, so its map is complete only once initialize
    // has filled all four providers.
    instance.workerFactory = hiltWorkerFactory();
    return instance;
  }

  public static InstanceProvider getMosqueRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.mosqueRepositoryProvider;
  }

  public static InstanceProvider getOfflineDataRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.offlineDataRepositoryProvider;
  }

  public static InstanceProvider getPermissionsManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.permissionsManagerProvider;
  }

  public static InstanceProvider getPrayerNotificationScheduler(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.prayerNotificationSchedulerProvider;
  }

  // Worker class names paired with their assisted factory providers, keys and values alternating.
  private Map<String, Provider<AssistedWorkerFactory>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Eight slots hold four entries: keys at even indices and providers at odd indices.
    Object[] keysAndValues = new Object[8];
    keysAndValues[0] = "com.braverix.app.worker.InitialSyncWorker";
    InstanceProvider initialSyncFactory = (InstanceProvider) (keysAndValues[1] = initialSyncWorker_AssistedFactoryProvider);
    keysAndValues[2] = "com.braverix.app.worker.MidnightRefreshWorker";
    InstanceProvider midnightRefreshFactory = (InstanceProvider) (keysAndValues[3] = midnightRefreshWorker_AssistedFactoryProvider);
    keysAndValues[4] = "com.braverix.app.worker.PrayerDataWorker";
    InstanceProvider prayerDataFactory = (InstanceProvider) (keysAndValues[5] = prayerDataWorker_AssistedFactoryProvider);
    keysAndValues[6] = "com.braverix.app.worker.WidgetMinuteUpdateWorker";
    InstanceProvider widgetMinuteUpdateFactory = (InstanceProvider) (keysAndValues[7] = widgetMinuteUpdateWorker_AssistedFactoryProvider);
    // Each provider is checked against its worker class name after the array is filled and before
    // the map is built.
    EntryChecks.checkEntryNotNull("com.braverix.app.worker.InitialSyncWorker", initialSyncFactory);
    EntryChecks.checkEntryNotNull("com.braverix.app.worker.MidnightRefreshWorker", midnightRefreshFactory);
    EntryChecks.checkEntryNotNull("com.braverix.app.worker.PrayerDataWorker", prayerDataFactory);
    EntryChecks.checkEntryNotNull("com.braverix.app.worker.WidgetMinuteUpdateWorker", widgetMinuteUpdateFactory);
    // 4 is the entry count, which is half the array length. It must change together with the array
    // size and the pairs above.
    return ArrayFixedMap.create(4, keysAndValues, null);
  }

  public static InstanceProvider getPrayerScheduleInitializer(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.prayerSetupServiceProvider;
  }

  public static InstanceProvider getPrayerTimesRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.prayerTimesRepositoryProvider;
  }

  public static InstanceProvider getAlAdhanApi(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideAlAdhanApiProvider;
  }

  public static InstanceProvider getAlAdhanRetrofit(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideAlAdhanRetrofitProvider;
  }

  public static InstanceProvider getContext(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideContextProvider;
  }

  public static InstanceProvider getDataStore(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideDataStoreProvider;
  }

  public static InstanceProvider getDatabase(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideDatabaseProvider;
  }

  public static InstanceProvider getDhikrSessionDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideDhikrSessionDaoProvider;
  }

  public static InstanceProvider getFirebaseAuth(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFirebaseAuthProvider;
  }

  public static InstanceProvider getFirebaseFirestore(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFirebaseFirestoreProvider;
  }

  public static InstanceProvider getFirebaseStorage(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFirebaseStorageProvider;
  }

  public static InstanceProvider getFusedLocationClient(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFusedLocationClientProvider;
  }

  public static InstanceProvider getGoalDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideGoalDaoProvider;
  }

  /**
   * Always returns ArrayFixedSet.EMPTY.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    int flags = FixedSet.flags;
    return ArrayFixedSet.EMPTY;
  }

  @Override
  public void injectBootReceiver(BootReceiver arg0) {
    injectBootReceiver2(arg0);
  }

  /**
   * No fields are injected into PrayerNotificationReceiver by this component.
   */
  @Override
  public void injectPrayerNotificationReceiver(PrayerNotificationReceiver arg0) {
  }

  @Override
  public void injectBraverixApplication(BraverixApplication arg0) {
    injectBraverixApplication2(arg0);
  }

  @Override
  public PrayerTimesRepository prayerTimesRepository() {
    // The cast is needed because the provider's get is untyped.
    return (PrayerTimesRepository) prayerTimesRepositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder over this same root.
    return new SingletonChildCBuilder(singletonCImpl);
  }

  // The same builder class serves activity-retained and service components.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new SingletonChildCBuilder(singletonCImpl);
  }
}
