/*
 * Deletes one background image from remote storage and mirrors the outcome in the settings UI
 * state. On success the image leaves userImages and the view model drops it from its custom
 * images. On failure only an error message is set, and the list stays as it was.
 */
package app.ui.settings

import android.util.Log
import app.data.remote.AdhanClockImage
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun deleteBackgroundImage(viewModel: AdhanClockSettingsViewModel, image: AdhanClockImage) {
  val deleteResult = viewModel.firebaseStorageService.deleteImage(image)
  val error = deleteResult.exceptionOrNull()
  if (error == null) {
    Log.d("AdhanClockSettingsVM", "Successfully deleted image: ${image.name}")
    // Filtering by path removes every listed entry that shares the deleted image's path, not just
    // the first match.
    viewModel.uiState.update { state ->
      state.copy(
        userImages = state.userImages.filter { it.path != image.path },
        successMessage = "Image deleted"
      )
    }
    viewModel.removeCustomImage(image.path)
  } else {
    Log.e("AdhanClockSettingsVM", "Error deleting image", error)
    viewModel.uiState.update { state ->
      state.copy(error = error.message ?: "Failed to delete image")
    }
  }
}
