package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

/**
 * Saves a selected accent colour.
 *
 * @param viewModel Owner view model for the settings write.
 * @param accentColor The accent colour saved for the adhan clock.
 */
internal class AccentColorUpdateCoroutine(
    private val viewModel: AdhanClockSettingsViewModel,
    private val accentColor: String,
) {
    /** Updates the accent-colour field and logs it. */
    suspend fun update() {
        // The call suspends until the write returns. If it throws, the log line below never runs.
        viewModel.firestoreService.saveSimpleDashboardSetting(
            key = "accentColor",
            value = accentColor,
        )
        Log.d(
            "AdhanClockSettingsVM",
            "Updated accentColor: $accentColor",
        )
    }
}
