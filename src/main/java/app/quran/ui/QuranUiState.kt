package app.quran.ui

import app.audio.QuranAudioState

/**
 * Quran UI State
 */
data class QuranUiState(
    val isLoading: Boolean,
    val error: String?,
    val surahs: List<app.domain.model.Surah>,
    val selectedSurah: app.domain.model.Surah?,
    val verses: List<app.domain.model.Verse>,
    val isLoadingVerses: Boolean,
    val translations: List<app.domain.model.TranslationResource>,
    val reciters: List<app.domain.model.TranslationResource>,  // Using TranslationResource for reciters
    val settings: app.domain.model.QuranSettings?,
    val readingProgress: app.domain.model.QuranReadingProgress?,
    val memorizedVerses: Set<String>,
    val showSurahList: Boolean,
    val showSettingsDialog: Boolean,
    val searchQuery: String,
    val filteredSurahs: List<app.domain.model.Surah>,
    val audioState: QuranAudioState,
    val showAudioPlayer: Boolean,
    val showExpandedPlayer: Boolean,
    val chapters: List<app.domain.model.Surah> = emptyList(),
    val bookmarks: Set<String> = emptySet(),
    // The reader has no level below it: back leaves the screen.
    val isTopLevel: Boolean = true
) {
    // The reader's names for the fields above.
    val chapter get() = selectedSurah
    val selectedSurahId get() = selectedSurah?.id
    val showSettings get() = showSettingsDialog
    val playerExpanded get() = showExpandedPlayer
}
