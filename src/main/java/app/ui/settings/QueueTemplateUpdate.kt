/*
 * Saves the chosen template id as a dashboard setting through the Firestore service, then logs it.
 */
package app.ui.settings

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import android.util.Log

suspend fun AdhanClockSettingsViewModel.queueTemplateUpdate(templateId: String) {

        firestoreService.saveSimpleDashboardSetting("templateId", templateId)


        // This runs only after the save call returns.
        Log.d("AdhanClockSettingsVM", "Queued Firebase update for templateId: $templateId")
}
