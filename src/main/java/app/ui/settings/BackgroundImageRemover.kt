/*
 * Stores the given list as the dashboard's backgroundImages setting and then logs its size as the
 * number of images remaining.
 */
package app.ui.settings

import android.util.Log

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

import java.util.ArrayList

class BackgroundImageRemover(
    private val model: AdhanClockSettingsViewModel,
    private val images: ArrayList<Any?>
) {

    suspend fun run() {
            model.firestoreService.saveSimpleDashboardSetting("backgroundImages", images)
        Log.d("AdhanClockSettingsVM", "Removed background image, ${images.size} remaining")
    }
}
