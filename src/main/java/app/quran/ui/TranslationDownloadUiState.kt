package app.quran.ui

import app.quran.DownloadProgress

/**
 * Only downloadProgress and error may be null; the collections are untyped.
 */
data class TranslationDownloadUiState(
	val isLoading: Boolean,
	val searchQuery: String,
	val availableTranslations: List<*>,
	val downloadedTranslations: List<*>,
	val downloadingTranslationIds: Set<*>,
	val expandedLanguages: Set<*>,
	val downloadProgress: DownloadProgress?,
	val totalStorageBytes: Long,
	val error: String?
)

/** The name the download view model and the list builder use. */
typealias TranslationDownloadState = TranslationDownloadUiState
