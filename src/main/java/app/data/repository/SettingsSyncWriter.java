/*
 * Copies a nested settings map into a DataStore MutablePreferences edit. Only two top-level
 * sections are read, "quran" and "mosque", and each is used only when it is itself a Map. Inside a
 * section, a field is written only when it is present with the expected type, so missing or
 * mistyped entries leave the stored value alone rather than clearing it. The nested
 * reading-session and selected-mosque maps are stored as JSON text. create binds the map and the
 * edit to a fresh instance, and invoke runs it to completion without suspending.
 */
package app.data.repository;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public final class SettingsSyncWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The MutablePreferences handed to create. invokeSuspend casts it unchecked.
     */
    public Object editor;
    /**
     * The top-level settings map. It is only read through get, so its entries are never changed
     * here.
     */
    public final Map settings;

    public SettingsSyncWriter(Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.settings = map;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        Map settings = this.settings;

        Object quranValue = settings.get("quran");
        // A missing or non-Map "quran" entry skips the whole section, including its log line. For
        // example, a String stored under "quran" writes nothing.
        Map quran = quranValue instanceof Map ? (Map) quranValue : null;
        if (quran != null) {
            // Logs the entire quran section, values included, at debug level.
            Log.d("SettingsRepository", "Syncing Quran settings: " + quran);

            Object displayModeValue = quran.get("displayMode");
            // instanceof is false for null, so a key that is present but null is treated the same
            // as an absent key, and the stored value stays.
            String displayMode = displayModeValue instanceof String ? (String) displayModeValue : null;
            if (displayMode != null) {
                preferences.set(SettingsRepository.quranDisplayModeKey, displayMode);
            }

            Object fontSizeValue = quran.get("fontSize");
            String fontSize = fontSizeValue instanceof String ? (String) fontSizeValue : null;
            if (fontSize != null) {
                preferences.set(SettingsRepository.quranFontSizeKey, fontSize);
            }

            Object reciterValue = quran.get("selectedReciter");
            String reciter = reciterValue instanceof String ? (String) reciterValue : null;
            if (reciter != null) {
                preferences.set(SettingsRepository.quranReciterKey, reciter);
            }

            Object languageValue = quran.get("selectedLanguage");
            String language = languageValue instanceof String ? (String) languageValue : null;
            if (language != null) {
                preferences.set(SettingsRepository.quranLanguageKey, language);
            }

            Object translationValue = quran.get("selectedTranslation");
            String translation = translationValue instanceof String ? (String) translationValue : null;
            if (translation != null) {
                preferences.set(SettingsRepository.quranTranslationKey, translation);
            }

            Object transliterationValue = quran.get("showTransliteration");
            // Only a real Boolean passes this test. For example, the string "true" is ignored, and
            // unboxing happens after the null check.
            Boolean showTransliteration = transliterationValue instanceof Boolean ? (Boolean) transliterationValue : null;
            if (showTransliteration != null) {
                preferences.set(SettingsRepository.quranTransliterationKey, showTransliteration.booleanValue());
            }

            // The mode is stored as a flag that is set only for memorization
            Object modeValue = quran.get("mode");
            String mode = modeValue instanceof String ? (String) modeValue : null;
            if (mode != null) {
                // equals is case-sensitive, so "MEMORIZATION" or any other string writes false. A
                // present mode always overwrites the flag, while an absent mode leaves it.
                preferences.set(SettingsRepository.quranMemorizationModeKey, mode.equals("memorization"));
            }

            Object autoMushafValue = quran.get("autoMushafForArabic");
            Boolean autoMushaf = autoMushafValue instanceof Boolean ? (Boolean) autoMushafValue : null;
            if (autoMushaf != null) {
                preferences.set(SettingsRepository.quranAutoMushafKey, autoMushaf.booleanValue());
            }

            Object tajweedValue = quran.get("isTajweedEnabled");
            Boolean tajweedEnabled = tajweedValue instanceof Boolean ? (Boolean) tajweedValue : null;
            if (tajweedEnabled != null) {
                preferences.set(SettingsRepository.quranTajweedKey, tajweedEnabled.booleanValue());
            }

            Object sessionValue = quran.get("lastReadingSession");
            // Only a nested Map is accepted. It is stored as the text form of a JSONObject built
            // from it, not as individual keys.
            Map lastReadingSession = sessionValue instanceof Map ? (Map) sessionValue : null;
            if (lastReadingSession != null) {
                try {
                    // If building or encoding the JSON throws, only this key is skipped. Fields
                    // already written stay in the edit, and the mosque section still runs.
                    JSONObject session = new JSONObject(lastReadingSession);
                    preferences.set(SettingsRepository.lastReadingSessionKey, session.toString());
                } catch (Exception e) {
                    // The catch only logs, so the previously stored session remains.
                    kotlin.coroutines.jvm.internal.Boxing.boxInt(Log.e("SettingsRepository", "Error encoding lastReadingSession", e));
                }
            }
        }

        Object mosqueValue = settings.get("mosque");
        // Handled independently of the quran section, so a map containing only "mosque" still
        // updates these keys.
        Map mosque = mosqueValue instanceof Map ? (Map) mosqueValue : null;
        if (mosque != null) {
            Log.d("SettingsRepository", "Syncing Mosque settings: " + mosque);

            Object mosqueIdValue = mosque.get("selectedMosqueId");
            String mosqueId = mosqueIdValue instanceof String ? (String) mosqueIdValue : null;
            if (mosqueId != null) {
                preferences.set(SettingsRepository.selectedMosqueIdKey, mosqueId);
            }

            Object selectedMosqueValue = mosque.get("selectedMosque");
            // The selected mosque is kept as JSON text, alongside the separate id string written
            // above. Either may be present without the other.
            Map selectedMosque = selectedMosqueValue instanceof Map ? (Map) selectedMosqueValue : null;
            if (selectedMosque != null) {
                try {
                    JSONObject mosqueJson = new JSONObject(selectedMosque);
                    preferences.set(SettingsRepository.selectedMosqueSnapshotKey, mosqueJson.toString());
                    // The log line prefers the displayName field and falls back to the name field.
                    Log.d("SettingsRepository",
                            "Synced selectedMosque: " + mosqueJson.optString("displayName", mosqueJson.optString("name")));
                } catch (Exception e) {
                    Log.e("SettingsRepository", "Error encoding selectedMosque", e);
                }
            }

            Object preferencesValue = mosque.get("preferences");
            Map mosquePreferences = preferencesValue instanceof Map ? (Map) preferencesValue : null;
            // The four mosque flags sit one level deeper, under "preferences". Without that map,
            // none of them is written.
            if (mosquePreferences != null) {
                Object appTimesValue = mosquePreferences.get("useMosqueTimesForApp");
                Boolean useForApp = appTimesValue instanceof Boolean ? (Boolean) appTimesValue : null;
                if (useForApp != null) {
                    // These two flags use the same keys that MosqueTimesPrefWriter and
                    // AdhanClockPrefWriter set, so whichever write runs last wins.
                    preferences.set(SettingsRepository.useMosqueTimesAppKey, useForApp.booleanValue());
                }

                Object adhanTimesValue = mosquePreferences.get("useMosqueTimesForAdhanClock");
                Boolean useForAdhanClock = adhanTimesValue instanceof Boolean ? (Boolean) adhanTimesValue : null;
                if (useForAdhanClock != null) {
                    preferences.set(SettingsRepository.useMosqueTimesAdhanKey, useForAdhanClock.booleanValue());
                }

                Object newsValue = mosquePreferences.get("subscribeToNews");
                Boolean subscribeToNews = newsValue instanceof Boolean ? (Boolean) newsValue : null;
                if (subscribeToNews != null) {
                    preferences.set(SettingsRepository.subscribeMosqueNewsKey, subscribeToNews.booleanValue());
                }

                Object calendarValue = mosquePreferences.get("subscribeToCalendar");
                Boolean subscribeToCalendar = calendarValue instanceof Boolean ? (Boolean) calendarValue : null;
                if (subscribeToCalendar != null) {
                    preferences.set(SettingsRepository.subscribeMosqueCalendarKey, subscribeToCalendar.booleanValue());
                }
            }
        }
        // No step suspends; the result is always kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call gives a new instance that shares the same map reference and stores the edit in
        // editor.
        SettingsSyncWriter settingsSyncWriter = new SettingsSyncWriter(this.settings, continuation);
        settingsSyncWriter.editor = obj;
        return settingsSyncWriter;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // create is followed immediately by invokeSuspend with Unit, so every field is applied
        // before invoke returns.
        return ((SettingsSyncWriter) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
