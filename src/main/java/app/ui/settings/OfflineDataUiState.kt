/*
 * Holds the immutable screen state for offline data management: downloaded translations, reciters,
 * cache size and dialog flags. Since it is a data class, updates are made by copying with changed
 * fields. Only isClearing and message have defaults, so every other field must be given.
 */
package app.ui.settings

import app.data.repository.DownloadedTranslation
import app.data.repository.ReciterDatabase
import app.data.repository.ReciterSummary

data class OfflineDataUiState(
    val isLoading: Boolean,
    val translations: List<DownloadedTranslation>,
    val reciters: List<ReciterDatabase>,
    val cacheSizeBytes: Long,
    val lastCacheCleared: Long?,
    val storageSummary: ReciterSummary,
    val showClearCacheDialog: Boolean,
    val showDeleteTranslationDialog: String?,
    val error: String?,
    // Set while a clear runs and the outcome message (ViewModelActionReference kinds 5, 7 and 8).
    val isClearing: Boolean = false,
    val message: String? = null,
)
