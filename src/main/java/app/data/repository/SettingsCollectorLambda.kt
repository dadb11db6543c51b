/*
 * Encodes the dhikr statistics from the given Result to JSON using the repository's Json instance.
 */
package app.data.repository

import androidx.datastore.preferences.core.Preferences
import app.data.remote.DhikrStatisticsData
import kotlinx.serialization.serializer

class SettingsCollectorLambda(
    private val userDataRepository: UserDataRepository,
    private val result: Result<DhikrStatisticsData>
) : suspend (Preferences) -> Unit {

    override suspend fun invoke(preferences: Preferences) {
        val json = userDataRepository.json
        // A failed Result becomes null, which the nullable serializer accepts.
        val statistics = result.getOrNull()
        json.encodeToString(json.serializersModule.serializer<DhikrStatisticsData?>(), statistics)
    }
}
