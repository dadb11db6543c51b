/*
 * Stores and reads app and Quran settings in one Preferences DataStore, under the key constants in
 * the companion object. Reads come either as Flows mapped from dataStore.data, which emit again
 * after every write, or as one-shot values taken with first(). Writes go through dataStore.edit,
 * so keys set inside the same block are committed together. Structured values such as the mosque
 * snapshot, dashboard settings and adhan clock location and method are kept as JSON strings
 * encoded with the injected Json. The Firebase sync functions turn loosely typed maps into those
 * models and save them through the same save methods.
 */
package app.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.domain.model.Coordinates
import app.domain.model.SelectedMosqueSnapshot
import app.domain.model.SimpleDashboardSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Settings repository
 * Persists settings using DataStore
 */
class SettingsRepository(
    val dataStore: DataStore<Preferences>,
    @JvmField val json: Json
) {
    /**
     * The string names are what is stored on disk. Renaming one leaves values already written
     * under the old name unreadable through the new key.
     */
    companion object {
        @JvmField val appLanguageKey = stringPreferencesKey("app_language")
        @JvmField val themeModeKey = stringPreferencesKey("theme_mode")
        @JvmField val quranDisplayModeKey = stringPreferencesKey("quran_display_mode")
        @JvmField val quranLanguageKey = stringPreferencesKey("quran_language")
        @JvmField val quranTransliterationKey = booleanPreferencesKey("quran_transliteration")
        @JvmField val quranFontSizeKey = stringPreferencesKey("quran_font_size")
        @JvmField val quranMemorizationModeKey = booleanPreferencesKey("quran_memorization_mode")
        @JvmField val quranReciterKey = stringPreferencesKey("quran_reciter")
        @JvmField val quranTranslationKey = stringPreferencesKey("quran_translation")
        @JvmField val quranAutoMushafKey = booleanPreferencesKey("quran_auto_mushaf")
        @JvmField val quranTajweedKey = booleanPreferencesKey("quran_tajweed")
        @JvmField val selectedMosqueIdKey = stringPreferencesKey("selected_mosque_id")
        @JvmField val selectedMosqueSnapshotKey = stringPreferencesKey("selected_mosque_snapshot")
        @JvmField val useMosqueTimesAppKey = booleanPreferencesKey("use_mosque_times_app")
        @JvmField val useMosqueTimesAdhanKey = booleanPreferencesKey("use_mosque_times_adhan")
        @JvmField val subscribeMosqueNewsKey = booleanPreferencesKey("subscribe_mosque_news")
        @JvmField val subscribeMosqueCalendarKey = booleanPreferencesKey("subscribe_mosque_calendar")
        @JvmField val lastReadingSessionKey = stringPreferencesKey("last_reading_session")
        @JvmField val simpleDashboardSettingsKey = stringPreferencesKey("simple_dashboard_settings")
        @JvmField val adhanClockLocationKey = stringPreferencesKey("adhan_clock_location")
        @JvmField val adhanClockCalculationMethodKey = stringPreferencesKey("adhan_clock_calculation_method")
    }

    /**
     * Each flow yields null while its key is unset. Because dataStore.data emits the whole
     * Preferences on any write, these flows also re-emit when an unrelated key changes.
     */
    val language: Flow<String?> = dataStore.data.map { it[appLanguageKey] }
    val themeMode: Flow<String?> = dataStore.data.map { it[themeModeKey] }
    val selectedMosqueId: Flow<String?> = dataStore.data.map { it[selectedMosqueIdKey] }
    val useMosqueTimesForApp: Flow<Boolean?> = dataStore.data.map { it[useMosqueTimesAppKey] }
    val useMosqueTimesForAdhanClock: Flow<Boolean?> = dataStore.data.map { it[useMosqueTimesAdhanKey] }
    val subscribeToNews: Flow<Boolean?> = dataStore.data.map { it[subscribeMosqueNewsKey] }
    val subscribeToCalendar: Flow<Boolean?> = dataStore.data.map { it[subscribeMosqueCalendarKey] }

    suspend fun saveLanguage(language: String) {
        dataStore.edit { it[appLanguageKey] = language }
    }

    suspend fun saveThemeMode(theme: String) {
        dataStore.edit { it[themeModeKey] = theme }
    }

    suspend fun setQuranDisplayMode(mode: String) {
        dataStore.edit { it[quranDisplayModeKey] = mode }
    }

    /**
     * Get Quran settings
     */
    suspend fun getSettings(): QuranSettingsData {
        // Defaults follow the device locale. A language of "nl" gives "dutch" with translation id
        // "32", and any other locale gives "english" with "131".
        val defaultTranslation = QuranSettingsData(
            displayMode = "with-translation",
            selectedLanguage = if (Locale.getDefault().language.lowercase() == "nl") "dutch" else "english",
            showTransliteration = false,
            fontSize = "text-lg",
            isMemorizationMode = false,
            selectedReciter = "mishari_alafasy",
            selectedTranslation = if (Locale.getDefault().language.lowercase() == "nl") "32" else "131"
        )
        val prefs = dataStore.data.first() ?: return defaultTranslation
        // Each field falls back on its own. For example, an "nl" device with only font size
        // "text-xl" stored gets with-translation, dutch, false, text-xl, false, mishari_alafasy
        // and "32". The fallbacks for transliteration, font size, memorization and reciter repeat
        // the literals above, so a default change must be made in both places.
        return QuranSettingsData(
            displayMode = prefs[quranDisplayModeKey] ?: defaultTranslation.displayMode,
            selectedLanguage = prefs[quranLanguageKey] ?: defaultTranslation.selectedLanguage,
            showTransliteration = prefs[quranTransliterationKey] ?: false,
            fontSize = prefs[quranFontSizeKey] ?: "text-lg",
            isMemorizationMode = prefs[quranMemorizationModeKey] ?: false,
            selectedReciter = prefs[quranReciterKey] ?: "mishari_alafasy",
            selectedTranslation = prefs[quranTranslationKey] ?: defaultTranslation.selectedTranslation
        )
    }

    // Mosque preference setters
    suspend fun setSelectedMosqueId(mosqueId: String?) {
        // A null id removes the stored id.
        dataStore.edit { prefs ->
            if (mosqueId != null) prefs[selectedMosqueIdKey] = mosqueId else prefs.remove(selectedMosqueIdKey)
        }
    }

    /** Stores the selected mosque's id and snapshot; null removes both. */
    suspend fun saveSelectedMosque(mosque: SelectedMosqueSnapshot?) {
        // The id and the snapshot are written in one edit, so readers never see a new id paired
        // with an old snapshot.
        dataStore.edit { prefs ->
            SetOrRemovePreferenceTask(mosque?.id)(prefs)
            if (mosque != null) {
                // The snapshot is stored as a JSON string; getMosqueSnapshot decodes it with the
                // same Json instance.
                prefs[selectedMosqueSnapshotKey] = json.encodeToString(SelectedMosqueSnapshot.serializer(), mosque)
            } else {
                prefs.remove(selectedMosqueSnapshotKey)
            }
        }
    }

    /**
     * Alias that writes the same key as setQuranDisplayMode.
     */
    suspend fun setDisplayMode(mode: String) = setQuranDisplayMode(mode)

    suspend fun setFontSize(fontSize: String) {
        dataStore.edit { it[quranFontSizeKey] = fontSize }
    }

    suspend fun setReciter(reciterId: String) {
        dataStore.edit { it[quranReciterKey] = reciterId }
    }

    suspend fun setSelectedLanguage(language: String) {
        dataStore.edit { it[quranLanguageKey] = language }
    }

    /**
     * The id is stored through toString, so passing the Int 131 or the String "131" stores the
     * same value. getSettings always returns it as a String.
     */
    suspend fun setSelectedTranslation(translationId: Any) {
        dataStore.edit { it[quranTranslationKey] = translationId.toString() }
    }

    /**
     * Alias that writes the same key as setSelectedTranslation.
     */
    suspend fun setTranslation(translationId: Any) = setSelectedTranslation(translationId)

    /**
     * Language and translation are written in one edit, so getSettings and flow readers never see
     * one without the other.
     */
    suspend fun setTranslationSelection(language: String, translationId: Any) {
        dataStore.edit {
            it[quranLanguageKey] = language
            it[quranTranslationKey] = translationId.toString()
        }
    }

    suspend fun setShowTransliteration(enabled: Boolean) {
        dataStore.edit { it[quranTransliterationKey] = enabled }
    }

    suspend fun setUseMosqueTimesAdhan(enabled: Boolean) {
        dataStore.edit { it[useMosqueTimesAdhanKey] = enabled }
    }

    /**
     * Reads the snapshot once. A missing key gives null, and a decode failure is logged and also
     * gives null, so callers cannot tell an unset snapshot from an unreadable one.
     */
    suspend fun getMosqueSnapshot(): SelectedMosqueSnapshot? {
        return try {
            val mapper = dataStore.data.map { it[selectedMosqueSnapshotKey] }
            val snapshotJson: String? = mapper.first()
            snapshotJson?.let {
                json.decodeFromString<SelectedMosqueSnapshot>(it)
            }
        } catch (e: Exception) {
            android.util.Log.e("SettingsRepository", "Error decoding mosque snapshot", e)
            null
        }
    }

    /**
     * Encoding or write failures are logged and swallowed, so the caller gets no signal that
     * nothing was stored.
     */
    suspend fun saveSimpleDashboardSettings(settings: SimpleDashboardSettings) {
        try {
            dataStore.edit { prefs ->
                prefs[simpleDashboardSettingsKey] = json.encodeToString(SimpleDashboardSettings.serializer(), settings)
            }
        } catch (e: Exception) {
            Log.e("SettingsRepository", "Error saving SimpleDashboard settings", e)
        }
    }

    /**
     * Follows the same pattern as saveSimpleDashboardSettings: the value is encoded to JSON under
     * its own key, and errors are only logged.
     */
    suspend fun saveAdhanClockLocation(location: app.domain.model.AdhanClockLocation) {
        try {
            dataStore.edit { prefs ->
                prefs[adhanClockLocationKey] = json.encodeToString(app.domain.model.AdhanClockLocation.serializer(), location)
            }
        } catch (e: Exception) {
            Log.e("SettingsRepository", "Error saving AdhanClockLocation", e)
        }
    }

    /**
     * Stores the method as JSON the same way; a failed write is only logged.
     */
    suspend fun saveAdhanClockCalculationMethod(calculationMethod: app.domain.model.AdhanClockCalculationMethod) {
        try {
            dataStore.edit { prefs ->
                prefs[adhanClockCalculationMethodKey] = json.encodeToString(app.domain.model.AdhanClockCalculationMethod.serializer(), calculationMethod)
            }
        } catch (e: Exception) {
            Log.e("SettingsRepository", "Error saving AdhanClockCalculationMethod", e)
        }
    }

    // Firebase Sync Functions

    /**
     * Sync settings from Firebase
     */
    suspend fun syncSettingsFromFirebase(settings: Map<String, Any?>) {
        Log.d("SettingsRepository", "Syncing settings from Firebase...")

        // The nested "quran" and "mosque" sections, as the app writes them, in one edit; absent
        // or mistyped entries keep their stored value.
        dataStore.edit { prefs -> SettingsSyncWriter(settings, null).invoke(prefs, null) }

        // This method has no try block, so an exception from the edit reaches the caller and this
        // line is skipped. The other sync functions behave differently and log errors instead.
        Log.d("SettingsRepository", "Firebase settings sync complete")
    }

    /**
     * Sync SimpleDashboard settings from Firebase
     */
    suspend fun syncSimpleDashboardFromFirebase(settings: Map<String, Any?>) {
        try {
            // The map is rendered to a JSON string by org.json and then decoded by kotlinx Json.
            // The map's keys must therefore match the serial names of SimpleDashboardSettings, and
            // anything the injected Json rejects ends in the catch block.
            val jsonObj = org.json.JSONObject(settings)
            val jsonString = jsonObj.toString()
            val settingsJson = json.decodeFromString<SimpleDashboardSettings>(jsonString)
            // saveSimpleDashboardSettings catches its own errors, so the success log below is
            // printed even if the write failed.
            saveSimpleDashboardSettings(settingsJson)
            Log.d("SettingsRepository", "Synced SimpleDashboard settings from Firebase")
        } catch (e: Exception) {
            Log.e("SettingsRepository", "Error syncing SimpleDashboard from Firebase", e)
        }
    }

    /**
     * Sync AdhanClockLocation from Firebase
     */
    suspend fun syncAdhanClockLocationFromFirebase(location: Map<String, Any?>) {
        try {
            // A missing or non-Boolean "enabled" entry becomes false.
            val enabled = (location["enabled"] as? Boolean) ?: false
            val name = location["location"] as? String
            // Coordinates are kept only when both lat and lon are numbers. Accepting any Number
            // covers integer and decimal values alike, so a lat of 52 becomes 52.0. If either
            // value is missing, the location is saved with null coordinates.
            val coordinates = (location["coordinates"] as? Map<String, Any?>)?.let {
                val lat = (it["lat"] as? Number)?.toDouble()
                val lon = (it["lon"] as? Number)?.toDouble()
                if (lat != null && lon != null) Coordinates(lat, lon) else null
            }

            val locationData = app.domain.model.AdhanClockLocation(enabled, name, coordinates)
            // Replaces the whole stored location, so fields absent from the map are written as
            // false or null rather than keeping their old values.
            saveAdhanClockLocation(locationData)
            Log.d("SettingsRepository", "Synced AdhanClockLocation from Firebase: enabled=$enabled, location=$name")
        } catch (e: Exception) {
            Log.e("SettingsRepository", "Error syncing AdhanClockLocation from Firebase", e)
        }
    }

    /**
     * Sync AdhanClockCalculationMethod from Firebase
     */
    suspend fun syncAdhanClockCalculationMethodFromFirebase(method: Map<String, Any?>) {
        try {
            val enabled = (method["enabled"] as? Boolean) ?: false
            // The method id falls back to 2 when the entry is absent or not a number. toInt
            // truncates, so 3.7 becomes 3.
            val methodId = (method["method"] as? Number)?.toInt() ?: 2

            val calculationMethod = app.domain.model.AdhanClockCalculationMethod(enabled, methodId)
            // Like saveAdhanClockLocation, this overwrites the stored method entirely. Its errors
            // are swallowed inside the save method, so the log below does not confirm that the
            // write succeeded.
            saveAdhanClockCalculationMethod(calculationMethod)
            Log.d("SettingsRepository", "Synced AdhanClockCalculationMethod from Firebase: enabled=$enabled, method=$methodId")
        } catch (e: Exception) {
            Log.e("SettingsRepository", "Error syncing AdhanClockCalculationMethod from Firebase", e)
        }
    }
}
