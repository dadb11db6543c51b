/*
 * Maps a prayer checkbox change to a lowercase key and saves it in the given scope, so the caller
 * does not wait for the save.
 */
package app.ui.dashboard

import app.data.repository.SalaatRepository
import app.domain.model.PrayerName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the update for a toggled prayer; sunrise has no key and is ignored. */
class PrayerToggleHandler(
    private val coroutineScope: CoroutineScope,
    private val salaatRepository: SalaatRepository
) : (PrayerName, Boolean) -> Unit {
    override fun invoke(prayerName: PrayerName, isChecked: Boolean) {
        // The when is used as a value, so it must cover every PrayerName; a new entry will not
        // compile until it is given a key or null.
        val id = when (prayerName) {
            PrayerName.FAJR -> "fajr"
            PrayerName.DHUHR -> "dhuhr"
            PrayerName.ASR -> "asr"
            PrayerName.MAGHRIB -> "maghrib"
            PrayerName.ISHA -> "isha"
            PrayerName.SUNRISE -> null
        }
        if (id != null) {
            coroutineScope.launch { SaveDateTimeAction(isChecked, salaatRepository, id).save() }
        }
    }
}
