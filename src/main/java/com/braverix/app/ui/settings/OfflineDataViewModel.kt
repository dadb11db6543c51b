/*
 * Shows what is stored offline and lets the user clear the cache and delete translations.
 * loadData, run at creation, replaces the whole state with the repository's storage summary.
 * Clearing and deleting are handed to ClearCacheJob and DeleteTranslationJob, which work through
 * the writable uiState. The dialog methods flip single fields, and formatBytes turns byte counts
 * into readable sizes.
 */
package com.braverix.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ReciterSummary
import app.data.repository.StorageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.ui.settings.ClearCacheJob
import app.ui.settings.DeleteTranslationJob
import app.ui.settings.OfflineDataUiState
import kotlinx.coroutines.launch

@HiltViewModel
class OfflineDataViewModel @Inject constructor(
    val offlineDataRepository: StorageUtils
) : ViewModel() {

    /**
     * isLoading is true and the summary is all zeros until the first loadData finishes.
     */
    private val _uiState = MutableStateFlow(
        OfflineDataUiState(
            isLoading = true,
            translations = emptyList(),
            reciters = emptyList(),
            cacheSizeBytes = 0L,
            lastCacheCleared = null,
            storageSummary = ReciterSummary(0L, 0L, 0L, 0L),
            showClearCacheDialog = false,
            showDeleteTranslationDialog = null,
            error = null
        )
    )
    val state: StateFlow<OfflineDataUiState> = _uiState.asStateFlow()
    // The helpers (ClearCacheJob, DeleteTranslationJob, ViewModelActionReference) update the state under this name.
    internal val uiState: MutableStateFlow<OfflineDataUiState> get() = _uiState

    init {
        loadData()
    }

    /**
     * Sizes are in steps of 1024: 1023 gives "1023 B", 1536 gives "1.5 KB", 5242880 gives "5.0
     * MB", and anything from 1 GiB up gets two decimals. String.format uses the default locale, so
     * the decimal mark can be a comma.
     */
    fun formatBytes(bytes: Long): String {
        return when {
            bytes < 1024L -> "$bytes B"
            bytes < 1024L * 1024L -> String.format("%.1f KB", bytes / 1024.0)
            bytes < 1024L * 1024L * 1024L -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
            else -> String.format("%.2f GB", bytes / (1024.0 * 1024.0 * 1024.0))
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val s = offlineDataRepository.getStorageSummary()

            // The state is replaced, not copied, so any open dialog or shown error is cleared on
            // each reload.
            _uiState.value = OfflineDataUiState(
                isLoading = false,
                translations = s.downloadedTranslations,
                reciters = s.downloadedReciters,
                cacheSizeBytes = s.totalCacheSizeBytes,
                lastCacheCleared = s.lastCacheClearedAt,
                storageSummary = s,
                showClearCacheDialog = false,
                showDeleteTranslationDialog = null,
                error = null
            )
        }
    }

    fun clearCache() {
        // The job receives this view model and updates the state through uiState.
        viewModelScope.launch { ClearCacheJob(this@OfflineDataViewModel)() }
    }

    fun deleteTranslation(code: String) {
        viewModelScope.launch { DeleteTranslationJob(this@OfflineDataViewModel, code)() }
    }

    fun showClearCacheDialog() = _uiState.update { it.copy(showClearCacheDialog = true) }

    fun hideClearCacheDialog() = _uiState.update { it.copy(showClearCacheDialog = false) }

    /**
     * The dialog holds the translation code and stays open until that code is reset to null.
     */
    fun showDeleteTranslationDialog(code: String) = _uiState.update { it.copy(showDeleteTranslationDialog = code) }

    fun hideDeleteTranslationDialog() = _uiState.update { it.copy(showDeleteTranslationDialog = null) }

    fun clearError() = _uiState.update { it.copy(error = null) }
}
