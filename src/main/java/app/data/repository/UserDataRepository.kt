/*
 * Collects the user's Quran and dhikr data operations. Local values go to a Preferences DataStore,
 * and remote copies go through FirestoreService, which is in most cases only called when
 * FirebaseAuth has a current user. Most suspend methods switch to Dispatchers.IO and return a
 * Result. uploadStatistics and recordSession instead drop their errors silently. Several steps are
 * handed to helpers such as ProgressSyncer, MemorizationDhikrSyncer, SaveUserSettingTask,
 * SaveSettingsMapTask and saveDhikrSessionRecord, which receive this repository and work through
 * its public fields. dhikrSettings reads the stored settings JSON back into the domain model.
 */
package app.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.query.DhikrSessionDao
import app.data.query.GoalDao
import app.data.query.StatementHolder
import app.data.remote.DhikrSettingsData
import app.data.remote.DhikrStatisticsData
import app.data.remote.FirestoreService
import app.data.remote.QuranProgressData
import app.data.remote.ReadingProgressFirestore
import app.data.remote.ReadingStatistics
import app.domain.model.SelectedMosqueSnapshot
import com.google.firebase.auth.FirebaseAuth
import app.domain.model.DhikrLanguage
import app.domain.model.DhikrSettings
import app.domain.model.DhikrSoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * goalDao is only a constructor parameter and is not kept as a property, unlike the other DAOs.
 */
class UserDataRepository(
    val firestoreService: FirestoreService,
    val quranDao: StatementHolder,
    val dhikrSessionDao: DhikrSessionDao,
    goalDao: GoalDao,
    val dataStore: DataStore<Preferences>,
    private val firebaseAuth: FirebaseAuth,
    val json: Json,
    val settingsRepository: SettingsRepository,
    val prayerTimesRepository: PrayerTimesRepository
)
{

    // ===== ПОЛЬЗОВАТЕЛЬ =====

    val isUserSignedIn: Boolean
        get() = firebaseAuth.currentUser != null

    // ===== СТАТИСТИКА КОРАНА =====

    /**
     * Отправляет статистику чтения Корана в Firestore
     */
    suspend fun uploadStatistics()
    {
        // When signed out, it returns before any DAO query, so nothing is read or sent.
        if (!isUserSignedIn) return

        try
        {
            val allProgress = quranDao.getAllReadingProgress()
            val favorites = quranDao.getMemorizedVerses()

            // totalVersesRead is the number of progress rows and totalTimeSpent is the sum of
            // their timeSpent. For example, rows with 10, 20 and 30 give 3 and 60.
            val stats = ReadingStatistics(
                totalVersesRead = allProgress.size,
                totalTimeSpent = allProgress.sumOf { it.timeSpent }
            )

            val progressData = QuranProgressData(
                readingProgress = ReadingProgressFirestore(statistics = stats),
                lastUpdated = System.currentTimeMillis()
            )

            // Any exception from the DAO or from Firestore is swallowed, so the caller gets no
            // sign of failure.
            firestoreService.saveQuranProgress(progressData)

        } catch (e: Exception)
        {
            // Ошибки отправки статистики игнорируются
        }
    }

    // ===== СТАТИСТИКА ЗИКРА =====

    /**
     * Записывает завершение сессии зикра
     */
    suspend fun recordSession(sessionCount: Int, timeSpent: Long)
    {
        if (!isUserSignedIn) return

        try
        {
            // An empty load counts as all-zero statistics, so totals restart from this session.
            // A failed load throws, and nothing is saved.
            val currentStats = firestoreService.loadDhikrStatistics().getOrThrow()
                ?: DhikrStatisticsData(0, 0, 0L, 0, 0, null, null)
            // With stored totals of 4 sessions and count 100, a session of count 33 and time 60
            // gives 5 sessions, count 133 and time raised by 60. lastSessionDate becomes today's
            // date in yyyy-MM-dd form.
            val updatedStats = currentStats.copy(
                totalSessions = currentStats.totalSessions + 1,
                totalCount = currentStats.totalCount + sessionCount,
                totalTime = currentStats.totalTime + timeSpent,
                lastSessionDate = java.time.LocalDate.now()
                    .format(DateTimeFormatter.ISO_DATE)
            )

            firestoreService.saveDhikrStatistics(
                stats = updatedStats
            )

        } catch (e: Exception)
        {
            // Ошибки обновления статистики игнорируются
        }
    }

    /**
     * Сохраняет запись сессии зикра
     */
    suspend fun saveSessionRecord(
        sessionId: String,
        sessionCount: Int,
        timeSpent: Long,
        completed: Boolean
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try
        {
            // saveDhikrSessionRecord takes the duration before the count, so the arguments are
            // ordered differently from this method's signature.
            saveDhikrSessionRecord(sessionId, timeSpent, sessionCount, completed, this@UserDataRepository).getOrThrow()
            // getOrThrow rethrows an inner failure, and the catch below turns it back into
            // Result.failure carrying the same exception.
            Result.success(Unit)
        } catch (e: Exception)
        {
            Result.failure(e)
        }
    }

    // ===== ОБЩИЕ НАСТРОЙКИ =====

    /**
     * Сохраняет выбранную мечеть, если пользователь вошёл в аккаунт
     */
    suspend fun saveDailyProgress(
        asset: String,
        snapshot: SelectedMosqueSnapshot
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try
        {
            // When signed out, the mosque is not sent, but the method still reports success.
            if (isUserSignedIn)
            {
                firestoreService.saveSelectedMosque(
                    asset,
                    snapshot
                )
            }
            Result.success(Unit)
        } catch (e: Exception)
        {
            Result.failure(e)
        }
    }

    /**
     * Принудительно сбрасывает все отложенные записи в Firestore
     */
    suspend fun flushPendingWrites()
    {
        // When signed out, nothing is flushed and the call just returns.
        if (isUserSignedIn)
        {
            Log.d("UserDataRepository", "Flushing all pending Firestore writes...")
            firestoreService.debouncedWriter.flushAll()
        }
    }

    // ===== СИНХРОНИЗАЦИЯ =====
    /**
     * Сохраняет дневной прогресс зикра
     */
    suspend fun pushProgress(
        progressData: DhikrSettingsData
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try
        {
            // Being signed out counts as success, so callers cannot tell a skipped push from a
            // completed one.
            if (!isUserSignedIn) return@withContext Result.success(Unit)

            // getOrThrow lets a sync failure reach the catch, so it becomes this method's failure.
            ProgressSyncer(this@UserDataRepository, progressData).sync().getOrThrow()
            Result.success(Unit)
        } catch (e: Exception)
        {
            Result.failure(e)
        }
    }

    /**
     * Загружает текущие данные из Firestore и выводит их в лог
     */
    suspend fun syncPendingChanges(): Result<Unit> = withContext(Dispatchers.IO) {
        try
        {
            if (!isUserSignedIn) return@withContext Result.success(Unit)
            // The memorized verses and dhikr sessions kept on this phone go up first.
            MemorizationDhikrSyncer(this@UserDataRepository)().getOrThrow()
            println("FIRESTORE_ENTRY: Начинаю syncPendingChanges")

            // A failed settings load becomes null, while the progress result is kept as it is.
            // Both are only printed, and nothing here stores them.
            val settings = firestoreService.loadUserSettings().getOrNull()
            val progress = firestoreService.loadQuranProgress()
            println("FIRESTORE_ENTRY: Настроек $settings страниц $progress")
            Result.success(Unit)
        } catch (e: Exception)
        {
            Result.failure(e)
        }
    }

    /**
     * Сохраняет любое значение в DataStore по ключу.
     * Можно сохранить мапы, списки и т.д.
     */
    suspend fun saveSetting(
        key: String,
        value: Any?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Queued for the user's settings document under quran.<key>; signed out, nothing is sent.
        SaveUserSettingTask(this@UserDataRepository, key, value)()
    }

    /**
     * Сохраняет булево значение в DataStore по ключу
     */
    suspend fun saveBooleanSetting(
        key: String,
        value: Boolean
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try
        {
            // The value is written under a boolean key of this name, which is a different key from
            // a string or int key with the same name.
            dataStore.edit { settings ->
                settings[booleanPreferencesKey(key)] = value
            }
            Result.success(Unit)
        } catch (e: Exception)
        {
            Result.failure(e)
        }
    }

    /**
     * Универсальная функция для сохранения map<String, Any> в DataStore
     *
     * @param map данные, которые нужно сохранить
     */
    suspend fun uploadMap(
        map: Map<String, Any>
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try
        {
            // All entries are written in one edit, so DataStore applies them together. The key
            // type follows the runtime type of each value: Int, Float, String and Boolean get
            // matching keys, and anything else, such as a Long 5L or a Double 2.5, is stored as
            // the string "5" or "2.5".
            dataStore.edit { prefs ->
                map.forEach { (key, value) ->
                    when (value)
                    {
                        is Int -> {
                            val statKey = intPreferencesKey(key)

                            prefs[statKey] = value
                        }

                        is Float -> {
                            val statKey = floatPreferencesKey(key)
                            prefs[statKey] = value
                        }

                        is String -> {
                            val statKey = stringPreferencesKey(key)

                            prefs[statKey] = value
                        }

                        is Boolean -> {
                            val statKey = booleanPreferencesKey(key)
                            prefs[statKey] = value
                        }
                        // Остальные типы сохраняются как JSON-строка
                        else -> {
                            // Other values are kept as their text.
                            prefs[stringPreferencesKey(key)] = value.toString()
                        }
                    }
                }
            }
            Result.success(Unit)
        } catch (e: Exception)
        {
            Result.failure(e)
        }
    }

    /** The dhikr settings kept on the phone, in the shape the remote document uses. */
    val dhikrSettings: Flow<DhikrSettings> = dataStore.data.map { prefs ->
        val data = prefs[DHIKR_SETTINGS_KEY]?.let { runCatching { json.decodeFromString<DhikrSettingsData?>(it) }.getOrNull() } ?: DhikrSettingsData()
        // A missing or undecodable JSON value falls back to DhikrSettingsData(). Sound type and
        // language are matched by enum name ignoring case, so "click" gives CLICK, and unknown
        // names fall back to CLICK and BOTH.
        DhikrSettings(
            hapticFeedback = data.hapticFeedback,
            soundEnabled = data.soundEnabled,
            soundType = DhikrSoundType.entries.firstOrNull { it.name.equals(data.soundType, ignoreCase = true) } ?: DhikrSoundType.CLICK,
            language = DhikrLanguage.entries.firstOrNull { it.name.equals(data.language, ignoreCase = true) } ?: DhikrLanguage.BOTH,
            showTransliteration = data.showTransliteration,
            autoAdvanceSequence = data.autoAdvance,
            goalReminders = data.reminderEnabled,
            dailyGoal = data.dailyGoal,
            resetTime = data.resetTime
        )
    }

    /** Keeps the settings on the phone and, signed in, in the user's dhikr settings document. */
    suspend fun updateDhikrSettings(settings: DhikrSettings) {
        // The arguments are positional, so their order must follow the DhikrSettingsData
        // constructor. Enum names are lowercased, for example CLICK becomes "click", and the
        // case-insensitive read in dhikrSettings accepts that form.
        val data = DhikrSettingsData(
            settings.hapticFeedback, settings.soundEnabled, settings.soundType.name.lowercase(), settings.language.name.lowercase(),
            settings.showTransliteration, settings.autoAdvanceSequence, settings.goalReminders, settings.dailyGoal, settings.resetTime
        )
        // The Result from sync is not returned from this method.
        ProgressSyncer(this, data).sync()
    }

    /**
     * Unlike saveSessionRecord, this calls saveDhikrSessionRecord directly, without switching to
     * Dispatchers.IO or catching exceptions. The duration is again passed before the count.
     */
    suspend fun saveDhikrProgress(dhikrId: String, count: Int, durationSeconds: Long, completed: Boolean): Result<Unit> =
        saveDhikrSessionRecord(dhikrId, durationSeconds, count, completed, this)

    /** Queues the Quran settings for the user's settings document. */
    suspend fun saveUserData(settings: Map<String, Any>): Result<Unit> = SaveSettingsMapTask(this, settings)()

    /**
     * This does exactly what saveUserData does with the same map.
     */
    suspend fun updatePreferences(settings: Map<String, Any>): Result<Unit> = saveUserData(settings)

    /** A mosque preference of the user's settings document (mosque.preferences.<key>). */
    suspend fun saveBoolean(key: String, value: Boolean) = firestoreService.setMosquePreference(key, value)

    companion object
    {
        private val QURAN_PROGRESS_KEY = stringPreferencesKey("quran_progress_local")
        // Holds the settings JSON that dhikrSettings decodes.
        val DHIKR_SETTINGS_KEY = stringPreferencesKey("dhikr_settings_local")
        val LAST_SYNC_KEY = longPreferencesKey("last_sync_timestamp")
    }
}
