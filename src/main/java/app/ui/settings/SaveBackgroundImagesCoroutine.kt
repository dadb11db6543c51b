/*
 * Stores the given image list as the backgroundImages dashboard setting, then logs its size. UI
 * state is left untouched.
 */
package app.ui.settings

import android.util.Log
import app.data.remote.AdhanClockImage
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

suspend fun saveBackgroundImages(viewModel: AdhanClockSettingsViewModel, images: List<AdhanClockImage>) {
  viewModel.firestoreService.saveSimpleDashboardSetting("backgroundImages", images)
  Log.d("AdhanClockSettingsVM", "Updated backgroundImages: ${images.size} images")
}
