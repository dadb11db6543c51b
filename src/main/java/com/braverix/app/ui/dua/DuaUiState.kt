package com.braverix.app.ui.dua

import app.data.repository.DuaData

/** UI state of the dua screen: loading flag, categories, all duas and the current search. */
data class DuaUiState(
    val isLoading: Boolean = true, val categories: List<String> = emptyList(),
    val allDuas: List<DuaData> = emptyList(), val searchQuery: String = "",
    val searchResults: List<DuaData> = emptyList()
)
