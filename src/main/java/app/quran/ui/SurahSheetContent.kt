package app.quran.ui

import androidx.compose.runtime.Composable
import app.domain.model.Surah
import app.quran.state.SurahSheetState

@Composable
private fun SurahSheetContent(
    isQuestionOpen: Boolean,
    surahs: List<Surah>,
    currentPage: Int,
    selectedVerseKeys: Map<Int, Set<Int>>,
    orderedSelection: Map<Int, Set<Int>>,
    onCopyVerse: () -> Unit,
    expanded: Boolean,
    onClose: () -> Unit,
    sheetState: SurahSheetState,
    onJump: (Int) -> Unit,
    onVerseClick: (Int) -> Unit,
    ) {
    // Arguments are positional, so their order must match SurahSearchPanel's parameter order.
    SurahSearchPanel(
        isQuestionOpen,
        surahs,
        currentPage,
        selectedVerseKeys,
        orderedSelection,
        onCopyVerse,
        expanded,
        onClose,
        sheetState,
        onJump,
        onVerseClick,
    )
}
