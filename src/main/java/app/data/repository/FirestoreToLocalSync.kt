/*
 * Pulls a signed-in user's remote data and writes parts of it locally. Settings go to the settings
 * and prayer-times repositories, memorized verse keys become database rows, and dhikr settings go
 * into the DataStore. It then stores a last-sync time. A load that fails is dropped through
 * getOrNull or isSuccess, so its section is skipped and the sync goes on. Only a thrown exception
 * turns the whole call into a failure.
 */
package app.data.repository

import android.util.Log
import androidx.datastore.preferences.core.edit
import com.braverix.app.data.local.entity.MemorizationEntity

suspend fun UserDataRepository.pullRemoteData(): Result<Unit> {
        // When no user is signed in, this returns a failure before any remote call is made.
        if (!isUserSignedIn) {
            return Result.failure(Exception("Not authenticated"))
        }
        
        return try {
            Log.d("UserDataRepository", "Starting Firestore to local sync...")
            
            // Load and cache settings
            val settings = firestoreService.loadUserSettings().getOrNull()
            if (settings != null) {
                Log.d("UserDataRepository", "Fetched user settings: ${settings.keys}")
                // The whole settings map goes to both repositories first; the nested maps below
                // are then synced one by one.
                settingsRepository.syncSettingsFromFirebase(settings)
                // Also sync prayer-specific settings
                prayerTimesRepository.syncFirebaseSettings(settings)
                
                // Sync simpleDashboard if present
                val simpleDashboardMap = settings["simpleDashboard"] as? Map<String, Any>
                // The safe cast gives null when the key is missing or its value is not a map, so a
                // value of the wrong type is skipped without an error.
                if (simpleDashboardMap != null) {
                    Log.d("UserDataRepository", "SimpleDashboard settings found, syncing...")
                    settingsRepository.syncSimpleDashboardFromFirebase(simpleDashboardMap)
                }
                
                // Sync adhanClockLocation if present
                val adhanClockLocationMap = settings["adhanClockLocation"] as? Map<String, Any>
                if (adhanClockLocationMap != null) {
                    Log.d("UserDataRepository", "AdhanClockLocation settings found, syncing...")
                    settingsRepository.syncAdhanClockLocationFromFirebase(adhanClockLocationMap)
                }
                
                // Sync adhanClockCalculationMethod if present
                val adhanClockCalculationMethodMap = settings["adhanClockCalculationMethod"] as? Map<String, Any>
                if (adhanClockCalculationMethodMap != null) {
                    Log.d("UserDataRepository", "AdhanClockCalculationMethod settings found, syncing...")
                    settingsRepository.syncAdhanClockCalculationMethodFromFirebase(adhanClockCalculationMethodMap)
                }
            }
            
            // Load and cache memorized verse keys
            val memorizedResult = firestoreService.loadMemorizedVerseKeys()
            // A failed load skips this block. On success, each key is inserted as memorized,
            // stamped with the current time. Rows are only added here; none are removed.
            if (memorizedResult.isSuccess) {
                val memorized = memorizedResult.getOrNull()
                Log.d("UserDataRepository", "Fetched ${memorized?.size ?: 0} memorized verses")
                
                // Insert all memorized verses into the database
                memorized?.forEach { verseKey ->
                    quranDao.insertMemorization(
                        MemorizationEntity(verseKey, true, System.currentTimeMillis())
                    )
                }
            }
            
            // Load and cache dhikr settings
            val dhikrSettings = firestoreService.loadDhikrSettings().getOrNull()
            if (dhikrSettings != null) {
                Log.d("UserDataRepository", "Fetched dhikr settings")
                // The fetched settings are wrapped in a success Result and passed to
                // SettingsCollector, which acts as the transform for this DataStore edit.
                dataStore.edit(SettingsCollector(this, Result.success(dhikrSettings)))
            }
            
            // Load and cache Quran progress
            val quranProgress = firestoreService.loadQuranProgress().getOrNull()

            // Sync reading history from Firestore
            quranProgress?.readingProgress?.history?.let { history ->
                if (history.isNotEmpty()) {
                    Log.d("UserDataRepository", "Syncing ${history.size} surah reading histories")
                    // Under each surah, the value should be a map of verse keys to timestamps. Any
                    // other value makes the safe cast return null, so that entry is passed over.
                    history.forEach { (surahKey, verses) ->
                        (verses as? Map<*, *>)?.forEach { (verseKey, timestamp) ->
                            Log.d("UserDataRepository", "Found reading history: $verseKey at timestamp $timestamp")
                        }
                    }
                }
            }

            // Load Salaat tracker
            val salaatTracker = firestoreService.loadSalaatTracker().getOrNull()
            if (salaatTracker != null) {
                Log.d("UserDataRepository", "Fetched Salaat tracker data")
            }

            // Load and cache dhikr statistics
            val dhikrStats = firestoreService.loadDhikrStatistics().getOrNull()
            if (dhikrStats != null) {
                Log.d("UserDataRepository", "Fetched dhikr statistics")
            }

            // Update last sync timestamp
            dataStore.edit { prefs ->
                prefs[UserDataRepository.LAST_SYNC_KEY] = System.currentTimeMillis()
            }

            Log.d("UserDataRepository", "Firestore to local sync completed successfully")
            // This is reached only when no step above threw. It still counts as success if some
            // loads returned nothing.
            Result.success(Unit)
        } catch (e: Exception) {
            // Any exception from a repository, DAO or DataStore call ends the sync here. Writes
            // made before the exception are not undone, and the last-sync time is not updated.
            Log.e("UserDataRepository", "Error syncing Firestore to local", e)
            Result.failure(e)
        }
    }
