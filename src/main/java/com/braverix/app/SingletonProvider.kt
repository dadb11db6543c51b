/*
 * Builds the app's shared objects on demand for a Dagger Hilt singleton component, through one
 * Provider whose get() picks what to construct from two integers. With switchId 0 it builds the
 * data layer: HTTP clients, Retrofit APIs, the Room database and its DAOs, DataStore, Firebase
 * handles, repositories, and audio and scheduling helpers. Any other switchId builds a screen view
 * model. Each case fetches its dependencies through the singletonImpl provider getters and casts
 * them, so building one object can start the building of others. get() keeps no cache, so whether
 * an instance is reused depends on the component holding the provider.
 */
package com.braverix.app

import app.data.remote.FirestoreService
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.ImageStorageService

import app.data.repository.QuranRepository
import app.data.repository.StorageUtils
import app.data.repository.SalaatRepository
import app.data.repository.UserDataRepository
import app.data.repository.PrayerTimesRepository
import app.data.repository.SettingsRepository
import app.data.repository.MosqueRepository
import app.data.repository.UserRepository
import app.data.repository.DuaRepository

import prefs.DataStoreSingletons

import androidx.room.Room

import app.audio.AudioStateHolder
import app.audio.ReciterDatabaseHelper
import app.audio.AdhanAudioPreviewManager
import app.audio.QuranAudioManager

import android.content.Context

import retrofit2.converter.kotlinx.serialization.asConverterFactory

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.braverix.app.ui.dua.DuaViewModel
import com.braverix.app.ui.goals.GoalsViewModel
import com.braverix.app.ui.more.MoreViewModel
import com.braverix.app.ui.permissions.PermissionsViewModel
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.quran.QuranViewModel
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import com.braverix.app.ui.settings.OfflineDataViewModel

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.braverix.app.permissions.PermissionsEnvironment

import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import app.quran.TranslationDownloadManager
import app.quran.HadithRepository
import content.QuranLocalSource

import app.data.query.DhikrSessionDao
import app.data.query.GoalDao
import app.data.query.PrayerTimesDao
import app.data.query.StatementHolder
import app.data.query.SalaatEntryDao

import app.navigation.CaseFunction
import dto.AladhanApi
import dto.QuranApi
import prayer.schedule.PrayerAlarmScheduler
import prayer.schedule.PrayerScheduleInitializer
import prayer.schedule.WidgetUpdateScheduler
import app.goals.GoalsRepository
import kotlinx.serialization.json.Json

class SwitchingProvider(
    @JvmField val singletonImpl: `DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`,
    val index: Int,
    val switchId: Int
) : Provider<Any?> {
    /**
     * The casts to concrete classes are checked at run time. The casts to DataStore<Preferences>
     * cannot check the erased type argument, and this suppression covers them. A getter that
     * returns the wrong kind of object fails with ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        // Only switchId 0 has its own branch. Every other value, including 1 or a negative number,
        // reaches the view model branch.
        when (switchId) {
            0 -> {
                // Indexes 0 to 45 are handled here. Any other index throws AssertionError carrying
                // that index.
                when (index) {
                    // Cases 0, 9 and 14 build WorkerFactory the same way and differ only in the
                    // number passed with this provider: 0, 1 or 2.
                    0 -> return WorkerFactory(this, 0) as Any
                    // Each of the four get() calls runs whatever provider the component holds for
                    // that type. Building this repository can therefore first build the API, the
                    // DAO, the DataStore or the Json.
                    1 -> return PrayerTimesRepository(
                        singletonImpl.getAladhanApiProvider().get() as AladhanApi,
                        singletonImpl.getPrayerTimesDaoProvider().get() as PrayerTimesDao,
                        singletonImpl.getDataStoreProvider().get() as DataStore<Preferences>,
                        singletonImpl.getJsonProvider().get() as Json
                    ) as Any
                    // Retrofit.create returns a runtime implementation of the AladhanApi
                    // interface, whose calls go through the Retrofit instance returned by
                    // getAlAdhanRetrofitProvider.
                    2 -> return (singletonImpl.getAlAdhanRetrofitProvider().get() as Retrofit).create(AladhanApi::class.java) as Any
                    // The Retrofit setup combines a base address, the shared OkHttp client and a
                    // converter built from the shared Json. Case 18 repeats this recipe with
                    // another address, so a change to the client or converter here must also be
                    // made there.
                    3 -> return Retrofit.Builder().apply {
                        // The address passes through ServiceUrls.of before Retrofit receives it.
                        // Relative paths declared in AladhanApi resolve against the value it
                        // returns.
                        baseUrl(app.config.ServiceUrls.of("https://api.aladhan.com/v1/"))
                        client(singletonImpl.getOkHttpClientProvider().get() as OkHttpClient)
                        // The converter labels request bodies it writes with the given media type.
                        // Responses are decoded with the same Json settings.
                        addConverterFactory(
                            (singletonImpl.getJsonProvider().get() as Json).asConverterFactory(
                                "application/json".toMediaType()
                            )
                        )
                    }.build() as Any
                    4 -> {
                        // At BODY level the interceptor logs request and response lines, headers
                        // and full bodies of every call made through this client.
                        val logging = HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                        // Connect, read and write each get their own 30-second limit. The read
                        // limit applies to each read operation, not to the whole call.
                        // checkNotNullFromProvides returns the client unchanged, or throws
                        // NullPointerException if it is null.
                        return Preconditions.checkNotNullFromProvides(
                            OkHttpClient.Builder()
                                .addInterceptor(logging)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .build()
                        ) as Any
                    }
                    // The JsonBuilder receiver is handed to whatever CaseFunction(4) returns. The
                    // decoding settings seen by every caller of getJsonProvider are therefore the
                    // ones that call applies.
                    5 -> return Json { CaseFunction(4)(this) } as Any
                    // The DAO is read from the database returned by getDatabaseProvider. The
                    // Preconditions wrapper turns a null DAO into an immediate
                    // NullPointerException instead of a later failure inside a repository. Cases
                    // 19, 24, 30 and 31 repeat this pattern for other DAOs.
                    6 -> return Preconditions.checkNotNullFromProvides((singletonImpl.getDatabaseProvider().get() as BraverixDatabase).prayerTimesDao()) as Any
                    // Opens the database file braverix_database with the application context, so
                    // it is not tied to any activity's lifetime. The migrations chain: an install
                    // at version 2 runs 2 to 3, then 3 to 4, then 4 to 5, in order. When no chain
                    // covers the installed version, fallbackToDestructiveMigration makes Room drop
                    // and recreate the tables, and local rows are lost.
                    7 -> return Room.databaseBuilder(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        BraverixDatabase::class.java,
                        "braverix_database"
                    ).addMigrations(
                        BraverixDatabase.MIGRATION_2_3,
                        BraverixDatabase.MIGRATION_3_4,
                        BraverixDatabase.MIGRATION_4_5
                    ).fallbackToDestructiveMigration()
                        .build() as Any
                    // holder.getValue receives the application context and the first entry of
                    // properties, the same argument pair a Kotlin property delegate receives. The
                    // result is returned without a null check.
                    8 -> return DataStoreSingletons.holder.getValue(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        DataStoreSingletons.properties[0]
                    ) as Any
                    // Second WorkerFactory case, tagged 1.
                    9 -> return WorkerFactory(this, 1) as Any
                    // Needs four collaborators, so building it can also build the prayer times
                    // repository and both schedulers.
                    10 -> return PrayerScheduleInitializer(
                        singletonImpl.getContextProvider().get() as Context,
                        singletonImpl.getPrayerTimesRepositoryProvider().get() as PrayerTimesRepository,
                        singletonImpl.getPrayerNotificationSchedulerProvider().get() as PrayerAlarmScheduler,
                        singletonImpl.getWidgetUpdateSchedulerProvider().get() as WidgetUpdateScheduler
                    ) as Any
                    // Returns the application context from the Hilt context module. Many cases
                    // below call provideContext directly instead of going through
                    // getContextProvider, but both paths read the same module.
                    11 -> return ApplicationContextModule_ProvideContextFactory.provideContext(
                        singletonImpl.getApplicationContextModule()
                    ) as Any
                    // Built from the context alone. Cases 156 and 157 take it through
                    // getContextProvider rather than calling provideContext directly.
                    12 -> return PrayerAlarmScheduler(singletonImpl.getContextProvider().get() as Context) as Any
                    13 -> return WidgetUpdateScheduler(singletonImpl.getContextProvider().get() as Context) as Any
                    // Third WorkerFactory case, tagged 2.
                    14 -> return WorkerFactory(this, 2) as Any
                    // Unlike the WorkerFactory cases, this factory takes no arguments and does not
                    // receive this provider.
                    15 -> return WidgetMinuteWorkerFactory() as Any
                    // The StatementHolder comes from getQuranDaoProvider.
                    // TranslationDownloadManager and UserDataRepository read it through the same
                    // getter.
                    16 -> return QuranRepository(
                        singletonImpl.getQuranApiProvider().get() as QuranApi,
                        singletonImpl.getQuranDaoProvider().get() as StatementHolder,
                        singletonImpl.getQuranLocalSourceProvider().get() as QuranLocalSource,
                        singletonImpl.getTranslationDownloadManagerProvider().get() as TranslationDownloadManager,
                        singletonImpl.getDataStoreProvider().get() as DataStore<Preferences>,
                        singletonImpl.getJsonProvider().get() as Json
                    ) as Any
                    // Same pattern as case 2, creating the QuranApi interface from the Retrofit
                    // returned by getQuranRetrofitProvider.
                    17 -> return (singletonImpl.getQuranRetrofitProvider().get() as Retrofit).create(QuranApi::class.java) as Any
                    18 -> return Retrofit.Builder().apply {
                        // As in case 3, the address passes through ServiceUrls.of, and QuranApi
                        // paths resolve against its result.
                        baseUrl(app.config.ServiceUrls.of("https://api.quran.com/api/v4/"))
                        client(singletonImpl.getOkHttpClientProvider().get() as OkHttpClient)
                        addConverterFactory(
                            (singletonImpl.getJsonProvider().get() as Json).asConverterFactory(
                                "application/json".toMediaType()
                            )
                        )
                    }.build() as Any
                    // Same pattern as case 6, for goalDao.
                    19 -> return Preconditions.checkNotNullFromProvides((singletonImpl.getDatabaseProvider().get() as BraverixDatabase).goalDao()) as Any
                    // Built from the application context and Json only; no network client or DAO
                    // is passed in.
                    20 -> return QuranLocalSource(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        singletonImpl.getJsonProvider().get() as Json
                    ) as Any
                    // Receives the Quran API, the StatementHolder DAO and the DataStore.
                    // QuranRepository, StorageUtils and TranslationDownloadViewModel all take it
                    // through getTranslationDownloadManagerProvider.
                    21 -> return TranslationDownloadManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        singletonImpl.getQuranApiProvider().get() as QuranApi,
                        singletonImpl.getQuranDaoProvider().get() as StatementHolder,
                        singletonImpl.getDataStoreProvider().get() as DataStore<Preferences>,
                        singletonImpl.getJsonProvider().get() as Json
                    ) as Any
                    // Takes the same two inputs as QuranLocalSource: the application context and
                    // the shared Json.
                    22 -> return HadithRepository(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        singletonImpl.getJsonProvider().get() as Json
                    ) as Any
                    // Combines the local salaat DAO with the remote FirestoreService and the
                    // FirebaseAuth handle.
                    23 -> return SalaatRepository(
                        singletonImpl.getSalaatDaoProvider().get() as SalaatEntryDao,
                        singletonImpl.getFirestoreServiceProvider().get() as FirestoreService,
                        singletonImpl.getFirebaseAuthProvider().get() as FirebaseAuth
                    ) as Any
                    // Same pattern as case 6, for dailyPrayerDao.
                    24 -> return Preconditions.checkNotNullFromProvides((singletonImpl.getDatabaseProvider().get() as BraverixDatabase).dailyPrayerDao()) as Any
                    // The DebouncedFirebaseWriter passed here was itself built with a
                    // FirebaseFirestore from the same getter, as case 28 shows.
                    25 -> return FirestoreService(
                        singletonImpl.getFirebaseFirestoreProvider().get() as FirebaseFirestore,
                        singletonImpl.getFirebaseAuthProvider().get() as FirebaseAuth,
                        singletonImpl.getJsonProvider().get() as Json,
                        singletonImpl.getDebouncedFirebaseWriterProvider().get() as DebouncedFirebaseWriter
                    ) as Any
                    // getInstance returns the default Firebase app's instance, and repeated calls
                    // give the same object, so it is shared even without caching in the component.
                    // Cases 27 and 34 behave the same way.
                    26 -> return FirebaseFirestore.getInstance() as Any
                    27 -> return FirebaseAuth.getInstance() as Any
                    // Holds only the Firestore handle; FirestoreService receives it as its fourth
                    // argument.
                    28 -> return DebouncedFirebaseWriter(singletonImpl.getFirebaseFirestoreProvider().get() as FirebaseFirestore) as Any
                    // Has the most dependencies of any case, nine in all. Building it can pull in
                    // FirestoreService, both DAOs, SettingsRepository and PrayerTimesRepository.
                    29 -> return UserDataRepository(
                        singletonImpl.getFirestoreServiceProvider().get() as FirestoreService,
                        singletonImpl.getQuranDaoProvider().get() as StatementHolder,
                        singletonImpl.getDhikrSessionDaoProvider().get() as DhikrSessionDao,
                        singletonImpl.getGoalDaoProvider().get() as GoalDao,
                        singletonImpl.getDataStoreProvider().get() as DataStore<Preferences>,
                        singletonImpl.getFirebaseAuthProvider().get() as FirebaseAuth,
                        singletonImpl.getJsonProvider().get() as Json,
                        singletonImpl.getSettingsRepositoryProvider().get() as SettingsRepository,
                        singletonImpl.getPrayerTimesRepositoryProvider().get() as PrayerTimesRepository
                    ) as Any
                    // Same pattern as case 6, for memorizationDao.
                    30 -> return Preconditions.checkNotNullFromProvides((singletonImpl.getDatabaseProvider().get() as BraverixDatabase).memorizationDao()) as Any
                    // Same pattern as case 6, for dhikrDao.
                    31 -> return Preconditions.checkNotNullFromProvides((singletonImpl.getDatabaseProvider().get() as BraverixDatabase).dhikrDao()) as Any
                    // Depends only on DataStore and Json, with no Firebase or database access.
                    32 -> return SettingsRepository(
                        singletonImpl.getDataStoreProvider().get() as DataStore<Preferences>,
                        singletonImpl.getJsonProvider().get() as Json
                    ) as Any
                    // Pairs the FirebaseStorage handle with FirebaseAuth.
                    33 -> return ImageStorageService(
                        singletonImpl.getFirebaseStorageProvider().get() as FirebaseStorage,
                        singletonImpl.getFirebaseAuthProvider().get() as FirebaseAuth
                    ) as Any
                    34 -> return FirebaseStorage.getInstance() as Any
                    // Takes FirebaseFirestore directly rather than going through FirestoreService.
                    // View models reach it through getAuthRepositoryProvider.
                    35 -> return UserRepository(
                        singletonImpl.getFirebaseAuthProvider().get() as FirebaseAuth,
                        singletonImpl.getFirebaseFirestoreProvider().get() as FirebaseFirestore
                    ) as Any
                    // Built from the application context alone.
                    36 -> return AdhanAudioPreviewManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule())
                    ) as Any
                    // Obtains the fused location client with the application context, so the
                    // client keeps no reference to an activity.
                    37 -> return LocationServices.getFusedLocationProviderClient(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule())
                    ) as Any
                    // Built from the application context alone.
                    38 -> return DuaRepository(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule())
                    ) as Any
                    // Reads goals from the local GoalDao and takes FirebaseFirestore directly, not
                    // through FirestoreService.
                    39 -> return GoalsRepository(
                        singletonImpl.getGoalDaoProvider().get() as GoalDao,
                        singletonImpl.getFirebaseFirestoreProvider().get() as FirebaseFirestore,
                        singletonImpl.getFirebaseAuthProvider().get() as FirebaseAuth
                    ) as Any
                    // Takes only the Firestore handle.
                    40 -> return MosqueRepository(singletonImpl.getFirebaseFirestoreProvider().get() as FirebaseFirestore) as Any
                    // View models reach it through getOfflineDataRepositoryProvider. It receives
                    // the translation manager together with the context.
                    41 -> return StorageUtils(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        singletonImpl.getTranslationDownloadManagerProvider().get() as TranslationDownloadManager
                    ) as Any
                    // View models reach it through getPermissionsManagerProvider.
                    42 -> return PermissionsEnvironment(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule())
                    ) as Any
                    // Needs the ReciterDatabaseHelper, so building it can also build case 44 first
                    // if the component has not made one yet.
                    43 -> return QuranAudioManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule()),
                        singletonImpl.getReciterDatabaseHelperProvider().get() as ReciterDatabaseHelper
                    ) as Any
                    44 -> return ReciterDatabaseHelper(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.getApplicationContextModule())
                    ) as Any
                    // Takes no arguments. QuranViewModel receives it separately from
                    // QuranAudioManager, through getQuranAudioStateHolderProvider.
                    45 -> return AudioStateHolder() as Any
                    else -> throw AssertionError(index)
                }
            }
            else -> {
                // Short aliases for the view model cases; this branch builds view models only.
                val i = singletonImpl
                val id = index
                // View model ids 0 to 14 are handled. Any other id throws AssertionError carrying
                // the id.
                return when (id) {
                    // Has the most dependencies in this branch, seven in all, and uses the
                    // application context directly.
                    0 -> AdhanClockSettingsViewModel(
                        i.getFirestoreServiceProvider().get() as FirestoreService,
                        i.getFirebaseStorageServiceProvider().get() as ImageStorageService,
                        i.getAuthRepositoryProvider().get() as UserRepository,
                        i.getPrayerTimesRepositoryProvider().get() as PrayerTimesRepository,
                        i.getAdhanAudioPreviewManagerProvider().get() as AdhanAudioPreviewManager,
                        i.getFusedLocationClientProvider().get() as FusedLocationProviderClient,
                        ApplicationContextModule_ProvideContextFactory.provideContext(i.getApplicationContextModule())
                    )
                    // Needs UserRepository and UserDataRepository.
                    1 -> AuthViewModel(
                        i.getAuthRepositoryProvider().get() as UserRepository,
                        i.getUserDataRepositoryProvider().get() as UserDataRepository
                    )
                    // Depends only on UserDataRepository.
                    2 -> DhikrViewModel(i.getUserDataRepositoryProvider().get() as UserDataRepository)
                    3 -> DuaViewModel(i.getDuaRepositoryProvider().get() as DuaRepository)
                    4 -> GoalsViewModel(i.getGoalsRepositoryProvider().get() as GoalsRepository)
                    // Shares FirestoreService, UserRepository and ImageStorageService with
                    // AdhanClockSettingsViewModel, but takes no audio or location helpers.
                    5 -> LinkedDevicesViewModel(
                        i.getFirestoreServiceProvider().get() as FirestoreService,
                        i.getAuthRepositoryProvider().get() as UserRepository,
                        i.getPrayerTimesRepositoryProvider().get() as PrayerTimesRepository,
                        i.getFirebaseStorageServiceProvider().get() as ImageStorageService
                    )
                    // Takes the raw FirebaseAuth handle rather than UserRepository.
                    6 -> MoreViewModel(
                        i.getSettingsRepositoryProvider().get() as SettingsRepository,
                        i.getFirestoreServiceProvider().get() as FirestoreService,
                        i.getFirebaseAuthProvider().get() as FirebaseAuth
                    )
                    7 -> MosqueSettingsViewModel(
                        i.getMosqueRepositoryProvider().get() as MosqueRepository,
                        i.getSettingsRepositoryProvider().get() as SettingsRepository,
                        i.getUserDataRepositoryProvider().get() as UserDataRepository
                    )
                    // Combines Quran, settings and goals repositories, without the audio objects
                    // QuranViewModel uses.
                    8 -> MushafViewModel(
                        i.getQuranRepositoryProvider().get() as QuranRepository,
                        i.getSettingsRepositoryProvider().get() as SettingsRepository,
                        i.getGoalsRepositoryProvider().get() as GoalsRepository
                    )
                    // Its single dependency is the StorageUtils from case 41.
                    9 -> OfflineDataViewModel(i.getOfflineDataRepositoryProvider().get() as StorageUtils)
                    10 -> PermissionsViewModel(i.getPermissionsManagerProvider().get() as PermissionsEnvironment)
                    // Like case 0, it uses the fused location client and the application context.
                    11 -> PrayerTimesViewModel(
                        i.getPrayerTimesRepositoryProvider().get() as PrayerTimesRepository,
                        i.getSettingsRepositoryProvider().get() as SettingsRepository,
                        i.getFusedLocationClientProvider().get() as FusedLocationProviderClient,
                        ApplicationContextModule_ProvideContextFactory.provideContext(i.getApplicationContextModule())
                    )
                    12 -> QuranSettingsViewModel(
                        i.getQuranRepositoryProvider().get() as QuranRepository,
                        i.getSettingsRepositoryProvider().get() as SettingsRepository,
                        i.getUserDataRepositoryProvider().get() as UserDataRepository
                    )
                    // Has the most inputs among the Quran screens: three repositories plus the
                    // audio manager, the audio state holder and the context.
                    13 -> QuranViewModel(
                        i.getQuranRepositoryProvider().get() as QuranRepository,
                        i.getSettingsRepositoryProvider().get() as SettingsRepository,
                        i.getUserDataRepositoryProvider().get() as UserDataRepository,
                        i.getGoalsRepositoryProvider().get() as GoalsRepository,
                        i.getQuranAudioManagerProvider().get() as QuranAudioManager,
                        i.getQuranAudioStateHolderProvider().get() as AudioStateHolder,
                        ApplicationContextModule_ProvideContextFactory.provideContext(i.getApplicationContextModule())
                    )
                    // Pairs QuranRepository with the same TranslationDownloadManager getter that
                    // QuranRepository itself uses.
                    14 -> TranslationDownloadViewModel(
                        i.getQuranRepositoryProvider().get() as QuranRepository,
                        i.getTranslationDownloadManagerProvider().get() as TranslationDownloadManager
                    )
                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
