/*
 * Keeps the dua screen's state in one flow. Creation starts collecting every dua from the
 * repository, and search runs one repository query at a time, writing results as they arrive.
 */
package com.braverix.app.ui.dua

import app.data.repository.DuaData
import app.data.repository.DuaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DuaViewModel @Inject constructor(
    private val duaRepository: DuaRepository
) : ViewModel() {

    /**
     * Begins in the loading state with no duas and no results. Each emission from getAllDuas
     * replaces allDuas and clears the loading flag.
     */
    private val _uiState = MutableStateFlow(DuaUiState(true, emptyList(), emptyList(), "", emptyList()))
    val uiState: StateFlow<DuaUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            duaRepository.getAllDuas().collect { duas ->
                _uiState.update { it.copy(allDuas = duas, isLoading = false) }
            }
        }
    }

    /**
     * Reads the current snapshot, so it returns an empty list before the first emission. Contexts
     * must match exactly.
     */
    fun filterByContext(context: String): List<DuaData> {
        return _uiState.value.allDuas.filter { it.context == context }
    }

    private var searchJob: Job? = null

    fun search(query: String) {
        _uiState.value = _uiState.value.copy(searchQuery = query)
        // Cancelling the previous collection keeps results for an older query from overwriting
        // those for the new one. A blank query such as "  " only clears the results and queries
        // nothing.
        searchJob?.cancel()
        if (query.isBlank()) {
            _uiState.value = _uiState.value.copy(searchResults = emptyList())
        } else {
            searchJob = viewModelScope.launch {
                duaRepository.searchDuas(query).collect { results ->
                    _uiState.update { it.copy(searchResults = results) }
                }
            }
        }
    }
}
