package app.quran.ui

import app.quran.DownloadProgress

/**
 * Only downloadProgress and error may be null.
 */
data class TranslationDownloadUiState(
	val isLoading: Boolean,
	val searchQuery: String,
	val availableTranslations: List<app.domain.model.TranslationResource>,
	val downloadedTranslations: List<app.domain.model.TranslationResource>,
	val downloadingTranslationIds: Set<Int>,
	val expandedLanguages: Set<String>,
	val downloadProgress: DownloadProgress?,
	val totalStorageBytes: Long,
	val error: String?
)

/** The name the download view model and the list builder use. */
typealias TranslationDownloadState = TranslationDownloadUiState
