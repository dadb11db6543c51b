package com.braverix.app;

import app.data.repository.PrayerTimesRepository;

import com.braverix.app.service.BootReceiver;
import com.braverix.app.service.PrayerNotificationReceiver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;

import collections.ArrayFixedMap;
import collections.ArrayFixedSet;
import collections.EntryChecks;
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
  private Provider provideOkHttpClientProvider;

  private Provider provideJsonProvider;

  private Provider provideAlAdhanRetrofitProvider;

  private Provider provideAlAdhanApiProvider;

  private Provider provideDatabaseProvider;

  private Provider providePrayerTimesDaoProvider;

  private Provider provideDataStoreProvider;

  private Provider prayerTimesRepositoryProvider;

  private Provider initialSyncWorker_AssistedFactoryProvider;

  private Provider provideContextProvider;

  private Provider prayerNotificationSchedulerProvider;

  private Provider widgetUpdateSchedulerProvider;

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
    // initialize must run inside the constructor. Every accessor below returns null until it has
    // run.
    initialize(applicationContextModuleParam);
  }

  /**
   * The getters return the provider itself, so callers must call get() and cast the result.
   */
  public static Provider getJson(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideJsonProvider;
  }

  public static Provider getOkHttpClient(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideOkHttpClientProvider;
  }

  public static Provider getPrayerTimesDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.providePrayerTimesDaoProvider;
  }

  public static Provider getQuranApi(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideQuranApiProvider;
  }

  public static Provider getQuranDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideQuranDaoProvider;
  }

  public static Provider getQuranRetrofit(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideQuranRetrofitProvider;
  }

  public static Provider getSalaatDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideSalaatDaoProvider;
  }

  public static Provider getQuranAudioManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranAudioManagerProvider;
  }

  public static Provider getQuranAudioStateHolder(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranAudioStateHolderProvider;
  }

  public static Provider getQuranDataLoader(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranDataLoaderProvider;
  }

  public static Provider getQuranRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.quranRepositoryProvider;
  }

  public static Provider getReciterDatabaseHelper(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.reciterDatabaseHelperProvider;
  }

  public static Provider getSalaatRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.salaatRepositoryProvider;
  }

  public static Provider getSettingsRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.settingsRepositoryProvider;
  }

  public static Provider getTranslationDownloadManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.translationDownloadManagerProvider;
  }

  public static Provider getUserDataRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.userDataRepositoryProvider;
  }

  public static Provider getWidgetUpdateScheduler(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.widgetUpdateSchedulerProvider;
  }

  public static Provider getAdhanAudioPreviewManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.adhanAudioPreviewManagerProvider;
  }

  public static ApplicationContextModule getApplicationContextModule(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.applicationContextModule;
  }

  public static Provider getAuthRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.authRepositoryProvider;
  }

  /**
   * Returns dashboardDataLoaderProvider under this name. MainActivity.dataLoader is filled from
   * it.
   */
  public static Provider getHadithRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.dashboardDataLoaderProvider;
  }

  public static Provider getDebouncedFirebaseWriter(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.debouncedFirebaseWriterProvider;
  }

  public static Provider getDuaRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.duaRepositoryProvider;
  }

  public static Provider getFirebaseStorageService(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.firebaseStorageServiceProvider;
  }

  public static Provider getFirestoreService(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.firestoreServiceProvider;
  }

  /**
   * Builds a new AppWorkerFactory on each call, over a newly built map of the four worker
   * factories.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    Map<String, Provider<WorkerAssistedFactory>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
    return new HiltWorkerFactory(map);
  }

  public static Provider getGoalsRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.goalsRepositoryProvider;
  }

  /**
   * Fields are assigned with dependencies ahead of the bindings that use them, for example OkHttp
   * and Json before the AlAdhan Retrofit, then the API, then prayerTimesRepository. Keep new
   * bindings after what they need. The second argument selects the binding; ids 0 to 14 reappear
   * in ViewModelCImpl with 1 as the third argument.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4, 0));
    this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5, 0));
    this.provideAlAdhanRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3, 0));
    this.provideAlAdhanApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2, 0));
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7, 0));
    this.providePrayerTimesDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6, 0));
    this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8, 0));
    this.prayerTimesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1, 0));
    // The worker assisted factories (ids 0, 9, 14 and 15) are wrapped with SingleProviders rather
    // than ScopedProviders, unlike every other binding here.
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
    // Id 44 is assigned before id 43, so the assignment order does not follow the id numbers.
    this.reciterDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44, 0));
    this.quranAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43, 0));
    this.quranAudioStateHolderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45, 0));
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

  public static Provider getMosqueRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.mosqueRepositoryProvider;
  }

  public static Provider getOfflineDataRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.offlineDataRepositoryProvider;
  }

  public static Provider getPermissionsManager(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.permissionsManagerProvider;
  }

  public static Provider getPrayerNotificationScheduler(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.prayerNotificationSchedulerProvider;
  }

  // Worker class names paired with their assisted factory providers, keys and values alternating.
  private Map<String, Provider<WorkerAssistedFactory>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Eight slots hold four entries: keys at even indices and providers at odd indices.
    Object[] keysAndValues = new Object[8];
    keysAndValues[0] = "com.braverix.app.worker.InitialSyncWorker";
    Provider initialSyncFactory = (Provider) (keysAndValues[1] = initialSyncWorker_AssistedFactoryProvider);
    keysAndValues[2] = "com.braverix.app.worker.MidnightRefreshWorker";
    Provider midnightRefreshFactory = (Provider) (keysAndValues[3] = midnightRefreshWorker_AssistedFactoryProvider);
    keysAndValues[4] = "com.braverix.app.worker.PrayerDataWorker";
    Provider prayerDataFactory = (Provider) (keysAndValues[5] = prayerDataWorker_AssistedFactoryProvider);
    keysAndValues[6] = "com.braverix.app.worker.WidgetMinuteUpdateWorker";
    Provider widgetMinuteUpdateFactory = (Provider) (keysAndValues[7] = widgetMinuteUpdateWorker_AssistedFactoryProvider);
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

  public static Provider getPrayerScheduleInitializer(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.prayerSetupServiceProvider;
  }

  public static Provider getPrayerTimesRepository(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.prayerTimesRepositoryProvider;
  }

  public static Provider getAlAdhanApi(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideAlAdhanApiProvider;
  }

  public static Provider getAlAdhanRetrofit(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideAlAdhanRetrofitProvider;
  }

  public static Provider getContext(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideContextProvider;
  }

  public static Provider getDataStore(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideDataStoreProvider;
  }

  public static Provider getDatabase(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideDatabaseProvider;
  }

  public static Provider getDhikrSessionDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideDhikrSessionDaoProvider;
  }

  public static Provider getFirebaseAuth(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFirebaseAuthProvider;
  }

  public static Provider getFirebaseFirestore(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFirebaseFirestoreProvider;
  }

  public static Provider getFirebaseStorage(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFirebaseStorageProvider;
  }

  public static Provider getFusedLocationClient(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideFusedLocationClientProvider;
  }

  public static Provider getGoalDao(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideGoalDaoProvider;
  }

  /**
   * Always returns ArrayFixedSet.EMPTY.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    int flags = ImmutableSet.flags;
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
