/*
 * Turns each Preferences snapshot from upstream into a domain value before passing it downstream.
 * With kind 0 it decodes the tuned-times JSON into TunedTimes, and with any other kind it decodes
 * the saved location JSON into LocationData, using the repository's json instance in both cases.
 */
package app.data.repository

import androidx.datastore.preferences.core.Preferences
import app.domain.model.LocationData
import app.domain.model.TunedTimes
import kotlinx.coroutines.flow.FlowCollector

class DecodingCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: PrayerTimesRepository,
    private val kind: Int
) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        if (kind == 0)
        {
            // The cast throws ClassCastException if upstream emits anything other than
            // Preferences.
            val prefs = value as Preferences
            val tunedJson = prefs[PrayerTimesRepository.tunedTimesKey]
            // A missing key and text that fails to decode both end as a default TunedTimes, so
            // downstream always gets a non-null value.
            val tuned = tunedJson?.let {
                try
                {
                    repository.json.decodeFromString<TunedTimes>(it)
                } catch (e: Exception)
                {
                    TunedTimes()
                }
            } ?: TunedTimes()
            downstream.emit(tuned)
        } else
        {
            val prefs = value as Preferences
            val savedLocationJson = prefs[PrayerTimesRepository.locationDataKey]
            // A missing key and a decoding failure both emit null, so downstream cannot tell them
            // apart.
            val savedLocation = if (savedLocationJson != null)
            {
                try
                {
                    repository.json.decodeFromString<LocationData>(savedLocationJson)
                } catch (e: Exception)
                {
                    null
                }
            } else
            {
                null
            }
            downstream.emit(savedLocation)
        }
    }
}
