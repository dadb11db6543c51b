/*
 * Reads and writes one signed-in user's data in Firestore: the "userSettings" document,
 * subcollections under "users/{uid}", the "salaatTracker" document, device links with their
 * linking codes, and the shared "adhans" catalog. Per-user calls first take the uid from
 * FirebaseAuth; the Result-returning ones fail with "No user logged in" when signed out, while the
 * queued setters just return. Small edits to userSettings go to the DebouncedFirebaseWriter as
 * dotted field paths; other writes await the Firestore task directly. Companion helpers turn
 * loosely typed document maps into domain objects with defaults, and turn serialized JSON trees
 * into plain maps for writing.
 */
package app.data.remote

import android.util.Log
import app.domain.model.BrightnessTrigger
import app.domain.model.BrightnessTriggerType
import app.domain.model.NightBrightnessSettings
import app.domain.model.SelectedAdhan
import app.domain.model.SelectedMosqueSnapshot
import app.domain.model.SalaatTrackerData
import kotlinx.coroutines.tasks.await
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * All collaborators come in through the constructor, so this class holds no state of its own
 * beyond them.
 */
class FirestoreService(
    val firestore: FirebaseFirestore,
    val firebaseAuth: FirebaseAuth,
    val json: Json,
    val debouncedWriter: DebouncedFirebaseWriter
) {
    /**
     * Null when no one is signed in; every per-user method starts here and stops before touching
     * Firestore if this is null.
     */
    fun currentUserId(): String? = firebaseAuth.currentUser?.uid

    /**
     * Root of the per-user subcollections (dhikr_settings, dhikr_statistics, dhikr_sessions,
     * userMemorized, quranProgress), unlike userSettings and salaatTracker, which are top-level
     * collections keyed by uid.
     */
    fun userDocument(uid: String) = firestore.collection("users").document(uid)

    suspend fun saveSimpleDashboardSetting(key: String, value: Any?) {
        // Signed out, the change is dropped with no error to the caller.
        val uid = currentUserId() ?: return
        // The dotted path addresses one field inside the simpleDashboard map, so a key
        // "accentColor" becomes "simpleDashboard.accentColor" and the sibling fields are left
        // alone.
        debouncedWriter.queueUpdate("userSettings", uid, "simpleDashboard.$key", value)
    }

    /**
     * Writes the location only when none is stored, and returns true only when it actually wrote;
     * signed out, already set or failed all give false.
     */
    suspend fun ensureLocationSet(location: String, lat: Double, lon: Double): Boolean {
        val uid = currentUserId()
        Log.wtf("FirestoreService", "ensureLocationSet: uid=$uid, locationName=$location")
        if (uid == null) return false
        try {
            val doc = firestore.collection("userSettings").document(uid).get().await()
            val data = doc.data
            val existing = data?.get("location") as? String
            Log.wtf("FirestoreService", "ensureLocationSet: docExists=${doc.exists()}, existingLocation='$existing'")
            // A blank stored name counts as unset, so "" or "  " is overwritten, while any
            // non-blank name blocks the write.
            if (data != null && existing != null && existing.isNotBlank()) {
                Log.wtf("FirestoreService", "ensureLocationSet: location already set, skipping")
                return false
            }
            val locationData = mapOf(
                "location" to location,
                "coordinates" to mapOf("lat" to lat, "lon" to lon)
            )
            // Merge keeps every other field of the settings document; only location and
            // coordinates are replaced.
            firestore.collection("userSettings").document(uid).set(locationData, SetOptions.merge()).await()
            Log.wtf("FirestoreService", "ensureLocationSet: WROTE location=$location ($lat, $lon)")
            return true
        } catch (e: Exception) {
            Log.wtf("FirestoreService", "ensureLocationSet: ERROR", e)
            return false
        }
    }

    // Load settings needed by Adhan Clock
    suspend fun loadAdhanClockSettings(): Result<AdhanClockSettingsDoc?> {
        // Signed out is a failure here, while a missing document below is a success holding null.
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            val snapshot = firestore.collection("userSettings").document(uid)
                .get()
                .await()

            // No settings document yet gives success(null), so callers can fall back to their own
            // defaults.
            if (!snapshot.exists()) return Result.success(null)

            val data = snapshot.data ?: return Result.success(null)
            // A missing or non-map simpleDashboard becomes an empty map, so every lookup below
            // falls through to its default.
            val simpleDashboard = data["simpleDashboard"] as? Map<*, *> ?: emptyMap<Any?, Any?>()

            // The default is already hex, and colorNameToHex passes any "#" value through
            // unchanged; a name such as "Blue" becomes "#3B82F6".
            val accentColorName = simpleDashboard["accentColor"] as? String ?: "#10B981"
            val accentColorHex = colorNameToHex(accentColorName)

            // The selected adhan sits at the top level of the document, while images and night
            // brightness live inside simpleDashboard.
            val backgroundImages = parseBackgroundImages(simpleDashboard["backgroundImages"])
            val selectedAdhan = parseSelectedAdhan(data["selectedAdhan"] as? Map<*, *>)
            val nightBrightness = parseNightBrightness(simpleDashboard["nightBrightness"] as? Map<*, *>)

            val mosque = data["mosque"] as? Map<*, *>
            val preferences = mosque?.get("preferences") as? Map<*, *>
            val selectedMosque = mosque?.get("selectedMosque") as? Map<*, *>
            // The display name wins over the plain name; with neither, mosqueName is null.
            val mosqueName = (selectedMosque?.get("displayName") as? String)
                ?: (selectedMosque?.get("name") as? String)
            val selectedMosqueId = mosque?.get("selectedMosqueId") as? String
            // Only a stored Boolean counts; a string "true" fails the cast and reads as false.
            val useMosqueTimesForAdhanClock =
                preferences?.get("useMosqueTimesForAdhanClock") as? Boolean ?: false

            val doc = AdhanClockSettingsDoc(
                templateId = simpleDashboard["templateId"] as? String ?: "adhanClock",
                accentColor = accentColorHex,
                backgroundImages = backgroundImages,
                slideshowDuration = (simpleDashboard["slideshowDuration"] as? Number)?.toInt() ?: 30,
                enableSmartFill = simpleDashboard["enableSmartFill"] as? Boolean ?: false,
                nightBrightness = nightBrightness,
                selectedAdhan = selectedAdhan,
                mosqueName = mosqueName,
                selectedMosqueId = selectedMosqueId,
                useMosqueTimesForAdhanClock = useMosqueTimesForAdhanClock
            )
            Log.d(
                "FirestoreService",
                "Loaded AdhanClockSettings: templateId=${doc.templateId}, backgroundImages=${backgroundImages.size}, selectedAdhan=${selectedAdhan?.id}, mosqueName=$mosqueName, useMosqueTimesForAdhanClock=$useMosqueTimesForAdhanClock"
            )
            Result.success(doc)
        } catch (e: Exception) {
            // Any exception while reading or building the document becomes a failure carrying that
            // exception.
            Log.e("FirestoreService", "Error parsing AdhanClock settings", e)
            Result.failure(e)
        }
    }

    /**
     * Unlike the loaders, this returns a bare list: a read error and an empty catalog both give an
     * empty list.
     */
    suspend fun fetchAdhanReciters(): List<ReciterDocument> {
        return try {
            val snapshot = firestore.collection("adhans")
                .get()
                .await()

            // A reciter document lacking any of name, regularPath or fajrPath is skipped, not
            // returned half-filled.
            val reciters = snapshot.documents.mapNotNull { doc ->
                val data = doc.data ?: return@mapNotNull null
                val name = data["name"] as? String ?: return@mapNotNull null
                val regularPath = data["regularPath"] as? String ?: return@mapNotNull null
                val fajrPath = data["fajrPath"] as? String ?: return@mapNotNull null

                ReciterDocument(
                    id = doc.id,
                    name = name,
                    regularPath = regularPath,
                    fajrPath = fajrPath
                )
            }

            Log.d("FirestoreService", "Fetched ${reciters.size} adhan reciters from Firestore")
            reciters
        } catch (e: Exception) {
            Log.e("FirestoreService", "Error fetching adhan reciters", e)
            emptyList()
        }
    }

    // --- Dhikr Settings ---
    suspend fun loadDhikrSettings(): Result<DhikrSettingsData?> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // A missing settings document gives success(null), since toObject returns null for a
            // snapshot that does not exist.
            val snapshot = userDocument(uid).collection("dhikr_settings").document("settings").get().await()
            Result.success(snapshot.toObject(DhikrSettingsData::class.java))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Dhikr Statistics ---
    suspend fun loadDhikrStatistics(): Result<DhikrStatisticsData?> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Same shape as the settings load: fixed document id "stats", null when absent.
            val snapshot = userDocument(uid).collection("dhikr_statistics").document("stats").get().await()
            Result.success(snapshot.toObject(DhikrStatisticsData::class.java))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Device Links ---
    /** The user's linked devices, sent again on every change of their links. */
    fun observeLinkedDevices(): Flow<Any?> = callbackFlow { with(LinkedDevicesCollector(this@FirestoreService)) { invoke() } }

    /**
     * Returns the user's adhan clock links and the links with no deviceType; links of any other
     * type are left out.
     */
    suspend fun loadDeviceLinks(): Result<List<LinkedDevice>> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Query for adhan_clock type
            val adhanClockQuery = firestore.collection("device_links")
                .whereEqualTo("userId", uid)
                .whereEqualTo("deviceType", "adhan_clock")
                .get()
                .await()

            // Query all links of the user
            val allLinksQuery = firestore.collection("device_links")
                .whereEqualTo("userId", uid)
                .get()
                .await()

            // A missing userId falls back to the caller's uid, and a missing linkedAt becomes 0,
            // the epoch in milliseconds.
            val adhanClockLinks = adhanClockQuery.documents.map { doc ->
                LinkedDevice(
                    id = doc.id,
                    userId = doc.getString("userId") ?: uid,
                    linkedAt = doc.getTimestamp("linkedAt")?.toDate()?.time ?: 0L,
                    deviceType = doc.getString("deviceType")
                )
            }

            // Keep the links without a deviceType
            val wearOsLinks = allLinksQuery.documents.filter { doc ->
                doc.getString("deviceType") == null
            }.map { doc ->
                LinkedDevice(
                    id = doc.id,
                    userId = doc.getString("userId") ?: uid,
                    linkedAt = doc.getTimestamp("linkedAt")?.toDate()?.time ?: 0L,
                    deviceType = null
                )
            }

            // Untyped links come first and adhan clock links after them; the two filters cannot
            // overlap, so no link appears twice.
            Result.success(wearOsLinks + adhanClockLinks)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Memorized Verses ---
    suspend fun loadMemorizedVerseKeys(): Result<Set<String>> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Only documents flagged true are read, so unmarking a verse keeps its document but
            // drops it from this set.
            val snapshot = userDocument(uid).collection("userMemorized")
                .whereEqualTo("isMemorized", true)
                .get().await()
            // Documents without a verseKey are skipped, and the set collapses any duplicate keys.
            Result.success(snapshot.documents.mapNotNull { it.getString("verseKey") }.toSet())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Quran Progress ---
    suspend fun loadQuranProgress(): Result<QuranProgressData?> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            val snapshot = userDocument(uid).collection("quranProgress").document("progress").get().await()
            // Checks existence explicitly and returns null for a missing progress document rather
            // than converting it.
            Result.success(if (snapshot.exists()) snapshot.toObject(QuranProgressData::class.java) else null)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Salaat Tracker ---
    suspend fun loadSalaatTracker(): Result<SalaatTrackerData?> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            val snapshot = firestore.collection("salaatTracker").document(uid).get().await()
            if (!snapshot.exists()) return Result.success(null)
            // The raw document map goes to JSON text through org.json and is then decoded with the
            // injected Json; a shape that does not match SalaatTrackerData throws and becomes a
            // failure.
            val jsonString = org.json.JSONObject(snapshot.data ?: emptyMap<String, Any>()).toString()
            Result.success(json.decodeFromString<SalaatTrackerData>(jsonString))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- User Settings (raw) ---
    suspend fun loadUserSettings(): Result<Map<String, Any>?> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            val snapshot = firestore.collection("userSettings").document(uid).get().await()
            // The whole settings document as Firestore returns it, or null when it does not exist.
            Result.success(if (snapshot.exists()) snapshot.data else null)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The adhan clock's location and calculation overrides and the chosen mosque, under the keys
     * that the adhan clock settings read. Signed out or unreadable gives an empty map.
     */
    suspend fun loadPrayerSettings(): Map<String, Any?> {
        // A failure, signed out state or missing document all collapse into an empty map.
        val data = loadUserSettings().getOrNull() ?: return emptyMap()
        val location = data["adhanClockLocation"] as? Map<*, *>
        val coordinates = location?.get("coordinates") as? Map<*, *>
        val calculation = data["adhanClockCalculationMethod"] as? Map<*, *>
        // When settings exist the map always has these seven keys, each value null where its
        // source map or field is missing.
        return mapOf(
            "locationOverrideEnabled" to location?.get("enabled"),
            "overrideLocationName" to location?.get("location"),
            "overrideLatitude" to coordinates?.get("lat"),
            "overrideLongitude" to coordinates?.get("lon"),
            "calculationOverrideEnabled" to calculation?.get("enabled"),
            "overrideCalculationMethod" to calculation?.get("method"),
            "mosqueId" to (data["mosque"] as? Map<*, *>)?.get("selectedMosqueId")
        )
    }

    /** Removes the link of one display, so it no longer follows this account. */
    suspend fun unlinkDevice(deviceId: String): Result<Unit> = runCatching {
        // The link document id is the device id, as written by linkDevice; deleting it ends the
        // link.
        firestore.collection("device_links").document(deviceId).delete().await()
        Unit
    }

    // --- Link Device ---
    suspend fun linkDevice(code: String, backgroundImages: List<String>, location: String?, latitude: Double?, longitude: Double?): Result<String> {
        // Redeems a linking code: reads the code, writes the device link, seeds missing settings,
        // then deletes the code.
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // The code itself is the document id, and the device id is read from that document.
            val codeDoc = firestore.collection("linking_codes").document(code).get().await()
            if (!codeDoc.exists()) { return Result.failure(Exception("Invalid linking code")) }
            val deviceId = codeDoc.getString("deviceId") ?: return Result.failure(Exception("Invalid linking code format"))

            // Create device_links document
            firestore.collection("device_links").document(deviceId).set(mapOf(
                "userId" to uid,
                "linkedAt" to Timestamp.now(),
                "deviceId" to deviceId,
                "deviceType" to "adhan_clock"
            )).await()

            // Update user settings
            val userDocRef = firestore.collection("userSettings").document(uid)
            // Current settings are read first so that only fields not already stored are filled in
            // below.
            val currentSettings = userDocRef.get().await().data ?: emptyMap<String, Any>()
            val currentSimpleDashboard = currentSettings["simpleDashboard"] as? Map<*, *> ?: emptyMap<String, Any?>()
            val updatedData = mutableMapOf<String, Any?>()
            updatedData["deviceId"] = deviceId
            // A stored location is never overwritten here; the new one is used only when the field
            // is absent.
            if (location != null && currentSettings["location"] == null) updatedData["location"] = location
            // Coordinates need both latitude and longitude; one alone writes nothing.
            if (latitude != null && longitude != null && currentSettings["coordinates"] == null) updatedData["coordinates"] = mapOf("lat" to latitude, "lon" to longitude)
            val dashboardUpdates = mutableMapOf<String, Any?>()
            // Images are seeded only when none are stored and the list passed in is not empty.
            if (currentSimpleDashboard["backgroundImages"] == null && backgroundImages.isNotEmpty()) dashboardUpdates["backgroundImages"] = backgroundImages
            if (currentSimpleDashboard["slideshowDuration"] == null) dashboardUpdates["slideshowDuration"] = 30
            // With merge, this nested map adds its keys to simpleDashboard instead of replacing
            // the whole map.
            if (dashboardUpdates.isNotEmpty()) updatedData["simpleDashboard"] = dashboardUpdates
            // deviceId is always written, so this merge runs even when nothing else was missing.
            userDocRef.set(updatedData, SetOptions.merge()).await()
            // The code is deleted only after both writes succeed; if an earlier step throws, the
            // code document remains.
            firestore.collection("linking_codes").document(code).delete().await()
            Result.success(deviceId)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Save Operations ---
    suspend fun saveDhikrSession(session: DhikrSessionData): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // The session's own id names its document, so saving the same session again merges
            // into the same record.
            userDocument(uid).collection("dhikr_sessions").document(session.id).set(session, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun saveDhikrSettings(settings: DhikrSettingsData): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Merge keeps fields the document has that the object does not write; the id
            // "settings" matches loadDhikrSettings.
            userDocument(uid).collection("dhikr_settings").document("settings").set(settings, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun saveDhikrStatistics(stats: DhikrStatisticsData): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Writes to the same "stats" document that loadDhikrStatistics reads.
            userDocument(uid).collection("dhikr_statistics").document("stats").set(stats, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun setVerseMemorized(verseKey: String, isMemorized: Boolean): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // lastUpdated is the device clock in epoch milliseconds.
            val data = mapOf("verseKey" to verseKey, "isMemorized" to isMemorized, "lastUpdated" to System.currentTimeMillis())
            // The document id swaps ":" for "_", so "2:255" is stored as "2_255", while the
            // verseKey field keeps the original that loadMemorizedVerseKeys returns.
            userDocument(uid).collection("userMemorized").document(verseKey.replace(":", "_")).set(data, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun saveQuranProgress(progress: QuranProgressData): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Same fixed id "progress" that loadQuranProgress reads.
            userDocument(uid).collection("quranProgress").document("progress").set(progress, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun saveSettingsObject(data: SalaatTrackerData): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            // Through a JSON tree into a plain map, which the document takes as its fields
            val fields = plainValue(json.encodeToJsonElement(SalaatTrackerData.serializer(), data)) as Map<*, *>
            // No merge, so the stored document is replaced by exactly these fields and any field
            // absent from data is removed.
            firestore.collection("salaatTracker").document(uid).set(fields).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun setMosquePreference(key: String, value: Boolean) {
        // Signed out, the preference change is dropped silently.
        val uid = currentUserId() ?: return
        // A key such as "useMosqueTimesForAdhanClock" lands at
        // mosque.preferences.useMosqueTimesForAdhanClock, the path loadAdhanClockSettings reads.
        debouncedWriter.queueUpdate("userSettings", uid, "mosque.preferences.$key", value)
    }

    suspend fun saveQuranSettings(settings: Map<String, Any>) {
        val uid = currentUserId() ?: return
        // Each key gets the "quran." prefix, so a key x becomes the field path quran.x, and all go
        // to the writer together.
        val prefixedSettings = settings.mapKeys { "quran.${it.key}" }
        debouncedWriter.queueUpdates("userSettings", uid, prefixedSettings)
    }

    suspend fun saveSelectedMosque(mosqueId: String, mosque: SelectedMosqueSnapshot?): Result<Unit> {
        val uid = currentUserId() ?: return Result.failure(Exception("No user logged in"))
        return try {
            val updates = mutableMapOf<String, Any?>(
                "mosque.selectedMosqueId" to mosqueId,
                "mosque.selectedMosque" to mosque
            )
            // update rather than set, so this fails when the settings document does not exist; the
            // dotted keys write nested fields and leave other mosque fields alone.
            firestore.collection("userSettings").document(uid).update(updates).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Stateless parsing helpers that loadAdhanClockSettings uses to turn loose map values into
     * typed settings.
     */
    companion object {
        // --- Helpers ---
        fun colorNameToHex(name: String): String {
            // Matching ignores case, so "TEAL" gives "#14B8A6"; a value starting with "#" passes
            // through unchecked, and any other name, such as "orange", falls back to "#10B981".
            return when (name.lowercase()) {
                "emerald" -> "#10B981"
                "blue" -> "#3B82F6"
                "purple" -> "#8B5CF6"
                "indigo" -> "#6366F1"
                "teal" -> "#14B8A6"
                "amber" -> "#F59E0B"
                "red" -> "#EF4444"
                "pink" -> "#EC4899"
                else -> if (name.startsWith("#")) name else "#10B981"
            }
        }

        /**
         * Accepts a list of plain strings or of maps; anything that is not a list gives an empty
         * list.
         */
        fun parseBackgroundImages(value: Any?): List<String> {
            return try {
                when (value) {
                    is List<*> -> {
                        value.mapNotNull { item ->
                            when (item) {
                                is String -> item.takeIf { it.isNotEmpty() }
                                is Map<*, *> -> {
                                    // The first key holding a String wins; an empty string still
                                    // wins and is then dropped, so {path: "", originalPath:
                                    // "a.jpg"} yields no image.
                                    val path =
                                        item["path"] as? String
                                            ?: item["originalPath"] as? String
                                            ?: item["displayPath"] as? String
                                            ?: item["thumbnailPath"] as? String
                                    path?.takeIf { it.isNotEmpty() }
                                }
                                else -> null
                            }
                        }
                    }
                    else -> emptyList()
                }
            } catch (e: Exception) {
                Log.e("FirestoreService", "Error parsing background images", e)
                emptyList()
            }
        }

        fun parseSelectedAdhan(map: Map<*, *>?): SelectedAdhan? {
            if (map == null) return null
            return try {
                val id = map["id"] as? String
                val name = map["name"] as? String
                val regularPath = map["regularPath"] as? String
                val fajrPath = map["fajrPath"] as? String

                // All four fields are required; if any is missing or not a String, the result is
                // null and the map is logged.
                if (id != null && name != null && regularPath != null && fajrPath != null) {
                    SelectedAdhan(
                        id = id,
                        name = name,
                        regularPath = regularPath,
                        fajrPath = fajrPath
                    )
                } else {
                    Log.w("FirestoreService", "Incomplete selectedAdhan data: $map")
                    null
                }
            } catch (e: Exception) {
                Log.e("FirestoreService", "Error parsing selectedAdhan", e)
                null
            }
        }

        /**
         * A missing map uses the type's own defaults; a present map fills gaps with disabled, dim
         * 20, day 100, dim at Isha and restore at Fajr.
         */
        fun parseNightBrightness(map: Map<*, *>?): NightBrightnessSettings {
            if (map == null) return NightBrightnessSettings()
            return try {
                NightBrightnessSettings(
                    enabled = map["enabled"] as? Boolean ?: false,
                    dimLevelPercent = (map["dimLevelPercent"] as? Number)?.toInt() ?: 20,
                    dayLevelPercent = (map["dayLevelPercent"] as? Number)?.toInt() ?: 100,
                    dimTrigger = parseBrightnessTrigger(map["dimTrigger"] as? Map<*, *>)
                        ?: BrightnessTrigger(type = BrightnessTriggerType.PRAYER, prayer = "Isha"),
                    restoreTrigger = parseBrightnessTrigger(map["restoreTrigger"] as? Map<*, *>)
                        ?: BrightnessTrigger(type = BrightnessTriggerType.PRAYER, prayer = "Fajr")
                )
            } catch (e: Exception) {
                Log.e("FirestoreService", "Error parsing nightBrightness", e)
                NightBrightnessSettings()
            }
        }

        /** A JSON tree as plain maps, lists, strings, numbers and booleans. */
        fun plainValue(element: JsonElement): Any? = when (element) {
            is JsonObject -> element.mapValues { plainValue(it.value) }
            is JsonArray -> element.map { plainValue(it) }
            is JsonPrimitive -> if (element.isString) element.content else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
        }

        /**
         * The type is matched after uppercasing, so "clock_time" selects CLOCK_TIME; any other
         * value, or a missing one, gives PRAYER.
         */
        fun parseBrightnessTrigger(map: Map<*, *>?): BrightnessTrigger? {
            if (map == null) return null
            return try {
                val typeStr = (map["type"] as? String ?: "PRAYER").uppercase()
                BrightnessTrigger(
                    type = if (typeStr == "CLOCK_TIME") BrightnessTriggerType.CLOCK_TIME else BrightnessTriggerType.PRAYER,
                    prayer = map["prayer"] as? String,
                    offsetMinutes = (map["offsetMinutes"] as? Number)?.toInt() ?: 0,
                    clockTimeMinutes = (map["clockTimeMinutes"] as? Number)?.toInt()
                )
            } catch (e: Exception) {
                Log.e("FirestoreService", "Error parsing brightness trigger", e)
                null
            }
        }
    }
}
