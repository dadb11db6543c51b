/*
 * A suspend function object meant as a DataStore edit block. It writes one preference, and a
 * reader has to parse the text back into the method's id.
 */
package app.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.domain.model.PrayerCalculationMethod

/**
 * Stores the method's id, as text, under PrayerTimesRepository.calculationMethodKey.
 */
class SaveCalculationMethodAction(
    private val method: PrayerCalculationMethod
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The id goes in as its toString text, so id 2 is stored as "2".
        preferences[PrayerTimesRepository.calculationMethodKey] = method.id.toString()
    }
}
