/*
 * Queues the given location map for the signed-in user's userSettings document under
 * adhanClockLocation.
 */
package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

suspend fun saveAdhanLocation(
    viewModel: AdhanClockSettingsViewModel,
    location: Map<String, Any?>
) {
    val uid = viewModel.firestoreService.currentUserId()
    // With no signed-in user nothing is queued, though the log line below still runs.
    if (uid != null) {
        viewModel.firestoreService.debouncedWriter.queueUpdate("userSettings", uid, "adhanClockLocation", location)
    }
    Log.d("AdhanClockSettingsVM", "Updated adhanClockLocation settings")
}
