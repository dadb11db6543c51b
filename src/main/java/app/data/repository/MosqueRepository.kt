/*
 * Reads mosques from the Firestore "mosques" collection and turns each document's loosely typed
 * map into domain objects. fetchMosques loads the whole collection ordered by name and keeps the
 * parsed list in memory for five minutes, so repeated calls in that window skip the network.
 * fetchMosque reads one document by id and never touches that cache. Both return errors as
 * Result.failure instead of throwing. Fields that are missing or of the wrong type mostly become
 * null rather than failing the parse.
 */
package app.data.repository

import app.domain.model.Coordinates
import app.domain.model.Mosque
import app.domain.model.SelectedMosqueSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class MosqueRepository(private val firestore: FirebaseFirestore) {
    
    /**
     * Holds the last parsed list and the time it was stored. It is null until the first successful
     * fetch, so the first call always queries Firestore.
     */
    private var cachedMosques: List<Mosque>? = null
    private var cacheTimestamp: Long = 0L
    private val cacheDurationMs = 5 * 60 * 1000L // 5 minutes
    
    suspend fun fetchMosques(): Result<List<Mosque>> {
        return try {
            // Check if we have valid cached data
            val now = System.currentTimeMillis()
            // Example: if the list was stored at t=1,000,000 ms, a call at t=1,299,999 returns the
            // cache (299,999 < 300,000), while a call at t=1,300,000 refetches. An empty list is
            // cached as well.
            if (cachedMosques != null && (now - cacheTimestamp) < cacheDurationMs) {
                android.util.Log.d("MosqueRepository", "Returning ${cachedMosques!!.size} mosques from cache")
                return Result.success(cachedMosques!!)
            }
            
            android.util.Log.d("MosqueRepository", "Fetching mosques from Firestore...")
            val snapshot = firestore.collection("mosques")
                .orderBy("name")
                .get()
                .await()
            
            // mapNotNull drops documents that have no data or whose parsing throws. A malformed
            // mosque is logged and skipped, and the rest of the fetch still succeeds.
            val mosques = snapshot.documents.mapNotNull { doc ->
                try {
                    val data = doc.data
                    if (data == null) {
                        null
                    } else {
                        // Coordinates sit in a map nested under location. The safe casts give null
                        // when any level is missing or has another type.
                        val location = data["location"] as? Map<String, Any>
                        val coordinates = location?.get("coordinates") as? Map<String, Any>
                        
                        // Reading the values as Number accepts both whole and decimal stored
                        // values before widening them to Double.
                        val lat = (coordinates?.get("lat") as? Number)?.toDouble()
                        val lng = (coordinates?.get("lng") as? Number)?.toDouble()
                        
                        // Coordinates are built only when both values are present, so a location
                        // with only one of them gets no coordinates.
                        val coordinatesObj = if (coordinates != null && lat != null && lng != null) {
                            Coordinates(
                                latitude = lat,
                                longitude = lng
                            )
                        } else null
                        
                        val city = location?.get("city") as? String
                        val country = location?.get("country") as? String
                        
                        // Format addressLabel from city and country
                        val addressLabel = when {
                            // Blank parts are ignored. City "Cairo" with country "Egypt" gives
                            // "Cairo, Egypt"; with a blank country it gives just "Cairo"; if both
                            // are blank the label is null.
                            city != null && city.isNotBlank() && country != null && country.isNotBlank() -> "$city, $country"
                            city != null && city.isNotBlank() -> city
                            country != null && country.isNotBlank() -> country
                            else -> null
                        }
                        
                        // name falls back to an empty string. displayName falls back to name and
                        // is null only when both are absent. The other fields are copied only when
                        // they are stored as strings.
                        Mosque(
                            id = doc.id,
                            name = data["name"] as? String ?: "",
                            displayName = (data["displayName"] as? String) ?: (data["name"] as? String),
                            city = city,
                            country = country,
                            locationSummary = addressLabel,
                            coordinates = coordinatesObj,
                            adminId = data["adminId"] as? String,
                            status = data["status"] as? String,
                            createdAt = data["createdAt"] as? String,
                            updatedAt = data["updatedAt"] as? String
                        )
                    }
                } catch (e: Exception) {
                    android.util.Log.e("MosqueRepository", "Error parsing mosque ${doc.id}", e)
                    null
                }
            }
            
            // Cache the result
            cachedMosques = mosques
            // The timestamp is taken before the query, so the five-minute window starts at the
            // beginning of the fetch, not its end.
            cacheTimestamp = now
            
            android.util.Log.d("MosqueRepository", "Fetched ${mosques.size} mosques successfully")
            Result.success(mosques)
        } catch (e: Exception) {
            android.util.Log.e("MosqueRepository", "Error fetching mosques", e)
            Result.failure(e)
        }
    }

    suspend fun fetchMosque(id: String): Result<SelectedMosqueSnapshot?> {
        // A blank id gives success with null without querying, the same result as a missing
        // document.
        if (id.isBlank()) return Result.success(null)
        return try {
            android.util.Log.d("MosqueRepository", "Fetching mosque snapshot for: $id")
            val snapshot = firestore.collection("mosques").document(id).get().await()
            if (!snapshot.exists()) {
                android.util.Log.w("MosqueRepository", "Mosque not found: $id")
                return Result.success(null)
            }
            val data = snapshot.data!!
            val location = data["location"] as? Map<String, Any>
            val coordinates = location?.get("coordinates") as? Map<String, Any>
            val lat = (coordinates?.get("lat") as? Number)?.toDouble()
            val lng = (coordinates?.get("lng") as? Number)?.toDouble()
            val coordinatesObj = if (coordinates != null && lat != null && lng != null) Coordinates(lat, lng) else null
            val city = location?.get("city") as? String
            val country = location?.get("country") as? String
            // Applies the same blank-skipping city and country rules as the inline formatting in
            // fetchMosques.
            val addressLabel = formatLocation(city, country)
            val name = data["name"] as? String ?: ""
            val displayName = data["displayName"] as? String ?: data["name"] as? String
            
            Result.success(SelectedMosqueSnapshot(
                id = snapshot.id,
                name = name,
                displayName = displayName,
                locationSummary = addressLabel,
                city = city,
                country = country,
                coordinates = coordinatesObj
            ).also { android.util.Log.d("MosqueRepository", "Fetched mosque snapshot: ${it.displayName}") })
        } catch (e: Exception) {
            // Network, permission and cast errors all end here, so callers must handle a failed
            // Result as well as a null snapshot.
            android.util.Log.e("MosqueRepository", "Error fetching mosque snapshot", e)
            Result.failure(e)
        }
    }

    private fun formatLocation(city: String?, country: String?): String? = when {
        !city.isNullOrBlank() && !country.isNullOrBlank() -> "$city, $country"
        !city.isNullOrBlank() -> city
        !country.isNullOrBlank() -> country
        else -> null
    }
}
