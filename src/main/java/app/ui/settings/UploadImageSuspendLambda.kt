/*
 * Uploads one image on behalf of the adhan clock settings view model and mirrors its progress in
 * the view model's UI state. It sets the uploading flag and calls the storage service. On success
 * it appends the file to userImages and registers its path as a background image; on failure it
 * stores an error message.
 */
package app.ui.settings

import android.net.Uri
import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.flow.update

internal class UploadImageSuspendLambda(
    private val viewModel: AdhanClockSettingsViewModel,
    private val imageUri: Uri
) {
    suspend fun invoke() {
        // This is set before the suspending upload call so the UI can show progress while the
        // upload runs.
        viewModel._uiState.update { it.copy(
            isUploadingImage = true
        ) }

        // The storage service reports failures through its Result instead of throwing
        viewModel.firebaseStorageService.uploadImage(imageUri, null)
            .onSuccess { fileData ->
                Log.d("AdhanClockSettingsVM", "Successfully uploaded image: ${fileData.name}")
                viewModel._uiState.update { it.copy(
                    isUploadingImage = false,
                    userImages = it.userImages + listOf(fileData),
                    successMessage = "Image uploaded successfully"
                ) }
                // Runs after the state update, so the image is already in userImages when its path
                // is added as a background.
                viewModel.addBackgroundImages(listOf(fileData.path))
            }
            .onFailure { error ->
                Log.e("AdhanClockSettingsVM", "Error uploading image", error)
                // If the error has no message, a fixed text is used instead; the uploading flag is
                // cleared on both branches.
                viewModel._uiState.update { it.copy(
                    isUploadingImage = false,
                    error = error.message ?: "Failed to upload image"
                ) }
            }
    }
}
