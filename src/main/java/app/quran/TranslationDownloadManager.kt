/*
 * Drives translation downloads. downloadTranslation and downloadTranslationWith look up a
 * translation through QuranApi, save its metadata with quranDao and launch a per-surah loop in an
 * IO scope, while downloadPrioritySurah fetches the surah being read before launching the same
 * loop. Progress is kept in DataStore as one JSON string, a map from the translation id as text to
 * TranslationDownloadStatus. updateSurahStatus and deleteTranslation rewrite that whole map inside
 * dataStore.edit, and getDownloadStatus reads it back. Surah fetches from the loops pass through
 * downloadMutex one at a time, and currentTranslation shows which translation a loop is working
 * on.
 */
package app.quran

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.query.StatementHolder
import app.domain.model.QuranSettings.Companion.DEFAULT_LANGUAGE
import dto.QuranApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class TranslationDownloadManager(
    context: Context,
    internal val quranApi: QuranApi,
    internal val quranDao: StatementHolder,
    internal val dataStore: DataStore<Preferences>,
    internal val json: Json
) {
    // Preference keys and the daily download budget
    companion object {
        internal val DOWNLOAD_BUDGET_DATE_KEY = stringPreferencesKey("download_budget_date")
        internal val DOWNLOAD_BUDGET_USED_KEY = longPreferencesKey("download_budget_used")
        /**
         * Holds the whole status map as a single JSON string keyed by translationId.toString(),
         * and every reader decodes it with the same MapSerializer.
         */
        internal val TRANSLATION_STATUS_KEY = stringPreferencesKey("translation_download_status")
        /**
         * Equals 104,857,600 bytes.
         */
        private const val DAILY_BUDGET_BYTES = 100L * 1024 * 1024  // 100MB daily budget
    }

    /**
     * Keyed on the device-local date as yyyy-MM-dd. On a new day, including the first call when no
     * date is stored, it resets the used count to 0 and returns true. Otherwise it returns used <
     * 104,857,600, so 104,857,599 passes and 104,857,600 does not.
     */
    internal suspend fun isWithinDailyBudget(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val preferences = dataStore.data.first()
        val storedDate = preferences[DOWNLOAD_BUDGET_DATE_KEY] ?: ""
        if (storedDate != today) {
            dataStore.edit {
                it[DOWNLOAD_BUDGET_DATE_KEY] = today
                it[DOWNLOAD_BUDGET_USED_KEY] = 0L
            }
            return true
        }
        val used = preferences[DOWNLOAD_BUDGET_USED_KEY] ?: 0L
        return used < DAILY_BUDGET_BYTES
    }

    private val _currentTranslation = MutableStateFlow<Int?>(null)
    val currentTranslation: StateFlow<Int?> = _currentTranslation.asStateFlow()

    private val _downloadedSurahs = MutableStateFlow<Set<Int>>(emptySet())
    val downloadedSurahs: StateFlow<Set<Int>> = _downloadedSurahs.asStateFlow()

    /**
     * Fills downloadedSurahs with the translationId of every stored status whose isComplete is
     * set, not with surah numbers. A string that fails to decode empties the set, and a missing
     * string leaves the set as it was.
     */
    private suspend fun restoreDownloadedSurahs() {
        val statusJson = dataStore.data.first()[TRANSLATION_STATUS_KEY] ?: return
        try {
            val statuses = json.decodeFromString(MapSerializer(String.serializer(), TranslationDownloadStatus.serializer()), statusJson)
            val downloaded = statuses.values
                .filter { it.isComplete }
                .map { it.translationId }
                .toSet()
            _downloadedSurahs.value = downloaded
        } catch (e: Exception) {
            _downloadedSurahs.value = emptySet()
        }
    }

    /**
     * downloadJob and currentTranslationId track the loop started by downloadPrioritySurah.
     * backgroundJobs holds the loops started by downloadTranslation and downloadTranslationWith,
     * one per translation id, and deleteTranslation checks both.
     */
    private var downloadJob: Job? = null
    private val backgroundJobs = ConcurrentHashMap<Int, Job>()
    private val downloadMutex = Mutex()
    private var currentTranslationId: Int? = null
    private val priorityMutex = Mutex()

    /**
     * SupervisorJob keeps one failing download loop from cancelling the scope and the other loops.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val downloadQueue = ConcurrentLinkedQueue<Int>()

    init {
        // Runs asynchronously, so downloadedSurahs can still be empty right after construction.
        scope.launch {
            restoreDownloadedSurahs()
        }
    }

    /**
     * Returns null when nothing is stored, when the stored map fails to decode, or when this
     * translation has no entry.
     */
    suspend fun getDownloadStatus(translationId: Int): TranslationDownloadStatus? {
        val statusJson = dataStore.data.first()[TRANSLATION_STATUS_KEY] ?: return null
        return try {
            val statuses = json.decodeFromString(MapSerializer(String.serializer(), TranslationDownloadStatus.serializer()), statusJson)
            statuses[translationId.toString()]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns success(null) when the id is not in the DEFAULT_LANGUAGE list, and a failure when
     * any step throws. The version is returned as soon as the loop is launched, before any surah
     * is fetched.
     */
    suspend fun downloadTranslation(translationId: Int): Result<TranslationVersion?> = withContext(Dispatchers.IO) {
        runCatching {
            // Get the latest translation version from API
            val versionsResponse = quranApi.getAvailableTranslations(DEFAULT_LANGUAGE)
            val latestVersion = versionsResponse.results.firstOrNull { it.id == translationId }
                ?: return@runCatching null

            // Save to local database
            quranDao.insertTranslationVersions(
                listOf(
                    TranslationVersionEntity(
                        translationId = latestVersion.id,
                        languageName = latestVersion.languageName,
                        authorName = latestVersion.authorName,
                        slug = latestVersion.slug,
                        lastUpdated = Clock.System.now().toEpochMilliseconds(),
                        downloadVersion = latestVersion.version
                    )
                )
            )
            // The loop gets no priority surah, so it walks all 114 surahs and skips only those
            // already recorded.
            backgroundJobs[latestVersion.id] = scope.launch { translationDownloadJob(latestVersion.id, null) }

            latestVersion
        }
    }

    suspend fun downloadTranslationWith(
        translationId: Int,
        reporter: DownloadProgressReporter
    ): Result<TranslationVersion?> = withContext(Dispatchers.IO) {
        runCatching {
            val versionsResponse = quranApi.getAvailableTranslations(DEFAULT_LANGUAGE)
            val latestVersion = versionsResponse.results.firstOrNull { it.id == translationId }
                ?: return@runCatching null

            quranDao.insertTranslationVersions(
                listOf(
                    TranslationVersionEntity(
                        translationId = latestVersion.id,
                        languageName = latestVersion.languageName,
                        authorName = latestVersion.authorName,
                        slug = latestVersion.slug,
                        lastUpdated = Clock.System.now().toEpochMilliseconds(),
                        downloadVersion = latestVersion.version
                    )
                )
            )

            backgroundJobs[latestVersion.id] = scope.launch { translationDownloadJob(latestVersion.id, null) }
            // Reported right after the loop is launched, so 1 of 1 marks the metadata step, not
            // the surah downloads. Neither call is made when the id is not found or an earlier
            // step throws.
            reporter.onProgress(1, 1)
            reporter.onStatusUpdate(DownloadStatus.Idle)
            latestVersion
        }
    }

    /**
     * The mutex lets only one surah fetch through this path at a time, even when loops for several
     * translations run together.
     */
    suspend fun downloadSurahs(
        surahNumber: Int,
        translationId: Int
    ): Result<Unit> = downloadMutex.withLock {
        downloadSurah(surahNumber, translationId)
    }

    /**
     * The read and the write happen inside one dataStore.edit, so concurrent updates do not
     * overwrite each other's surahs. A missing entry starts from the defaults, with totalSurahs
     * 114. Because downloadedSurahs is a set, adding a surah a second time changes nothing. With
     * 113 recorded, adding the 114th gives size 114 and sets isComplete. A decode error aborts the
     * edit, leaves the stored map unchanged and comes back as a failure.
     */
    suspend fun updateSurahStatus(surahNumber: Int, translationId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val statusSerializer = MapSerializer(String.serializer(), TranslationDownloadStatus.serializer())
            dataStore.edit { preferences ->
                val statuses = preferences[TRANSLATION_STATUS_KEY]
                    ?.let { json.decodeFromString(statusSerializer, it) }
                    ?: emptyMap()
                val current = statuses[translationId.toString()] ?: TranslationDownloadStatus(translationId)
                val surahs = current.downloadedSurahs + surahNumber
                val updated = current.copy(
                    downloadedSurahs = surahs,
                    lastUpdated = System.currentTimeMillis(),
                    isComplete = surahs.size >= current.totalSurahs
                )
                preferences[TRANSLATION_STATUS_KEY] =
                    json.encodeToString(statusSerializer, statuses + (translationId.toString() to updated))
            }
            Unit
        }
    }

    /** Deletes a translation's verses and its download record. */
    suspend fun deleteTranslation(translationId: Int) {
        // cancelAndJoin waits for the loop to stop, so it cannot record another surah for this
        // translation after the entry is removed below.
        if (currentTranslationId == translationId) {
            downloadJob?.cancelAndJoin()
        }
        backgroundJobs.remove(translationId)?.cancelAndJoin()
        quranDao.deleteTranslation(translationId)
        val statusSerializer = MapSerializer(String.serializer(), TranslationDownloadStatus.serializer())
        // With no stored map the edit writes nothing; otherwise only this translation's entry is
        // dropped.
        dataStore.edit { preferences ->
            val statuses = preferences[TRANSLATION_STATUS_KEY]?.let { json.decodeFromString(statusSerializer, it) } ?: return@edit
            preferences[TRANSLATION_STATUS_KEY] = json.encodeToString(statusSerializer, statuses - translationId.toString())
        }
    }

    private suspend fun isTranslationComplete(translationId: Int): Boolean = withContext(Dispatchers.IO) {
        getDownloadStatus(translationId)?.isComplete == true
    }

    private suspend fun isSurahDownloaded(translationId: Int, surahNumber: Int): Boolean = withContext(Dispatchers.IO) {
        getDownloadStatus(translationId)?.isSurahDownloaded(surahNumber) == true
    }

    // Downloads the remaining surahs of a translation, skipping the one already handled first
    private suspend fun translationDownloadJob(translationId: Int, prioritySurah: Int?) {
        // Each surah's status is read again before fetching, so a rerun resumes where an earlier
        // one stopped. A failed fetch is not recorded and is only retried on a later run.
        _currentTranslation.value = translationId
        for (surahNumber in 1..114) {
            if (surahNumber == prioritySurah) continue
            if (isSurahDownloaded(translationId, surahNumber)) continue
            if (downloadSurahs(surahNumber, translationId).isSuccess) {
                updateSurahStatus(surahNumber, translationId)
            }
        }
        _currentTranslation.value = null
    }

    /**
     * Downloads the surah being read first and marks it downloaded, then restarts the background
     * loop for the rest.
     */
    suspend fun downloadPrioritySurah(
        translationId: Int,
        currentSurah: Int,
        onComplete: () -> Unit
    ) {
        Log.d("TranslationDownloadMgr", "Starting smart download for translation $translationId, prioritizing surah $currentSurah")

        // Check if already completed
        if (isTranslationComplete(translationId)) {
            Log.d("TranslationDownloadMgr", "Translation $translationId already complete")
            onComplete()
            return
        }

        // Check if priority surah already exists
        if (isSurahDownloaded(translationId, currentSurah)) {
            Log.d("TranslationDownloadMgr", "Surah $currentSurah already downloaded for translation $translationId")
            onComplete()
        } else {
            // Download priority surah first
            Log.d("TranslationDownloadMgr", "Downloading priority surah $currentSurah first")
            // A failed priority fetch is only logged. onComplete is not called, but the loop below
            // still starts and skips this surah.
            val priorityResult = downloadSurah(currentSurah, translationId)
            if (priorityResult.isSuccess) {
                Log.d("TranslationDownloadMgr", "Priority surah $currentSurah downloaded successfully")
                onComplete()
            } else {
                Log.e("TranslationDownloadMgr", "Failed to download priority surah: ${priorityResult.exceptionOrNull()?.message}")
            }
        }

        // Restart the background download of the remaining surahs
        if (currentTranslationId != translationId) {
            downloadJob?.cancel()  // Cancel the job of another translation
        }
        // Every path that gets here passes currentSurah as the priority, so the loop never fetches
        // that surah itself.
        currentTranslationId = translationId
        downloadJob = scope.launch {
            translationDownloadJob(translationId, currentSurah)
        }
    }

}
