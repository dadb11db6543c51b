/*
 * Records the chosen adhan's id, name and both audio paths under selectedAdhan in the signed-in
 * user's userSettings document by queuing the write on a debounced writer.
 */
package app.ui.settings

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import android.util.Log
import app.domain.model.SelectedAdhan

suspend fun AdhanClockSettingsViewModel.selectAdhanCoroutine(adhan: SelectedAdhan) {
        // Update user settings
        firestoreService.currentUserId()?.let { uid ->
            val map = mapOf(
                "id" to adhan.id,
                "name" to adhan.name,
                "regularPath" to adhan.regularPath,
                "fajrPath" to adhan.fajrPath
            )
            // The write is queued, not awaited, and is skipped when there is no current user id.
            firestoreService.debouncedWriter.queueUpdate("userSettings", uid, "selectedAdhan", map)
        }
        // This logs even when no user was signed in and nothing was queued.
        Log.d("AdhanClockSettingsVM", "Updated selectedAdhan: ${adhan.id} - ${adhan.name}")
}
