package com.braverix.app.ui.quran.mushaf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.goals.GoalsRepository
import app.pager.ui.MushafUiState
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
    private val quranRepository: QuranRepository,
    settingsRepository: SettingsRepository,
    private val goalsRepository: GoalsRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(MushafUiState())
    val state = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Re-subscribes only when the goal id changes. flatMapLatest cancels the total stream
            // for the old id, so a stale goal's total can never overwrite the new one.
            goalsRepository.observeReadPagesGoalId()
                .distinctUntilChanged()
                .flatMapLatest { readPagesGoalId ->
                    if (readPagesGoalId == null) {
                        // With no goal set, the page count reads 0 rather than keeping the last
                        // value.
                        flowOf(0)
                    } else {
                        // A range from 0 to Long.MAX_VALUE spans every recorded time, so this is
                        // the all-time total.
                        goalsRepository.observeRecordedTotal(
                            goalTypeId = readPagesGoalId,
                            rangeStartMillis = 0L,
                            rangeEndMillis = Long.MAX_VALUE
                        )
                    }
                }
                .collect { totalPages ->
                    _uiState.update { state -> state.copy(pagesRead = totalPages ?: 0) }
                }
        }
    }
}
