package com.braverix.app.ui.dua

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.DuaRepository
import app.data.repository.DuaData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Loads all duas with their sorted categories and runs dua searches. */
@HiltViewModel
class DuaViewModel @Inject constructor(private val duaRepository: DuaRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(DuaUiState())
    val uiState: StateFlow<DuaUiState> = _uiState

    init { loadAllDuas() }

    /** The duas of one context, matched exactly, from the loaded snapshot. */
    fun filterByContext(context: String): List<DuaData> = _uiState.value.allDuas.filter { it.context == context }

    /** Keeps the typed query and searches; a blank query gives no results. */
    fun search(query: String) { _uiState.value = _uiState.value.copy(searchQuery = query); searchDuas(query) }

    fun loadAllDuas() { viewModelScope.launch { _uiState.value = _uiState.value.copy(isLoading = true)
        // Categories are deduplicated and sorted ascending. On any exception only isLoading is
        // cleared, so earlier categories and duas stay.
        try { val allDuas = duaRepository.loadDuas(); val cats = allDuas.map { d -> d.category }.distinct().sorted()
            _uiState.value = _uiState.value.copy(isLoading = false, categories = cats, allDuas = allDuas)
        } catch (e: Exception) { _uiState.value = _uiState.value.copy(isLoading = false) } } }
    /**
     * Only searchResults changes; searchQuery is left as it was.
     */
    fun searchDuas(query: String) { viewModelScope.launch { val results = duaRepository.searchDuas(query)
        _uiState.value = _uiState.value.copy(searchResults = results)
    } }
}
