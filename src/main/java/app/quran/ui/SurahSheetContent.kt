/*
 * Wraps SurahSearchPanel, forwarding every argument in the same order and replacing a null
 * selectedVerseKeys or orderedSelection with an empty map, so the panel always receives non-null
 * maps.
 */
package app.quran.ui

import androidx.compose.runtime.Composable
import app.domain.model.Surah

@Composable
fun SurahSheetContent(
    isQuestionOpen: Boolean,
    surahs: List<Surah>,
    currentPage: Int,
    selectedVerseKeys: Map<String, String>?,
    orderedSelection: Map<String, String>?,
    onCopyVerse: LastReadPosition?,
    expanded: Boolean,
    onClose: () -> Unit,
    sheetState: (Int) -> Unit,
    onJump: ((Int) -> Unit)?,
    onVerseClick: ((Boolean) -> Unit)?,
    ) {
    // The arguments are positional, so their order must match SurahSearchPanel's parameter list
    // exactly.
    SurahSearchPanel(
        isQuestionOpen,
        surahs,
        currentPage,
        selectedVerseKeys ?: emptyMap(),
        orderedSelection ?: emptyMap(),
        onCopyVerse,
        expanded,
        onClose,
        sheetState,
        onJump,
        onVerseClick,
    )
}
