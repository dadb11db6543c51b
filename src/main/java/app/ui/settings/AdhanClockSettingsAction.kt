/*
 * Dispatches settings-screen events to the view model, with one branch per actionId and the
 * argument cast to the type that branch expects, so an argument of another type makes the cast
 * throw. Most branches update uiState through a compare-and-set retry loop and then call the
 * matching view model save method. Slower work is launched in viewModelScope, so invoke returns
 * Unit at once: upload, deletion, city search, geocoding, and template or adhan selection. The
 * audio preview branch drives the player and state held on the view model's
 * adhanAudioPreviewManager.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.audio.AdhanPreviewPlayerListener
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.launch

// Single-argument settings callback; actionId selects which settings action runs.
class AdhanClockSettingsAction(val viewModel: AdhanClockSettingsViewModel, val actionId: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when(actionId){
            0 -> {
                val imageUrl = p1 as String
                val currentState = viewModel.uiState.value
                // Acts as a toggle: an image already found in backgroundImages is removed, and any
                // other URL is added.
                val trimmedImageUrl = imageUrl.substringAfterLast('/')
                // Matching is lenient and case-sensitive: exact equality, either side ending in
                // the other's last path segment, or containment of that segment. For example,
                // imageUrl a/b/x.jpg matches a stored c/x.jpg because both end in x.jpg, and the
                // first match wins.
                val matchedImage = currentState.backgroundImages.firstOrNull { bgImage ->
                    bgImage == imageUrl || bgImage.endsWith(trimmedImageUrl, false) || imageUrl.endsWith(bgImage.substringAfterLast('/'), false) || bgImage.contains(trimmedImageUrl, false)
                }
                if (matchedImage != null) {
                    viewModel.removeCustomImage(matchedImage)
                    android.util.Log.d("AdhanClockSettingsVM", "Deselected image: $imageUrl (matched: $matchedImage)")
                } else {
                    viewModel.addBackgroundImages(listOf(imageUrl))
                    android.util.Log.d("AdhanClockSettingsVM", "Selected image: $imageUrl")
                }
                return Unit
            }
            1 -> {
                val image = p1 as app.data.remote.AdhanClockImage
                // Default images are never deleted; this branch only puts an error message into
                // the UI state.
                if (image.isDefault) {
                    // Retries until compareAndSet succeeds, rebuilding the copy from the fresh
                    // value each time, so a change made between the read and the write is not
                    // overwritten.
                    do {
                        val currentValue = viewModel.uiState.value
                        val updatedValue = currentValue.copy(error = "Cannot delete default images")
                    } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                } else {
                    viewModel.viewModelScope.launch { deleteBackgroundImage(viewModel, image) }
                }
                return Unit
            }
            2 -> {
                val enabled = p1 as Boolean
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(nightBrightnessEnabled = enabled)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                // Persisted only after the loop has committed the new flag.
                viewModel.saveDimSettings()
                return Unit
            }
            3 -> {
                val level = p1 as Int
                // The dim level is held within 10..100, so 5 becomes 10 and 120 becomes 100.
                val clampedLevel = level.coerceIn(10, 100)
                do {
                    val currentValue = viewModel.uiState.value
                    // Keeps the day level from falling below the dim level: with dim 60 and day
                    // 40, the day level becomes 60, while a day level of 80 stays 80.
                    val updatedValue = currentValue.copy(nightDimLevel = clampedLevel, nightDayLevel = Math.max(currentValue.nightDayLevel, clampedLevel))
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.saveDimSettings()
                return Unit
            }
            4 -> {
                val level = p1 as Int
                // The lower bound is the dim level, read once before the loop; with dim 30, a
                // request of 20 is stored as 30.
                val clampedLevel = level.coerceIn(viewModel.uiState.value.nightDimLevel, 100)
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(nightDayLevel = clampedLevel)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.saveDimSettings()
                return Unit
            }
            5 -> {
                val enabled = p1 as Boolean
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(locationOverrideEnabled = enabled)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.saveLocationSettings()
                return Unit
            }
            6 -> {
                // A null Uri is ignored and nothing is uploaded.
                val imageUri = p1 as android.net.Uri?
                if (imageUri != null) {
                    viewModel.viewModelScope.launch { UploadImageSuspendLambda(viewModel, imageUri).invoke() }
                }
                return Unit
            }
            7 -> {
                val templateId = p1 as String
                val currentTemplateId = viewModel.uiState.value.selectedTemplateId
                android.util.Log.d("AdhanClockSettingsVM", "setSelectedTemplate called: $currentTemplateId -> $templateId")
                // Reselecting the current template returns early, so no update is queued.
                if (templateId == currentTemplateId) {
                    android.util.Log.d("AdhanClockSettingsVM", "Template unchanged, skipping update")
                    return Unit
                }
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(selectedTemplateId = templateId)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                android.util.Log.d("AdhanClockSettingsVM", "UI state updated with new templateId: $templateId")
                // The state changes at once, while the template update itself runs later in
                // viewModelScope.
                viewModel.viewModelScope.launch { viewModel.queueTemplateUpdate(templateId) }
                return Unit
            }
            8 -> {
                val enabled = p1 as Boolean
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(calculationOverrideEnabled = enabled)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.saveCalculationSettings()
                return Unit
            }
            9 -> {
                val reciterId = p1 as String
                val reciter = viewModel.uiState.value.availableReciters.firstOrNull { it.id == reciterId }
                // An id missing from availableReciters is logged and leaves the selection
                // unchanged.
                if (reciter == null) {
                    android.util.Log.e("AdhanClockSettingsVM", "Reciter not found: $reciterId")
                    return Unit
                }
                // The selection is written to the UI state before selectAdhanCoroutine runs, so
                // the screen reflects it while that work is pending.
                val selectedAdhan = app.domain.model.SelectedAdhan(reciter.id, reciter.name, reciter.regularPath, reciter.fajrPath)
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(selectedAdhan = selectedAdhan)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.viewModelScope.launch { viewModel.selectAdhanCoroutine(selectedAdhan) }
                return Unit
            }
            10 -> {
                val reciterId = p1 as String
                val reciterUrl = viewModel.uiState.value.availableReciters.firstOrNull { it.id == reciterId }
                // RECITERS is consulted here only when the id is in availableReciters; the next
                // step looks it up again in any case.
                val audioUrl = if (reciterUrl == null) null else app.audio.AdhanAudioPreviewManager.RECITERS[reciterId]
                val currentStateValue = viewModel.adhanAudioPreviewManager.state.value
                // Tapping the reciter that is already playing stops the preview
                if (currentStateValue.isPlaying && currentStateValue.currentReciterId == reciterId) {
                    viewModel.adhanAudioPreviewManager.stopPreview()
                    return Unit
                }
                // Falls back to a fixed default recording when RECITERS has no entry for the id,
                // and passes the chosen URL through ServiceUrls.of before playback.
                val urlToPlay = app.config.ServiceUrls.of(audioUrl ?: app.audio.AdhanAudioPreviewManager.RECITERS.get(reciterId) ?: "https://cdn.aladhan.com/audio/adhan/mishary_alafasy.mp3")
                android.util.Log.d("AdhanAudioPreviewManager", "Starting preview for reciter: $reciterId, URL: $urlToPlay")
                try {
                    // The player is built once and stored on the preview manager together with its
                    // listener, so later previews reuse it.
                    var playerInstance = viewModel.adhanAudioPreviewManager.player
                    if (playerInstance == null) {
                        playerInstance = ExoPlayer.Builder(viewModel.adhanAudioPreviewManager.context).build()
                        val listener = AdhanPreviewPlayerListener(viewModel.adhanAudioPreviewManager, playerInstance)
                        playerInstance.addListener(listener)
                        viewModel.adhanAudioPreviewManager.player = playerInstance
                    }
                    // Stopping first halts any preview of another reciter before the new item is
                    // loaded.
                    playerInstance.stop()
                    // The state is replaced rather than copied, marking this reciter as loading;
                    // fields not passed take the constructor defaults.
                    val loadingState = app.audio.AdhanPreviewState(isLoading = true, currentReciterId = reciterId)
                    viewModel.adhanAudioPreviewManager.state.value = loadingState
                    val mediaItem = MediaItem.fromUri(urlToPlay)
                    playerInstance.setMediaItem(mediaItem)
                    playerInstance.prepare()
                    playerInstance.play()
                } catch (ex: Exception) {
                    android.util.Log.e("AdhanAudioPreviewManager", "Error starting preview", ex)
                    val currentState = viewModel.adhanAudioPreviewManager.state.value
                    val errorMessage = ex.message ?: "Failed to play audio"
                    // On failure, the other fields of the current state are kept, the playing and
                    // loading flags are cleared, and the exception message or a generic one is
                    // shown.
                    viewModel.adhanAudioPreviewManager.state.value = currentState.copy(isPlaying = false, isLoading = false, error = errorMessage)
                }
                return Unit
            }
            11 -> {
                // The method code is stored as given, with no range check.
                val method = p1 as Int
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(overrideCalculationMethod = method)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.saveCalculationSettings()
                return Unit
            }
            12 -> {
                val query = p1 as String
                // Queries shorter than three characters only clear the results
                if (query.length < 3) {
                    do {
                        val currentValue = viewModel.uiState.value
                        val updatedValue = currentValue.copy(locationSearchResults = emptyList())
                    } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                    return Unit
                }
                // Longer queries run the city search in viewModelScope, and its results are not
                // awaited here.
                viewModel.viewModelScope.launch { CitySearchAction(viewModel, query).search() }
                return Unit
            }
            13 -> {
                val searchResult = p1 as LocationSearchResult
                do {
                    val currentValue = viewModel.uiState.value
                    // Copies the chosen place's name and coordinates into the override fields and
                    // clears the result list in one atomic update.
                    val updatedValue = currentValue.copy(overrideLocationName = searchResult.placeName, overrideLatitude = searchResult.latitude, overrideLongitude = searchResult.longitude, locationSearchResults = emptyList())
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                viewModel.saveLocationSettings()
                return Unit
            }
            14 -> {
                val enabled = p1 as Boolean
                do {
                    val currentValue = viewModel.uiState.value
                    val updatedValue = currentValue.copy(enableSmartFill = enabled)
                } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                // The saver receives the launching coroutine's scope as its argument.
                viewModel.viewModelScope.launch { SmartFillPreferenceSaver(viewModel, enabled)(this) }
                return Unit
            }
            else -> {
                // Reached for every actionId other than 0 through 14; a non-null Location is
                // geocoded in a coroutine.
                val location = p1 as android.location.Location?
                if (location != null) {
                    viewModel.viewModelScope.launch(block = LocationGeocodeCoroutine(viewModel, location))
                } else {
                    // Without a location, detection is ended and an error is shown in one update.
                    do {
                        val currentValue = viewModel.uiState.value
                        val updatedValue = currentValue.copy(isDetectingLocation = false, error = "Unable to get current location")
                    } while (!viewModel.uiState.compareAndSet(currentValue, updatedValue))
                }
                return Unit
            }
        }
    }
}
