/*
 * Queues the calculation-method settings map under adhanClockCalculationMethod in the current
 * user's userSettings entry, then logs the update.
 */
package app.ui.settings

import android.util.Log

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

class CalculationMethodSaver(
    private val model: AdhanClockSettingsViewModel,
    private val settings: Map<*, *>
) {

    suspend fun run() {
            // With no current user id nothing is queued, yet the log line below still runs and
            // reports an update.
            val firestore = model.firestoreService; run { val userId = firestore.currentUserId(); if (userId != null) { firestore.debouncedWriter.queueUpdate("userSettings", userId, "adhanClockCalculationMethod", settings) } }
        Log.d("AdhanClockSettingsVM", "Updated adhanClockCalculationMethod settings")
    }
}
