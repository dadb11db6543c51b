/*
 * Loads background images into the view model's UI state: default images first, then the user's
 * own images when the auth state says the user is signed in. A loading flag wraps both fetches.
 */
package app.ui.settings

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun AdhanClockSettingsViewModel.loadImages() {
    _uiState.update { it.copy(isLoadingImages = true) }

    // Default images are fetched whatever the auth state, and a failed fetch leaves the previous
    // defaultImages list unchanged.
    firebaseStorageService.fetchDefaultBackgrounds()
        .onSuccess { images ->
            Log.d("AdhanClockSettingsVM", "Loaded ${images.size} default images")
            _uiState.update { it.copy(defaultImages = images) }
        }
        .onFailure { e ->
            Log.e("AdhanClockSettingsVM", "Error loading default images", e)
        }

    // Takes a single snapshot of the auth state, so signing in after this point does not load user
    // images in this call.
    val currentState = authRepository.authState.first()
    Log.d("AdhanClockSettingsVM", "Loading user images, isAuthenticated: ${currentState.isAuthenticated}")
    if (currentState.isAuthenticated) {
        firebaseStorageService.fetchUserImages()
            .onSuccess { images ->
                Log.d("AdhanClockSettingsVM", "Loaded ${images.size} user images")
                _uiState.update { it.copy(userImages = images) }
            }
            .onFailure { e ->
                Log.e("AdhanClockSettingsVM", "Error loading user images", e)
            }
    }

    // Both fetches report failures through Result callbacks rather than throwing, so this reset
    // runs even when a fetch fails.
    _uiState.update { it.copy(isLoadingImages = false) }
}
