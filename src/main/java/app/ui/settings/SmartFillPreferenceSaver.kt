/*
 * Saves the smart-fill toggle through the view model's firestoreService under the key
 * enableSmartFill. It logs the value only after the suspending save returns without throwing.
 */
package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SmartFillPreferenceSaver(
    private val `$viewModel`: AdhanClockSettingsViewModel,
    private val `$enabled`: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        `$viewModel`.firestoreService.saveSimpleDashboardSetting("enableSmartFill", `$enabled`)
        Log.d("AdhanClockSettingsVM", "Updated enableSmartFill: " + `$enabled`)
    }
}
