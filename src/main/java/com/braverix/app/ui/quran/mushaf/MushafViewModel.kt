/*
 * Holds the Mushaf reader's state in one MutableStateFlow and changes it from background
 * coroutines and user actions. At creation it starts ReadPagesLoader and follows the read-pages
 * goal id, writing that goal's all-time recorded total into pagesReadTotal. Page changes and read
 * toggles are handed to scrollToPage and TogglePageReadAction in viewModelScope. Bookmarks and
 * verse selection change the state directly.
 */
package com.braverix.app.ui.quran.mushaf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.goals.GoalsRepository
import app.pager.ui.MushafUiState
import app.pager.ui.ReadPagesLoader
import app.pager.ui.TogglePageReadAction
import app.pager.ui.scrollToPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MushafViewModel @Inject constructor(
    val quranRepository: QuranRepository,
    settingsRepository: SettingsRepository,
    val goalsRepository: GoalsRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(MushafUiState())
    val state = _uiState.asStateFlow()
    /**
     * The same flow as _uiState, exposed writable; state is its read-only view.
     */
    val uiState: MutableStateFlow<MushafUiState> get() = _uiState

    init {
        viewModelScope.launch { ReadPagesLoader(this@MushafViewModel).load() }
        viewModelScope.launch {
            // distinctUntilChanged keeps a repeated id from restarting the total. flatMapLatest
            // drops the old goal's total flow when the id changes, and the range from 0 to
            // Long.MAX_VALUE counts every recorded entry.
            goalsRepository.observeReadPagesGoalId()
                .distinctUntilChanged()
                .flatMapLatest { readPagesGoalId ->
                    if (readPagesGoalId == null) {
                        // With no read-pages goal the total reads as 0. A null total from the
                        // repository also becomes 0 in the collect below.
                        flowOf(0)
                    } else {
                        goalsRepository.observeRecordedTotal(
                            goalTypeId = readPagesGoalId,
                            rangeStartMillis = 0L,
                            rangeEndMillis = Long.MAX_VALUE
                        )
                    }
                }
                .collect { totalPages ->
                    _uiState.update { state -> state.copy(pagesReadTotal = totalPages ?: 0) }
                }
        }
    }

    /** Moves to the page on screen and keeps it as the last read. */
    fun onPageChanged(page: Int) {
        viewModelScope.launch { scrollToPage(page) }
    }

    fun togglePageRead(page: Int) {
        viewModelScope.launch { TogglePageReadAction(this@MushafViewModel, page).toggle() }
    }

    fun toggleBookmark(page: Int) = _uiState.update {
        // Flips the page's presence: with bookmarks 3 and 5, toggling 5 leaves 3, and toggling 7
        // adds 7.
        it.copy(bookmarks = if (page in it.bookmarks) it.bookmarks - page else it.bookmarks + page)
    }

    /** Selects the verse of a tapped line. */
    fun fetchAyahsByPageFromDb(surah: Int, verse: Int) = _uiState.update { it.copy(selectedSurah = surah, selectedVerse = verse) }
}
