package app.pager.ui

/**
 * Immutable screen state; every change goes through copy, which replaces the whole object.
 */
data class MushafUiState(
    val currentPage: Int,
    val pagesRead: Set<Int>,
    val currentSurahInfo: SurahInfo?,
    val selectedSurah: Int?,
    val selectedVerse: Int?,
    val isLoading: Boolean,
    val error: String?
)
