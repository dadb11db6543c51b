package app.pager.ui

/**
 * Immutable screen state; every change goes through copy, which replaces the whole object.
 * pagesRead holds the pages marked read, pagesReadTotal the pages recorded for the reading goal, and
 * bookmarks the bookmarked pages.
 */
data class MushafUiState(
    val currentPage: Int = 1,
    val pagesRead: Set<Int> = emptySet(),
    val currentSurahInfo: SurahInfo? = null,
    val selectedSurah: Int? = null,
    val selectedVerse: Int? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val pagesReadTotal: Int = 0,
    val bookmarks: Set<Int> = emptySet()
)
