package app.ui.settings

import app.data.repository.ReciterSummary

/**
 * All fields are read-only, so any update needs copy() into a new instance.
 */
data class OfflineDataUiState(
    val isLoading: Boolean,
    val translations: List<TranslationInfo>,
    val reciters: List<ReciterInfo>,
    val cacheSizeBytes: Long,
    val lastCacheCleared: Long?,
    val storageSummary: ReciterSummary,
    val showClearCacheDialog: Boolean,
    val showDeleteTranslationDialog: String?,
    val error: String?,
)
